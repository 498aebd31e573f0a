/*
 * Shows a titled screen whose Compose area lists cooldown options built from the launching
 * intent's "current" and "durations" extras. The back icon goes through the back dispatcher, and
 * choosing an option returns it under "current" with RESULT_OK before finishing with a transition,
 * so the caller reads the pick from the result intent.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.vault.ui.TimeoutOption as BrandViewHolder
import app.settings.CooldownListBuilder
import app.util.WindowInsetsHelper

class DynamicAuthenticationCooldownPreferenceActivity: BaseBiometricActivity() {

    // The shrunk build left here the creation of a lazy value that nothing reads (its initializer,
    // registry.PaywallLazyRegistry kind 5, is not in the commit); an unread lazy never runs.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_paywall)
        WindowInsetsHelper.applyInsets(findViewById(R.id.container))
        findViewById<AppCompatImageView>(R.id.imageView).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.titleView).setText(getString(R.string._80_dynamic_authentication_cooldown))
        findViewById<ComposeView>(R.id.compose).setContent {
            // A "current" extra must be present, because a missing one makes the cast to the
            // non-null type throw; a missing "durations" list just reaches the builder as null.
            renderCooldownOptions(intent.getSerializableExtra("current") as BrandViewHolder, intent.getIntegerArrayListExtra("durations")) {
                setResult(RESULT_OK, Intent().putExtra("current", it))
                finishAfterTransition()
            }
        }
    }

    @Composable
    fun renderCooldownOptions(currentSelected: BrandViewHolder, durations: List<Int>?, onItemSelected: (BrandViewHolder) -> Unit) {
        // The remembered state is seeded from currentSelected only on the first composition, and
        // later recompositions keep its value even if a different currentSelected is passed in.
        val selected = remember { mutableStateOf(currentSelected) }
        // The list builder is rebuilt only when durations or onItemSelected changes; otherwise the
        // same instance feeds the LazyColumn.
        val listContent = remember(durations, onItemSelected) {
            CooldownListBuilder(durations, onItemSelected, selected, 0)
        }
        LazyColumn { listContent.invoke(this) }
    }

    companion object {
        // Constants the Java callers read before touching the screen.
        const val defaultValue = 0
        const val defaultType = 0
        const val initMarker = 0
    }
}
