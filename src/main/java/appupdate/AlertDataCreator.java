/*
 * Rebuilds an AppUpdateAlertData from a Parcel for Android's Parcelable machinery, reading fields
 * in exactly the order writeToParcel writes them.
 */
package appupdate;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDataCreator implements Parcelable.Creator {
   public AlertDataCreator() {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The read order must stay in step with writeToParcel: nine strings, two ints, then
      // customStoreUrl. Reordering either side shifts every later field, and a null string fails
      // checkNotNull with a NullPointerException.
      String updateId = parcel.readString();
      Intrinsics.checkNotNull(updateId);
      String currentVersion = parcel.readString();
      Intrinsics.checkNotNull(currentVersion);
      String featureTitle = parcel.readString();
      Intrinsics.checkNotNull(featureTitle);
      String features = parcel.readString();
      Intrinsics.checkNotNull(features);
      String remindMeLaterText = parcel.readString();
      Intrinsics.checkNotNull(remindMeLaterText);
      String updateNowText = parcel.readString();
      Intrinsics.checkNotNull(updateNowText);
      String neverAgainText = parcel.readString();
      Intrinsics.checkNotNull(neverAgainText);
      String option = parcel.readString();
      Intrinsics.checkNotNull(option);
      String reminderDays = parcel.readString();
      Intrinsics.checkNotNull(reminderDays);
      int forceInDays = parcel.readInt();
      int alertType = parcel.readInt();
      String customStoreUrl = parcel.readString();
      Intrinsics.checkNotNull(customStoreUrl);
      return new AppUpdateAlertData(updateId, currentVersion, featureTitle, features, remindMeLaterText, updateNowText, neverAgainText, option, reminderDays, forceInDays, alertType, customStoreUrl);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested length with every slot null; for example, size 3 gives
      // three nulls.
      return new AppUpdateAlertData[size];
   }
}
