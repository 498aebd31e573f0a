/*
 * Collects a passphrase on a full-screen migration step and either verifies it or starts the
 * forgot-passphrase reset flow. On confirm, a non-blank passphrase goes to one of two NetworkUtil
 * verification calls, picked by isEcb; success notifies commonListener and pops back to the
 * "migrationScreen" entry, and failure shows a toast and leaves the screen open. Forgot passphrase
 * starts two independent requests: a header-then-device fetch that stores the device, and a
 * secrets fetch whose closure later opens the reset summary. The fields are set only through
 * newInstance and are not kept in arguments, so a recreated instance arrives without zohoUser.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.DevicesListResponse
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be created through newInstance, because the no-argument constructor leaves zohoUser and
 * commonListener uninitialized.
 */
class FullScreenEnterPassphraseFragment : Fragment() {

    lateinit var zohoUser: ZohoUser
    lateinit var commonListener: CommonListener
    /**
     * Stays null when newInstance gets no listener, and then the summary closure supplies its own
     * fallback listener.
     */
    var addOrEditPassphraseListener: AddOrEditPassphraseListener? = null
    /**
     * True makes the confirm button call getAndVerifyChallengeOld, and false makes it call
     * getAndVerifyChallenge.
     */
    var isEcb = true

    companion object {
        @JvmStatic
        fun newInstance(
            _zohoUser: ZohoUser,
            _commonListener: CommonListener,
            _addEditPassphraseListener: AddOrEditPassphraseListener?,
            _isEcb: Boolean
        ): FullScreenEnterPassphraseFragment {
            val fragment = FullScreenEnterPassphraseFragment()

            fragment.zohoUser = _zohoUser
            fragment.commonListener = _commonListener
            if (_addEditPassphraseListener != null) {
                // Wraps the caller's listener so that, after either result is forwarded, this
                // fragment also pops back to the "migrationScreen" entry.
                fragment.addOrEditPassphraseListener = object : AddOrEditPassphraseListener {
                    override fun onPassphraseSuccess() {
                        _addEditPassphraseListener.onPassphraseSuccess()
                        fragment.dismissFragmentAfterResult()
                    }

                    override fun onPassphraseFailure() {
                        _addEditPassphraseListener.onPassphraseFailure()
                        fragment.dismissFragmentAfterResult()
                    }

                }
            }
            fragment.isEcb = _isEcb

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A system-recreated fragment has no zohoUser. popBackStack is asynchronous, so inflation
        // below still runs; zohoUser is read only when confirm is clicked.
        if (!::zohoUser.isInitialized) {
            dismissFragmentAfterResult()
        }
        return inflater.inflate(R.layout.enter_passphrase_for_migration_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val edtPassphrase = view.findViewById<EditText>(R.id.input_passphrase)
        edtPassphrase.requestFocus()

        val btnConfirm = view.findViewById<AppCompatButton>(R.id.confirm_btn)

        btnConfirm.setOnClickListener {
            val passphrase = edtPassphrase.text.toString()
            //add jAnalytics event
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.CONFIRM_PASSPHRASE_DONE_CLICKED)

            // isBlank treats whitespace-only input as empty. A non-blank value is sent untrimmed,
            // so " abc " is passed as is.
            if (passphrase.isBlank())
                Toast.makeText(
                    requireContext(),
                    getString(R.string.common_enter_passphrase_empty_field_error),
                    Toast.LENGTH_SHORT
                ).show()
            else {
                val loadingDialogFragment = LoadingDialogFragment.newInstance()
                // Shown in childFragmentManager, so the loader is tied to this fragment; each
                // result callback below dismisses it.
                loadingDialogFragment.show(childFragmentManager, "loader")

                if (isEcb) {
                    NetworkUtil().getAndVerifyChallengeOld(
                        passphrase,
                        zohoUser,
                        requireActivity(),
                        object :
                            CommonListener{
                            override fun onSuccess() {

                                loadingDialogFragment.dismiss()
                                // The loader is dismissed first, then the caller is notified, then
                                // the stack is popped to "migrationScreen".
                                commonListener.onSuccess()
                                dismissFragmentAfterResult()
                            }

                            override fun onFailure(message: String) {

                                // Only the loader closes, so the user can correct the passphrase
                                // and confirm again.
                                loadingDialogFragment.dismiss()
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                                    .show()

                            }

                        }
                    )

                } else {

                    NetworkUtil().getAndVerifyChallenge(
                        passphrase,
                        zohoUser,
                        requireActivity(),
                        object :
                            CommonListener{
                            // Same handling as the other branch; only the verification method
                            // differs.
                            override fun onSuccess() {


                                loadingDialogFragment.dismiss()
                                commonListener.onSuccess()
                                dismissFragmentAfterResult()
                            }

                            override fun onFailure(message: String) {

                                loadingDialogFragment.dismiss()
                                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                                    .show()

                            }
                        }
                    )

                }
            }

        }

        val backIcon = view.findViewById<ImageButton>(R.id.back)
        backIcon.setOnClickListener {
            dismissFragment()
        }
        val forgotPassphrase = view.findViewById<TextView>(R.id.forgot_passphrase)
        forgotPassphrase.setOnClickListener {

            // add jAnalytics event
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.FORGOT_PASSPHRASE_CLICKED)

            // This loader is dismissed by the summary closure once all secrets are processed, or
            // when fetching the secrets fails. A failed header or device call does not dismiss it.
            val loadingDialogFragment = LoadingDialogFragment.newInstance()
            loadingDialogFragment.show(childFragmentManager, "")
            // Both objects are handed to the secrets closure, which fills them; the count starts
            // at 0 and is read as 0 if it ends up null.
            val finalList = ArrayList<ResetPassphraseSummaryModel>()
            val missingSecretsCount = AtomicReference<Int?>(0)

            // This header and device chain runs alongside the secrets fetch at the end, and
            // neither waits for the other.
            NetworkUtil().getHeaderParam(
                requireActivity(),
                object : LannoVoHeaderCallback {
                    override fun headerSuccess(headers: HashMap<String, String>?) {
                        // The same timestamp string feeds both signatureHeader and getQueryMap, so
                        // the header and the query are built from one value.
                        val TIME_STAMP = System.currentTimeMillis().toString()
                        MyZohoUtil().signatureHeader(TIME_STAMP, headers!!)

                        val client = ApiClient.getClient(headers).create(ApiInterface::class.java)
                        val call: Call<DevicesListResponse> =
                            client.getDevices(
                                MyZohoUtil().getQueryMap(
                                    TIME_STAMP,
                                    MyZohoUtil().getCurrentUser().encryptedDeviceToken
                                )
                            )
                        call.enqueue(object : Callback<DevicesListResponse> {
                            override fun onResponse(
                                call: Call<DevicesListResponse>,
                                response: Response<DevicesListResponse>
                            ) {
                                val devicesListResponse = response.body()
                                // If the fragment is detached before the response arrives, the
                                // device is not stored.
                                val hostActivity = activity ?: return
                                if (MyZohoUtil().isApiSuccess(
                                        hostActivity,
                                        "GET",
                                        devicesListResponse
                                    )
                                ) {
                                    // The device is written only when isApiSuccess accepts the GET
                                    // response.
                                    LannoVoDBHandler.insertDevice(devicesListResponse!!.device)
                                }
                            }

                            override fun onFailure(call: Call<DevicesListResponse>, t: Throwable) {}
                        })
                    }

                    override fun headerFailure(message: String?) {

                    }

                })
            // Passes this fragment, the shared counter and list, and the loader, so the closure
            // can dismiss the loader and open the summary.
            NetworkUtil().getAndReturnTpaSecrets(
                requireActivity() as AppCompatActivity,
                FullScreenEnterPassphraseFragmentOnViewCreatedClosure3x2(
                    this,
                    missingSecretsCount,
                    finalList,
                    loadingDialogFragment
                )
            )

        }
    }

    /**
     * Removes only the topmost back-stack entry, whereas dismissFragmentAfterResult unwinds to
     * "migrationScreen".
     */
    private fun dismissFragment() {
        parentFragmentManager.popBackStack()
    }

    fun dismissFragmentAfterResult() {
        // With flags 0 the pop is not inclusive: every entry above "migrationScreen" is removed
        // and that entry stays on top.
        parentFragmentManager.popBackStack("migrationScreen", 0)
    }
}
