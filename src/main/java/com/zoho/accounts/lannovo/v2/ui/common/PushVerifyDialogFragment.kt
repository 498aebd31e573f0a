/*
 * Shows a full-screen dialog describing a push request and routes the user's answer either to the
 * listener or to a biometric check. onCreateView parses the "notification" JSON argument and looks
 * up the user by its zuid. It then picks the layout section and texts from the category, labels
 * the two buttons from pushCategory through setCTA, and fills in the email, browser and OS, an OS
 * icon and the formatted time. The allow button acts on the same category and pushCategory pair
 * and then dismisses, while deny dismisses and reports onFailure with an empty string.
 * setClickListener must be called before the buttons are tapped.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.IAMNotification
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import java.text.SimpleDateFormat
import java.util.Date

class PushVerifyDialogFragment : DialogFragment(), View.OnClickListener {

    lateinit var commonListener: CommonListener

    fun setClickListener(clickListener: CommonListener) {
        this.commonListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.dialog_fragement_push_verify, container, false)

        view.findViewById<AppCompatButton>(R.id.deny).setOnClickListener {
            this.dismiss()
            commonListener.onFailure("")
        }

        view.findViewById<ConstraintLayout>(R.id.root_layout).setOnClickListener {
            //Don't remove this click listener
            //Use to prevent unwanted background clicks
        }

        // This is parsed in onCreateView, so the "notification" argument must be present before
        // the view is built. The user looked up next supplies the email shown below and is also
        // passed on to the biometric check.
        val notification = Gson().fromJson(
            requireArguments().getString("notification"), IAMNotification::class.java
        )

        val user = LannoVoDBHandler.getUser(notification.zuid)

        // Only SIGNIN_PUSH shows the sign-in section. The other two known categories show the
        // common section, recovery with fixed strings and general with the notification's own
        // title and message. An unknown category changes no sections and skips setCTA, so the
        // layout's default button labels remain.
        when (notification.category) {

            "SIGNIN_PUSH" -> {
                view.findViewById<LinearLayout>(R.id.sign_in_push_layout).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.common_push_layout).visibility = View.GONE
                setCTA(view, notification.category, notification.pushCategory, user)
            }

            "PWD_RECOVERY_PUSH" -> {
                setCTA(view, notification.category, notification.pushCategory, user)
                view.let { itView ->

                    itView.findViewById<LinearLayout>(R.id.sign_in_push_layout).visibility = View.GONE
                    itView.findViewById<LinearLayout>(R.id.common_push_layout).visibility = View.VISIBLE

                    itView.findViewById<AppCompatTextView>(R.id.push_request_title).text =
                        getString(R.string.reset_password_title)

                    itView.findViewById<AppCompatTextView>(R.id.push_request_description).text =
                        getString(R.string.reset_password_description)
                }
            }

            "GENERAL_PUSH" -> {
                setCTA(view, notification.category, notification.pushCategory, user)
                view.let { itView ->

                    itView.findViewById<LinearLayout>(R.id.sign_in_push_layout).visibility = View.GONE
                    itView.findViewById<LinearLayout>(R.id.common_push_layout).visibility = View.VISIBLE

                    itView.findViewById<AppCompatTextView>(R.id.push_request_title).text =
                        notification.title
                    itView.findViewById<AppCompatTextView>(R.id.push_request_description).text =
                        notification.pushMessage
                }
            }
        }
        view.findViewById<AppCompatTextView>(R.id.sign_in_request_email).text = user.emailId

        // For example browser "Chrome" and os "Windows" give "Chrome, Windows".
        view.findViewById<AppCompatTextView>(R.id.sign_in_request_os).text =
            (notification.browser + ", " + notification.os)


        // OS icon
        if (notification.os.equals("android", ignoreCase = true) ||
            notification.browser.equals("mobile", ignoreCase = true)
        ) {
            // The mobile icon is chosen when os is "android" or browser is "mobile" in any letter
            // case, so "Android" counts. Every other pair gets the default icon.
            view.findViewById<AppCompatImageView>(R.id.sign_in_request_os_icon).visibility =
                View.GONE
            view.findViewById<AppCompatImageView>(R.id.sign_in_request_os_icon_mobile).visibility =
                View.VISIBLE
        } else {
            view.findViewById<AppCompatImageView>(R.id.sign_in_request_os_icon).visibility =
                View.VISIBLE
            view.findViewById<AppCompatImageView>(R.id.sign_in_request_os_icon_mobile).visibility =
                View.GONE
        }

        // The time is read as milliseconds since the epoch. The pattern gives a two-digit day, an
        // abbreviated month, a four-digit year and 12-hour time with an AM/PM marker, in the
        // device's default locale and time zone.
        val date = Date(notification.time)
        val format = SimpleDateFormat("dd MMM yyyy, hh:mm aaa")
        view.findViewById<AppCompatTextView>(R.id.sign_in_request_time_and_location).text =
            format.format(date)

        view.findViewById<LinearLayout>(R.id.push_root_layout).setOnClickListener {
            //Don't remove this click listener
            //Use to prevent unwanted background clicks
        }

        view.findViewById<AppCompatButton>(R.id.allow_signin).setOnClickListener {

            when (notification.category) {

                "SIGNIN_PUSH" -> {
                    // pushCategory 0 approves directly through onSuccess. Values 1 and 2 both pass
                    // the user and pushCategory to the biometric check, 1 with this fragment's
                    // child manager and 2 with the manager that holds this dialog.
                    when (notification.pushCategory) {

                        0 -> {
                            commonListener.onSuccess()
                        }

                        1 -> {
                            MyZohoUtil().checkBiometricProblemSignIn(
                                requireActivity() as Activity, childFragmentManager, user,
                                notification.pushCategory
                            )
                        }

                        2 -> {
                            MyZohoUtil().checkBiometricProblemSignIn(
                                requireActivity() as Activity, requireFragmentManager(), user,
                                notification.pushCategory
                            )
                        }
                    }
                }

                "PWD_RECOVERY_PUSH" -> {

                    // Recovery requests use the same three-way mapping as sign-in requests.
                    when (notification.pushCategory) {

                        0 -> {
                            commonListener.onSuccess()
                        }

                        1 -> {
                            MyZohoUtil().checkBiometricProblemSignIn(
                                requireActivity() as Activity, childFragmentManager, user,
                                notification.pushCategory
                            )
                        }

                        2 -> {
                            MyZohoUtil().checkBiometricProblemSignIn(
                                requireActivity() as Activity, requireFragmentManager(), user,
                                notification.pushCategory
                            )
                        }
                    }
                }

                "GENERAL_PUSH" -> {
                    // General requests report success whatever value pushCategory holds.
                    commonListener.onSuccess()
                }
            }

            // Dismissal follows every branch, including a pushCategory outside 0 to 2, in which
            // case the tap only closes the dialog.
            this.dismiss()
        }
        return view
    }

    /**
     * Sets the allow and deny labels from pushCategory: 0 gives approve and deny, 1 gives open
     * scan QR and dismiss, and 2 gives view TOTP and dismiss. A null or any other value leaves
     * both labels as the layout defines them, and a null view turns each lookup into a no-op.
     */
    fun setCTA(view: View?, category: String?, pushCategory: Int?, user: ZohoUser) {
        when (pushCategory) {

            0 -> {
                view?.findViewById<AppCompatButton>(R.id.allow_signin)?.text =
                    getString(R.string.approve_btn)
                view?.findViewById<AppCompatButton>(R.id.deny)?.text =
                    getString(R.string.deny)
            }
            1 -> {
                view?.findViewById<AppCompatButton>(R.id.allow_signin)?.text =
                    getString(R.string.open_scan_qr)
                view?.findViewById<AppCompatButton>(R.id.deny)?.text =
                    getString(R.string.common_dismiss)
            }

            2 -> {
                view?.findViewById<AppCompatButton>(R.id.allow_signin)?.text =
                    getString(R.string.view_totp)
                view?.findViewById<AppCompatButton>(R.id.deny)?.text =
                    getString(R.string.common_dismiss)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the full-screen transparent style, and onStart then sizes its window to
        // match the parent in both directions.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null)
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    override fun onClick(v: View?) {
    }
}
