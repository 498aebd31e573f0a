package crashcore

/**
 * The crash module's one handler, made on first use: ZennonixCrashTracker adds it to the uncaught
 * exception handlers (crashCallback) and hands it out as the module's activity listener
 * (nonFatalException); both name the same instance.
 */
object CrashTrackerImpl {

    @JvmField
    val crashCallback: Lazy<CrashReportHandler> = lazy { CrashReportHandler() }

    @JvmField
    val nonFatalException: Lazy<CrashReportHandler> = crashCallback
}
