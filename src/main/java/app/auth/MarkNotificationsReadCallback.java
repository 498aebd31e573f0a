/*
 * Serves several roles around one text value and a kind number. As a Retrofit callback, it runs a
 * database query keyed by the text after a successful response, then logs a read-notification
 * analytics event. It also offers logging helpers that format messages with the text as a prefix.
 * Its toString format depends on the kind.
 */
package app.auth;



import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.db.query.DbQuery;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.DaoHolderNine;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;

public final class MarkNotificationsReadCallback implements Callback {
    /**
     * Only chooses the toString format. It plays no part in logging or in response handling.
     */
    public final int kind;
    /**
     * Serves as the log prefix, as the argument of the database query on success, and as the
     * content shown by toString.
     */
    public final String text;

    public MarkNotificationsReadCallback(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    /**
     * Formats only when arguments are given; a bad pattern falls back to appending them. Example:
     * prefix "tag", pattern "a %d", argument "x" throws on the conversion and yields "tag : a %d
     * [x]". With no arguments, the pattern is kept literally, for example "tag : 100%".
     */
    public static String formatMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                "Unable to format ".concat(str2);
                str2 = str2 + " [" + TextUtils.join(", ", objArr) + "]";
            }
        }
        return (str + " : " + str2);
    }

    public void logInfo(String str, Object... objArr) {
        // Checks log levels 4, 6 and 3 (info, error, debug); the formatted text is written at
        // that level.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.text, str, objArr));
        }
    }

    public void logError(RemoteException remoteException, String str, Object... objArr) {
        // Error level also records the RemoteException's stack trace alongside the message.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage(this.text, str, objArr), remoteException);
        }
    }

    public void logDebug(String str, Object... objArr) {
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatMessage(this.text, str, objArr));
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        th.getMessage();
        call.toString();
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Unsuccessful responses and transport failures leave the database untouched.
        if (response.isSuccessful()) {
            LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
            String str = this.text;
            AppDatabase appDatabase = LannoVoDbHelper.database;
            // Throws if the shared database has not been opened yet.
            Intrinsics.checkNotNull(appDatabase);
            DaoHolderNine daoHolder = appDatabase.getDaoHolderNine();
            daoHolder.getClass();
            // The query wraps the text. performBlocking runs it as a write (read-only false)
            // inside a transaction and blocks the callback thread until it finishes.
            DbQuery dbQuery = new DbQuery(str, 20);
            DBUtil.performBlocking(daoHolder.database, false, true, dbQuery);
            // Analytics errors are caught, so they cannot escape after the database write. They
            // are reported as non-fatals and also sent as a fallback event carrying the exception
            // message.
            try {
                CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEventAndGroup("READ_NOTIFICATION-NOTIFICATION_HISTORY", null);
                AnalyticsLogger.shared.logEventProtocol("READ_NOTIFICATION-NOTIFICATION_HISTORY");
            } catch (Exception e) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                zennonixNonFatals.getClass();
                ZennonixNonFatals.a(e, null);
                e.printStackTrace();
                AnalyticsLogger.sendEvent(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
        }
    }

    /**
     * Example with text "abc": kind 1 gives "<abc>", kind 4 gives "Phase('abc')", and any other
     * kind uses the default Object form.
     */
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb2 = new StringBuilder("<");
                sb2.append(this.text);
                sb2.append('>');
                return sb2.toString();
            case 4:
                StringBuilder sb3 = new StringBuilder("Phase('");
                return sb3.append(this.text).append("')").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Creates a kind 2 object whose text starts with this process's uid and pid, for example "UID:
     * [10123]  PID: [4567] tag".
     */
    public MarkNotificationsReadCallback(String str) {
        this.kind = 2;
        this.text = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + str;
    }
}
