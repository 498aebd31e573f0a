package com.zoho.desk.ticket.conversation

/*
 * First-commit lines that were taken out of ZDConversationView with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ZDConversationView.kt, first-commit line 175
                this@ZDConversationView,
// ZDConversationView.kt, first-commit line 202
                this@ZDConversationView,
// ZDConversationView.kt, first-commit line 257
                this@ZDConversationView,
