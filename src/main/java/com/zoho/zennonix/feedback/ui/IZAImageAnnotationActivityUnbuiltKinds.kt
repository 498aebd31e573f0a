package com.zoho.zennonix.feedback.ui

/*
 * First-commit lines that were taken out of IZAImageAnnotationActivity with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// IZAImageAnnotationActivity.kt, first-commit line 45
import app.paywall.ExceptionUtils
// IZAImageAnnotationActivity.kt, first-commit lines 109-110
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, InsetsListener(21))
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, InsetsListener(22))
