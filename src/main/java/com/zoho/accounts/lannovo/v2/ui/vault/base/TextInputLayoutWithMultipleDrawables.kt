/*
 * Extends TextInputLayout so that a DrawablesLayout child sits at the end of the field. addView
 * intercepts children: a FrameLayout is remembered as layoutFrame and still added normally, while
 * a DrawablesLayout is placed inside that frame instead of being added to this layout. The edit
 * text then gets an invisible end drawable as wide as the DrawablesLayout, so its text stops short
 * of the icons. A FrameLayout must be added before any DrawablesLayout, or the lateinit
 * layoutFrame throws.
 */
package com.zoho.accounts.lannovo.v2.ui.vault.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * This is a custom implementation of [com.google.android.material.textfield.TextInputLayout] for handling multiple drawable.
 */
class TextInputLayoutWithMultipleDrawables(context: Context, attrs: AttributeSet) : TextInputLayout(context, attrs) {
    private lateinit var layoutFrame: FrameLayout
    private fun setLayoutToRight(drawablesLayout: DrawablesLayout) {
        drawablesLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // The parent check means a DrawablesLayout that is added again is not attached twice.
        if (drawablesLayout.parent == null) {
            layoutFrame.addView(drawablesLayout)
        }
        // Measuring with UNSPECIFIED gives the layout's natural width, with no limit from this
        // field.
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        drawablesLayout.measure(spec, spec)
        val drawable: Drawable = ColorDrawable()
        // A ColorDrawable with no color draws nothing; only its width matters, as end padding for
        // the text.
        drawable.setBounds(0, 0, drawablesLayout.measuredWidth, 1)
        // The start, top and bottom drawables are kept, and only the end slot is replaced.
        val compoundDrawablesRelative = editText!!.compoundDrawablesRelative
        editText!!.setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            drawable,
            compoundDrawablesRelative[3]
        )
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is FrameLayout) {
            layoutFrame = child
        } else if (child is DrawablesLayout) {
            setLayoutToRight(child)
            return
        }
        super.addView(child, index, params)
    }
}
