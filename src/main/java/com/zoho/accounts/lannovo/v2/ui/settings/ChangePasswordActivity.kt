package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.view.View
import app.auth.flow.HideViewsOnAnimationEnd
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.ActivityChangePasswordBinding
import app.settings.ChangePasswordClickListener
import app.settings.ChangePasswordEditorActionListener
import app.util.WindowInsetsHelper

class ChangePasswordActivity : BaseBiometricActivity() {

    lateinit var binding: ActivityChangePasswordBinding
    @JvmField
    var animationStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)
        // The second argument picks which action the shared listener runs: 0 for close, 1 for
        // btnDone.
        binding.close.setOnClickListener(ChangePasswordClickListener(this, 0))

        binding.btnDone.setOnClickListener(ChangePasswordClickListener(this, 1))
        // currentPassword takes focus before the keyboard is forced open, so typing goes to it first.
        binding.currentPassword.requestFocus()
        showKeyboard()
        binding.currentPassword.setOnEditorActionListener(ChangePasswordEditorActionListener(this, 0))
        binding.newPassword.setOnEditorActionListener(ChangePasswordEditorActionListener(this, 1))
    }

    fun showKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as
            InputMethodManager
        // toggleSoftInput flips the keyboard state. Calling this while the keyboard is already
        // showing can hide it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as
            InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Slides the new-password field in, hides the current-password field once it is in, and moves
     * focus and the keyboard to newPassword.
     */
    fun animateIn() {
        val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right_complete)
        slideIn?.setAnimationListener(
            HideViewsOnAnimationEnd(binding.currentPasswordLayout, binding.currentPasswordTitle)
        )
        binding.newPasswordLayout.visibility = View.VISIBLE
        binding.newPasswordLayout.startAnimation(slideIn)
        binding.newPassword.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(binding.newPassword, 0)
        // The flag is set as soon as the animation starts, not when it ends.
        animationStarted = true
        binding.btnDone.text = getString(R.string._110_view_password)
    }

    companion object {
        // Read by the change-password listeners and VersionHolder kind 8; no state of its own.
        const val defaultValue = 0
        const val state = 0
    }
}
