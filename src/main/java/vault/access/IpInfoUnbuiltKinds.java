/*
 * Reads and writes objects in the safe-parcelable layout: each object starts with a header that
 * gives its end offset, and each field starts with an int whose low 16 bits are its id.
 * writeToParcel writes the sign-in options one field at a time between beginHeader and endHeader.
 * Each reading branch picks a type by its number, reads field headers until the end offset, keeps
 * the ids it knows and skips the rest, then builds its object from what it read. The array
 * branches return an empty array of the requested length for the same type numbers, so each number
 * names the same class in both switches. Fields absent from the parcel keep the defaults a branch
 * sets before its loop.
 */
package vault.access;

/*
 * First-commit lines that were taken out of IpInfo with nothing in their place (kinds 4, 5, 6, 7, 8, 9, 10,
 * 11, 12, 13, 14, 19, 20, 21, 22, 23, 24, 25, 26, 27 and 28 among them, with the members and imports that went
 * with them). No build needs them: they stand here unchanged, in their order, each under the first-commit line
 * range it came from, and stay out of the build (build/excludes.txt, README).
 */
// IpInfo.java, first-commit lines 3-4
import app.paywall.ParcelReader;
import app.paywall.ParcelWriter;
// IpInfo.java, first-commit lines 6-10
import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
// IpInfo.java, first-commit lines 14-17
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.fido.common.Transport;
// IpInfo.java, first-commit lines 46-77
    /* Writes the given options as a safe-parcelable object. */
    public static void writeToParcel(signin.SignInOptions parcel, Parcel parcel2, int i) {
        // The offset returned here must be handed to endHeader after the last field, so the reader
        // knows where this object ends.
        int beginHeader = ParcelWriter.beginHeader(parcel2, 20293);
        // Each plain int gets a header with its id and a size of 4, so the reader can check the
        // size and step over the value. Ids 1 to 3 go out in order here, but the reader accepts
        // fields in any order.
        ParcelWriter.writeFieldHeader(parcel2, 1, 4);
        parcel2.writeInt(parcel.mode);
        ParcelWriter.writeFieldHeader(parcel2, 2, 4);
        parcel2.writeInt(parcel.version);
        ParcelWriter.writeFieldHeader(parcel2, 3, 4);
        parcel2.writeInt(parcel.flags);
        // Strings, binders, parcelables and bundles carry their own headers, so only the plain
        // ints need writeFieldHeader.
        ParcelWriter.writeString(parcel2, 4, parcel.accountName);
        // Field 5 is the binder. The type-13 branch takes id 5 back with readBinder into the same
        // argument position of the options constructor.
        ParcelWriter.writeBinder(parcel2, 5, parcel.binder);
        ParcelWriter.writeParcelable(parcel2, 6, parcel.scopes, i);
        ParcelWriter.writeBundle(parcel2, 7, parcel.extras);
        // Id 9 is not written between 8 and 10. A reader that does meet id 9 discards it with the
        // unknown ids.
        ParcelWriter.writeParcelableArray(parcel2, 8, parcel.account, i);
        ParcelWriter.writeParcelable(parcel2, 10, parcel.features, i);
        ParcelWriter.writeParcelable(parcel2, 11, parcel.extraFeatures, i);
        ParcelWriter.writeFieldHeader(parcel2, 12, 4);
        // The boolean goes out as a plain int, 1 or 0, under a size-4 header. The type-13 branch
        // reads ids 12 and 14 back with readBoolean.
        parcel2.writeInt(parcel.requestIdToken ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel2, 13, 4);
        parcel2.writeInt(parcel.maxAge);
        // The order of fields in the parcel is fixed by their ids, not by reading order, so
        // copying this value first changes nothing on the wire.
        boolean z = parcel.requestEmail;
        ParcelWriter.writeFieldHeader(parcel2, 14, 4);
        parcel2.writeInt(z ? 1 : 0);
        // The hosted domain is the last field, id 15. A field added after it needs a matching id
        // in the type-13 branch, because otherwise that branch's default skips it.
        ParcelWriter.writeString(parcel2, 15, parcel.hostedDomain);
        // Fields written after this call would fall outside the object's recorded size, and the
        // next reader would take them for whatever follows.
        ParcelWriter.endHeader(parcel2, beginHeader);
    }
