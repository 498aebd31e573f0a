package sync

/**
 * When a vault's data clear last dropped the app's in-memory images (SvgDecoder.refreshAndRun;
 * SystemClock.elapsedRealtime in ms). One for the whole process, as that memory cache is, so
 * vaults cleared close together drop it once.
 */
class SyncThrottle {
    @JvmField
    var lastRunAt = 0L

    companion object {
        @JvmField
        val state = SyncThrottle()
    }
}
