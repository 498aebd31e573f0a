package com.zoho.apptics.feedback.ui

import android.widget.AdapterView
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.zoho.apptics.feedback.data.AppticsFeedbackAttachment

/**
 * What the feedback screen keeps across a recreate: the accounts the spinner offers (the last one
 * is the "choose account" row), the selected one (INVALID_POSITION until first chosen), guest
 * accounts picked through the chooser, and the attachments with their count for the binding.
 */
class ZennonixFeedbackViewModel : ViewModel() {
    val accountsList = ArrayList<String>()
    var currentSelectedAccountPosition = AdapterView.INVALID_POSITION
    val guestMamsList = ArrayList<String>()
    val attachments = ArrayList<AppticsFeedbackAttachment>()
    val attachmentsCount = ObservableInt(0)
}
