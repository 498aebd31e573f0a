/*
 * An immutable value holding a content-capture event's id, timestamp, ViewEventType and optional
 * TaggedAdapter, with equals, hashCode and toString all taken over these four fields.
 */
package app.translation;


import kotlin.jvm.internal.Intrinsics;

import app.account.TaggedAdapter;

public final class ContentCaptureEvent {

    public final int id;

    public final long timestamp;

    public final ViewEventType type;

    /**
     * May be null, and equals, hashCode and toString all accept a null here.
     */
    public final TaggedAdapter structureCompat;

    public ContentCaptureEvent(int id, long timestamp, ViewEventType type, TaggedAdapter structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent other = (ContentCaptureEvent) obj;
        // Intrinsics.areEqual compares null-safely, while type is compared by identity because
        // enum constants are singletons.
        return this.id == other.id && this.timestamp == other.timestamp && this.type == other.type && Intrinsics.areEqual(this.structureCompat, other.structureCompat);
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31 in declaration order: ((id*31 + timestamp hash)*31
        // + type hash)*31, then the structureCompat hash is added, with 0 for null. For example,
        // id 1 and timestamp 2 give (1*31 + 2) = 33 before type is mixed in.
        int result = (this.type.hashCode() + (Integer.hashCode(this.id) * 31 + Long.hashCode(this.timestamp)) * 31) * 31;
        TaggedAdapter structureCompat = this.structureCompat;
        return result + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