// IpInfo.java, first-commit lines 136-528
            case 4:
                // readHeader returns the end offset of this object, and every loop below reads
                // field headers until the position reaches it.
                int readHeader = ParcelReader.readHeader(parcel);
                /**
                 * Fields 1 to 4 and 1000 are gathered into locals first because the DataHolder
                 * constructor needs all of them at once. A missing array field stays null and a
                 * missing int stays 0.
                 */
                String[] strArr = null;
                Bundle bundle = null;
                int i2 = 0;
                CursorWindow[] cursorWindowArr = null;
                int i3 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt10 = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id. The full
                    // header is still passed on so the reader can find the field size.
                    switch ((char) readInt10) {
                        case 1:
                            strArr = ParcelReader.readStringArray(parcel, readInt10);
                            break;
                        case 2:
                            cursorWindowArr = (CursorWindow[]) ParcelReader.readTypedArray(parcel, readInt10, CursorWindow.CREATOR);
                            break;
                        case 3:
                            i3 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, readInt10);
                            break;
                        // Field 1000 is read like any other id. Ids absent from the parcel keep
                        // the defaults set above.
                        case 1000:
                            i2 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        default:
                            // Skipping unknown ids lets newer writers add fields without breaking
                            // this reader.
                            ParcelReader.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader);
                /**
                 * The constructor takes the value of id 1000 first, then ids 1, 2, 3 and 4, which
                 * is not the order of the ids.
                 */
                DataHolder dataHolder = new DataHolder(i2, strArr, cursorWindowArr, i3, bundle);
                // Maps each entry of d to its position. A repeated entry keeps the later index,
                // because putInt overwrites.
                dataHolder.g = new Bundle();
                int i5 = 0;
                while (true) {
                    String[] strArr2 = dataHolder.d;
                    if (i5 >= strArr2.length) {
                        break;
                    }
                    dataHolder.g.putInt(strArr2[i5], i5);
                    i5++;
                }
                // H[i] receives the running row offset at which window i begins. Rows that overlap
                // the previous window are not counted twice. Example: window 0 starts at 0 with 10
                // rows, so H[0]=0 and the total becomes 10. Window 1 starts at 8 with 5 rows, so
                // H[1]=10 and the total becomes 10 + 5 - (10 - 8) = 13.
                CursorWindow[] cursorWindowArr2 = dataHolder.r;
                dataHolder.H = new int[cursorWindowArr2.length];
                int i6 = 0;
                for (int i7 = 0; i7 < cursorWindowArr2.length; i7++) {
                    dataHolder.H[i7] = i6;
                    i6 += cursorWindowArr2[i7].getNumRows() - (i6 - cursorWindowArr2[i7].getStartPosition());
                }
                // L ends up holding the combined row count; for no windows it stays 0.
                dataHolder.L = i6;
                return dataHolder;
            case 5:
                int readHeader2 = ParcelReader.readHeader(parcel);
                String str = null;
                int i8 = 0;
                while (parcel.dataPosition() < readHeader2) {
                    int readInt11 = parcel.readInt();
                    char c = (char) readInt11;
                    // A type with only a few ids tests the id with an if/else chain instead of a
                    // switch. Here id 1 is an int, id 2 is a string, and every other id is
                    // skipped.
                    if (c == 1) {
                        i8 = ParcelReader.readInt(parcel, readInt11);
                    } else if (c != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt11);
                    } else {
                        str = ParcelReader.readString(parcel, readInt11);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader2);
                /**
                 * If id 2 is absent the string argument is null, and if id 1 is absent the first
                 * argument is 0.
                 */
                return new signin.StatusMessage(i8, str);
            case 6:
                int readHeader3 = ParcelReader.readHeader(parcel);
                int i9 = 0;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < readHeader3) {
                    int readInt12 = parcel.readInt();
                    char c2 = (char) readInt12;
                    if (c2 == 1) {
                        // Id 1 is a plain int. Id 2 is read as a typed list whose elements are
                        // built through ItemInfo's CREATOR.
                        i9 = ParcelReader.readInt(parcel, readInt12);
                    } else if (c2 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        arrayList = ParcelReader.readTypedList(parcel, readInt12, signin.ItemInfo.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader3);
                /**
                 * A parcel without id 2 builds the list object with a null list, not an empty one.
                 */
                return new signin.ItemList(i9, arrayList);
            case 7:
                int readHeader4 = ParcelReader.readHeader(parcel);
                int i10 = 0;
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                // Field 9 defaults to -1 rather than 0 when the writer omits it.
                int i14 = -1;
                /**
                 * Ids 4 and 5 hold longs and ids 6 and 7 hold strings, while ids 1, 2, 3, 8 and 9
                 * are ints. Each value is read with the helper that matches its size, because a
                 * mismatch would misalign the headers that follow.
                 */
                long j = 0;
                long j2 = 0;
                String str2 = null;
                String str3 = null;
                while (parcel.dataPosition() < readHeader4) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 1:
                            i10 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 2:
                            i11 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 3:
                            i12 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 4:
                            j = ParcelReader.readLong(parcel, readInt13);
                            break;
                        case 5:
                            j2 = ParcelReader.readLong(parcel, readInt13);
                            break;
                        case 6:
                            str2 = ParcelReader.readString(parcel, readInt13);
                            break;
                        case 7:
                            str3 = ParcelReader.readString(parcel, readInt13);
                            break;
                        case 8:
                            i13 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 9:
                            i14 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader4);
                /**
                 * The constructor takes ids 1 to 9 in id order, so a new field has to be added in
                 * the same position on both sides.
                 */
                return new signin.ItemInfo(i10, i11, i12, j, j2, str2, str3, i13, i14);
            case 8:
                int readHeader5 = ParcelReader.readHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                int i15 = 0;
                /**
                 * Ids 2 and 4 are nested parcelables read through the Account and
                 * GoogleSignInAccount creators, while ids 1 and 3 are ints.
                 */
                Account userAccount = null;
                int i16 = 0;
                while (parcel.dataPosition() < readHeader5) {
                    int readInt14 = parcel.readInt();
                    char c3 = (char) readInt14;
                    if (c3 == 1) {
                        i15 = ParcelReader.readInt(parcel, readInt14);
                    } else if (c3 == 2) {
                        // A null Account or GoogleSignInAccount stays null if its field is absent.
                        userAccount = (Account) ParcelReader.readParcelable(parcel, readInt14, Account.CREATOR);
                    } else if (c3 == 3) {
                        i16 = ParcelReader.readInt(parcel, readInt14);
                    } else if (c3 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt14);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, readInt14, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader5);
                /**
                 * The arguments follow ids 1 to 4 in order.
                 */
                return new signin.AccountRequest(i15, userAccount, i16, googleSignInAccount);
            case 9:
                int readHeader6 = ParcelReader.readHeader(parcel);
                /**
                 * Id 3 is read through Credential's CREATOR and id 2 as a raw binder. Ids 4 and 5
                 * are booleans that default to false.
                 */
                feature.Credential credential = null;
                IBinder iBinder = null;
                int i17 = 0;
                boolean z4 = false;
                boolean z5 = false;
                while (parcel.dataPosition() < readHeader6) {
                    int readInt15 = parcel.readInt();
                    char c4 = (char) readInt15;
                    if (c4 == 1) {
                        i17 = ParcelReader.readInt(parcel, readInt15);
                    } else if (c4 == 2) {
                        iBinder = ParcelReader.readBinder(parcel, readInt15);
                    } else if (c4 == 3) {
                        credential = (feature.Credential) ParcelReader.readParcelable(parcel, readInt15, feature.Credential.CREATOR);
                    } else if (c4 == 4) {
                        z4 = ParcelReader.readBoolean(parcel, readInt15);
                    } else if (c4 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt15);
                    } else {
                        z5 = ParcelReader.readBoolean(parcel, readInt15);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader6);
                /**
                 * The constructor takes id 1, the binder from id 2, the credential from id 3, then
                 * the booleans from ids 4 and 5.
                 */
                return new signin.CallbackRequest(i17, iBinder, credential, z4, z5);
            case 10:
                int readHeader7 = ParcelReader.readHeader(parcel);
                int i18 = 0;
                boolean z6 = false;
                boolean z7 = false;
                int i19 = 0;
                int i20 = 0;
                while (parcel.dataPosition() < readHeader7) {
                    int readInt16 = parcel.readInt();
                    char c5 = (char) readInt16;
                    if (c5 == 1) {
                        // Ids 1, 4 and 5 are ints and ids 2 and 3 are booleans. The last branch of
                        // the chain handles id 5, after the skip test for every other id.
                        i18 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c5 == 2) {
                        z6 = ParcelReader.readBoolean(parcel, readInt16);
                    } else if (c5 == 3) {
                        z7 = ParcelReader.readBoolean(parcel, readInt16);
                    } else if (c5 == 4) {
                        i19 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c5 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        i20 = ParcelReader.readInt(parcel, readInt16);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader7);
                /**
                 * ConfigParams is also read nested inside type 12, at its id 1, through its
                 * CREATOR.
                 */
                return new signin.ConfigParams(i18, z6, z7, i19, i20);
            case 11:
                int readHeader8 = ParcelReader.readHeader(parcel);
                Bundle bundle2 = null;
                signin.FilterParams filterParams = null;
                int i21 = 0;
                feature.FeatureInfo[] featureInfoArr = null;
                while (parcel.dataPosition() < readHeader8) {
                    int readInt17 = parcel.readInt();
                    char c6 = (char) readInt17;
                    if (c6 == 1) {
                        // Id 1 is a bundle, id 2 a typed array built through FeatureInfo's
                        // CREATOR, id 3 an int, and id 4 a nested FilterParams parcelable.
                        bundle2 = ParcelReader.readBundle(parcel, readInt17);
                    } else if (c6 == 2) {
                        featureInfoArr = (feature.FeatureInfo[]) ParcelReader.readTypedArray(parcel, readInt17, feature.FeatureInfo.CREATOR);
                    } else if (c6 == 3) {
                        i21 = ParcelReader.readInt(parcel, readInt17);
                    } else if (c6 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt17);
                    } else {
                        filterParams = (signin.FilterParams) ParcelReader.readParcelable(parcel, readInt17, signin.FilterParams.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader8);
                // BundleHolder is filled through its fields after construction. The order of the
                // ids in the parcel does not matter, only which ids are present.
                signin.BundleHolder bundleHolder = new signin.BundleHolder();
                bundleHolder.extras = bundle2;
                bundleHolder.features = featureInfoArr;
                bundleHolder.code = i21;
                bundleHolder.filterParams = filterParams;
                return bundleHolder;
            case 12:
                int readHeader9 = ParcelReader.readHeader(parcel);
                signin.ConfigParams configParams = null;
                boolean z8 = false;
                boolean z9 = false;
                /**
                 * The int arrays at ids 4 and 6 are read by hand rather than through a
                 * ParcelReader helper: a declared size of 0 gives null, and otherwise the read
                 * ends with a jump to the field's end.
                 */
                int[] iArr = null;
                int i22 = 0;
                int[] iArr2 = null;
                while (parcel.dataPosition() < readHeader9) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            configParams = (signin.ConfigParams) ParcelReader.readParcelable(parcel, readInt18, signin.ConfigParams.CREATOR);
                            break;
                        case 2:
                            // Ids 2 and 3 are booleans that stay false when absent, and id 5 is an
                            // int that stays 0.
                            z8 = ParcelReader.readBoolean(parcel, readInt18);
                            break;
                        case 3:
                            z9 = ParcelReader.readBoolean(parcel, readInt18);
                            break;
                        case 4:
                            // A declared size of 0 stands for a null array; nothing is read for
                            // it.
                            int readSize = ParcelReader.readSize(parcel, readInt18);
                            int dataPosition = parcel.dataPosition();
                            if (readSize == 0) {
                                iArr = null;
                                break;
                            } else {
                                int[] createIntArray = parcel.createIntArray();
                                // Jumps to the declared end of the field, so bytes beyond the int
                                // array are skipped and the next header lines up.
                                parcel.setDataPosition(dataPosition + readSize);
                                iArr = createIntArray;
                                break;
                            }
                        case 5:
                            i22 = ParcelReader.readInt(parcel, readInt18);
                            break;
                        case 6:
                            // Id 6 follows the same rules as id 4. A size of 0 leaves the array
                            // null, and after the array is read the position moves to the field's
                            // declared end. For example, a field that starts at offset 100 with a
                            // size of 24 continues reading at 124.
                            int readSize2 = ParcelReader.readSize(parcel, readInt18);
                            int dataPosition2 = parcel.dataPosition();
                            if (readSize2 == 0) {
                                iArr2 = null;
                                break;
                            } else {
                                int[] createIntArray2 = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition2 + readSize2);
                                iArr2 = createIntArray2;
                                break;
                            }
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader9);
                /**
                 * The arguments follow ids 1 to 6 in order, with both arrays possibly null.
                 */
                return new signin.FilterParams(configParams, z8, z9, iArr, i22, iArr2);
            case 13:
                int readHeader10 = ParcelReader.readHeader(parcel);
                // These defaults apply only when fields 6, 7, 10 or 11 are absent. Both feature
                // arrays start from the same DEFAULT_FEATURES reference.
                Scope[] scopeArr = signin.SignInOptions.DEFAULT_SCOPES;
                /**
                 * The bundle starts as a new empty Bundle, unlike the other object defaults, so an
                 * absent id 7 gives the options an empty bundle rather than null.
                 */
                Bundle bundle3 = new Bundle();
                feature.FeatureInfo[] featureInfoArr2 = signin.SignInOptions.DEFAULT_FEATURES;
                feature.FeatureInfo[] featureInfoArr3 = featureInfoArr2;
                String str4 = null;
                IBinder iBinder2 = null;
                Account account2 = null;
                String str5 = null;
                /**
                 * Ids 1 to 3 and 13 are ints that default to 0, and ids 12 and 14 are booleans
                 * that default to false. Ids 4 and 15 are strings and id 5 a binder, all null when
                 * absent.
                 */
                int i23 = 0;
                int i24 = 0;
                int i25 = 0;
                boolean z10 = false;
                int i26 = 0;
                boolean z11 = false;
                while (parcel.dataPosition() < readHeader10) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 1:
                            i23 = ParcelReader.readInt(parcel, readInt19);
                            break;
                        case 2:
                            i24 = ParcelReader.readInt(parcel, readInt19);
                            break;
                        case 3:
                            i25 = ParcelReader.readInt(parcel, readInt19);
                            break;
                        case 4:
                            str4 = ParcelReader.readString(parcel, readInt19);
                            break;
                        case 5:
                            iBinder2 = ParcelReader.readBinder(parcel, readInt19);
                            break;
                        case 6:
                            scopeArr = (Scope[]) ParcelReader.readTypedArray(parcel, readInt19, Scope.CREATOR);
                            break;
                        case 7:
                            bundle3 = ParcelReader.readBundle(parcel, readInt19);
                            break;
                        case 8:
                            account2 = (Account) ParcelReader.readParcelable(parcel, readInt19, Account.CREATOR);
                            break;
                        // Id 9 is deliberately grouped with unknown ids, matching writeToParcel,
                        // which never writes it.
                        case 9:
                        // The default label sits in the middle of the switch. Java matches case
                        // labels by value, so ids 10 to 15 below are still reached.
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt19);
                            break;
                        case 10:
                            // Ids 10 and 11 each replace only their own local, so reading one
                            // leaves the other at DEFAULT_FEATURES.
                            featureInfoArr2 = (feature.FeatureInfo[]) ParcelReader.readTypedArray(parcel, readInt19, feature.FeatureInfo.CREATOR);
                            break;
                        case 11:
                            featureInfoArr3 = (feature.FeatureInfo[]) ParcelReader.readTypedArray(parcel, readInt19, feature.FeatureInfo.CREATOR);
                            break;
                        case 12:
                            z10 = ParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 13:
                            i26 = ParcelReader.readInt(parcel, readInt19);
                            break;
                        case 14:
                            z11 = ParcelReader.readBoolean(parcel, readInt19);
                            break;
                        case 15:
                            str5 = ParcelReader.readString(parcel, readInt19);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader10);
                /**
                 * The arguments follow ids 1 to 8 and then 10 to 15, so writeToParcel's field
                 * numbers must keep matching this order.
                 */
                return new signin.SignInOptions(i23, i24, i25, str4, iBinder2, scopeArr, bundle3, account2, featureInfoArr2, featureInfoArr3, z10, i26, z11, str5);
            case 14:
                // The IntegerHolder constructor consumes its own part of the parcel first, so the
                // extra value must be written after that part.
                state.IntegerHolder holder = new state.IntegerHolder(parcel);
                // readValue can return null, so value may be null even though it holds an Integer.
                holder.value = (Integer) parcel.readValue(state.IntegerHolder.class.getClassLoader());
                /**
                 * Unlike the header-based types, this one has no end offset to jump to. The
                 * parcel's position after this branch depends on reading exactly what was written,
                 * in the same order.
                 */
                return holder;
