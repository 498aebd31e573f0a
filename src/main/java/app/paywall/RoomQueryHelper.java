package app.paywall;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function1;

import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternalKt;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.List;

/**
 * Renamed name for Room's DBUtil; each member hands on to it. execute, performBlocking and
 * runQuery are one member under three names: the block runs on a connection of the database,
 * read-only or not, in a transaction or not.
 */
public final class RoomQueryHelper {
    private RoomQueryHelper() {
    }

    public static <R> R performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }

    public static <R> R execute(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }

    public static <R> R runQuery(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    /**
     * The offline migration's mapping of the user's legacy (v2) authenticators to the v3 secrets of
     * the user's default folder (AuthenticatorExternalKt.toGroupModel).
     */
    public static List<TPASecrets> mapLegacyProviders(String zuid, List<AuthenticatorExternal> providers) {
        return AuthenticatorExternalKt.toGroupModel(providers, zuid);
    }
}
