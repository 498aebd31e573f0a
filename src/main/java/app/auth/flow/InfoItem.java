/*
 * Value type pairing an icon resource id with a text, compared by both fields. In hashCode,
 * iconRes 2 with null text gives 2 * 31 + 0 = 62.
 */
package app.auth.flow;

import kotlin.jvm.internal.Intrinsics;

public final class InfoItem {
    public final String text;
    public final int iconRes;

    public InfoItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoItem)) return false;
        InfoItem that = (InfoItem) other;
        return this.iconRes == that.iconRes &&
                Intrinsics.areEqual(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return iconRes * 31 + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        return "InfoItem(iconRes=" + iconRes + ", text=" + text + ")";
    }
}
