/*
 * Shows a full-screen number-matching prompt for a push sign-in request and reports the user's
 * choice through the listener. onViewCreated parses the "notification" JSON argument, shows the
 * owning user's email and writes three comma-separated numbers onto the three number buttons. The
 * click handlers set in onCreateView later read those labels back. Tapping a number calls approved
 * with it, tapping deny calls rejected, and either action closes the dialog. setClickListener must
 * run before any tap, because the handlers read the lateinit listener.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.PushApproveListener
import com.zoho.accounts.lannovo.v2.model.IAMNotification

class PasswordlessPushVerifyDialogFragment : DialogFragment() {
    lateinit var pushApproveListener: PushApproveListener

    fun setClickListener(clickListener: PushApproveListener) {
        this.pushApproveListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val viewLayout =
            inflater.inflate(R.layout.dialog_fragement_pls_push_verify, container, false)

        viewLayout.findViewById<AppCompatButton>(R.id.deny).setOnClickListener {
            this.dismiss()
            pushApproveListener.rejected()
        }

        // The number is parsed from the button label at click time, so it is whatever
        // onViewCreated wrote there. Here the listener is notified before dismissal, which is the
        // reverse of the deny order.
        viewLayout.findViewById<MaterialButton>(R.id.push_number1).setOnClickListener {

            val number = viewLayout.findViewById<MaterialButton>(R.id.push_number1)
                .text.toString().toInt()

            pushApproveListener.approved(number)
            this.dismiss()
        }

        viewLayout.findViewById<MaterialButton>(R.id.push_number2).setOnClickListener {

            val number = viewLayout.findViewById<MaterialButton>(R.id.push_number2)
                .text.toString().toInt()
            pushApproveListener.approved(number)
            this.dismiss()
        }

        viewLayout.findViewById<MaterialButton>(R.id.push_number3).setOnClickListener {

            val number = viewLayout.findViewById<MaterialButton>(R.id.push_number3)
                .text.toString().toInt()
            pushApproveListener.approved(number)
            this.dismiss()
        }

        return viewLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold a "notification" JSON string, and the notification's zuid picks
        // the user whose email is shown.
        val mArg = requireArguments()
        val notification = Gson().fromJson(
            mArg.getString("notification"), IAMNotification::class.java
        )

        val user = LannoVoDBHandler.getUser(notification.zuid)
        view.findViewById<AppCompatTextView>(R.id.sign_in_request_email).text = user.emailId
        // For example "12, 47 ,85" splits into three parts that trim to "12", "47" and "85", and
        // tapping the second button then yields approved(47). Any other count of parts leaves the
        // labels from the layout untouched.
        val randNumbers = notification.randNumber.split(",")

        if (randNumbers.isNotEmpty() && randNumbers.size == 3) {
            view.findViewById<MaterialButton>(R.id.push_number1).text =
                randNumbers[0].trim().toString()

            view.findViewById<MaterialButton>(R.id.push_number2).text =
                randNumbers[1].trim().toString()

            view.findViewById<MaterialButton>(R.id.push_number3).text =
                randNumbers[2].trim().toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps this fragment object, and the listener set on it, across
        // configuration changes. The style makes the dialog full-screen and transparent.
        retainInstance = true
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null)
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Clear the dismiss message of the retained dialog
        if (dialog != null && retainInstance) dialog!!.setDismissMessage(null)
        super.onDestroyView()
    }
}
