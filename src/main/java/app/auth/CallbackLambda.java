/*
 * Packs two unrelated one-argument callbacks into one Function1, picked by kind in invoke. Kind 0
 * receives a type string and writes it into the MutableState in second. It then starts
 * launchRefreshDelay with the coroutine scope, view model, activity and list state held in the
 * other fields. Kind 1 receives an SQLite connection and runs one parameterized UPDATE built from
 * the five string fields. Anything thrown inside invoke, including a cast failure from a
 * mismatched field, leaves through sneakyThrow unchanged.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two bodies are selected by kind, 0 and 1; any other kind does nothing. The meaning of the five
 * fields depends on kind.
 */
public final class CallbackLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments land in first through fifth in order, and kind is taken from the last parameter.
     */
    public CallbackLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke(Object a0) {
        try {
            switch (this.kind) {
                case 0:
                    String string = (String) a0;
                    Intrinsics.checkNotNullParameter(string, "type");
                    ((MutableState) this.second).setValue(string);
                    NotificationHistoryViewModel notificationHistoryViewModel = (NotificationHistoryViewModel) this.third;
                    Activity activity = (Activity) this.fourth;
                    androidx.compose.foundation.lazy.LazyListState lazyListState = (androidx.compose.foundation.lazy.LazyListState) this.fifth;
                    RefreshDelayContinuationKt.launchRefreshDelay((kotlinx.coroutines.CoroutineScope) this.first, notificationHistoryViewModel, activity, lazyListState);
                    return kotlin.Unit.INSTANCE;
                case 1:
                    String string2 = (String) this.first;
                    String string3 = (String) this.second;
                    String string4 = (String) this.third;
                    String string5 = (String) this.fourth;
                    String string6 = (String) this.fifth;
                    androidx.sqlite.SQLiteConnection dbConnection = (androidx.sqlite.SQLiteConnection) a0;
                    Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                    // Placeholders 1 to 4 take first to fourth (the name and email columns), and
                    // placeholder 6 takes fifth as the row key; e.g. fifth "42" updates only the
                    // row whose zuid is 42, and changes nothing if no row matches.
                    androidx.sqlite.SQLiteStatement sQLiteStatementPrepare = dbConnection.prepare("UPDATE ZohoUser SET firstName=?, lastName=?, displayName=?, emailId=?, isModifiedUserData=? WHERE zuid = ?");
                    try {
                        sQLiteStatementPrepare.bindText(1, string2);
                        sQLiteStatementPrepare.bindText(2, string3);
                        sQLiteStatementPrepare.bindText(3, string4);
                        sQLiteStatementPrepare.bindText(4, string5);
                        // This update always writes the modified flag as 0, whatever its prior
                        // value.
                        sQLiteStatementPrepare.bindLong(5, 0);
                        sQLiteStatementPrepare.bindText(6, string6);
                        sQLiteStatementPrepare.step();
                    } finally {
                        // Closing in finally releases the statement even when a bind or step
                        // throws.
                        sQLiteStatementPrepare.close();
                    }
                    return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object propagates with
        // its own type.
        throw (T) thrown;
    }
}
