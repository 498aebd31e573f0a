/*
 * Shows a paged tour of a security checklist for the signed-in user. onCreate inflates the layout,
 * gets the user and the checklist titles, connects the pager to its adapter and page listener, and
 * sets up the dot row and the action button for page zero. DiyTourPageListener receives this
 * activity. The public updateDots, showSetupAction and showDoneAction let callers move the dot
 * highlight and switch the button between a blue state with a listener and a grey state without
 * one. All of these need binding, which is only set in onCreate.
 */
package com.zoho.accounts.lannovo.v2.ui.diy

import androidx.core.content.ContextCompat as ColorCompat

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView

import app.auth.BackPressHandler
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import app.databinding.HeaderBinding
import app.diy.DiyTourPageListener
import app.diy.DiyTourPagerAdapter
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.oauth.ClickActionListener
import app.tpa.ActionClickListener
import app.util.WindowInsetsHelper

import com.zoho.accounts.lannovo.R

import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import android.view.View

class DiyTourActivity : BaseBiometricActivity() {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderBinding
    /**
     * Title of the page the pager shows; set first in onCreate and then by DiyTourPageListener on
     * each page change.
     */
    @JvmField
    var currentTitle: String? = null
    /** The checklist titles, one per page; DiyTourPageListener matches the selected page by them. */
    @JvmField
    var titles = arrayListOf<String>()
    /**
     * Reads and writes go through to titles, so the assignment in onCreate replaces the list that
     * the listener sees.
     */
    private var diyItems by this::titles

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * Removing the listener makes taps do nothing, and the grey tint shows that the button is
         * inactive.
         */
        @JvmStatic
        fun showDoneAction(activity: DiyTourActivity) {
            (activity.binding.actionA as MaterialButton).setOnClickListener(null)
            activity.tintContinueButton(R.color.grey)
        }
    }

    /**
     * Tints the button blue and gives it an ActionClickListener tied to this activity and user.
     */
    fun showSetupAction(user: ZohoUser) {
        tintContinueButton(R.color.blue_continue_button)
        val onClickListener = ActionClickListener(4, this, user)
        (binding.actionA as MaterialButton).setOnClickListener(onClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflateDiyTour(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        val callback = BackPressHandler(this, 12)
        onBackPressedDispatcher.addCallback(this, callback)
        // With no current user, the activity finishes and returns before any pager, dot or
        // transition-name setup.
        val user = AccountSessionHelper.getCurrentUser() ?: run {
            finish()
            return
        }
        diyItems = AccountSessionHelper.buildSecurityChecklist(this)
        // With an empty checklist, the pager gets no adapter, no dots are drawn, and the button
        // keeps its default background and gets no listener.
        if (diyItems.isNotEmpty()) {
            val adapter = DiyTourPagerAdapter(this, supportFragmentManager, diyItems)
            val diyTourPageListener = DiyTourPageListener(this, user, adapter)
            (binding.actionB as ViewPager).addOnPageChangeListener(diyTourPageListener)
            (binding.actionB as ViewPager).adapter = adapter
            currentTitle = diyItems[INITIAL_POSITION]
            val onClickListener = ClickActionListener(this, 27)
            binding.headerView.setOnClickListener(onClickListener)
            updateDots(INITIAL_POSITION)
            showSetupAction(user)
        }
        ViewCompat.setTransitionName(binding.iconView as View, "diy_layout")
    }

    /**
     * Rebuilds every dot on each call. For example, with three titles and position 1, three dots
     * get the dot colour and the second one is then recoloured as selected. A position outside 0
     * until size throws ArrayIndexOutOfBoundsException.
     */
    fun updateDots(position: Int) {
        val len = diyItems.size
        val dots = arrayOfNulls<TextView>(len)
        (binding.titleView as LinearLayout).removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]?.setPadding(4, 4, 4, 4)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(8, 8, 8, 8)
            dots[i]?.layoutParams = layoutParams
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.setTextSize(20F)
            dots[i]?.setBackgroundColor(
                ColorCompat.getColor(
                    applicationContext,
                    R.color.diy_tour_dot_color
                )
            )
            (binding.titleView as LinearLayout).addView(dots[i])
        }
        // Prevents indexing into an empty array when there are no titles.
        if (dots.isEmpty())
            return
        val dot = dots[position]
        dot?.setBackgroundColor(
            ColorCompat.getColor(
                applicationContext,
                R.color.window_selected_background
            )
        )

    }

    /**
     * color is a color resource id that getColor resolves. The tinted drawable is assigned back as
     * the button's background.
     */
    fun tintContinueButton(color: Int) {
        val actionButtonBackground: Drawable =
            (binding.actionA as MaterialButton).background
        actionButtonBackground.setTint(
            ColorCompat.getColor(
                applicationContext,
                color
            )
        )
        (binding.actionA as MaterialButton).background = actionButtonBackground
    }
}
