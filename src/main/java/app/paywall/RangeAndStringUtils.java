package app.paywall;

import app.db.query.Strings;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class RangeAndStringUtils {

    // Throws an exception if `toIndex` exceeds the size
    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed, since it is an exclusive end; only larger values
        // throw.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    // Helper function for formatting a collection in a nicely indented format
    public static final String formatCollection(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // A non-empty collection gives one element per line, each indented four spaces, followed
        // by "},". An empty one gives " }".
        if (!collection.isEmpty()) {
            // Format the collection into a string with new lines and indentation
            String formattedCollection = StringsKt.prependIndent(CollectionsKt.joinToString((Iterable) collection, ",\n", "\n", "\n", -1, "...", null), "    ");
            return formattedCollection + "},";
        } else {
            return " }";
        }
    }

    // Checks whether the string equals the other one, or is it wrapped in one pair of surrounding parentheses
    public static final boolean matchesNestedPattern(String str, String str2) {
        int nestedOpen;
        int depth;

        Intrinsics.checkNotNullParameter(str, "current");
        // Base case: if the string matches exactly
        if (str.equals(str2)) {
            return true;
        }

        // If the string is empty, return false
        if (str.length() == 0) {
            return false;
        }

        nestedOpen = 0;
        depth = 0;
        for (char c : str.toCharArray()) {
            // Here depth is really the character index, so this check applies only to the first
            // character: the string must start with '('.
            if (depth == 0 && c != '(') {
                return false;
            }
            // Handle nested parentheses
            if (c == '(') {
                nestedOpen++;
            } else if (c == ')') {
                nestedOpen--;
                // If the outermost parenthesis closes, it must be the last character
                if (nestedOpen == 0 && depth != str.length() - 1) {
                    return false;
                }
            }
            depth++;
        }

        // If there are still open parentheses, return false
        if (nestedOpen != 0) {
            return false;
        }

        // Get the inner content by removing the first and last character
        String innerContent = str.substring(1, str.length() - 1);
        Intrinsics.checkNotNullExpressionValue(innerContent, "substring(...)");

        // Trim surrounding whitespace
        String trimmed = Strings.trim(innerContent).toString();

        // Compare the trimmed inner content with the expected value
        return Intrinsics.areEqual(trimmed, str2);
    }
}
