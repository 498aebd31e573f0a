package com.zoho.accounts.lannovo.v2.ui.wrapped

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StatsHolder
import app.wrapped.WrapViewModel

class WrappedActivity : ComponentActivity() {

    lateinit var wrappedViewModel: WrapViewModel
    private var isReady = false
    private var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        wrappedViewModel = ViewModelProvider(this)[WrapViewModel::class.java]
        // Runs on the main dispatcher, so wrappedState may touch views and lifecycle state
        // directly.
        lifecycleScope.launch(Dispatchers.Main) {
            wrappedState(this@WrappedActivity)
        }
        wrappedViewModel.errorMessage.observe(sharedObserver)
        setContent {
            WrappedScreen(this)
        }
    }


    companion object {
        /**
         * Shared through the companion object, so every instance of this activity observes with
         * the same holder.
         */
        var sharedObserver: StatsHolder? = null
    }
}
