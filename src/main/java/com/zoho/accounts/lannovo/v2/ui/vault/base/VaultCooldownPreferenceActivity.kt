/*
 * Screen where the user picks a cooldown option. onCreate reads the "cooldown_type" extra, which
 * defaults to 1, sets the title, and fills the ComposeView with CooldownPreferenceComposable,
 * passing a number derived from that type. Type 1 passes 2, type 2 passes 0, and any other value
 * passes 1. Type 2 gets the auto-lock title, and every other value gets the lock-screen title.
 * showCooldownOptions renders the option list as a LazyColumn and keeps the current selection in
 * remembered state.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.settings.CooldownListBuilder
import utils.applySystemWindowInsetsToMargin
import app.vault.ui.TimeoutOption as BrowserInfo
import app.vault.ui.CooldownPreferenceComposable
import vault.ui.vaultClient

class VaultCooldownPreferenceActivity : BaseBiometricActivity() {
    /**
     * Built on first access, not when the activity is created.
     */
    val viewModel by lazy { vaultClient() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_custom_cooldown_preference)
        val rootView = findViewById<View>(R.id.rootView)
        rootView.applySystemWindowInsetsToMargin()
        // Back goes through the dispatcher so any registered back callbacks run first.
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener { v -> onBackPressedDispatcher.onBackPressed() }
        // A missing extra is treated as type 1.
        val actualCooldownTimePreference = intent.getIntExtra("cooldown_type", 1)
        when(actualCooldownTimePreference){
            1 -> {
                findViewById<AppCompatTextView>(R.id.tvTitle).text  = getString(R.string.vault_preference_custom_cooldown_page_lock_screen_preference)
                findViewById<ComposeView>(R.id.fullscreenComposeView).setContent { CooldownPreferenceComposable(this@VaultCooldownPreferenceActivity, 2).invoke(currentComposer, 0) }
            }
            2 -> {
                findViewById<AppCompatTextView>(R.id.tvTitle).text  = getString(R.string.vault_preference_custom_cooldown_page_auto_lock_preference)
                findViewById<ComposeView>(R.id.fullscreenComposeView).setContent { CooldownPreferenceComposable(this@VaultCooldownPreferenceActivity, 0).invoke(currentComposer, 0) }
            }
            else -> {
                findViewById<AppCompatTextView>(R.id.tvTitle).text  = getString(R.string.vault_preference_custom_cooldown_page_lock_screen_preference)
                findViewById<ComposeView>(R.id.fullscreenComposeView).setContent { CooldownPreferenceComposable(this@VaultCooldownPreferenceActivity, 1).invoke(currentComposer, 0) }
            }
        }
    }

    @Composable
    fun showCooldownOptions(
        currentSelected: BrowserInfo,
        list: List<BrowserInfo>?,
        onItemSelected: (BrowserInfo) -> Unit,
    ) {
        // remember takes currentSelected only on first composition, so a different currentSelected
        // passed in later does not reset the selection.
        val selectedOption = remember { mutableStateOf(currentSelected) }
        // The builder is rebuilt only when list or onItemSelected changes, and it shares
        // selectedOption so a pick updates the remembered selection.
        val listContent = remember(list, onItemSelected) { CooldownListBuilder(list, onItemSelected, selectedOption, 1) }
        LazyColumn { listContent.invoke(this) }
    }

    companion object {
        // Read by the Java cooldown callbacks before they touch the screen.
        const val defaultType = 0
    }
}
