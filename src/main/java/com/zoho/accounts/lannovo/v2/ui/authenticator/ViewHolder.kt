/*
 * Caches the views of one authenticator row, together with the Handler that the adapter uses to
 * drive that row's repeating code refresh.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R

class ViewHolder(view: View): RecyclerView.ViewHolder(view){

    val authName = view.findViewById<AppCompatTextView>(R.id.auth_name)
    val authEmail = view.findViewById<AppCompatTextView>(R.id.auth_email)
    val authTotp = view.findViewById<AppCompatTextView>(R.id.totp_text)
    val circleAnimationView = view.findViewById<ProgressBar>(R.id.circle)
    /**
     * Replaced on each bind and cleared on recycle by the adapter, so each row's loop can be
     * cancelled on its own.
     */
    var handler: Handler? = null
    var clockHandler: Handler? = null
}
