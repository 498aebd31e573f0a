/*
 * Shows either system logs or diagnostic info as a scrolling list, chosen by the "isLogs" intent
 * extra, which defaults to logs. The context is wrapped for the module's locale, and any
 * configured theme is set before the layout is first inflated. onCreate has the view model fill
 * its list and then attaches an adapter that reads that list by position, with separate row
 * layouts for header entries and ordinary entries.
 */
package com.zoho.apptics.feedback.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.LocaleContextWrapper
import com.zoho.apptics.feedback.R
import com.zoho.apptics.feedback.databinding.ActivityAppticsFeedbackDiagnosticsBinding
import com.zoho.apptics.feedback.databinding.LogListHeadingItemBinding
import com.zoho.apptics.feedback.databinding.LogListItemBinding

internal class ZennonixFeedbackDiagnosticsActivity: AppCompatActivity(){

    /**
     * The layout is inflated and set as content view on first access, which is the toolbar check
     * in onCreate after setTheme, so the chosen theme applies to the inflated views.
     */
    private val uiBinding by lazy{
        DataBindingUtil.setContentView<ActivityAppticsFeedbackDiagnosticsBinding>(this, R.layout.activity_zennonix_feedback_diagnostics)
    }
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its list survive
     * configuration changes, and processData refills it each time onCreate runs.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(ZennonixDiagnosticsViewmodel::class.java)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    /**
     * When the module locale is set it replaces the locale in the incoming override configuration;
     * when it is null the configuration passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (ZennonixModule.locale != null) {
            overrideConfiguration.locale = ZennonixModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(ZennonixModule.themeRes!=0){
            setTheme(ZennonixModule.themeRes)
        }
        // A theme with no action bar leaves supportActionBar null, so the layout's toolbar is
        // shown and installed; otherwise the toolbar stays hidden so only one bar appears.
        if (supportActionBar == null) {
            uiBinding.toolbarForDiagnosisPage.visibility = View.VISIBLE
            setSupportActionBar(uiBinding.toolbarForDiagnosisPage)
        } else {
            uiBinding.toolbarForDiagnosisPage.visibility = View.GONE
        }

        val isLogs = intent.getBooleanExtra("isLogs", true)
        // Both branches rely on supportActionBar being non-null here, which holds because the
        // block above installs the toolbar whenever the theme supplies none.
        if(isLogs){
            supportActionBar!!.title = getString(R.string.zennonix_feedback_navbar_title_systemlogs)
        } else{
            supportActionBar!!.title = getString(R.string.zennonix_feedback_navbar_title_diagnosticinfo)
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        getSupportActionBar()!!.setHomeButtonEnabled(true);
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.zennonix_ic_back_arrow)

        // Tint the back arrow manually on pre-Lollipop devices
        if(Build.VERSION.SDK_INT < 21){
            val outValue = TypedValue()
            theme.resolveAttribute(R.attr.iconFillColor, outValue, true)
            resources.getDrawable(R.drawable.zennonix_ic_back_arrow).setColorFilter(PorterDuffColorFilter(outValue.data, PorterDuff.Mode.SRC_ATOP))
        }

        // Runs before the adapter is attached so getItemCount sees the filled list, and it clears
        // the list first, so recreating the activity does not duplicate rows.
        viewModel.processData(isLogs)

        uiBinding.diagnosisActivityListView.layoutManager = LinearLayoutManager(this)
        uiBinding.diagnosisActivityListView.adapter = LogsAdapter()

    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // The Up arrow reports android.R.id.home and is handled as a back press, and the
        // superclass result is still returned for every item.
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    inner class LogsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewholder :  RecyclerView.ViewHolder
            // View type 0 comes from getItemViewType for header entries and gets the heading
            // layout, while any other type gets the plain row layout.
            if(viewType == 0){
                viewholder = LogsHeadingViewholder(LogListHeadingItemBinding.inflate(LayoutInflater.from(this@ZennonixFeedbackDiagnosticsActivity),parent,false))
            }
            else{
                viewholder = LogsViewholder(LogListItemBinding.inflate(LayoutInflater.from(this@ZennonixFeedbackDiagnosticsActivity),parent,false))
            }
            return  viewholder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is LogsViewholder){
                holder.attachLog(viewModel.logsList[position].log)
            }
            else if(holder is LogsHeadingViewholder){
                holder.attachLog(viewModel.logsList[position].log)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (!viewModel.logsList[position].isHeader) 1 else 0
        }

        override fun getItemCount(): Int {
            return viewModel.logsList.size
        }
    }

    inner class LogsViewholder(val binding: LogListItemBinding): RecyclerView.ViewHolder(binding.root){
        fun attachLog(log: String){
            binding.log.text = log
        }
    }

    inner class LogsHeadingViewholder(val binding: LogListHeadingItemBinding): RecyclerView.ViewHolder(binding.root){
        fun attachLog(log: String){
            binding.log.text = log
        }
    }

    companion object {
        /** Read by MultiTransformHandler's window-inset kinds for this screen. */
        const val DEFAULT_VALUE = 0
    }
}
