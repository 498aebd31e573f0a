/*
 * A LinearLayout inflated with XML attributes whose init runs after the parent constructor, so it
 * forces horizontal orientation over any XML orientation.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DrawablesLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet)
{
    init {
        orientation = LinearLayout.HORIZONTAL
    }
}
