/*
 * Information screen shown before the user enters or confirms a passphrase during migration.
 * newInstance sets the user, the confirm listener, the optional forgot-passphrase listener and the
 * ECB flag on the instance. Continue passes them unchanged to FullScreenEnterPassphraseFragment on
 * a new back stack entry. "Know more" opens a web view for a help page, and back pops the stack
 * down to the migration screen.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.config.WebViewActivity
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

class PassphraseEducationScreen : Fragment() {

    /**
     * Nullable and passed through as given, so a caller may supply no forgot-passphrase handling.
     */
    var addOrEditPassphraseListener : AddOrEditPassphraseListener? = null
    lateinit var zohoUser : ZohoUser
    lateinit var commonListener : CommonListener
    /**
     * Defaults to true; each newInstance call overwrites it with the caller's value.
     */
    var isEcb: Boolean = true
    companion object {

        /**
         * The values live only in fields, not in arguments, so an instance the system re-creates
         * has zohoUser uninitialised; onCreateView checks for that.
         */
        @JvmStatic
        fun newInstance(_zohoUser : ZohoUser, _commonListener: CommonListener, _addEditPassphraseListener : AddOrEditPassphraseListener?, _isEcb: Boolean )  =
            PassphraseEducationScreen().apply {
                zohoUser = _zohoUser
                commonListener = _commonListener
                addOrEditPassphraseListener = _addEditPassphraseListener
                isEcb = _isEcb
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing user pops the stack back to the migration screen, but the layout is still
        // inflated and returned.
        if(!this::zohoUser.isInitialized)    dismissFragment()
        return inflater.inflate(R.layout.confirm_passphrase_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.continue_btn).setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.PASSPHRASE_INFO_PAGE_CONTINUE_CLICKED)
            val fullScreenEnterPassphraseFragment = FullScreenEnterPassphraseFragment.newInstance(
                zohoUser,
                commonListener,
                addOrEditPassphraseListener,
                isEcb
            )
            val fragmentTransaction: FragmentTransaction = parentFragmentManager.beginTransaction()
            // Placed in the passphrase_full_screen container, and its back stack entry keeps the
            // migration screen's back callback disabled.
            fragmentTransaction.add(R.id.passphrase_full_screen, fullScreenEnterPassphraseFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }

        view.findViewById<TextView>(R.id.know_more).setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            val options =
                ActivityOptions.makeCustomAnimation(
                    requireContext(),
                    R.anim.slide_in_bottom_tv,
                    R.anim.slide_out_top
                )
            val b = options.toBundle()
            // The page address comes from a string resource; toolbar_visible asks WebViewActivity
            // to show its toolbar.
            intent.putExtra("EXTRA_URL", getString(R.string.know_more_about_lannovo_migration_kb))
            intent.putExtra("toolbar_visible", true)
            startActivity(intent, b)
        }

        view.findViewById<ImageButton>(R.id.back).setOnClickListener {
            dismissFragment()
        }
    }

    private fun dismissFragment() {
        // Flags of 0 pop every entry above migrationScreen but keep that entry.
        // MigrationScreenFragment.dismissFragment passes POP_BACK_STACK_INCLUSIVE and removes it
        // as well.
        parentFragmentManager.popBackStack("migrationScreen", 0)
    }
}