// IpInfo.java, first-commit lines 548-681
            case 19:
                // The FlagHolder constructor reads its own state before the flag byte. Any
                // non-zero byte reads as true.
                savedstate.FlagHolder flagHolder = new savedstate.FlagHolder(parcel);
                /**
                 * The byte is read straight from the parcel with no field header, so its position
                 * is fixed by what the constructor consumed before it.
                 */
                flagHolder.flag = parcel.readByte() != 0;
                return flagHolder;
            case 20:
                int readHeader11 = ParcelReader.readHeader(parcel);
                boolean z12 = false;
                int i28 = 0;
                while (parcel.dataPosition() < readHeader11) {
                    int readInt21 = parcel.readInt();
                    char c7 = (char) readInt21;
                    if (c7 == 1) {
                        // Id 1 is a boolean and id 2 an int. Type 22 stores the same two kinds the
                        // other way round, with id 1 an int and id 2 a boolean.
                        z12 = ParcelReader.readBoolean(parcel, readInt21);
                    } else if (c7 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt21);
                    } else {
                        i28 = ParcelReader.readInt(parcel, readInt21);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader11);
                // The parcel stores the boolean in field 1 and the int in field 2, while the
                // constructor takes them in the reverse order.
                return new result.StatusResult(i28, z12);
            case 21:
                int readHeader12 = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < readHeader12) {
                    int readInt22 = parcel.readInt();
                    // Only id 1 is known. The PendingIntent stays null if that field is absent.
                    if (((char) readInt22) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt22);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt22, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader12);
                return new result.IntentHolder(pendingIntent);
            case 22:
                int readHeader13 = ParcelReader.readHeader(parcel);
                boolean z13 = false;
                int i29 = 0;
                while (parcel.dataPosition() < readHeader13) {
                    int readInt23 = parcel.readInt();
                    char c8 = (char) readInt23;
                    if (c8 == 1) {
                        // Here the int is id 1 and the boolean id 2, and the constructor takes
                        // them in that order, unlike type 20.
                        i29 = ParcelReader.readInt(parcel, readInt23);
                    } else if (c8 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt23);
                    } else {
                        z13 = ParcelReader.readBoolean(parcel, readInt23);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader13);
                /**
                 * A missing id 1 builds the object with 0, and a missing id 2 with false.
                 */
                return new result.ResultFlag(i29, z13);
            case 23:
                // The CounterHolder constructor reads its own state before this trailing int.
                counter.CounterHolder counterHolder = new counter.CounterHolder(parcel);
                /**
                 * The trailing int has no field header, so it must be the next four bytes after
                 * the constructor's own state.
                 */
                counterHolder.value = parcel.readInt();
                return counterHolder;
            case 24:
                // The checked parse exception is wrapped because createFromParcel cannot declare
                // it. A bad string therefore surfaces as RuntimeException.
                String readString6 = parcel.readString();
                try {
                    if (false) {
                        throw (transport.TransportException) null;
                    }
                    // Transport's fromString turns the string into one of the Transport constants,
                    // and that constant is the object returned, not a new instance.
                    return Transport.fromString(readString6);
                } catch (transport.TransportException e) {
                    throw new RuntimeException(e);
                }
            case 25:
                // Same wrapping as case 24, so a string that fails to parse ends the read with a
                // RuntimeException.
                String readString7 = parcel.readString();
                try {
                    return app.parcel2.TypeName.fromString(readString7);
                } catch (app.parcel2.ParseException e2) {
                    throw new RuntimeException(e2);
                }
            case 26:
                /**
                 * Types 26 and 28 and the default branch each read one boolean at id 1, and type
                 * 27 reads one long. They differ only in the class they build.
                 */
                int readHeader14 = ParcelReader.readHeader(parcel);
                boolean z14 = false;
                while (parcel.dataPosition() < readHeader14) {
                    int readInt24 = parcel.readInt();
                    if (((char) readInt24) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt24);
                    } else {
                        z14 = ParcelReader.readBoolean(parcel, readInt24);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader14);
                return new app.parcel2.ResponseBundle(z14);
            case 27:
                int readHeader15 = ParcelReader.readHeader(parcel);
                long j3 = 0;
                while (parcel.dataPosition() < readHeader15) {
                    int readInt25 = parcel.readInt();
                    if (((char) readInt25) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt25);
                    } else {
                        j3 = ParcelReader.readLong(parcel, readInt25);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader15);
                /**
                 * A missing id 1 builds the bundle with 0.
                 */
                return new app.parcel2.MetaBundle(j3);
            case 28:
                int readHeader16 = ParcelReader.readHeader(parcel);
                boolean z15 = false;
                while (parcel.dataPosition() < readHeader16) {
                    int readInt26 = parcel.readInt();
                    if (((char) readInt26) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt26);
                    } else {
                        z15 = ParcelReader.readBoolean(parcel, readInt26);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader16);
                /**
                 * A missing id 1 builds the bundle with false, just as in type 26.
                 */
                return new app.parcel2.RecordBundle(z15);
            // Also serves every type number not listed above.
            default:
                int readHeader17 = ParcelReader.readHeader(parcel);
                boolean z16 = false;
                while (parcel.dataPosition() < readHeader17) {
                    int readInt27 = parcel.readInt();
                    if (((char) readInt27) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt27);
                    } else {
                        z16 = ParcelReader.readBoolean(parcel, readInt27);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader17);
                /**
                 * Because this branch takes every type without its own case, an unexpected type
                 * number still reads a well-formed object rather than failing.
                 */
                return new app.parcel2.ExtraStringBundle(z16);
