package com.zoho.accounts.lannovo.v2.ui.vault.base

/*
 * First-commit lines that were taken out of SecretIconView with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecretIconView.kt, first-commit line 294
            val paletteBuilder = PaletteBuilder(localBitmap!!)
// SecretIconView.kt, first-commit line 296
            val task = PaletteGenerateTask(paletteBuilder, colorCallback)
