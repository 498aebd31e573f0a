/*
 * Mutable row model for the ZennonixUserInfo table. userId, appVersionId and isCurrent are fixed
 * by the constructor and alone drive equals, hashCode and toString. rowId, the org and user ids,
 * the SDK and tracking flags and userProperties are filled in afterwards, for example by
 * UserInfoQuery when it maps a cursor row.
 */
package app.cache.sync;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row model for ZennonixUserInfo.
 */
public final class UserInfo {
    /**
     * Stays 0 until set; UserInfoQuery copies it from the rowId column.
     */
    public int rowId;
    public final String userId;
    public boolean isCurrent;
    public final String appVersionId;
    public boolean fromOldSdk;
    public String orgId;
    public String userProperties;
    public boolean isCustomerTracked;
    public String zennonixUserId;
    public String zennonixOrgId;

    public UserInfo(String userId, String appVersionId, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appVersionId, "appVersionId");
        this.userId = userId;
        this.appVersionId = appVersionId;
        this.isCurrent = isCurrent;
        // New rows start with empty strings for the three extra ids and with customer tracking on,
        // while userProperties and fromOldSdk keep their defaults of null and false.
        this.zennonixUserId = "";
        this.orgId = "";
        this.zennonixOrgId = "";
        this.isCustomerTracked = true;
    }

    /**
     * The customer group id the server returned for this user ("customergroupid", kept in
     * zennonixOrgId), sent back with the SDK's requests.
     */
    public final String getCustomerGroupId() {
        return this.zennonixOrgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Two rows that differ only in rowId, org ids, flags or userProperties still compare
        // equal.
        return Intrinsics.areEqual(this.userId, userInfo.userId) && Intrinsics.areEqual(this.appVersionId, userInfo.appVersionId) && this.isCurrent == userInfo.isCurrent;
    }

    @Override
    public final int hashCode() {
        // Example: with a userId hash of 1, an appVersionId hash of 2 and isCurrent true, the
        // result is (1*31+2)*31+1 = 1024.
        return (this.isCurrent ? 1 : 0) + (this.userId.hashCode() * 31 + this.appVersionId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String str = this.userId;
        String str2 = this.appVersionId;
        boolean isCurrent = this.isCurrent;
        return "ZennonixUserInfo(userId=" + str + ", appVersionId=" + str2 + ", isCurrent=" + isCurrent + ")";
    }
}
