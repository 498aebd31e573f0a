package com.zoho.accounts.lannovo.v2.model

import android.view.View

/**
 * One step of a coach mark: the view it points at, the icon drawn in its circle, and the title and
 * text shown beside it.
 */
data class CoachMarkItems(val MAIN_VIEW: View, val MAIN_ICON: Int, val TITLE: String, val INFO: String)
