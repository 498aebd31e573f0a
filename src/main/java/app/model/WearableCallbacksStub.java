/*
 * Receives incoming IWearableCallbacks transactions and turns each one into a typed call on this
 * object. dispatchTransaction reads one parcelable for the transaction code using that type's
 * CREATOR and runs the ParcelCodec check. It then either calls one of the four WearableCallbacks
 * methods or throws UnsupportedOperationException. Those four methods throw by default, so a
 * concrete subclass overrides the ones its operation expects.
 */
package app.model;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import aidl.ParcelCodec;
import binder.BinderStubBase;

public abstract class WearableCallbacksStub extends BinderStubBase implements WearableCallbacks {
    /**
     * Subclasses get the IWearableCallbacks descriptor fixed here and cannot choose another.
     */
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks", 9);
    }

    @Override
    public void onPutDataResponse(NodeListHolder responseHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataItemDeleted(PairRecord pairRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            // Each case reads its payload first and checks the parcel before acting, so codes that
            // end in an exception read their input the same way as the handled ones.
            case 2:
                ConnectionConfigHolder connectionConfigHolder = (ConnectionConfigHolder) ParcelCodec.createParcelable(parcel, ConnectionConfigHolder.CREATOR);
                // The check sits between decoding and acting in every case, so no payload is
                // handed on until ParcelCodec has returned from it.
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 3:
                ObjectRecord objectRecord = (ObjectRecord) ParcelCodec.createParcelable(parcel, ObjectRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 4:
                DataEventHolder dataEventHolder = (DataEventHolder) ParcelCodec.createParcelable(parcel, DataEventHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 5:
                DataHolder dataHolder = (DataHolder) ParcelCodec.createParcelable(parcel, DataHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 6:
                IntPairParcelable intPairParcelable = (IntPairParcelable) ParcelCodec.createParcelable(parcel, IntPairParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 7:
                // Code 7 decodes a PairRecord and hands it to onDataItemDeleted; control then
                // leaves the switch to write the reply.
                PairRecord pairRecord = (PairRecord) ParcelCodec.createParcelable(parcel, PairRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onDataItemDeleted(pairRecord);
                break;
            case 8:
                FileDescriptorParcelable fileDescriptorParcelable = (FileDescriptorParcelable) ParcelCodec.createParcelable(parcel, FileDescriptorParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 9:
                DataItemParcelable dataItemParcelable = (DataItemParcelable) ParcelCodec.createParcelable(parcel, DataItemParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 10:
                // Code 10 carries the NodeListHolder that goes to onPutDataResponse.
                NodeListHolder responseHolder = (NodeListHolder) ParcelCodec.createParcelable(parcel, NodeListHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onPutDataResponse(responseHolder);
                break;
            case 11:
                // Code 11 decodes a platform Status with its own CREATOR and passes it to
                // onStatusResult.
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onStatusResult(status);
                break;
            case 12:
                TimedList timedList = (TimedList) ParcelCodec.createParcelable(parcel, TimedList.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 13:
                ConnectionConfigArray connectionConfigArray = (ConnectionConfigArray) ParcelCodec.createParcelable(parcel, ConnectionConfigArray.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 14:
                SettingsRecord settingsRecord = (SettingsRecord) ParcelCodec.createParcelable(parcel, SettingsRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 15:
                // Codes 15 and 16 share the SingleIntHolder layout, and both throw after decoding.
                SingleIntHolder singleIntHolder = (SingleIntHolder) ParcelCodec.createParcelable(parcel, SingleIntHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 16:
                SingleIntHolder singleIntHolder2 = (SingleIntHolder) ParcelCodec.createParcelable(parcel, SingleIntHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 17:
                DescriptorHolderA descriptorHolderA = (DescriptorHolderA) ParcelCodec.createParcelable(parcel, DescriptorHolderA.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 18:
                DescriptorHolderB descriptorHolderB = (DescriptorHolderB) ParcelCodec.createParcelable(parcel, DescriptorHolderB.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 19:
                CountHolder countHolder = (CountHolder) ParcelCodec.createParcelable(parcel, CountHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 20:
                SingleInt singleInt = (SingleInt) ParcelCodec.createParcelable(parcel, SingleInt.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 22:
                // Code 22 is the last handled code: the ElementHolder goes to onMessageReply.
                ElementHolder messageReply = (ElementHolder) ParcelCodec.createParcelable(parcel, ElementHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                onMessageReply(messageReply);
                break;
            case 23:
                IntListParcelable intListParcelable = (IntListParcelable) ParcelCodec.createParcelable(parcel, IntListParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 26:
                SingleCount singleCount = (SingleCount) ParcelCodec.createParcelable(parcel, SingleCount.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 27:
                CountRecord countRecord = (CountRecord) ParcelCodec.createParcelable(parcel, CountRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 28:
                BooleanIndex booleanIndex = (BooleanIndex) ParcelCodec.createParcelable(parcel, BooleanIndex.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 29:
                FlagPair flagPair = (FlagPair) ParcelCodec.createParcelable(parcel, FlagPair.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 30:
                FlaggedIndex flaggedIndex = (FlaggedIndex) ParcelCodec.createParcelable(parcel, FlaggedIndex.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 34:
                BlobRecord blobRecord = (BlobRecord) ParcelCodec.createParcelable(parcel, BlobRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 35:
                NamedValue namedValue = (NamedValue) ParcelCodec.createParcelable(parcel, NamedValue.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 36:
                TitledRecord titledRecord = (TitledRecord) ParcelCodec.createParcelable(parcel, TitledRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 37:
                NamedIndex namedIndex = (NamedIndex) ParcelCodec.createParcelable(parcel, NamedIndex.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 38:
                ConfigRecord configRecord = (ConfigRecord) ParcelCodec.createParcelable(parcel, ConfigRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 39:
                StringParcelable stringParcelable = (StringParcelable) ParcelCodec.createParcelable(parcel, StringParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 40:
                LinkedRecord linkedRecord = (LinkedRecord) ParcelCodec.createParcelable(parcel, LinkedRecord.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 41:
                ThemeHolder themeHolder = (ThemeHolder) ParcelCodec.createParcelable(parcel, ThemeHolder.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 42:
                FlagIndex flagIndex = (FlagIndex) ParcelCodec.createParcelable(parcel, FlagIndex.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 43:
                FlagParcelable flagParcelable = (FlagParcelable) ParcelCodec.createParcelable(parcel, FlagParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 46:
                FlaggedCount flaggedCount = (FlaggedCount) ParcelCodec.createParcelable(parcel, FlaggedCount.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 47:
                BytesParcelable bytesParcelable = (BytesParcelable) ParcelCodec.createParcelable(parcel, BytesParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 48:
                ResultListParcelable resultListParcelable = (ResultListParcelable) ParcelCodec.createParcelable(parcel, ResultListParcelable.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 49:
                ParcelableList parcelableList = (ParcelableList) ParcelCodec.createParcelable(parcel, ParcelableList.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 50:
                ItemWrapper itemWrapper = (ItemWrapper) ParcelCodec.createParcelable(parcel, ItemWrapper.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            default:
                // Unknown codes return false without touching reply, leaving the transaction to
                // whatever BinderStubBase does with codes it does not handle.
                return false;
        }
        // Only the four handled codes get here; writing the no-exception header lets the caller's
        // Parcel.readException return normally. Codes that throw never reach this line.
        reply.writeNoException();
        return true;
    }

    @Override
    public void onMessageReply(ElementHolder messageReply) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();
    }
}
