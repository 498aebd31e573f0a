package kotlinx.android.synthetic.main.activity_launcher_app_detail

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.accounts.lannovo.R

/*
 * The views of activity_launcher_app_detail under the names the Kotlin Android Extensions gave them
 * (the plugin is gone from Kotlin 2): each is looked up in the activity's layout, like the plugin's
 * accessors did. The install button's id is btInstallApp, as in ActivityLauncherAppDetailBinding.
 */

val Activity.big_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.big_layout)!!

val Activity.bt_install_app: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.btInstallApp)!!

val Activity.close_icon: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.close_icon)!!
