/*
 * Feedback row handed to the NetworkDao reads and writes. feedbackId starts at -1, feedInfoJson
 * and guestMam start empty, and deviceRowId and userRowId cannot change after construction.
 */
package app.network;

public final class FeedbackData {
    public final int deviceRowId;
    public long feedbackId;
    public String feedInfoJson;
    public String guestMam;
    public int rowId;
    public int syncFailedCounter;

    public final int userRowId;

    public FeedbackData(int deviceId, int userId) {
        this.deviceRowId = deviceId;
        this.userRowId = userId;
        this.feedbackId = -1L;
        this.feedInfoJson = "";
        this.guestMam = "";
    }
}
