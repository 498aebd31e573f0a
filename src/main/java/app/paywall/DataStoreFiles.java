package app.paywall;

import android.content.Context;

import checks.NullChecks;
import compose.SlotCursor;
import app.collections.SlotVisitor;

import java.io.File;

public abstract class DataStoreFiles {
    /**
     * Steps the cursor until address lies strictly between current and end, or both are 0. The
     * visitor runs after each step that lands on a start.
     */
    public static final void moveCursorTo(SlotCursor cursor, SlotVisitor visitor, int address) {
        int n;
        while (true) {
            n = cursor.current;
            if (address > n && address < cursor.end || n == 0 && address == 0) {
                return;
            }
            cursor.advance();
            if (cursor.isStart(cursor.current)) {
                visitor.visit();
            }
            cursor.finishStep();
        }
    }

    public static final File dataStoreFile(Context context, String name) {
        NullChecks.checkNotNullParameter(context, "<this>");
        NullChecks.checkNotNullParameter(name, "name");
        // The suffix is always appended, so "settings" resolves to "settings.preferences_pb".
        return FileHelper.resolve(context, name.concat(".preferences_pb"));
    }
}
