/*
 * Shows a view-based screen behind the biometric base activity and draws it edge to edge. It pads
 * the root view by the system bar insets, so content stays clear of the status and navigation
 * bars.
 */
package com.zoho.accounts.lannovo.v2.ui.wrapped

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.biometric.BaseBiometricActivity

class Wrapped2024Activity : BaseBiometricActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wrapped)
        val rootView = findViewById<View>(R.id.rootView)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is set to the current insets, not added to them, so each new inset pass
            // replaces the previous padding.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
