/*
 * A shared Ktor request body with no content: it reports a length of zero, treats every
 * EmptyContent as equal, and prints as its class name.
 */
package content.util;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getContentLength() {
        return 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because all instances are equal, the fixed hash code keeps equals and hashCode
        // consistent.
        return (obj instanceof EmptyContent);
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
