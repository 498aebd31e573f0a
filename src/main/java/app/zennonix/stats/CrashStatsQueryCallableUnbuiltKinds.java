package app.zennonix.stats;

import vault.VaultDatabaseHolder;

/** Kinds of CrashStatsQueryCallable that no code in the app builds: a vault SDK class the commit lacks (vault.VaultDatabaseHolder). They stay
 * out of the build (README). */
final class CrashStatsQueryCallableUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 8: {
                Cursor vaultCursor = RoomQueryHelper.query((VaultDatabase_Impl) ((VaultDatabaseHolder) this.source).database, (RoomSQLiteQuery) this.query, false);
                try {
                    return (!vaultCursor.moveToFirst() || vaultCursor.isNull(0)) ? null : vaultCursor.getString(0);
                } finally {
                    vaultCursor.close();
                }
            }
        } // end of switch
        return null;
    }
}

/*
 * More first-commit lines that were taken out of CrashStatsQueryCallable with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// CrashStatsQueryCallable.java, first-commit lines 6-9
import app.util.NoOpTaskTracker;
import app.util.TaskTracker;
import app.util.TraceConfig;
import app.util.TraceUtils;
// CrashStatsQueryCallable.java, first-commit line 13
import com.google.mlkit.vision.common.InputImage;
// CrashStatsQueryCallable.java, first-commit line 36
import vision.DetectionException;
// CrashStatsQueryCallable.java, first-commit line 39
import java.util.HashMap;
// CrashStatsQueryCallable.java, first-commit lines 59-65
    public CrashStatsQueryCallable(ImageScanner scanner, InputImage inputImage) {
        // This constructor always selects kind 9; query holds the scanner and source holds the
        // image, the reverse of the generic constructor's naming.
        this.kind = 9;
        this.query = scanner;
        this.source = inputImage;
    }
// CrashStatsQueryCallable.java, first-commit lines 263-264
            case 8: {
                Cursor vaultCursor = RoomQueryHelper.query((VaultDatabase_Impl) ((VaultDatabaseHolder) this.source).database, (QueryStatement) this.query, false);
// CrashStatsQueryCallable.java, first-commit lines 271-311
            default: {
                InputImage image = (InputImage) this.source;
                DetectorBase detectorBase = (ImageScanner) this.query;
                HashMap trackers = TaskTracker.trackers;
                TraceUtils.ensureLoaded();
                int enabledFlag = TraceConfig.enabledFlag;
                TraceUtils.ensureLoaded();
                TaskTracker tracker;
                // Boolean.parseBoolean returns false for an empty string, so this branch always
                // picks the no-op tracker and the named tracker is never created.
                if (!Boolean.parseBoolean("")) {
                    tracker = NoOpTaskTracker.NO_OP;
                } else {
                    HashMap namedTrackers = TaskTracker.trackers;
                    if (namedTrackers.get("detectorTaskWithResource#run") == null) {
                        namedTrackers.put("detectorTaskWithResource#run", new TaskTracker("detectorTaskWithResource#run"));
                    }
                    tracker = (TaskTracker) namedTrackers.get("detectorTaskWithResource#run");
                }
                tracker.start();
                List list;
                try {
                    list = detectorBase.detector.detect(image);
                } catch (Throwable e1) {
                    try {
                        tracker.close();
                    } catch (Throwable e2) {
                        // attach the close failure to the original error where the runtime supports it
                        try {
                            Object[] os = {e2};
                            Class[] cs = {Throwable.class};
                            Throwable.class.getDeclaredMethod("addSuppressed", cs).invoke(e1, os);
                        } catch (Exception e3) {}
                    }
                    throw e1;
                }
                // On success the tracker is closed outside the try, so an exception from this
                // close is not caught here.
                tracker.close();
                return list;
            }