// IpInfo.java, first-commit lines 696-717
            case 4:
                /**
                 * Each case returns an empty array of the requested length for the caller to fill,
                 * using the same type number as the reading branch.
                 */
                return new DataHolder[i];
            case 5:
                return new signin.StatusMessage[i];
            case 6:
                return new signin.ItemList[i];
            case 7:
                return new signin.ItemInfo[i];
            case 8:
                return new signin.AccountRequest[i];
            case 9:
                return new signin.CallbackRequest[i];
            case 10:
                return new signin.ConfigParams[i];
            case 11:
                return new signin.BundleHolder[i];
            case 12:
                return new signin.FilterParams[i];
            case 13:
                return new signin.SignInOptions[i];
            case 14:
                return new state.IntegerHolder[i];
// IpInfo.java, first-commit lines 726-749
            case 19:
                /**
                 * The types here match the reading branches from 19 on, so each type number yields
                 * arrays of the same class it reads.
                 */
                return new savedstate.FlagHolder[i];
            case 20:
                return new result.StatusResult[i];
            case 21:
                return new result.IntentHolder[i];
            case 22:
                return new result.ResultFlag[i];
            case 23:
                return new counter.CounterHolder[i];
            case 24:
                /**
                 * Transport's array type holds its constants, matching the reading branch, which
                 * returns constants rather than new objects.
                 */
                return new Transport[i];
            case 25:
                return new app.parcel2.TypeName[i];
            case 26:
                return new app.parcel2.ResponseBundle[i];
            case 27:
                return new app.parcel2.MetaBundle[i];
            case 28:
                return new app.parcel2.RecordBundle[i];
            // Mirrors the default branch of createFromParcel, so out-of-range types stay
            // consistent between the two methods.
            default:
                return new app.parcel2.ExtraStringBundle[i];
