package com.zoho.zennonix.ui

/*
 * First-commit lines that were taken out of SettingActionImpl with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SettingActionImpl.kt, first-commit line 8
import util.ModuleUtil
