package com.zoho.accounts.lannovo.v2.ui.guestuserflow

/*
 * First-commit lines that were taken out of GuestUserFlowActivity with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// GuestUserFlowActivity.kt, first-commit line 20
// GuestUserFlowActivity.kt, first-commit line 33
import app.databinding.HeaderBinding
