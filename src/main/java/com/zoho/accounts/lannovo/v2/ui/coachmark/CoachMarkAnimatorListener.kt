package com.zoho.accounts.lannovo.v2.ui.coachmark

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.zoho.accounts.lannovo.R

/**
 * Chains the coach mark animations: when the circle (type 0) has grown, the arrow (type 1) follows,
 * then the info text (type 2).
 */
internal class CoachMarkAnimatorListener(private val type: Int, private val fragment: CoachMarkFragment) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> fragment.animateView(fragment.viewGroup.findViewById(R.id.arrow_icon), 1)
            1 -> fragment.animateView(fragment.viewGroup.findViewById(R.id.info_layout), 2)
        }
    }
}
