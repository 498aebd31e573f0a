/*
 * Value object pairing a PendingIntent with a no-op flag; equality, hashing and the text form all
 * use exactly these two fields, and parcelling is done by ReviewInfoBase.
 */
package app.inappreview;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
    public final boolean noOp;
    public final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        // Rejecting null here lets equals, hashCode and toString dereference pendingIntent without
        // checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfoBase) {
            ReviewInfoBase parent = (ReviewInfoBase) obj;
            if (this.pendingIntent.equals(
                    ((ReviewInfo) parent).pendingIntent) &&
                    this.noOp == ((ReviewInfo) parent).noOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent hash with the Boolean hash of noOp, 1231 for true and 1237 for false,
        // so equal objects hash alike.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.noOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.noOp + "}";
    }
}
