/*
 * Holds the three values used to place an image into a notification's remote views (the image
 * address, the views and the notification id), with value equality over them and a fixed image id
 * folded into hashCode and toString.
 */
package notification;


import android.widget.RemoteViews;

public final class NotificationImageData {

    public final String imageUrl;

    public final RemoteViews remoteViews;

    public final int notificationId;

    public NotificationImageData(String str, RemoteViews remoteViews, int i10) {
        this.imageUrl = str;
        this.remoteViews = remoteViews;
        this.notificationId = i10;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares only the three fields, and hashCode calls methods on imageUrl and
        // remoteViews directly, so both must be non-null for either method to work.
        return this == obj || (obj instanceof NotificationImageData && this.imageUrl.equals(((NotificationImageData) obj).imageUrl) && this.remoteViews.equals(((NotificationImageData) obj).remoteViews) && this.notificationId == ((NotificationImageData) obj).notificationId);
    }

    // The image view id is fixed, so it takes part as a constant.
    @Override
    public final int hashCode() {
        return Integer.hashCode(2131363046) + ((this.remoteViews.hashCode() + (this.imageUrl.hashCode() * 31)) * 31 + Integer.hashCode(this.notificationId)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NotificationImageData(imageUrl=").append(this.imageUrl).append(", remoteViews=").append(this.remoteViews).append(", notificationId=").append(this.notificationId).append(", imageId=2131363046)").toString();
    }
}
