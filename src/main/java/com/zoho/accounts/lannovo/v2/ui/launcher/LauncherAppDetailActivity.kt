/*
 * Shows a full-screen detail card for one app, themed to match the colour the caller passed in.
 * onCreate reads the "bg_color" extra and sets the theme before setContentView. It then loads the
 * app record from LannoVoDBHandler by the "app_name" extra and fills the views in setAppDetails.
 * Touches on the card go to a GestureDetector whose listener closes the screen on a downward
 * fling. setAppDetails builds a Picasso instance for this screen and stores its shutdown in
 * releaseImageLoader, which onDestroy runs once.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import kotlinx.android.synthetic.main.activity_launcher_app_detail.*

class LauncherAppDetailActivity : AppCompatActivity(){

    private lateinit var zohoApp: ZohoApps
    // Colour resource id that both picks the theme and paints the card background; it is
    // overwritten from the intent in onCreate.
    private var backgroundColor = R.color.launcher_workplace

    private lateinit var mDetector : GestureDetector
    private val SWIPE_MIN_DISTANCE = 20
    private val SWIPE_MAX_OFF_PATH = 50
    private val SWIPE_THRESHOLD_VELOCITY = 200
    // Set by setAppDetails and cleared in onDestroy after it runs, so this screen's Picasso is
    // shut down at most once.
    private var releaseImageLoader: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns a missing extras bundle into a NullPointerException. A bundle without
        // "bg_color" yields 0, which matches no branch below and leaves the default theme.
        backgroundColor = intent?.extras?.getInt("bg_color")!!
        // The theme must be applied before setContentView so the inflated views pick it up.
        when (backgroundColor) {
            R.color.launcher_workplace -> {
                setTheme(R.style.V2FullScreenWorkplace)
            }
            R.color.launcher_crm -> {
                setTheme(R.style.V2FullScreenCrm)
            }
            R.color.launcher_it -> {
                setTheme(R.style.V2FullScreenIt)
            }
            R.color.launcher_finance -> {
                setTheme(R.style.V2FullScreenFinance)
            }
        }
        setContentView(R.layout.activity_launcher_app_detail)
        // Gives the card the shared-element name "app_image", so a transition using that name can
        // target it.
        ViewCompat.setTransitionName(big_layout, "app_image")
        // Both !! turn a missing name, or a name with no database row, into a NullPointerException
        // before any view is filled.
        zohoApp = LannoVoDBHandler.getZohoApp(intent?.extras?.getString("app_name")!!)!!

        val animation =             AnimationUtils.loadAnimation(LannoVoApplication.context, R.anim.item_slow_animation_fall_down)
        big_layout.startAnimation(animation)
        // Swipe gestures on the card are handled by the detector
        mDetector = GestureDetector(applicationContext, MyGestureListener())
        big_layout.setOnTouchListener (touchListener)
        setAppDetails()

        bt_install_app.setOnClickListener {
            MyZohoUtil().installApp(this,zohoApp.packageName)
        }

        close_icon.setOnClickListener {
            onBackPressed()
        }
    }

    // Returns the detector's result, so the card consumes only the touches the detector reports as
    // handled.
    var touchListener: View.OnTouchListener = View.OnTouchListener { v, event -> mDetector.onTouchEvent(event) }

    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true on down lets the detector keep receiving the gesture and later report
         * scroll and fling.
         */
        override fun onDown(event: MotionEvent): Boolean {
            Log.d(
                "TAG",
                "onDown: "
            )

            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.i(
                "TAG",
                "onSingleTapConfirmed: "
            )
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            Log.i("TAG", "onLongPress: ")

        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            Log.i("TAG", "onDoubleTap: ")
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.i("TAG", "onScroll: ")

            return true
        }


        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            Log.d("TAG", "onFling: ")
            // Only downward travel is checked. A drag of more than SWIPE_MAX_OFF_PATH (50 px) down
            // finishes the screen at any speed; for example, down at y=100 and up at y=160 closes
            // it. Upward or shorter moves return false.
            if(event1 != null && event2.y - event1.y > SWIPE_MAX_OFF_PATH){
                finish()
                return true
            }
            return false
        }

    }

    private fun setAppDetails() {
        val myZohoUtil = MyZohoUtil()
        val appIcon = findViewById<AppCompatImageView>(R.id.app_icon)
        val appimage = findViewById<AppCompatImageView>(R.id.big_illustration)
        val layout = findViewById<RelativeLayout>(R.id.big_layout)
        val appName = findViewById<AppCompatTextView>(R.id.app_name)
        val appShortDescription = findViewById<AppCompatTextView>(R.id.app_description_big)
        val appMainDesc = findViewById<AppCompatTextView>(R.id.app_long_desc)
        val builder = myZohoUtil.getPicassoBuilder(this)
        val picasso = builder.build()
        // This Picasso is built from the activity rather than the application and is released
        // through this lambda in onDestroy.
        releaseImageLoader = { picasso.shutdown() }

        myZohoUtil.loadAppIcon(this,picasso,appIcon,zohoApp)
        myZohoUtil.loadImage(picasso,appimage,zohoApp,"mzld_small.png")
        appName.text = myZohoUtil.getAppDisplayName(zohoApp)
        appShortDescription.text = myZohoUtil.getAppLongTitle(zohoApp)
        appMainDesc.text = myZohoUtil.getAppDescription(zohoApp)

        // Paints the card with the same colour id that chose the theme in onCreate.
        layout.setBackgroundColor(ContextCompat.getColor(this,(backgroundColor)))
    }

    /**
     * Every id this screen looks up stands in its layout, so Kotlin callers get the view itself;
     * the lookup is the activity's own and still gives null to callers for an id it lacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onDestroy() {
        releaseImageLoader?.invoke()
        releaseImageLoader = null
        super.onDestroy()
    }

    // Finishes directly, so the close icon and the back key end the screen the same way.
    override fun onBackPressed() {
        finish()
    }
}
