package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import anim.AnimateInListener
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.EmptyStateBinding
import app.settings.ChangePasswordClickListener
import app.settings.ChangePasswordEditorActionListener
import app.util.WindowInsetsHelper

class ChangePasswordActivity : BaseBiometricActivity() {

    lateinit var binding: EmptyStateBinding
    var animationStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)
        // The second argument picks which action the shared listener runs: 0 for imageView, 1 for
        // iconView.
        binding.imageView.setOnClickListener(ChangePasswordClickListener(this, 0))

        binding.iconView.setOnClickListener(ChangePasswordClickListener(this, 1))
        // inputView takes focus before the keyboard is forced open, so typing goes to it first.
        binding.inputView.requestFocus()
        showKeyboard()
        binding.inputView.setOnEditorActionListener(ChangePasswordEditorActionListener(this, 0))
        binding.editView.setOnEditorActionListener(ChangePasswordEditorActionListener(this, 1))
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
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    /**
     * Slides the container in and moves focus and the keyboard to editView.
     */
    fun animateIn() {
        val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right_complete)
        slideIn?.setAnimationListener(AnimateInListener(this, 2))
        binding.container.startAnimation(slideIn)
        binding.editView.requestFocus()
        showKeyboard()
        // The flag is set as soon as the animation starts, not when it ends.
        animationStarted = true
        binding.iconView.text = getString(R.string._110_view_password)
    }
}
