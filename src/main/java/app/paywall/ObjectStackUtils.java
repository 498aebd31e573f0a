/*
 * Provides a cached DatabaseHolder lookup and two writers that store values into slots of a
 * ValueStack's current frame.
 */
package app.paywall;

import android.database.sqlite.SQLiteDatabase;

import app.bridge.RetryConfig;
import buffers.ValueStack;
import com.zoho.accounts.lannovo.v2.database.DatabaseHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObjectStackUtils {
    /**
     * Returns the holder cached in refHolder.target when it wraps an equal database. Otherwise it
     * creates a new holder and overwrites the cache, so only the most recent database is
     * remembered.
     */
    public static DatabaseHolder getOrCreateDatabaseRef(RetryConfig refHolder, SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        DatabaseHolder existing = (DatabaseHolder) refHolder.target;
        if (existing != null && existing.database.equals(database)) {
            return existing;
        }
        DatabaseHolder created = new DatabaseHolder(database);
        refHolder.target = created;
        return created;
    }

    public static final void setAtTop(ValueStack valueStack, int index, Object value) {
        // The slot is top minus the base of the frame at depth - 1, plus index; for example, top
        // 10, base 4 and index 2 write slot 8. depth must be at least 1, and the slot must lie
        // inside values, or the access throws.
        valueStack.values[valueStack.top - valueStack.frames[valueStack.depth - 1].base + index] = value;
    }

    public static final void setTwoAtTop(ValueStack valueStack, int firstIndex, Object firstValue, int secondIndex, Object secondValue) {
        // Computes the same frame offset once and reuses it for both writes.
        int base = valueStack.top - valueStack.frames[valueStack.depth - 1].base;
        Object[] values = valueStack.values;
        values[firstIndex + base] = firstValue;
        values[base + secondIndex] = secondValue;
    }
}
