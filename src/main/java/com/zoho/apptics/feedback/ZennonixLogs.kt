/*
 * Keeps in-memory logs and diagnostics for attaching to feedback. writeLog echoes lines to Logcat
 * when enabled and appends them, prefixed by level, to a list capped at 500 entries.
 * addDiagnosticsInfo groups key-value entries under headings, with limits on both the number of
 * headings and the entries per heading. Each store has its own lock, which readers take when
 * building LogData lists. An attached log file, if set, replaces the in-memory lines when logs are
 * read.
 */
package com.zoho.apptics.feedback

import android.util.Log

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.apptics.feedback.data.LogData

import java.io.File

object ZennonixLogs {
    private val writeLock = Any()
    private val diagnosticsWriteLock = Any()
    private const val MAX_LOG_LIST_SIZE = 500
    private const val DIAGNOSTICS_TYPE_LIMIT = 20
    private const val DIAGNOSTICS_LOGS_LIMIT = 100


    private var logFile: File? = null
    private val logsList = ArrayList<String>()
    private val diagnosticInfoMap = HashMap<String, ArrayList<String>>()

    fun addLogFile(logFile: File){
        // Files that are missing or 100,000 bytes or larger are ignored, and any earlier file
        // stays in place.
        if(logFile.exists() && logFile.length() < 100*1000L){
            this.logFile = logFile
        }
    }

    fun addDiagnosticsInfo(heading: String, key: String, value: String) {
        synchronized(diagnosticsWriteLock) {
            if(diagnosticInfoMap[heading] == null) {
                // Eviction happens only when a new heading is added. The heading removed is
                // whichever key the HashMap iterates first, since HashMap keeps no insertion
                // order.
                if(diagnosticInfoMap.size > DIAGNOSTICS_TYPE_LIMIT) {
                    val headKey = diagnosticInfoMap.keys.elementAt(0)
                    diagnosticInfoMap.remove(headKey)
                }
                // Key and value are stored as one string, separated by a newline.
                val list = arrayListOf("$key\n$value")
                diagnosticInfoMap[heading] = list
            }else {
                diagnosticInfoMap[heading]?.let {diagnosticsList ->
                    if(diagnosticsList.size == DIAGNOSTICS_LOGS_LIMIT) {
                        diagnosticsList.removeAt(0)
                    }
                    diagnosticsList.add("$key\n$value")
                }
            }
        }
    }

    fun writeLog(log: String, logType: Int) {
        try {
            when (logType) {
                Log.VERBOSE -> {
                    if(ZennonixModule.getShowLogState()){
                        Log.v("V/",log)
                    }
                    writeToLogList("V/$log")
                }
                Log.DEBUG -> {
                    if(ZennonixModule.getShowLogState()){
                        Log.d("D/",log)
                    }
                    writeToLogList("D/$log")
                }
                Log.INFO -> {
                    if(ZennonixModule.getShowLogState()){
                        Log.i("I/",log)
                    }
                    writeToLogList("I/$log")
                }
                Log.WARN ->{
                    if(ZennonixModule.getShowLogState()){
                        Log.w("W/",log)
                    }
                    writeToLogList("W/$log")
                }
                Log.ERROR ->{
                    if(ZennonixModule.getShowLogState()){
                        Log.e("E/",log)
                    }
                    writeToLogList("E/$log")
                }
                else -> {
                    // Caught below along with any other exception, so an unknown level writes
                    // nothing and never reaches the caller.
                    throw RuntimeException("logType $logType is invalid")
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun writeToLogList(log: String) {
        synchronized(writeLock) {
            // Drops the oldest line at 500, so the list stays a rolling window of the latest 500
            // writes.
            if(logsList.size == MAX_LOG_LIST_SIZE) {
                logsList.removeAt(0)
            }
            logsList.add(log)
        }
    }

    internal fun isLogsAvailable() : Boolean {
        return logsList.isNotEmpty() || logFile != null
    }

    internal fun isDiagnosticsAvailable(): Boolean{
        return diagnosticInfoMap.isNotEmpty()
    }

    internal fun getLogsList(): ArrayList<LogData> {
        synchronized(writeLock) {
            val logsList = ArrayList<LogData>()
            if(logFile != null){
                // When a file is attached, its lines are returned and the in-memory list is
                // skipped.
                logFile?.forEachLine { logsList.add(LogData(it, false)) }
            }else{
                this.logsList.forEach {
                    logsList.add(LogData(it, false))
                }
            }
            return logsList
        }
    }

    /**
     * The log lines and their lock, which the app's own log calls (AppShortcuts.logFeedback, through
     * zennonix.feedback.FeedbackBuffer) write under.
     */
    @JvmStatic
    fun logLines(): ArrayList<String> = logsList

    @JvmStatic
    fun logLinesLock(): Any = writeLock

    internal fun getDiagnosticsList(): ArrayList<LogData> {
        synchronized(diagnosticsWriteLock) {
            val logsList = ArrayList<LogData>()
            val diagnosticList = diagnosticInfoMap.entries
            diagnosticList.forEach { diagnostic ->
                logsList.add(LogData(diagnostic.key, true))
                diagnostic.value.forEach {
                    logsList.add(LogData(it, false))
                }
            }
            return logsList
        }
    }
}
