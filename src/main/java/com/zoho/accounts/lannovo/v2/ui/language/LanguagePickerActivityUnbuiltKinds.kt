package com.zoho.accounts.lannovo.v2.ui.language

/*
 * First-commit lines that were taken out of LanguagePickerActivity with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LanguagePickerActivity.kt, first-commit line 5
import content.ContentLambda
// LanguagePickerActivity.kt, first-commit line 7
import ui.ClickHandler
