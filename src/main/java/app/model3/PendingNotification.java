/*
 * Carries a push message for a user together with an optional type; zuid and pushMsg are required,
 * type may be null. receivedTime is public and mutable but the constructor never sets it, so it
 * starts at 0. It is left out of equals, hashCode and toString, so two notifications differing
 * only in receivedTime compare equal and hash alike.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class PendingNotification {
    public long receivedTime;
    public final String zuid;
    public final String pushMsg;
    public final String type;

    public PendingNotification(String zuid, String pushMsg, String type) {
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        Intrinsics.checkNotNullParameter(pushMsg, "pushMsg");
        this.zuid = zuid;
        this.pushMsg = pushMsg;
        this.type = type;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingNotification)) return false;
        PendingNotification pendingNotification = (PendingNotification) other;
        if (!Intrinsics.areEqual(this.zuid, pendingNotification.zuid)) return false;
        if (!Intrinsics.areEqual(this.pushMsg, pendingNotification.pushMsg)) return false;
        return Intrinsics.areEqual(this.type, pendingNotification.type);
    }

    public final int hashCode() {
        int hash = (this.zuid.hashCode() * 31 + this.pushMsg.hashCode()) * 31;
        String type = this.type;
        // A null type adds 0, matching equals, where two null types count as equal.
        return hash + (type == null ? 0 : type.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PendingNotification(zuid=");
        builder.append(this.zuid);
        builder.append(", pushMsg=");
        builder.append(this.pushMsg);
        builder.append(", type=");
        return builder.append(this.type).append(")").toString();
    }
}
