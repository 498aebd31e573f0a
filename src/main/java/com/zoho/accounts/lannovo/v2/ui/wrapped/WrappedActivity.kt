/*
 * Shows a Compose screen backed by a WrapViewModel and starts LifecycleCollectCoroutine alongside
 * it. It mirrors the view model's errorMessage LiveData into a companion field that outlives the
 * activity, so a later instance starts from the last value.
 */
package com.zoho.accounts.lannovo.v2.ui.wrapped

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StatsHolder
import app.wrapped.WrapViewModel
import app.wrapped.LifecycleCollectCoroutine
import app.db.query.SwitchLambda

class WrappedActivity : ComponentActivity() {

    lateinit var wrappedViewModel: WrapViewModel
    private var isReady = false
    private var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The provider is scoped to this activity, so a configuration change returns the same
        // instance and its existing value is kept.
        wrappedViewModel = ViewModelProvider(this)[WrapViewModel::class.java]
        // Runs on the main dispatcher, so LifecycleCollectCoroutine may touch views and lifecycle state
        // directly.
        lifecycleScope.launch(Dispatchers.Main) {
            LifecycleCollectCoroutine(this@WrappedActivity)
        }
        // The recap the hub fetched (its banner's stats) is the one this screen shows.
        if (wrappedViewModel.errorMessage.value == null) wrappedViewModel.errorMessage.value = sharedObserver
        // Each new value is written back to the shared field; the cast throws if the value is not
        // a StatsHolder.
        wrappedViewModel.errorMessage.observe(this) { sharedObserver = it as StatsHolder? }
        setContent {
            // The content is the composable that SwitchLambda builds for this activity and 8,
            // invoked with the current composer.
            SwitchLambda(this, 8)(currentComposer, 0)
        }
    }


    companion object {
        /**
         * Because this lives in the companion, every instance shares it, and it lasts as long as
         * the process.
         */
        @JvmField
        var sharedObserver: StatsHolder? = null
    }
}
