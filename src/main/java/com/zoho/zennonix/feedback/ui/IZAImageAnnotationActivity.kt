/*
 * Hosts an annotation screen for an image passed as the launching intent's data URI. The
 * IZAImageAnnotation view draws the image, and its view model holds the draw style, drawn paths
 * and smart-mask state. Tool handlers forward clicks into that view model. The done menu item
 * shows a non-cancelable progress dialog and calls saveBitmap with it on the IO dispatcher. The
 * smart-mask icon is made visible only when ML Kit face or text recognition classes can be loaded,
 * the window is marked secure, and back reports RESULT_OK to the caller.
 */
package com.zoho.zennonix.feedback.ui

import logging.AppticsLogger
import appticsconfig.ZennonixSettings
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zoho.zennonix.core.LocaleContextWrapper
import app.bitmap.BitmapLoaderLambda
import app.feedback.saveBitmap
import app.feedback.showProgress
import app.ui.SwitchLambda
import app.oauth.ClickActionListener
import app.auth.ObserverAdapter

class IZAImageAnnotationActivity : AppCompatActivity() {

    lateinit var radioLayout: LinearLayout
    lateinit var scribblingView: IZAImageAnnotation
    lateinit var smartMask: ImageView
    lateinit var toolbar: Toolbar
    lateinit var linearLayout: LinearLayout

    val portraitPaths = ArrayList<Any>()
    val landscapePaths = ArrayList<Any>()

    /**
     * The base context is replaced by the one LocaleContextWrapper returns, so resources this
     * activity resolves come from that wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(
            overrideConfiguration,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A theme id of 0 leaves the manifest theme in place; setTheme has to run before
        // super.onCreate and setContentView so inflated views pick it up.
        val themeId = ZennonixSettings.themeId
        if (themeId != 0) {
            setTheme(themeId)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val window = window
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the image is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(2131558438)

        linearLayout = findViewById(R.id.linearLayout)

        scribblingView = findViewById(R.id.scribblingView)
        smartMask = findViewById(R.id.smartMask)

        val ivScribble = findViewById<ImageView>(R.id.scribble)
        val ivRectangle = findViewById<ImageView>(R.id.rectangle)
        val ivArrow = findViewById<ImageView>(R.id.arrow)
        val ivBlur = findViewById<ImageView>(R.id.blur)
        val ivClear = findViewById<ImageView>(R.id.clear)

        radioLayout = findViewById(R.id.radioLayout)
        toolbar = findViewById(R.id.toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        val ivBack = findViewById<ImageView>(R.id.toolbar_back_action)
        ivBack.setOnClickListener(ClickActionListener(this, 18))

        // Turning off light status bars gives light status bar icons over the edge-to-edge
        // content; on API 29 and above the system contrast scrim behind the navigation bar is also
        // disabled.
        WindowInsetsControllerCompat(window, linearLayout).isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
        // This listener returns the insets untouched, so linearLayout applies no padding of its
        // own and the insets pass on to its children.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout) { view: View?, insets: WindowInsetsCompat ->
            insets
        }
        // Because content is drawn edge to edge, each inset pass sets the toolbar's top margin to
        // the system-bar top inset so it sits below the status bar; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view: View?, insets: WindowInsetsCompat ->
            val params = view!!.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            insets
        }

        setSupportActionBar(toolbar)

        supportActionBar!!.show()
        // Without a data URI there is nothing to annotate, so the activity finishes; with one, the
        // view gets the URI and a callback for load errors.
        val annotationUri = intent.data
        if (annotationUri != null) {
            scribblingView.imageUri = annotationUri
            scribblingView.bitmapFromUriError = BitmapLoaderLambda(this, 17)

            // drawStyle is observed with this activity as lifecycle owner, so updates arrive only
            // while it is started and stop once it is destroyed.
            scribblingView.viewModel.drawStyle
                .observe(this, ObserverAdapter(SwitchLambda(this, 10), 6))
        } else {
            finish()
        }
        // Smart masking is offered if either detector's classes load. setSmartMask is called with
        // false, then isSmartMaskEnabled picks which theme color tints the icon through
        // getThemeColor.
        if (isTextRecognitionAvailable() || isFaceDetectionAvailable()){
            smartMask.visibility = View.VISIBLE
            scribblingView.viewModel.setSmartMask(false, scribblingView.displayMetrics)

            var color = if (scribblingView.viewModel.isSmartMaskEnabled) getThemeColor(
                true
            ) else getThemeColor(false)
            smartMask.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(2131689473, menu)
        val typedValue = TypedValue()
        theme.resolveAttribute(2130968649, typedValue, true)
        val item = menu.findItem(R.id.im_done)
        // The safe calls skip tinting if the menu has no im_done item or it has no icon; SRC_ATOP
        // keeps the icon's shape and alpha while replacing its color.
        item?.icon?.colorFilter = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.im_done -> {
                // A Material circular indicator is tried first. If inflating or styling it throws,
                // the exception is logged and a plain AlertDialog with a ProgressBar under the
                // same id and the same tint attribute is built instead. Both dialogs are
                // non-cancelable, so the user cannot dismiss them during the save.
                @SuppressLint("InflateParams") val dialog: AlertDialog = try {
                    val progressView = layoutInflater.inflate(2131559343, null)
                    val circularProgressIndicator = progressView.findViewById<CircularProgressIndicator>(R.id.progress_indicator)
                    val typedValue1 = TypedValue()
                    theme.resolveAttribute(2130969135, typedValue1, true)
                    circularProgressIndicator.setTrackColor(typedValue1.data)
                    MaterialAlertDialogBuilder(this).setView(progressView).setCancelable(false).create()
                } catch (e: Exception) {
                    AppticsLogger.debug("ZennonixFeedback:\n " + e.stackTraceToString())
                    // Fallback when the Material progress indicator cannot be inflated
                    @SuppressLint("InflateParams") val progressView = layoutInflater.inflate(2131558493, null)
                    val linearProgress = progressView.findViewById<ProgressBar>(R.id.progress_indicator)
                    val typedValue1 = TypedValue()
                    theme.resolveAttribute(2130969135, typedValue1, true)
                    linearProgress.indeterminateTintList = ColorStateList.valueOf(typedValue1.data)
                    val builder = AlertDialog.Builder(this)
                    builder.setView(progressView)
                    builder.setCancelable(false)
                    builder.create()
                }

                // The dialog is shown on the main thread before the coroutine starts.
                // lifecycleScope cancels the save coroutine if the activity is destroyed.
                dialog.show()
                lifecycleScope.launch(Dispatchers.IO) { saveBitmap(dialog) }
                return true
            }

            // The toolbar up action goes through onBackPressed, so it also sets RESULT_OK.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * RESULT_OK is set before the default back handling finishes the activity, so both back and up
     * return OK to the caller.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Clears every path in the view model, then invalidates the view so the next draw reflects the
     * empty path list.
     */
    fun onClearClicked(view: View) {
        scribblingView.viewModel.clearAllPaths()
        scribblingView.invalidate()
    }

