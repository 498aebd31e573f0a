package com.zoho.accounts.lannovo.v2.ui.authenticator

/*
 * First-commit lines that were taken out of BrandListDropdownDialogFragment with nothing in their place
 * (members, imports and statements). No build needs them: they stand here unchanged, in their order, each
 * under the first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// BrandListDropdownDialogFragment.kt, first-commit line 15
import kotlinx.android.synthetic.main.dialog_grid_layout.*
