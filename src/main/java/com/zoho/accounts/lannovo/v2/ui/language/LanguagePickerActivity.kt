/*
 * Shows the language picker as Compose content: after the base class's onCreate runs, a
 * LanguagePickerScreen built from this activity and 0 is wrapped as a composable lambda and handed
 * to setContent.
 */
package com.zoho.accounts.lannovo.v2.ui.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.biometric.BaseBiometricActivity
import app.language.LanguagePickerScreen

class LanguagePickerActivity : BaseBiometricActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = LanguagePickerScreen(this, 0)
        // The screen is set as this activity's content.
        setContent(content = composableLambdaInstance(345592479, true, screen) as @Composable () -> Unit)
    }
}
