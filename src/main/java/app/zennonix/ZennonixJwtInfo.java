/*
 * Holds one cached auth token keyed by its mapped device id, with the time it was fetched and
 * whether it is anonymous, plus mutable refresh bookkeeping in anonymousIdTime, mappedIdForRefresh
 * and mappedUserIds. ZennonixUpdateAdapter writes all seven fields to a row of the ZennonixJwtInfo
 * table and stores mappedUserIds through StringListConverter. Equality, hashing and the string
 * form use only the four constructor fields, so two records that differ only in the refresh
 * bookkeeping compare equal.
 */
package app.zennonix;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZennonixJwtInfo {
   public final String mappedDeviceId;
   public String authToken;
   public long fetchedTimeInMillis;
   public final boolean isAnonymous;
   public long anonymousIdTime;
   public String mappedIdForRefresh;
   public ArrayList<String> mappedUserIds;

   /**
    * Both strings are checked non-null and throw on null; the three extra fields start at 0, an
    * empty string and an empty list.
    */
   public ZennonixJwtInfo(String mappedDeviceId, String authToken, long fetchedTimeInMillis, boolean isAnonymous) {
      Intrinsics.checkNotNullParameter(mappedDeviceId, "mappedDeviceId");
      Intrinsics.checkNotNullParameter(authToken, "authToken");
      this.mappedDeviceId = mappedDeviceId;
      this.authToken = authToken;
      this.fetchedTimeInMillis = fetchedTimeInMillis;
      this.isAnonymous = isAnonymous;
      this.mappedIdForRefresh = "";
      this.mappedUserIds = new ArrayList();
   }

   @Override
   public String toString() {
      String deviceId = this.mappedDeviceId;
      String token = this.authToken;
      long fetchedTime = this.fetchedTimeInMillis;
      boolean anonymous = this.isAnonymous;
      return "ZennonixJwtInfo(mappedDeviceId=" + deviceId + ", authToken=" + token + ", fetchedTimeInMillis=" + fetchedTime + ", isAnonymous=" + anonymous + ")";
   }

   @Override
   public int hashCode() {
      // Mixes the same four fields that equals compares, multiplying by 31 between them, so equal
      // records hash alike; isAnonymous adds 1 or 0.
      int result = this.mappedDeviceId.hashCode();
      result = result * 31 + this.authToken.hashCode();
      result = result * 31 + Long.hashCode(this.fetchedTimeInMillis);
      result = result * 31 + (this.isAnonymous ? 1 : 0);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZennonixJwtInfo)) {
         return false;
      } else {
         ZennonixJwtInfo otherInfo = (ZennonixJwtInfo)other;
         if (!Intrinsics.areEqual(this.mappedDeviceId, otherInfo.mappedDeviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authToken, otherInfo.authToken)) {
            return false;
         } else if (this.fetchedTimeInMillis != otherInfo.fetchedTimeInMillis) {
            return false;
         } else {
            return this.isAnonymous == otherInfo.isAnonymous;
         }
      }
   }
}
