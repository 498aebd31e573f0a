/*
 * Rebuilds model objects from an Android Parcel, with the int fixed at construction choosing which
 * object one Creator instance produces. createFromParcel reads values strictly in sequence, so
 * each branch must consume them in the exact order and encoding the matching writer used. Optional
 * values arrive as a presence int followed by the value only when that int is non-zero. newArray
 * allocates typed arrays for the same set of cases, so the two switches must be kept in step.
 */
package vault.access;


import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.model.TotpParams;
import com.zoho.sdk.vault.util.TotpUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;

/* Shared Parcelable.Creator; the type selects which class is created. */
public final class IpInfo implements Parcelable.Creator {
    /**
     * Final, so an instance serves one type for its lifetime, and both switches dispatch on it.
     */
    public final int type;

    /**
     * A number without a branch below builds nothing: both methods then return null.
     */
    public IpInfo(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                String readString3 = parcel.readString();
                int readInt = parcel.readInt();
                // Starts as null so the third optional flag stays null when its presence int is 0.
                Boolean bool = null;
                // A presence int of 0 yields null and consumes no further int; ints 1 then 0 yield
                // Boolean.FALSE.
                Boolean valueOf = readInt == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                int readInt2 = parcel.readInt();
                Boolean valueOf2 = readInt2 == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                int readInt3 = parcel.readInt();
                if (readInt3 != 0) {
                    bool = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new NewFolderInfo(readString, readString2, createStringArrayList, readString3, valueOf, valueOf2, bool);
            case 1:
                Object readSerializable = parcel.readSerializable();
                // A null read passes through as a null URL; any other non-URL object fails the
                // cast with ClassCastException.
                URL url = (URL) readSerializable;
                String readString4 = parcel.readString();
                int readInt4 = parcel.readInt();
                HashSet hashSet = null;
                // A presence flag of 0 gives a null set rather than an empty one; ints 1, 2 then
                // strings "a", "b" give a two-element set.
                if (readInt4 != 0) {
                    int readInt5 = parcel.readInt();
                    // A negative count makes the HashSet constructor throw
                    // IllegalArgumentException before any string is read.
                    hashSet = new HashSet(readInt5);
                    for (int i = 0; i != readInt5; i++) {
                        hashSet.add(parcel.readString());
                    }
                }
                // Enum.valueOf throws on a null or unrecognised name, so this value is required
                // even though neighbouring fields are optional.
                SecretFilter valueOf3 = SecretFilter.valueOf(parcel.readString());
                int readInt6 = parcel.readInt();
                // Same presence-then-value encoding as the Booleans, with the value read as a
                // long.
                Long valueOf4 = readInt6 == 0 ? null : Long.valueOf(parcel.readLong());
                int readInt7 = parcel.readInt();
                Long valueOf5 = readInt7 == 0 ? null : Long.valueOf(parcel.readLong());
                int readInt8 = parcel.readInt();
                // The enum name string is read only when the presence int is non-zero.
                AccessLevel valueOf6 = readInt8 == 0 ? null : AccessLevel.valueOf(parcel.readString());
                // Any non-zero int reads as true.
                boolean z = parcel.readInt() != 0;
                String readString5 = parcel.readString();
                boolean z2 = parcel.readInt() != 0;
                boolean z3 = parcel.readInt() != 0;
                int readInt9 = parcel.readInt();
                return new SecretAttributes(url, readString4, hashSet, valueOf3, valueOf4, valueOf5, valueOf6, z, readString5, z2, z3, readInt9);
            case 2:
                return new SecureData(parcel.readString(), KeyType.valueOf(parcel.readString()));
            case 3:
                // Java evaluates arguments left to right, so the parcel must hold three strings,
                // an algorithm name, then two ints.
                return new TotpParams(parcel.readString(), parcel.readString(), parcel.readString(), TotpUtil.Algorithm.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt());
            case 15:
                // Nine values are read positionally: five strings, two ints, a string, then an int,
                // the order OldSecretValues' own parcel writer uses.
                return new model.OldSecretValues(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt());
            case 16:
                return new com.zoho.accounts.lannovo.v2.model.response.TPAGroup(parcel.readString(), parcel.readString());
            case 17:
                // The fourteen reads follow argument order, which the writer must mirror exactly.
                com.zoho.accounts.lannovo.v2.model.response.TPASecrets tpaSecrets = new com.zoho.accounts.lannovo.v2.model.response.TPASecrets(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString());
                // Read after construction, so the writer must place this flag last.
                tpaSecrets.isAddedToWidget = parcel.readInt() != 0;
                return tpaSecrets;
            case 18:
                // Each element is decoded by the TPASecrets creator from the same parcel position;
                // a negative count throws IllegalArgumentException from the ArrayList constructor.
                int readInt20 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt20);
                for (int i27 = 0; i27 != readInt20; i27++) {
                    arrayList2.add(com.zoho.accounts.lannovo.v2.model.response.TPASecrets.CREATOR.createFromParcel(parcel));
                }
                return new account.FolderItemList(arrayList2);
        }
        return null;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The argument is the array length; a negative value throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new NewFolderInfo[i];
            case 1:
                return new SecretAttributes[i];
            case 2:
                return new SecureData[i];
            case 3:
                return new TotpParams[i];
            case 15:
                return new model.OldSecretValues[i];
            case 16:
                return new com.zoho.accounts.lannovo.v2.model.response.TPAGroup[i];
            case 17:
                return new com.zoho.accounts.lannovo.v2.model.response.TPASecrets[i];
            case 18:
                return new account.FolderItemList[i];
        }
        return null;
    }
}