    /**
     * The scribble, rectangle, arrow and blur handlers all pass the clicked view, and the view
     * model derives the style from that view's tag, so each button's tag selects its tool.
     */
    fun onScribbleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    fun onRectangleClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    fun onArrowClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    fun onBlurClicked(view: View) {
        scribblingView.viewModel.setDrawStyleFromTag(view)
    }

    /**
     * showProgress runs on the main dispatcher inside lifecycleScope, so it is tied to this
     * activity's lifecycle.
     */
    fun onSmartMaskClicked(view: View) {
        lifecycleScope.launch(Dispatchers.Main) { showProgress() }
    }

    /**
     * Resolves one of two theme attributes with resolveRefs true and returns the color int from
     * typedValue.data: the first attribute for true, the second for false.
     */
    fun getThemeColor(smartBlurEnabled: Boolean): Int {
        val typedValue = TypedValue()
        if (smartBlurEnabled) theme.resolveAttribute(2130969130, typedValue, true)
        else theme.resolveAttribute(2130969129, typedValue, true)
        return typedValue.data
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Class.forName throws ClassNotFoundException when ML Kit face detection is absent; that
         * exception is logged and turned into false, so the library stays optional at runtime.
         * Both classes must load for true.
         */
        fun isFaceDetectionAvailable() : Boolean {
            try {
                Class.forName("com.google.mlkit.vision.face.FaceDetection")
                Class.forName("com.google.mlkit.vision.face.FaceDetector")
                return true
            }catch (e: Exception){
                AppticsLogger.debug("ZennonixFeedback:\n " + e.stackTraceToString())
                return false
            }
        }

        /**
         * Runs the same probe for the text recognition classes, and both names must load for true.
         */
        fun isTextRecognitionAvailable() : Boolean {
            try {
                Class.forName("com.google.mlkit.vision.text.TextRecognition")
                Class.forName("com.google.mlkit.vision.text.TextRecognizer")
                return true
            }catch (e: Exception){
                AppticsLogger.debug("ZennonixFeedback:\n " + e.stackTraceToString())
                return false
            }
        }
    }
}
