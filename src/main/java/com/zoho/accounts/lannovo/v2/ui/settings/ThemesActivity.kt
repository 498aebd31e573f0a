/*
 * Lets the user pick the app theme. onCreate reads the saved theme index from shared preferences,
 * and updateThemeViews shows the one check image that matches it. The header image and each of the
 * three option layouts get a ThemeClickListener, each built with its own code.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.BaseSecretBinding2
import app.settings.ThemeClickListener
import app.util.WindowInsetsHelper

class ThemesActivity : BaseBiometricActivity() {

    lateinit var binding: BaseSecretBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseSecretBinding2.inflate(layoutInflater)
        setContentView(binding.footerLayout)
        WindowInsetsHelper.applyWindowInsets(binding.root)
        (binding.bindingDeleg.firstView as AppCompatTextView).text = getString(R.string.set_theme_to_the_app)
        (binding.bindingDeleg.secondView as AppCompatImageView).setOnClickListener(ThemeClickListener(this, 0))
        // A missing preference counts as 0, which marks the secondary image.
        updateThemeViews(
            getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getInt(
                    "app_theme",
                    0
                )

        )


        binding.primaryLayout.setOnClickListener(ThemeClickListener(this, 1))
        binding.tertiaryLayout.setOnClickListener(ThemeClickListener(this, 2))
        binding.secondaryLayout.setOnClickListener(ThemeClickListener(this, 3))
    }

    /**
     * Exposed to Java callers as updateSelectedTheme. Exactly one image becomes visible: 0 shows
     * the secondary image, 1 the tertiary and 2 the primary. Any other value returns and leaves
     * all three images as they were.
     */
    @JvmName("updateSelectedTheme")
    fun updateThemeViews(theme: Int) {
        when (theme) {
            0 -> {
                binding.primaryImage.visibility = View.GONE
                binding.tertiaryImage.visibility = View.GONE
                binding.secondaryImage.visibility = View.VISIBLE
            }

            1 -> {
                binding.primaryImage.visibility = View.GONE
                binding.tertiaryImage.visibility = View.VISIBLE
                binding.secondaryImage.visibility = View.GONE
            }

            2 -> {
                binding.primaryImage.visibility = View.VISIBLE
                binding.tertiaryImage.visibility = View.GONE
                binding.secondaryImage.visibility = View.GONE
            }

            else -> {
                return
            }
        }
    }

}
