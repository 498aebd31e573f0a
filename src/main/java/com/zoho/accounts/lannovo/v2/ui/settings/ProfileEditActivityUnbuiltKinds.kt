package com.zoho.accounts.lannovo.v2.ui.settings

/*
 * First-commit lines that were taken out of ProfileEditActivity with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ProfileEditActivity.kt, first-commit line 21
import java.util.TimeZone
// ProfileEditActivity.kt, first-commit line 228
                )
// ProfileEditActivity.kt, first-commit line 281
            this,
