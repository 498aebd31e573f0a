package com.zoho.accounts.lannovo.v2.ui.language

import android.os.Bundle
import app.biometric.BaseBiometricActivity
import content.ContentLambda
import app.language.LanguagePickerScreen
import ui.ClickHandler

class LanguagePickerActivity : BaseBiometricActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is built after super.onCreate so the base activity's own setup has already
        // run.
        val screen = LanguagePickerScreen(this, 0)
        // The screen is handed to ClickHandler, which attaches it to this activity as its content.
        ClickHandler.attach(this, ContentLambda(screen, true, 345592479))
    }
}
