/*
 * Shows the user's authenticators in a selectable list. When Done is tapped, it exports the
 * selected ones to a QR screen, first asking for a biometric or screen-lock check when the device
 * has either. onAttach keeps the context used later for toasts, onCreateView inflates the layout
 * and wires the buttons, and onResume attaches the adapter and shows the selection bar. The
 * adapter is given the fragment itself. goToQrScreen and onResume read whatever
 * authenticatorExternalSelectedList holds at that moment, so that list is the state shared between
 * the rows and the export.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents

class AuthenticatorSelectionFragment : Fragment() {

    lateinit var rootView: View
    lateinit var activityContext: Context
    private lateinit var authenticatorList: RecyclerView
    private lateinit var authenticatorListLayoutManager: LinearLayoutManager
    private lateinit var authenticatorListAdapter: AuthenticatorSelectionAdapter
    /**
     * Holds the authenticators to export. goToQrScreen passes it as is to TpaUtils, and onResume
     * uses its size for the counter, so an empty list leaves the bottom bar in its layout state.
     */
    var authenticatorExternalSelectedList :MutableList<TPASecrets> = ArrayList()


    override fun onAttach(context: Context){
        // Kept so the biometric callbacks can show toasts with the context received at attach
        // time.
        activityContext = context
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps this fragment instance across configuration changes, so the selected list survives
        // a rotation instead of starting empty again.
        retainInstance = true

        rootView = inflater.inflate(R.layout.fragment_authenticator_selection, container, false)
        authenticatorList = rootView.findViewById(R.id.authenticator_selection_list)

        authenticatorListLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        authenticatorList.layoutManager = authenticatorListLayoutManager

        // The adapter is created here but only set on the list in onResume.
        authenticatorListAdapter = AuthenticatorSelectionAdapter(this)

        initializeRecyclerView()
        return rootView
    }

    private fun initializeRecyclerView() {
        // Listeners are wired only when the layout exists and the fragment is attached; if this
        // check fails, none of the buttons respond.
        if (::rootView.isInitialized && context != null) {

            val closeButton = rootView.findViewById<ImageButton>(R.id.close_button)
            closeButton.setOnClickListener {
                // Pops the most recent transaction on the parent fragment manager's back stack.
                parentFragmentManager.popBackStack()
            }

            val selectAll = rootView.findViewById<MaterialButton>(R.id.select_all)
            // The adapter is read back from the list with a cast, which relies on onResume having
            // set it before the button is tapped.
            selectAll.setOnClickListener {
                val selectAll = ZAEvents.V3_TPA_PAGE.SELECT_ALL_IN_EXPORT_CLICKED
                Analytics.addJAnalyticsEvent(selectAll)

                (authenticatorList.adapter as AuthenticatorSelectionAdapter).selectAll()
            }

            val doneButton = rootView.findViewById<AppCompatButton>(R.id.done_button)
            doneButton.setOnClickListener {
                val exportButtonClicked = ZAEvents.V3_TPA_PAGE.EXPORT_BUTTON_CLICKED
                Analytics.addJAnalyticsEvent(exportButtonClicked)

               var myZohoutil = MyZohoUtil()
                    // Ask for biometric/device credential before exporting when the device supports it
                    val biometricManager = BiometricManager.from(requireContext())
                    val keyguardManager = ContextCompat.getSystemService(requireContext(), KeyguardManager::class.java)
                    // Without an enrolled biometric the screen lock credential is asked for; with
                    // no screen lock at all the export goes ahead with no prompt.
                    if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS || keyguardManager?.isKeyguardSecure == true) {
                        // Allowing the device credential lets a PIN, pattern or password stand in
                        // for a biometric. Not requiring confirmation lets a passive biometric
                        // succeed without an extra tap.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle("Biometric authentication")
                            .setSubtitle("Verify using your biometric credential")
                            .setDeviceCredentialAllowed(true)
                            .setConfirmationRequired(false)
                            .build()
                        // The callbacks run on the main thread through the main executor, so they
                        // can show toasts and start the fragment transaction directly.
                        val biometricPrompt = BiometricPrompt(this@AuthenticatorSelectionFragment,
                            ContextCompat.getMainExecutor(requireContext()),
                            object : BiometricPrompt.AuthenticationCallback() {
                                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                    super.onAuthenticationSucceeded(result)
                                    Toast.makeText(activityContext, getString(R.string.fingerprint_verified), Toast.LENGTH_SHORT).show()
                                    // Only a successful authentication leads to the export.
                                    goToQrScreen()
                                }

                                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                    super.onAuthenticationError(errorCode, errString)
                                    // Errors include the user cancelling the prompt. The message
                                    // is shown and no export happens, so the user must tap Done
                                    // again.
                                    Toast.makeText(activityContext, errString, Toast.LENGTH_SHORT).show()
                                }

                                override fun onAuthenticationFailed() {
                                    // This is a single unrecognised attempt and the prompt stays
                                    // open for another try, so only a toast is shown here.
                                    Toast.makeText(activityContext, getString(R.string.biometric_failed), Toast.LENGTH_SHORT).show()
                                    super.onAuthenticationFailed()
                                }
                            })
                        biometricPrompt.authenticate(promptInfo)
                    }else{
                        goToQrScreen()
                    }
            }
        }
    }

    /**
     * Builds the export from the selected authenticators and opens QrDisplayFragment with both
     * parts of the returned pair, the list and iv, in authenticator_frame_layout.
     */
    fun goToQrScreen(){
        val exportDetails = TpaUtils().exportAuthenticators(authenticatorExternalSelectedList)
        val authList = exportDetails.first
        val iv = exportDetails.second
        val fragmentA = QrDisplayFragment.newInstance(authList, iv)
        val fragmentManager: FragmentManager = parentFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.authenticator_frame_layout, fragmentA)
        // Adding to the back stack lets back, or the close button's popBackStack, return to this
        // selection screen.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onResume() {
        // Set on every resume, including after coming back from the QR screen, and reuses the one
        // adapter made in onCreateView.
        authenticatorList.adapter = authenticatorListAdapter
        if (authenticatorExternalSelectedList.isNotEmpty()){
            val selectedCount= rootView.findViewById<AppCompatButton>(R.id.selected_count)
            // With three selected authenticators, the count string is formatted with 3 and the
            // bottom bar is made visible.
            selectedCount.text = getString(R.string.selected_count, authenticatorExternalSelectedList.size)
            rootView.findViewById<ConstraintLayout>(R.id.bottom_bar).visibility = View.VISIBLE
        }

        super.onResume()
    }
}
