/*
 * Records one group's pending local change: its id, a sync marker, creation, name and next-id
 * timestamps, and the owning user's zuid. The mask constructor lets callers take defaults, reading
 * the zuid from shared preferences when asked. markAsEdited moves the marker to "edit" unless the
 * record is still an "add". equals and hashCode cover all six fields, so changing sync,
 * groupNameTime or nextIdTime on an instance already held in a hash-based set or map changes its
 * hash there.
 */
package app.model3;




import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import kotlin.jvm.internal.Intrinsics;

public final class GroupModified {
    public final long createdTime;
    public long groupNameTime;
    public final String groupId;
    public String sync;
    public long nextIdTime;
    public final String zuid;

    /**
     * Only groupId, sync and zuid are checked for null; the three timestamps are taken as given.
     */
    public GroupModified(String groupId, String sync, long createdTime, long groupNameTime, long nextIdTime, String zuid) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(sync, "sync");
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        this.groupId = groupId;
        this.sync = sync;
        this.createdTime = createdTime;
        this.groupNameTime = groupNameTime;
        this.nextIdTime = nextIdTime;
        this.zuid = zuid;
    }

    // Set bits of mask select the arguments that fall back to their defaults.
    public GroupModified(String groupId, String sync, long createdTime, long nextIdTime, String zuid, int mask) {
        // Bit 4 zeroes createdTime, 16 zeroes nextIdTime and 32 swaps in the stored zuid;
        // groupNameTime is always 0 on this path. For example mask 36 (4 | 32) gives createdTime
        // 0, the preference zuid, and keeps nextIdTime.
        this(groupId, sync, (mask & 4) != 0 ? 0L : createdTime, 0L, (mask & 16) != 0 ? 0L : nextIdTime, (mask & 32) != 0 ? currentUserZuid() : zuid);
    }

    // Reads the signed-in user's zuid from the shared preferences, "" when absent.
    private static String currentUserZuid() {
        Context context = LannoVoApplication.appContext;
        // Mode 0 is Context.MODE_PRIVATE, and the "" default is what getString returns when the
        // key is missing.
        String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        return zuid == null ? "" : zuid;
    }

    public final void markAsEdited() {
        // A record marked "add" keeps that marker; any other value, "edit" included, becomes
        // "edit".
        if (!Intrinsics.areEqual(this.sync, "add")){
            this.sync = "edit";
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupModified)) return false;
        GroupModified groupModified = (GroupModified) other;
        if (!Intrinsics.areEqual(this.groupId, groupModified.groupId)) return false;
        if (!Intrinsics.areEqual(this.sync, groupModified.sync)) return false;
        if (this.createdTime != groupModified.createdTime) return false;
        if (this.groupNameTime != groupModified.groupNameTime) return false;
        if (this.nextIdTime != groupModified.nextIdTime) return false;
        return Intrinsics.areEqual(this.zuid, groupModified.zuid);
    }

    public final int hashCode() {
        // Fields are folded in the same order equals compares them, multiplying by 31 each step
        // with int overflow wrapping; Long.hashCode mixes the high and low 32 bits of each
        // timestamp.
        int hash = (this.groupId.hashCode() * 31 + this.sync.hashCode()) * 31;
        int combined = (((hash + Long.hashCode(this.createdTime)) * 31 + Long.hashCode(this.groupNameTime)) * 31 + Long.hashCode(this.nextIdTime)) * 31;
        return this.zuid.hashCode() + combined;
    }

    public final String toString() {
        String sync = this.sync;
        long groupNameTime = this.groupNameTime;
        long nextIdTime = this.nextIdTime;
        // Timestamps are labelled in snake_case (created_time, group_name_time, next_id_time)
        // rather than by their field names.
        StringBuilder builder = new StringBuilder("GroupModified(groupId=");
        builder.append(this.groupId).append(", sync=").append(sync).append(", created_time=");
        builder.append(this.createdTime);
        builder.append(", group_name_time=").append(groupNameTime).append(", next_id_time=");
        builder.append(nextIdTime).append(", zuid=");
        return builder.append(this.zuid).append(")").toString();
    }
}
