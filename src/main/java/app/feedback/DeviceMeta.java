/*
 * An immutable holder of four strings (orientation, screen name, type and source) with value
 * equality over all of them.
 */
package app.feedback;


import common.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;


public final class DeviceMeta {
    public final String orientation;
    public final String screenName;
    public final String type;
    public final String source;

    public DeviceMeta(String orientation, String screenName, String type, String source) {
        this.orientation = orientation;
        this.screenName = screenName;
        this.type = type;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceMeta)) {
            return false;
        }
        DeviceMeta other = (DeviceMeta) o;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        if (!Intrinsics.areEqual(orientation, other.orientation)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenName, other.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in field order with multiplier 31, giving ((o*31 + n)*31 + t)*31
        // + s, with int overflow wrapping. Each field must be non-null, because hashCode is called
        // on every one.
        int hash = orientation.hashCode() * 31;
        int hash1 = (hash + screenName.hashCode()) * 31;
        int hash2 = (hash1 + type.hashCode()) * 31;
        return source.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceMeta(orientation=").append(orientation).append(", screenName=").append(screenName)
                .append(", type=").append(type).append(", source=");
        // At this point the builder holds every field except source; the helper receives source
        // and the closing parenthesis to finish the text.
        return StringBuilderHelper.appendAndBuild(source, ")", builder);
    }
}
