package app.auth;

import S2.o_2;
import S2.w_2;

/**
 * Kinds of MarkNotificationsReadCallback that no code in the app builds: emoji2's EmojiProcessor
 * callback (its package-private EmojiProcessCallback and the rasterizer's flags). They stay out of
 * the build (README).
 */
final class MarkNotificationsReadCallbackUnbuiltKinds {
    @Override // S2.o_2
    public Object b() {
        return this;
    }

    @Override // S2.o_2
    public boolean l(CharSequence charSequence, int start, int end, w_2 rasterizer) {
        // Returns true to keep scanning while the span differs from text; on a match it sets bit
        // 4, keeps the low two bits and stops.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            return true;
        }
        int flags = 4 | (rasterizer.c & 3);
        rasterizer.c = flags;
        return false;
    }
}

/*
 * More first-commit lines that were taken out of MarkNotificationsReadCallback with nothing in their place
 * (members, imports and statements). No build needs them: they stand here unchanged, in their order, each
 * under the first-commit line range it came from.
 */
// MarkNotificationsReadCallback.java, first-commit line 3
import A.w0_2;
