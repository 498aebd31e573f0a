package kotlinx.android.synthetic.main.bottom_sheet_fragment_choose_and_delete_device.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R

/*
 * The views of bottom_sheet_fragment_choose_and_delete_device (with its included confirmation,
 * bottom_sheet_dialog_device_ui) under the names the Kotlin Android Extensions gave them on a view
 * (the plugin is gone from Kotlin 2): each is looked up in the view, like the plugin's accessors did.
 */

val View.cancel_choose_device: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.cancel_choose_device)!!

val View.okay_choose_device: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.okay_choose_device)!!

val View.sec_device_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.sec_device_list)!!

val View.secondary_device_list_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.secondary_device_list_layout)!!

val View.delete_primary_device_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.delete_primary_device_layout)!!

val View.cancel: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.cancel)!!

val View.device_name: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.device_name)!!

val View.message: AppCompatTextView
    get() = findViewById<AppCompatTextView>(R.id.message)!!

val View.okay: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.okay)!!
