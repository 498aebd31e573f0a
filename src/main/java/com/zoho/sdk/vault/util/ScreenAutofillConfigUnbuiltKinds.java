package com.zoho.sdk.vault.util;

/*
 * First-commit lines that were taken out of ScreenAutofillConfig with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ScreenAutofillConfig.java, first-commit lines 3-5
import format.StringBuilderUtils;

import lannovo.schema.HashUtils;
