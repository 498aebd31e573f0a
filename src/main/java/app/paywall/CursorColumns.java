/*
 * Finds a column index in a Cursor by name. It tries the plain name, then the backtick-quoted
 * name, then, on API 25 and lower, a suffix match on table-prefixed names. getColumnIndexOrThrow
 * turns a miss into an exception that lists the available columns.
 */
package app.paywall;

import android.database.Cursor;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public abstract class CursorColumns {
    public static final int findColumnIndex(Cursor cursor, String str) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        int columnIndex2 = cursor.getColumnIndex(str);
        if (columnIndex2 >= 0) {
            return columnIndex2;
        }
        int columnIndex = cursor.getColumnIndex("`" + str + '`');
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // An empty name skips the scan. A column matches when it ends in ".name", or starts with a
        // backtick and ends in ".name`", and is at least two characters longer than name: for
        // "id", "user.id" (7 ≥ 4) matches at its own index, and the first match wins.
        if (Build.VERSION.SDK_INT <= 25 && str.length() != 0) {
            String[] columnNames = cursor.getColumnNames();
            Intrinsics.checkNotNull(columnNames);
            String dottedSuffix = ".".concat(str);
            String quotedDottedSuffix = ("." + str + '`');
            int length = columnNames.length;
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                String str2 = columnNames[i2];
                // i and i2 advance together, so i is the index of the column being checked.
                int i3 = i + 1;
                if (str2.length() >= str.length() + 2 && (kotlin.text.StringsKt.endsWith(str2, dottedSuffix, false) || (str2.charAt(0) == '`' && kotlin.text.StringsKt.endsWith(str2, quotedDottedSuffix, false)))) {
                    return i;
                }
                i2++;
                i = i3;
            }
        }
        return -1;
    }

    public static final int getColumnIndexOrThrow(Cursor cursor, String str) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        int columnIndex = findColumnIndex(cursor, str);
        if (columnIndex < 0) {
            // If listing the columns also fails, the message says "unknown" instead.
            String availableColumns = "unknown";
            try {
                String[] columnNames = cursor.getColumnNames();
                Intrinsics.checkNotNullExpressionValue(columnNames, "getColumnNames(...)");
                availableColumns = kotlin.collections.ArraysKt.joinToString(columnNames, ", ", "", "", -1, "...", null);
            } catch (Exception unused) {
            }
            throw new IllegalArgumentException("column '" + str + "' does not exist. Available columns: " + availableColumns);
        }
        return columnIndex;
    }
}
