package com.zoho.accounts.lannovo.v2.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded outline for a view with the given corner radius.
 * @param curveRadius
 */
class MyZohoUtilSetCircleImageViewClosure(private val curveRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // Throws if view is null; a null outline leaves it unchanged.
        outline?.setRoundRect(0, 0, view!!.width, view.height, curveRadius)
    }
}
