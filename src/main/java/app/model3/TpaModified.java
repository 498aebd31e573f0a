/*
 * Records one third-party app entry's pending local change: its id, a sync marker, owning group,
 * per-field modification timestamps, the owning user's zuid, a duration value and an
 * advanced-options flag. The mask constructor lets callers take defaults for the timestamps and
 * zuid, reading the zuid from shared preferences. updateSync replaces the marker only when it is
 * neither "add" nor "move". equals and hashCode use all twelve fields, so changing any mutable one
 * alters the hash of an instance already stored in a hash-based collection.
 */
package app.model3;




import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import kotlin.jvm.internal.Intrinsics;

public final class TpaModified {
    /**
     * Neither this flag nor appDurationModified has a mask bit; only the full constructor or a
     * direct assignment sets them.
     */
    public boolean appAdvanceOptionsModified;
    public long appDurationModified;
    public long appLogoTime;
    public long appNameTime;
    public long appSecretTime;
    public final long createdTime;
    public String groupId;
    public long labelTime;
    public final String tpaId;
    public String sync;
    public long nextIdTime;
    public final String zuid;

    /**
     * Only tpaId, sync, groupId and zuid are null-checked; every long and the boolean are stored
     * without range checks.
     */
    public TpaModified(String tpaId, String sync, String groupId, long createdTime, long appNameTime, long labelTime, long nextIdTime, long appLogoTime, long appSecretTime, String zuid, long appDurationModified, boolean appAdvanceOptionsModified) {
        Intrinsics.checkNotNullParameter(tpaId, "tpaId");
        Intrinsics.checkNotNullParameter(sync, "sync");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        this.tpaId = tpaId;
        this.sync = sync;
        this.groupId = groupId;
        this.createdTime = createdTime;
        this.appNameTime = appNameTime;
        this.labelTime = labelTime;
        this.nextIdTime = nextIdTime;
        this.appLogoTime = appLogoTime;
        this.appSecretTime = appSecretTime;
        this.zuid = zuid;
        this.appDurationModified = appDurationModified;
        this.appAdvanceOptionsModified = appAdvanceOptionsModified;
    }

    // Set bits of mask select the arguments that fall back to their defaults.
    public TpaModified(String tpaId, String sync, String groupId, long createdTime, long appNameTime, long labelTime, long nextIdTime, long appLogoTime, long appSecretTime, String zuid, int mask) {
        // Bits 8 to 256 zero createdTime, appNameTime, labelTime, nextIdTime, appLogoTime and
        // appSecretTime in that order, and bit 512 swaps in the stored zuid; appDurationModified
        // is always 0 and appAdvanceOptionsModified false here. For example mask 520 (8 | 512)
        // gives createdTime 0, the preference zuid, and keeps every other timestamp.
        this(tpaId, sync, groupId, (mask & 8) != 0 ? 0L : createdTime, (mask & 16) != 0 ? 0L : appNameTime, (mask & 32) != 0 ? 0L : labelTime, (mask & 64) != 0 ? 0L : nextIdTime, (mask & 128) != 0 ? 0L : appLogoTime, (mask & 256) != 0 ? 0L : appSecretTime, (mask & 512) != 0 ? currentUserZuid() : zuid, 0L, false);
    }

    // Reads the signed-in user's zuid from the shared preferences, "" when absent.
    private static String currentUserZuid() {
        Context context = LannoVoApplication.appContext;
        // Mode 0 is Context.MODE_PRIVATE, and the "" default is what getString returns when the
        // key is missing.
        String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        return zuid == null ? "" : zuid;
    }

    public final void updateSync(String newSync) {
        // "add" and "move" are kept once set, so a call such as updateSync("edit") on a "move"
        // record leaves it "move"; any other marker is replaced by newSync.
        if (!Intrinsics.areEqual(this.sync, "add") && !Intrinsics.areEqual(this.sync, "move")){
            this.sync = newSync;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TpaModified)) return false;
        TpaModified tpaModified = (TpaModified) other;
        if (!Intrinsics.areEqual(this.tpaId, tpaModified.tpaId)) return false;
        if (!Intrinsics.areEqual(this.sync, tpaModified.sync)) return false;
        if (!Intrinsics.areEqual(this.groupId, tpaModified.groupId)) return false;
        if (this.createdTime != tpaModified.createdTime) return false;
        if (this.appNameTime != tpaModified.appNameTime) return false;
        if (this.labelTime != tpaModified.labelTime) return false;
        if (this.nextIdTime != tpaModified.nextIdTime) return false;
        if (this.appLogoTime != tpaModified.appLogoTime) return false;
        if (this.appSecretTime != tpaModified.appSecretTime) return false;
        if (!Intrinsics.areEqual(this.zuid, tpaModified.zuid)) return false;
        if (this.appDurationModified != tpaModified.appDurationModified) return false;
        return this.appAdvanceOptionsModified == tpaModified.appAdvanceOptionsModified;
    }

    public final int hashCode() {
        // Strings, timestamps, zuid, duration and flag are folded in equals order with a
        // multiplier of 31, int overflow wrapping; Long.hashCode mixes each long's high and low
        // halves.
        int hash = ((this.tpaId.hashCode() * 31 + this.sync.hashCode()) * 31 + this.groupId.hashCode()) * 31;
        int timesHash = (((hash + Long.hashCode(this.createdTime)) * 31 + Long.hashCode(this.appNameTime)) * 31 + Long.hashCode(this.labelTime)) * 31;
        int timesHash2 = (((timesHash + Long.hashCode(this.nextIdTime)) * 31 + Long.hashCode(this.appLogoTime)) * 31 + Long.hashCode(this.appSecretTime)) * 31;
        int zuidHash = ((timesHash2 + this.zuid.hashCode()) * 31 + Long.hashCode(this.appDurationModified)) * 31;
        return Boolean.hashCode(this.appAdvanceOptionsModified) + zuidHash;
    }

    public final String toString() {
        String sync = this.sync;
        String groupId = this.groupId;
        long appNameTime = this.appNameTime;
        long labelTime = this.labelTime;
        long nextIdTime = this.nextIdTime;
        long appLogoTime = this.appLogoTime;
        long appSecretTime = this.appSecretTime;
        long appDurationModified = this.appDurationModified;
        boolean appAdvanceOptionsModified = this.appAdvanceOptionsModified;
        // The output starts with "TPAModified" and uses snake_case labels for the timestamp and
        // option fields.
        StringBuilder builder = new StringBuilder("TPAModified(tpaId=");
        builder.append(this.tpaId).append(", sync=").append(sync).append(", groupId=");
        builder.append(groupId);
        builder.append(", created_time=");
        builder.append(this.createdTime);
        builder.append(", app_name_time=").append(appNameTime).append(", label_time=");
        builder.append(labelTime);
        builder.append(", next_id_time=").append(nextIdTime).append(", app_logo_time=");
        builder.append(appLogoTime);
        builder.append(", app_secret_time=").append(appSecretTime).append(", zuid=");
        builder.append(this.zuid);
        builder.append(", app_duration_modified=");
        builder.append(appDurationModified);
        builder.append(", app_advance_options_modified=");
        builder.append(appAdvanceOptionsModified);
        builder.append(")");
        return builder.toString();
    }
}
