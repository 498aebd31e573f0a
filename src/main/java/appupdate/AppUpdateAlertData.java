/*
 * Holds one parsed update alert as a Parcelable value: strings for texts, versions and
 * identifiers, plus the ints forceInDays and alertType. AlertDataCreator rebuilds instances in the
 * order writeToParcel uses, and equals and hashCode compare all twelve fields. UpdateCheckObserver
 * passes instances in a Bundle to the native alert and rewrites option and alertType before
 * choosing how to show it.
 */
package appupdate;


import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class AppUpdateAlertData implements Parcelable {
   /**
    * Parcelable looks up this static CREATOR by name when unparcelling.
    */
   public static final AlertDataCreator CREATOR = new AlertDataCreator();
   public final String currentVersion;
   public final String customStoreUrl;
   public final String featureTitle;
   public final String features;
   public final String neverAgainText;
   public final String remindMeLaterText;
   public final String reminderDays;
   public final String updateId;
   public final String updateNowText;
   public final int forceInDays;
   /**
    * alertType and option are not final because UpdateCheckObserver rewrites them: type 2 falls
    * back to 1 on old platforms, and option "2" becomes "3" once remind clicks reach forceInDays.
    */
   public int alertType;
   public String option;

   /**
    * Stores every argument as given; no field is checked for null here, though hashCode
    * dereferences each string.
    */
   public AppUpdateAlertData(String updateId, String currentVersion, String featureTitle, String features, String remindMeLaterText, String updateNowText, String neverAgainText, String option, String reminderDays, int forceInDays, int alertType, String customStoreUrl) {
      this.updateId = updateId;
      this.currentVersion = currentVersion;
      this.featureTitle = featureTitle;
      this.features = features;
      this.remindMeLaterText = remindMeLaterText;
      this.updateNowText = updateNowText;
      this.neverAgainText = neverAgainText;
      this.option = option;
      this.reminderDays = reminderDays;
      this.forceInDays = forceInDays;
      this.alertType = alertType;
      this.customStoreUrl = customStoreUrl;
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public final String toString() {
      return "ZennonixAppUpdateAlertData(updateId=" + this.updateId + ", currentVersion=" + this.currentVersion + ", featureTitle=" + this.featureTitle + ", features=" + this.features + ", remindMeLaterText=" + this.remindMeLaterText + ", updateNowText=" + this.updateNowText + ", neverAgainText=" + this.neverAgainText + ", option=" + this.option + ", reminderDays=" + this.reminderDays + ", forceInDays=" + this.forceInDays + ", alertType=" + this.alertType + ", customStoreUrl=" + this.customStoreUrl + ")";
   }

   @Override
   public final int hashCode() {
      // Folds each field into the running value by adding its hash and multiplying by 31, ending
      // with customStoreUrl added unmultiplied; for two fields with hashes 1 and 2 this would be
      // 1*31+2 = 33. A null string field throws NullPointerException.
      int hash = this.updateId.hashCode() * 31;
      hash = (hash + this.currentVersion.hashCode()) * 31;
      hash = (hash + this.featureTitle.hashCode()) * 31;
      hash = (hash + this.features.hashCode()) * 31;
      hash = (hash + this.remindMeLaterText.hashCode()) * 31;
      hash = (hash + this.updateNowText.hashCode()) * 31;
      hash = (hash + this.neverAgainText.hashCode()) * 31;
      hash = (hash + this.option.hashCode()) * 31;
      hash = (hash + this.reminderDays.hashCode()) * 31;
      hash = (hash + Integer.hashCode(this.forceInDays)) * 31;
      hash = (hash + Integer.hashCode(this.alertType)) * 31;
      return this.customStoreUrl.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise null, another type or any differing field
      // gives false.
      if (this != other) {
         boolean equal;
         check: {
            if (other instanceof AppUpdateAlertData) {
               AppUpdateAlertData data = (AppUpdateAlertData)other;
               if (Intrinsics.areEqual(this.updateId, data.updateId) && Intrinsics.areEqual(this.currentVersion, data.currentVersion) && Intrinsics.areEqual(this.featureTitle, data.featureTitle) && Intrinsics.areEqual(this.features, data.features) && Intrinsics.areEqual(this.remindMeLaterText, data.remindMeLaterText) && Intrinsics.areEqual(this.updateNowText, data.updateNowText) && Intrinsics.areEqual(this.neverAgainText, data.neverAgainText) && Intrinsics.areEqual(this.option, data.option) && Intrinsics.areEqual(this.reminderDays, data.reminderDays) && this.forceInDays == data.forceInDays && this.alertType == data.alertType && Intrinsics.areEqual(this.customStoreUrl, data.customStoreUrl)) {
                  equal = true;
                  break check;
               }
            }

            equal = false;
         }

         if (!equal) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // This write order is the contract AlertDataCreator reads back, so both must change
      // together.
      parcel.writeString(this.updateId);
      parcel.writeString(this.currentVersion);
      parcel.writeString(this.featureTitle);
      parcel.writeString(this.features);
      parcel.writeString(this.remindMeLaterText);
      parcel.writeString(this.updateNowText);
      parcel.writeString(this.neverAgainText);
      parcel.writeString(this.option);
      parcel.writeString(this.reminderDays);
      parcel.writeInt(this.forceInDays);
      parcel.writeInt(this.alertType);
      parcel.writeString(this.customStoreUrl);
   }
}
