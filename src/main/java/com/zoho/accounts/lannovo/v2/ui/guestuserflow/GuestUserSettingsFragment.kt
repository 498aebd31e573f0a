/*
 * Builds the settings screen for a user who has not signed in. onCreateView inflates the layout
 * and keeps its root, onActivityCreated wires the controls, and onResume refreshes the theme label
 * each time the screen returns. Sign-in and sign-up clicks go to the hosting
 * GuestUserFlowActivity, while about, themes and feedback open their own screens. The watch
 * settings row is made visible only when a stored secret exists or watch sync is on.
 */
package com.zoho.accounts.lannovo.v2.ui.guestuserflow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ThemesActivity
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettings
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.apptics.feedback.ZennonixFeedback

class GuestUserSettingsFragment : Fragment(), View.OnClickListener {
    /**
     * Root view of the inflated layout. It is set in onCreateView and read in onActivityCreated
     * and onResume, so both of those must run after it.
     */
    private lateinit var settingsFragment: View

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached to the new fragment.
         */
        fun newInstance(): GuestUserSettingsFragment {
            return GuestUserSettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        settingsFragment =
            inflater.inflate(R.layout.activity_guest_user_settings, container, false)
        return settingsFragment
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val signIn = settingsFragment.findViewById<AppCompatTextView>(R.id.sign_in)
        signIn.setOnClickListener(this)
        val signUp = settingsFragment.findViewById<MaterialButton>(R.id.sign_up)
        signUp.setOnClickListener(this)
        val about =
            settingsFragment.findViewById<LinearLayout>(R.id.about_us)
        about.setOnClickListener(this)
        val feedback = settingsFragment.findViewById<LinearLayout>(R.id.feedback)
        feedback.setOnClickListener(this)
        val themes = settingsFragment.findViewById<RelativeLayout>(R.id.dark_theme)
        themes.setOnClickListener(this)
        val editProfile = settingsFragment.findViewById<AppCompatImageView>(R.id.edit_profile)
        editProfile.setOnClickListener(this)
        // The watch row keeps its layout-default visibility unless getSingleTpaSecret returns
        // non-null or the watchSyncOn preference is true. Either one is enough to show it.
        if (LannoVoDBHandler.getSingleTpaSecret("") != null || PreferenceHelper.customPrefs(requireContext()).getBoolean(
                "watchSyncOn",
                false
            )
        ) {
            settingsFragment.findViewById<LinearLayout>(R.id.watch_settings).apply {
                visibility = View.VISIBLE
                // This row has its own listener lambda rather than this fragment, so onClick has
                // no branch for it.
                setOnClickListener {
                    val intent = Intent(requireActivity(), WearOsSettings::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a theme picked in ThemesActivity shows here once the user comes
        // back. Stored values other than 0, 1 or 2 match no branch and leave the label as it was.
        when (PreferenceHelper.customPrefs(requireActivity()).getInt("app_theme", 0)) {
            0 -> {
                settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item).visibility =
                    View.GONE
            }
            1 -> {
                settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.light_mode)
                }
            }
            2 -> {
                settingsFragment.findViewById<AppCompatTextView>(R.id.theme_item).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.dark_mode)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Each branch looks its view up again and compares it by reference with the clicked view.
        // The sign-in and sign-up branches cast the host to GuestUserFlowActivity, which throws
        // ClassCastException under any other activity.
        if (v == requireView().findViewById<AppCompatTextView>(R.id.sign_in)) {
            (activity as GuestUserFlowActivity).initLogin()
        } else if (v == requireView().findViewById<MaterialButton>(R.id.sign_up)) {
            (activity as GuestUserFlowActivity).initSignUp()
        } else if (v == requireView().findViewById<LinearLayout>(R.id.about_us)) {
            val intent = Intent(requireActivity(), AboutActivity::class.java)
            startActivity(intent)
        } else if (v == requireView().findViewById<RelativeLayout>(R.id.dark_theme)) {
            val intent = Intent(requireActivity(), ThemesActivity::class.java)
            startActivity(intent)
        } else if (v == requireView().findViewById<LinearLayout>(R.id.feedback)) {
            openFeedback()
        }
    }

    /**
     * Hands the hosting activity to the feedback library, which opens its feedback screen from
     * there.
     */
    private fun openFeedback() {
        ZennonixFeedback.openFeedback(requireActivity())
    }

}
