/*
 * Lets the user pick which stored accounts appear in the widget. onCreate inflates the picker
 * layout, wraps it in the shared list binding and logs an analytics event. onPostCreate checks
 * that the current user has stored secrets and closes with a toast if not. Otherwise it wires the
 * RecyclerView to an AccountsAdapter backed by AccountListViewModel and starts the view model's
 * count. Both click handlers it installs only finish the screen.
 */
package com.zoho.accounts.lannovo.v2.ui.widgets

import app.analytics.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.databinding.ListSearchBinding
import kotlinx.coroutines.launch
import app.auth.flow.AnalyticsLogger
import app.util.WindowInsetsHelper
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.AccountListViewModel
import app.home.AccountsAdapter

class WidgetActivity : BaseBiometricActivity() {

    lateinit var binding: ListSearchBinding

    private val viewModel: AccountListViewModel by viewModels()

    lateinit var selectionAdapter: AccountsAdapter

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The account picker's layout, bound as the merged list binding: the list, then the two buttons.
        val root = layoutInflater.inflate(R.layout.activity_widget, null, false) as LinearLayout
        // The binding is built by hand from views looked up in activity_widget, so the list_view,
        // cancel and done ids must exist in that layout.
        binding = ListSearchBinding(root, root.findViewById<RecyclerView>(R.id.list_view), root.findViewById<View>(R.id.cancel), root.findViewById<View>(R.id.done), 6)
        setContentView(binding.root)

        WindowInsetsHelper.applyWindowInsets(binding.root)

        // An Exception from either logging call is reported instead of aborting onCreate.
        try {
            AnalyticsEventLogger.sendEvent("EDIT_OTP_WIDGET-OTP_WIDGET", null)
            AnalyticsLogger.logFlow("EDIT_OTP_WIDGET-OTP_WIDGET")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            // The logged stack trace is the full text of the exception's trace.
            AnalyticsLogger.logError(e.stackTraceToString(), e.message)
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // isUserAdded holds the stored user id; userId holds the secrets looked up for that id,
        // with a missing id replaced by an empty string first.
        val isUserAdded = LannoVoApplication.appContext!!
            .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
            .getString("current_user_zuid", "")

        val userId = LannoVoDbHelper.getSecretsByZuid(isUserAdded ?: "")

        // Nothing to pick from when no account is stored for the current user
        if (userId.isEmpty()) {
            Toast.makeText(this, getString(R.string.zoho_user_empty_error), Toast.LENGTH_SHORT).show()
            finish()
            // Returning here keeps the adapter and listeners from being set up on an activity that
            // is already finishing.
            return
        }

        // The empty observer keeps refreshTrigger active for this activity's lifecycle.
        viewModel.refreshTrigger.observe(this) { }

        selectionAdapter = AccountsAdapter(this, viewModel)

        (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        (binding.listView as RecyclerView).adapter = selectionAdapter

        // advanceCount runs in the view model's scope, so the work belongs to the view model and
        // is cancelled when the view model is cleared, not when this activity stops.
        viewModel.viewModelScope.launch {
            viewModel.advanceCount(0)
        }

        (binding.emptyView as View).setOnClickListener {
            finish()
        }

        binding.searchView.setOnClickListener {
            finish()
        }


    }

    companion object {
        // Constants the Java handlers read before touching the screen.
        const val initMarker = 0
        const val defaultValue = 0
    }
}
