/*
 * Holds a set of public, mutable filter, search, sort and limit fields for selecting secrets. It
 * defines equals, hashCode and toString over all 24 fields, so two instances with the same values
 * compare equal and hash alike. Because every field can be changed after construction, changing
 * one changes the hash of an instance that is already stored in a hash-based collection.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.SharingDirection;

import java.net.URL;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class SecretAttributesInDb {
    /**
     * A new instance starts with every boolean false and every reference null, including orderBy.
     * orderBy must therefore be set before equals or hashCode is called.
     */
    public boolean isSearch;
    public String searchSecretName;
    public URL searchUrl;
    public Boolean hasPasskey;
    public String rpId;
    public boolean isMatchSubdomain;
    public boolean isFavourite;
    public boolean isMostUsed;
    public boolean isRecentlyUsed;
    public boolean isRequireCheckedOutIfAccessControlEnabled;
    public Classification classification;
    public boolean filterAllSharedSecrets;
    public SharingDirection sharingDirection;
    public AccessLevel minAccessLevel;
    public Long ownerId;
    public String orderBy;
    public boolean isAscending;
    public boolean isOnline;
    public boolean isFilterMappedFreshFetch;
    public boolean isTrashed;
    public Long secretTypeId;
    public Long chamberId;
    public HashSet credentialIds;
    public Integer limit;

    public final boolean equals(Object obj) {
        // The same instance is equal to itself without comparing any fields.
        if (this != obj) {
            if (obj instanceof SecretAttributesInDb) {
                SecretAttributesInDb secretAttributesInDb = (SecretAttributesInDb) obj;
                // Nullable fields are compared through Intrinsics.areEqual and enum fields by identity.
                // orderBy is compared with equals, so a null orderBy on this side throws
                // NullPointerException.
                if (this.isSearch == secretAttributesInDb.isSearch && Intrinsics.areEqual(this.searchSecretName, secretAttributesInDb.searchSecretName) && Intrinsics.areEqual(this.searchUrl, secretAttributesInDb.searchUrl) && Intrinsics.areEqual(this.hasPasskey, secretAttributesInDb.hasPasskey) && Intrinsics.areEqual(this.rpId, secretAttributesInDb.rpId) && this.isMatchSubdomain == secretAttributesInDb.isMatchSubdomain && this.isFavourite == secretAttributesInDb.isFavourite && this.isMostUsed == secretAttributesInDb.isMostUsed && this.isRecentlyUsed == secretAttributesInDb.isRecentlyUsed && this.isRequireCheckedOutIfAccessControlEnabled == secretAttributesInDb.isRequireCheckedOutIfAccessControlEnabled && this.classification == secretAttributesInDb.classification && this.filterAllSharedSecrets == secretAttributesInDb.filterAllSharedSecrets && this.sharingDirection == secretAttributesInDb.sharingDirection && this.minAccessLevel == secretAttributesInDb.minAccessLevel && Intrinsics.areEqual(this.ownerId, secretAttributesInDb.ownerId) && this.orderBy.equals(secretAttributesInDb.orderBy) && this.isAscending == secretAttributesInDb.isAscending && this.isOnline == secretAttributesInDb.isOnline && this.isFilterMappedFreshFetch == secretAttributesInDb.isFilterMappedFreshFetch && this.isTrashed == secretAttributesInDb.isTrashed && Intrinsics.areEqual(this.secretTypeId, secretAttributesInDb.secretTypeId) && Intrinsics.areEqual(this.chamberId, secretAttributesInDb.chamberId) && Intrinsics.areEqual(this.credentialIds, secretAttributesInDb.credentialIds) && Intrinsics.areEqual(this.limit, secretAttributesInDb.limit)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0, in the same field order as equals. For example, isSearch true gives 1231
        // * 31 = 38161, and a null searchSecretName then gives 38161 * 961 = 36672721.
        int result = Boolean.hashCode(this.isSearch) * 31;
        int i = 0;
        String str = this.searchSecretName;
        // 961 = 31 * 31: the searchInRootUrl slot is always null and adds 0.
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 961;
        URL url2 = this.searchUrl;
        int hashCode3 = (hashCode + (url2 == null ? 0 : url2.hashCode())) * 31;
        Boolean bool = this.hasPasskey;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.rpId;
        // Boolean.hashCode is 1231 for true and 1237 for false, so every flag changes the result.
        // Products that overflow int simply wrap around.
        int flagsHash = ((((((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31 + Boolean.hashCode(this.isMatchSubdomain)) * 31 + Boolean.hashCode(this.isFavourite)) * 31 + Boolean.hashCode(this.isMostUsed)) * 31 + Boolean.hashCode(this.isRecentlyUsed)) * 31 + Boolean.hashCode(this.isRequireCheckedOutIfAccessControlEnabled)) * 31;
        Classification classification = this.classification;
        // Enum constants hash by identity. Equal instances agree within one run, but the value can
        // differ between runs.
        int classificationHash = ((flagsHash + (classification == null ? 0 : classification.hashCode())) * 31 + Boolean.hashCode(this.filterAllSharedSecrets)) * 31;
        SharingDirection sharingDirection = this.sharingDirection;
        int hashCode5 = (classificationHash + (sharingDirection == null ? 0 : sharingDirection.hashCode())) * 31;
        AccessLevel accessLevel = this.minAccessLevel;
        int hashCode6 = (hashCode5 + (accessLevel == null ? 0 : accessLevel.hashCode())) * 31;
        Long l = this.ownerId;
        int hashCode7 = l == null ? 0 : l.hashCode();
        // A null orderBy makes str3.hashCode() throw NullPointerException, so hashCode has the
        // same precondition as equals.
        String str3 = this.orderBy;
        int orderHash = ((((((hashCode6 + hashCode7) * 31 + str3.hashCode()) * 31 + Boolean.hashCode(this.isAscending)) * 31 + Boolean.hashCode(this.isOnline)) * 31 + Boolean.hashCode(this.isFilterMappedFreshFetch)) * 31 + Boolean.hashCode(this.isTrashed)) * 31;
        Long secretTypeId = this.secretTypeId;
        int hashCode8 = (orderHash + (secretTypeId == null ? 0 : secretTypeId.hashCode())) * 31;
        Long chamberId = this.chamberId;
        int hashCode9 = (hashCode8 + (chamberId == null ? 0 : chamberId.hashCode())) * 31;
        HashSet hashSet = this.credentialIds;
        // A HashSet hashes to the sum of its elements' hashes, so insertion order does not matter,
        // matching set equality in equals.
        int hashCode10 = (hashCode9 + (hashSet == null ? 0 : hashSet.hashCode())) * 31;
        Integer num = this.limit;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode10 + i;
    }

    public final String toString() {
        // The searchInRootUrl entry is fixed text and is not backed by a field.
        return "SecretAttributesInDb(isSearch=" + this.isSearch + ", searchSecretName=" + this.searchSecretName + ", searchInRootUrl=null, searchUrl=" + this.searchUrl + ", hasPasskey=" + this.hasPasskey + ", rpId=" + this.rpId + ", isMatchSubdomain=" + this.isMatchSubdomain + ", isFavourite=" + this.isFavourite + ", isMostUsed=" + this.isMostUsed + ", isRecentlyUsed=" + this.isRecentlyUsed + ", isRequireCheckedOutIfAccessControlEnabled=" + this.isRequireCheckedOutIfAccessControlEnabled + ", classification=" + this.classification + ", filterAllSharedSecrets=" + this.filterAllSharedSecrets + ", sharingDirection=" + this.sharingDirection + ", minAccessLevel=" + this.minAccessLevel + ", ownerId=" + this.ownerId + ", orderBy=" + this.orderBy + ", isAscending=" + this.isAscending + ", isOnline=" + this.isOnline + ", isFilterMappedFreshFetch=" + this.isFilterMappedFreshFetch + ", isTrashed=" + this.isTrashed + ", secretTypeId=" + this.secretTypeId + ", chamberId=" + this.chamberId + ", credentialIds=" + this.credentialIds + ", limit=" + this.limit + ')';
    }
}
