/*
 * Rebuilds many kinds of record objects from an Android Parcel through a single
 * Parcelable.Creator, with the kind chosen by an int tag fixed when the creator is built.
 * createFromParcel switches on that tag. Most branches read a bounded object: the header read
 * gives an end position, and a loop then reads tagged fields until dataPosition reaches that
 * position, dispatching on the low 16 bits of each field's header int. Fields can come in any
 * order. Unknown ids are skipped, and a repeated id overwrites the earlier value. Six tags instead
 * read one bare string or int and map it to an enum-like value. newArray uses the same tag so its
 * array type matches what createFromParcel returns.
 */
package app.parcel2;

import parceling.ParcelFieldReader;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import bytes.BytesValue;

import java.util.ArrayList;

/**
 * One instance serves one record kind. Tags 0 through 28 each select a branch, and any other tag,
 * including a negative one, falls to the default branch that builds a LongBlobBundle. For every
 * tag, createFromParcel and newArray agree on the type.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once in the constructor and final, so a given instance always parses and allocates
     * the same type. It is public, so a caller can see which branch the instance will take.
     */
    public final int type;

    /**
     * The value is not range-checked. Any int outside 0 to 28 is accepted and later treated as the
     * default LongBlobBundle kind.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Consumes exactly one record from the parcel's current position and returns it as Object.
     * Callers must cast the result to the type matching the tag. Object branches start with
     * readObjectHeader and end with checkAtEnd on the same bound, so nested readParcelable and
     * readTypedList calls can run this same pattern one level deeper. Enum branches throw
     * RuntimeException wrapping the checked lookup exception, because this interface method cannot
     * declare checked exceptions.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Both locals hold the end position returned by readObjectHeader. They are declared once
        // outside the switch because each case reuses one of them instead of declaring its own.
        int headerEnd;
        int end;
        switch (type) {
            // Single-field record: only field id 1 is read, as a string. If the field is absent,
            // StringPayload receives null.
            case 0:
                // The returned position bounds the loop below. Reading must start exactly at the
                // object's header, or this value and every field after it are misread.
                headerEnd = ParcelFieldReader.readObjectHeader(parcel);
                String payloadText = null;
                while (parcel.dataPosition() < headerEnd) {
                    // Each field starts with one header int. Only its low 16 bits select the
                    // field, via the char cast. For example, header 0x00080003 becomes char 3. The
                    // whole int is still passed to the reader or skipper.
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        // Skipping unknown ids lets a newer writer add fields without breaking
                        // this reader, as long as skipField moves past the field's body.
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        payloadText = ParcelFieldReader.readString(parcel, header);
                    }
                }
                // Runs only after the loop has exited, meaning once dataPosition has reached or
                // passed the bound from readObjectHeader.
                ParcelFieldReader.checkAtEnd(parcel, headerEnd);
                return new StringPayload(payloadText);
            // Four fields: ids 1 to 3 are byte arrays and id 4 is an int. Any of them may be
            // missing.
            case 1:
                headerEnd = ParcelFieldReader.readObjectHeader(parcel);
                byte[] firstBlob = null;
                byte[] secondBlob = null;
                byte[] thirdBlob = null;
                // Defaults to 0 when field 4 is absent. The constructor cannot tell a missing code
                // from an explicit 0.
                int blobsCode = 0;
                while (parcel.dataPosition() < headerEnd) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    blobsCode = ParcelFieldReader.readInt(parcel, header);
                                }
                            } else {
                                thirdBlob = ParcelFieldReader.readByteArray(parcel, header);
                            }
                        } else {
                            secondBlob = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        firstBlob = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, headerEnd);
                BytesValue thirdValue = null;
                // Each raw array is wrapped in a BytesValue over its full length only when
                // present. A missing field stays null rather than becoming an empty value. For
                // example, a 32-byte blob becomes fromBytes(blob, 32).
                BytesValue firstValue = firstBlob == null ? null : BytesValue.fromBytes(firstBlob, firstBlob.length);
                BytesValue secondValue = secondBlob == null ? null : BytesValue.fromBytes(secondBlob, secondBlob.length);
                if (thirdBlob != null) {
                    thirdValue = BytesValue.fromBytes(thirdBlob, thirdBlob.length);
                }
                return new BlobsPayload(firstValue, secondValue, thirdValue, blobsCode);
            // Array of byte arrays read by hand. Field 1 has no helper here, so its size, count
            // and elements are handled inline.
            case 2:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[][] nestedBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        // Size of the field body. 0 is the signal for a null array, handled in the
                        // else branch below.
                        int size = ParcelFieldReader.readFieldSize(parcel, header);
                        // The body's start position is saved before any element is read, so the
                        // position can later be set from the start plus the size, independent of
                        // how many bytes the elements took.
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The first int of the body is the element count, and each element is
                            // then one createByteArray read. For example, count 2 gives a two-slot
                            // outer array, filled in order.
                            int count = parcel.readInt();
                            byte[][] arrays = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                arrays[index] = parcel.createByteArray();
                            }
                            // Jumps to the end of the field body as declared by its size. If the
                            // body is 40 bytes and starts at position 100, the next header is read
                            // at 140, even if the elements used fewer bytes.
                            parcel.setDataPosition(dataPosition + size);
                            nestedBytes = arrays;
                        } else {
                            // An empty field body resets the result to null, so a later id-1 field
                            // of size 0 also overrides an earlier non-empty one.
                            nestedBytes = null;
                        }
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new NestedBytesPayload(nestedBytes);
            // Largest request record: field ids 2 through 14, mixing nested parcelables, typed
            // lists, boxed numbers, strings, bytes and a ResultReceiver. Id 1 and any other id go
            // to the default skip.
            case 3:
                end = ParcelFieldReader.readObjectHeader(parcel);
                StringTriple stringTriple = null;
                ByteStringBundle byteStringBundle = null;
                byte[] requestBytes = null;
                // Raw ArrayList, because readTypedList is used for both StringIntPair and
                // TransportBundle lists. The element type depends only on the CREATOR passed in.
                ArrayList stringIntPairs = null;
                // Boxed, not primitive, so an absent field and a zero-size field both reach the
                // constructor as null, which a plain double could not express.
                Double doubleValue = null;
                ArrayList transportBundles = null;
                OptionalFlags optionalFlags = null;
                Integer integerValue = null;
                StringPair stringPair = null;
                String requestText = null;
                LargeCompositeResponse largeCompositeResponse = null;
                String requestExtraText = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the char value works like the nested if chains used in other
                    // branches. Both compare only the low 16 bits of the header.
                    switch ((char) header) {
                        case 2:
                            stringTriple = (StringTriple) ParcelFieldReader.readParcelable(parcel, header, StringTriple.CREATOR);
                            break;
                        case 3:
                            byteStringBundle = (ByteStringBundle) ParcelFieldReader.readParcelable(parcel, header, ByteStringBundle.CREATOR);
                            break;
                        case 4:
                            requestBytes = ParcelFieldReader.readByteArray(parcel, header);
                            break;
                        case 5:
                            // The list elements are built by the CREATOR given here. Changing the
                            // CREATOR changes the element type stored in the raw list.
                            stringIntPairs = ParcelFieldReader.readTypedList(parcel, header, StringIntPair.CREATOR);
                            break;
                        case 6:
                            // Optional double handled inline, with the same empty-means-null rule
                            // used for the Boolean in tag 27.
                            int size = ParcelFieldReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                                break;
                            } else {
                                // A present double must have an 8-byte body, matching readDouble.
                                // For example, size 8 continues to the read, and size 0 was
                                // already turned into null above.
                                ParcelFieldReader.checkSize(parcel, size, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        case 7:
                            transportBundles = ParcelFieldReader.readTypedList(parcel, header, TransportBundle.CREATOR);
                            break;
                        case 8:
                            optionalFlags = (OptionalFlags) ParcelFieldReader.readParcelable(parcel, header, OptionalFlags.CREATOR);
                            break;
                        case 9:
                            integerValue = ParcelFieldReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            stringPair = (StringPair) ParcelFieldReader.readParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case 11:
                            requestText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 12:
                            largeCompositeResponse = (LargeCompositeResponse) ParcelFieldReader.readParcelable(parcel, header, LargeCompositeResponse.CREATOR);
                            break;
                        case 13:
                            requestExtraText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 14:
                            // Uses the platform ResultReceiver.CREATOR, so the receiver is rebuilt
                            // by the Android framework rather than by this class.
                            resultReceiver = (ResultReceiver) ParcelFieldReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                // Argument order is fixed by the constructor, not by field id. Field 14 ends up
                // last, while field 2 comes first.
                return new CompositeRequest(stringTriple, byteStringBundle, requestBytes, stringIntPairs, doubleValue, transportBundles, optionalFlags, integerValue, stringPair, requestText, largeCompositeResponse, requestExtraText, resultReceiver);
            // Binding record with field ids 1 to 9. Id 9 is consumed, but its value is not passed
            // to the constructor.
            case 4:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String primaryText = null;
                String secondaryText = null;
                byte[] bindingBytes = null;
                ByteQuadWithStrings byteQuadWithStrings = null;
                ByteQuintuple byteQuintuple = null;
                StringIntInt stringIntInt = null;
                CompositeResponse compositeResponse = null;
                String trailingText = null;
                // The same bounded loop runs here. Any field id above 9 or equal to 0 goes to
                // skipField.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            primaryText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 2:
                            secondaryText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            bindingBytes = ParcelFieldReader.readByteArray(parcel, header);
                            break;
                        case 4:
                            byteQuadWithStrings = (ByteQuadWithStrings) ParcelFieldReader.readParcelable(parcel, header, ByteQuadWithStrings.CREATOR);
                            break;
                        case 5:
                            byteQuintuple = (ByteQuintuple) ParcelFieldReader.readParcelable(parcel, header, ByteQuintuple.CREATOR);
                            break;
                        case 6:
                            stringIntInt = (StringIntInt) ParcelFieldReader.readParcelable(parcel, header, StringIntInt.CREATOR);
                            break;
                        case 7:
                            compositeResponse = (CompositeResponse) ParcelFieldReader.readParcelable(parcel, header, CompositeResponse.CREATOR);
                            break;
                        case 8:
                            trailingText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 9:
                            // read and discarded
                            ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                // Eight values are passed; id 9's string is not among them.
                return new OptionsPanelBindingBase(primaryText, secondaryText, bindingBytes, byteQuadWithStrings, byteQuintuple, stringIntInt, compositeResponse, trailingText);
            // Id 2 is a string, 3 is bytes and 4 is a list of Transport objects built by
            // Transport.CREATOR. Id 1 is not read here and is skipped if present.
            case 5:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String bundleText = null;
                byte[] bundleBytes = null;
                // Stays null when field 4 is missing, so the resulting TransportBundle can hold a
                // null list rather than an empty one.
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                transports = ParcelFieldReader.readTypedList(parcel, header, Transport.CREATOR);
                            }
                        } else {
                            bundleBytes = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        bundleText = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new TransportBundle(bundleText, bundleBytes, transports);
            // Pair of a string (id 2) and an optional integer (id 3). readIntegerObject returns a
            // boxed value, so absence can stay null.
            case 6:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String pairText = null;
                Integer pairNumber = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            pairNumber = ParcelFieldReader.readIntegerObject(parcel, header);
                        }
                    } else {
                        pairText = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new StringIntPair(pairText, pairNumber);
            // Three strings at ids 2, 3 and 4, passed in id order.
            case 7:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String tripleFirst = null;
                String tripleSecond = null;
                String tripleThird = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                tripleThird = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            tripleSecond = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        tripleFirst = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new StringTriple(tripleFirst, tripleSecond, tripleThird);
            // Enum-like value stored as a bare string. There is no object header or field loop, so
            // exactly one string is consumed.
            case 8:
                String enumAText = parcel.readString();
                try {
                    return StringEnumA.fromString(enumAText);
                } catch (InvalidTypeException e) {
                    // The checked lookup failure is rethrown unchecked. An unrecognized string
                    // therefore ends parsing with a RuntimeException whose cause is the original
                    // exception.
                    throw new RuntimeException(e);
                }
            // Byte array at id 2 followed by three strings at ids 3, 4 and 5. This is the same
            // record type that tag 3 reads as its field 3.
            case 9:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] stringBundleBytes = null;
                String stringBundleFirst = null;
                String stringBundleSecond = null;
                String stringBundleThird = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    stringBundleThird = ParcelFieldReader.readString(parcel, header);
                                }
                            } else {
                                stringBundleSecond = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            stringBundleFirst = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        stringBundleBytes = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new ByteStringBundle(stringBundleBytes, stringBundleFirst, stringBundleSecond, stringBundleThird);
            // Like tag 8, one bare string, but a null read is replaced before the lookup.
            case 10:
                String enumEText = parcel.readString();
                try {
                    // With this substitution fromString never receives null in this branch. Tags
                    // 8, 12, 14 and 16 pass the read value on unchanged.
                    if (enumEText == null) {
                        enumEText = "";
                    }
                    return StringEnumE.fromString(enumEText);
                } catch (InvalidCodeException e) {
                    throw new RuntimeException(e);
                }
            // Single string at id 1, the same shape as tag 0 but producing a StringHolder.
            case 11:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String holderText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        holderText = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new StringHolder(holderText);
            // Bare string mapped through StringEnumF. A failed lookup is wrapped the same way as
            // in tag 8.
            case 12:
                String enumFText = parcel.readString();
                try {
                    return StringEnumF.fromString(enumFText);
                } catch (InvalidFormatException e) {
                    throw new RuntimeException(e);
                }
            // Two strings at ids 2 and 3. Tag 3 reads this type as its field 10.
            case 13:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            pairSecond = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        pairFirst = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new StringPair(pairFirst, pairSecond);
            // Bare string mapped through StringEnumE2. Null is passed through as read.
            case 14:
                String enumE2Text = parcel.readString();
                try {
                    return StringEnumE2.fromString(enumE2Text);
                } catch (InvalidSchemeException e) {
                    throw new RuntimeException(e);
                }
            // Single boolean at id 1. It stays false when absent, so a missing field and an
            // explicit false give the same BooleanValue.
            case 15:
                end = ParcelFieldReader.readObjectHeader(parcel);
                boolean booleanValueFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        booleanValueFlag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new BooleanValue(booleanValueFlag);
            // Bare string mapped through ProtocolEnum. The checked exception is wrapped in
            // RuntimeException.
            case 16:
                String protocolText = parcel.readString();
                try {
                    return ProtocolEnum.fromString(protocolText);
                } catch (InvalidProtocolException e) {
                    throw new RuntimeException(e);
                }
            // List of VersionInfo at id 1, each element built by VersionInfo.CREATOR, which is the
            // same shape tag 18 parses.
            case 17:
                end = ParcelFieldReader.readObjectHeader(parcel);
                ArrayList versionInfos = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        versionInfos = ParcelFieldReader.readTypedList(parcel, header, VersionInfo.CREATOR);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new ResultList(versionInfos);
            // An int at id 1 and two 16-bit values at ids 2 and 3. Both short fields are stored in
            // the parcel as full ints.
            case 18:
                end = ParcelFieldReader.readObjectHeader(parcel);
                int versionInt = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                // The field must be a 4-byte int body before it is read and
                                // narrowed.
                                ParcelFieldReader.checkFieldSize(parcel, header, 4);
                                // The cast keeps only the low 16 bits. For example, 70000 becomes
                                // 4464 (70000 - 65536), and 65535 becomes -1.
                                secondShort = (short) parcel.readInt();
                            }
                        } else {
                            ParcelFieldReader.checkFieldSize(parcel, header, 4);
                            firstShort = (short) parcel.readInt();
                        }
                    } else {
                        // The full int is kept here with no narrowing, unlike ids 2 and 3.
                        versionInt = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new VersionInfo(versionInt, firstShort, secondShort);
            // Response record: ids 1 to 5 are a ResultList, byte pair, flag, boolean-plus-bytes
            // holder and string. These match the types built by tags 17, 22, 21, 23 and a string
            // field.
            case 19:
                end = ParcelFieldReader.readObjectHeader(parcel);
                ResultList resultList = null;
                BytePairHolder bytePairHolder = null;
                FlagHolder flagHolder = null;
                BooleanBytesHolder booleanBytesHolder = null;
                String responseText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        responseText = ParcelFieldReader.readString(parcel, header);
                                    }
                                } else {
                                    booleanBytesHolder = (BooleanBytesHolder) ParcelFieldReader.readParcelable(parcel, header, BooleanBytesHolder.CREATOR);
                                }
                            } else {
                                flagHolder = (FlagHolder) ParcelFieldReader.readParcelable(parcel, header, FlagHolder.CREATOR);
                            }
                        } else {
                            bytePairHolder = (BytePairHolder) ParcelFieldReader.readParcelable(parcel, header, BytePairHolder.CREATOR);
                        }
                    } else {
                        resultList = (ResultList) ParcelFieldReader.readParcelable(parcel, header, ResultList.CREATOR);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new CompositeResponse(resultList, bytePairHolder, flagHolder, booleanBytesHolder, responseText);
            // Twelve nested parcelables at ids 2 through 13. Each is read with its own type's
            // CREATOR, and each stays null if its id never appears.
            case 20:
                end = ParcelFieldReader.readObjectHeader(parcel);
                StringListHolder stringListHolder = null;
                TokenBundle tokenBundle = null;
                BooleanValue booleanValue = null;
                ResponseBundle responseBundle = null;
                MetaBundle metaBundle = null;
                RecordBundle recordBundle = null;
                ExtraBundle extraBundle = null;
                StringPayload stringPayload = null;
                ExtraStringBundle extraStringBundle = null;
                NestedBytesPayload nestedBytesPayload = null;
                StringHolder stringHolder = null;
                BlobsPayload blobsPayload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1 is not listed, so it goes to the default skip like any unknown id.
                    switch ((char) header) {
                        case 2:
                            stringListHolder = (StringListHolder) ParcelFieldReader.readParcelable(parcel, header, StringListHolder.CREATOR);
                            break;
                        case 3:
                            tokenBundle = (TokenBundle) ParcelFieldReader.readParcelable(parcel, header, TokenBundle.CREATOR);
                            break;
                        case 4:
                            booleanValue = (BooleanValue) ParcelFieldReader.readParcelable(parcel, header, BooleanValue.CREATOR);
                            break;
                        case 5:
                            responseBundle = (ResponseBundle) ParcelFieldReader.readParcelable(parcel, header, ResponseBundle.CREATOR);
                            break;
                        case 6:
                            metaBundle = (MetaBundle) ParcelFieldReader.readParcelable(parcel, header, MetaBundle.CREATOR);
                            break;
                        case 7:
                            recordBundle = (RecordBundle) ParcelFieldReader.readParcelable(parcel, header, RecordBundle.CREATOR);
                            break;
                        case 8:
                            extraBundle = (ExtraBundle) ParcelFieldReader.readParcelable(parcel, header, ExtraBundle.CREATOR);
                            break;
                        case 9:
                            stringPayload = (StringPayload) ParcelFieldReader.readParcelable(parcel, header, StringPayload.CREATOR);
                            break;
                        case 10:
                            extraStringBundle = (ExtraStringBundle) ParcelFieldReader.readParcelable(parcel, header, ExtraStringBundle.CREATOR);
                            break;
                        case 11:
                            nestedBytesPayload = (NestedBytesPayload) ParcelFieldReader.readParcelable(parcel, header, NestedBytesPayload.CREATOR);
                            break;
                        case 12:
                            stringHolder = (StringHolder) ParcelFieldReader.readParcelable(parcel, header, StringHolder.CREATOR);
                            break;
                        case 13:
                            blobsPayload = (BlobsPayload) ParcelFieldReader.readParcelable(parcel, header, BlobsPayload.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                // Constructor order follows the field ids 2 to 13 one-to-one.
                return new LargeCompositeResponse(stringListHolder, tokenBundle, booleanValue, responseBundle, metaBundle, recordBundle, extraBundle, stringPayload, extraStringBundle, nestedBytesPayload, stringHolder, blobsPayload);
            // Single boolean at id 1, with the same false default as tag 15 but producing a
            // FlagHolder.
            case 21:
                end = ParcelFieldReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new FlagHolder(flag);
            // Two optional byte arrays at ids 1 and 2. Each is wrapped in a BytesValue after the
            // loop.
            case 22:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] pairFirstBytes = null;
                byte[] pairSecondBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            pairSecondBytes = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        pairFirstBytes = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                BytesValue secondPairValue = null;
                // Wrapping happens only after checkAtEnd, so no BytesValue is built from a record
                // whose loop ended early. A null array stays null instead of becoming an empty
                // value.
                BytesValue firstPairValue = pairFirstBytes == null ? null : BytesValue.fromBytes(pairFirstBytes, pairFirstBytes.length);
                if (pairSecondBytes != null) {
                    secondPairValue = BytesValue.fromBytes(pairSecondBytes, pairSecondBytes.length);
                }
                return new BytePairHolder(firstPairValue, secondPairValue);
            // A boolean at id 1 and a byte array at id 2. The bytes are wrapped in BytesValue only
            // when present.
            case 23:
                end = ParcelFieldReader.readObjectHeader(parcel);
                boolean holderFlag = false;
                byte[] holderBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            ParcelFieldReader.skipField(parcel, header);
                        } else {
                            holderBytes = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        holderFlag = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                // Ternary form of the same null-preserving wrap used for tags 1 and 22. A 16-byte
                // array becomes fromBytes(bytes, 16).
                return new BooleanBytesHolder(holderFlag, holderBytes != null ? BytesValue.fromBytes(holderBytes, holderBytes.length) : null);
            // Five byte arrays at ids 2 to 6. They are kept as raw arrays here, not wrapped in
            // BytesValue.
            case 24:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] quintupleFirst = null;
                byte[] quintupleSecond = null;
                byte[] quintupleThird = null;
                byte[] quintupleFourth = null;
                byte[] quintupleFifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        ParcelFieldReader.skipField(parcel, header);
                                    } else {
                                        quintupleFifth = ParcelFieldReader.readByteArray(parcel, header);
                                    }
                                } else {
                                    quintupleFourth = ParcelFieldReader.readByteArray(parcel, header);
                                }
                            } else {
                                quintupleThird = ParcelFieldReader.readByteArray(parcel, header);
                            }
                        } else {
                            quintupleSecond = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        quintupleFirst = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new ByteQuintuple(quintupleFirst, quintupleSecond, quintupleThird, quintupleFourth, quintupleFifth);
            // Three byte arrays at ids 2, 3 and 4, plus a string array at id 5.
            case 25:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] quadFirst = null;
                byte[] quadSecond = null;
                byte[] quadThird = null;
                String[] quadStrings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    // Read as one whole array field. A missing id 5 leaves
                                    // quadStrings null.
                                    quadStrings = ParcelFieldReader.readStringArray(parcel, header);
                                }
                            } else {
                                quadThird = ParcelFieldReader.readByteArray(parcel, header);
                            }
                        } else {
                            quadSecond = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        quadFirst = ParcelFieldReader.readByteArray(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new ByteQuadWithStrings(quadFirst, quadSecond, quadThird, quadStrings);
            // String at id 3 between two ints: id 2 feeds the first int and id 4 the second. The
            // constructor takes the string first.
            case 26:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String intIntText = null;
                // Both ints default to 0 when their ids are absent, which looks the same as an
                // explicit 0.
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelFieldReader.skipField(parcel, header);
                            } else {
                                secondInt = ParcelFieldReader.readInt(parcel, header);
                            }
                        } else {
                            intIntText = ParcelFieldReader.readString(parcel, header);
                        }
                    } else {
                        firstInt = ParcelFieldReader.readInt(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new StringIntInt(intIntText, firstInt, secondInt);
            // Three strings at ids 2, 4 and 5, and an optional Boolean at id 3. The Boolean is the
            // first constructor argument even though it is not the first field.
            case 27:
                end = ParcelFieldReader.readObjectHeader(parcel);
                String flagsFirst = null;
                Boolean flagValue = null;
                String flagsSecond = null;
                String flagsThird = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    flagsThird = ParcelFieldReader.readString(parcel, header);
                                }
                            } else {
                                flagsSecond = ParcelFieldReader.readString(parcel, header);
                            }
                        } else {
                            // A body size of 0 means absent, giving null. This is the tri-state
                            // form: null, TRUE or FALSE.
                            int size = ParcelFieldReader.readFieldSize(parcel, header);
                            if (size == 0) {
                                flagValue = null;
                            } else {
                                // A present flag must have a 4-byte int body.
                                ParcelFieldReader.checkSize(parcel, size, 4);
                                // Any non-zero int counts as true. For example, 1 and -1 give
                                // TRUE, and 0 gives FALSE.
                                flagValue = Boolean.valueOf(parcel.readInt() != 0);
                            }
                        }
                    } else {
                        flagsFirst = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                return new OptionalFlags(flagValue, flagsFirst, flagsSecond, flagsThird);
            // Enum-like value stored as a bare int code rather than a string. Exactly one int is
            // consumed.
            case 28:
                int code = parcel.readInt();
                try {
                    return IntEnum.fromCode(code);
                } catch (UnknownValueException e) {
                    throw new RuntimeException(e);
                }
            // Handles every tag not listed above. It reads a long at id 1 and three byte arrays at
            // ids 2, 3 and 4.
            default:
                end = ParcelFieldReader.readObjectHeader(parcel);
                byte[] longBlobFirst = null;
                byte[] longBlobSecond = null;
                byte[] longBlobThird = null;
                // Defaults to 0 when id 1 is absent.
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    ParcelFieldReader.skipField(parcel, header);
                                } else {
                                    longBlobThird = ParcelFieldReader.readByteArray(parcel, header);
                                }
                            } else {
                                longBlobSecond = ParcelFieldReader.readByteArray(parcel, header);
                            }
                        } else {
                            longBlobFirst = ParcelFieldReader.readByteArray(parcel, header);
                        }
                    } else {
                        // Reads the long through ParcelFieldReader with the header, like the other
                        // typed reads, rather than calling parcel.readLong directly.
                        longValue = ParcelFieldReader.readLong(parcel, header);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, end);
                // Arrays are passed raw, in id order after the long.
                return new LongBlobBundle(longValue, longBlobFirst, longBlobSecond, longBlobThird);
        }
    }

    /**
     * Allocates an array of i null elements, typed to match what createFromParcel returns for the
     * same tag. Arrays filled by readTypedArray-style callers then accept the parsed objects
     * without a cast failure.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case here pairs with the same-numbered case in createFromParcel. A new tag must be
        // added to both switches, or the default branch would make newArray return LongBlobBundle
        // arrays.
        switch (type) {
            case 0:
                return new StringPayload[i];
            case 1:
                return new BlobsPayload[i];
            case 2:
                return new NestedBytesPayload[i];
            case 3:
                return new CompositeRequest[i];
            case 4:
                return new OptionsPanelBindingBase[i];
            case 5:
                return new TransportBundle[i];
            case 6:
                return new StringIntPair[i];
            case 7:
                return new StringTriple[i];
            case 8:
                return new StringEnumA[i];
            case 9:
                return new ByteStringBundle[i];
            case 10:
                return new StringEnumE[i];
            case 11:
                return new StringHolder[i];
            case 12:
                return new StringEnumF[i];
            case 13:
                return new StringPair[i];
            case 14:
                return new StringEnumE2[i];
            case 15:
                return new BooleanValue[i];
            case 16:
                return new ProtocolEnum[i];
            case 17:
                return new ResultList[i];
            case 18:
                return new VersionInfo[i];
            case 19:
                return new CompositeResponse[i];
            case 20:
                return new LargeCompositeResponse[i];
            case 21:
                return new FlagHolder[i];
            case 22:
                return new BytePairHolder[i];
            case 23:
                return new BooleanBytesHolder[i];
            case 24:
                return new ByteQuintuple[i];
            case 25:
                return new ByteQuadWithStrings[i];
            case 26:
                return new StringIntInt[i];
            case 27:
                return new OptionalFlags[i];
            case 28:
                return new IntEnum[i];
            // Matches the default branch of createFromParcel, so an out-of-range tag still gives
            // consistent element and array types.
            default:
                return new LongBlobBundle[i];
        }
    }
}
