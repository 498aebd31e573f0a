package app.paywall;

import compose.SlotCursor;
import app.collections.SlotVisitor;

/**
 * A library role that the shrunk build merged into DataStoreFiles: Compose runtime's slot-table cursor
 * walk (library internals over classes the commit lacks). No code in the app calls it. It stays out
 * of the build (README).
 */
final class DataStoreFilesLibraryRoles {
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
}
