package app.paywall;

import J1.j;
import x1.K_2;
import x1.L_2;
import x1.p_2;

/**
 * A library role that the shrunk build merged into ViewDragCallback: Compose foundation's text-selection
 * cursor range (library internals over its text layout state, classes the commit lacks). No code in
 * the app calls it. It stays out of the build (README).
 */
final class ViewDragCallbackLibraryRoles {

    // Uses a() when a neighbouring offset shares the line, h() otherwise (also for empty text)
    public static final j resolveCursorRange(L_2 editor, int offset) {
        K_2 textState = editor.a;
        p_2 offsets = editor.b;
        // Empty text skips the line lookups so offset ± 1 is never probed.
        if (textState.a.d.length() == 0) {
            return editor.h(offset);
        } else {
            int lineStart = offsets.d(offset);
            // The bounds checks keep offset - 1 and offset + 1 inside 0..length; a neighbour on
            // the same line selects a().
            if (offset != 0 && lineStart == offsets.d(offset - 1) || offset != textState.a.d.length() && lineStart == offsets.d(offset + 1)) {
                return editor.a(offset);
            } else {
                return editor.h(offset);
            }
        }
    }
}
