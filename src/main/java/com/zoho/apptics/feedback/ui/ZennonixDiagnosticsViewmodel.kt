/*
 * Holds the rows for the diagnostics screen. Each call empties one list and refills it from
 * ZennonixLogs with either log entries or diagnostic entries.
 */
package com.zoho.apptics.feedback.ui

import androidx.lifecycle.ViewModel
import com.zoho.apptics.feedback.ZennonixLogs
import com.zoho.apptics.feedback.data.LogData

internal class ZennonixDiagnosticsViewmodel: ViewModel(){
    internal val logsList = ArrayList<LogData>()

    fun processData(isLogs: Boolean){
        logsList.clear()
        if(isLogs){
            logsList.addAll(ZennonixLogs.getLogsList())
        } else {
            logsList.addAll(ZennonixLogs.getDiagnosticsList())
        }
    }
}
