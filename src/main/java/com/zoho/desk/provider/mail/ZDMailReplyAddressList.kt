/*
 * Wraps a list of reply addresses under the "data" key. It parcels the list as a single
 * ZDMailReplyAddress array: writing turns the list into an array, and reading turns it back into
 * an ArrayList.
 */
package com.zoho.desk.provider.mail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMailReplyAddressList() :Parcelable{


    /**
     * filterIsInstance drops any element that is not a ZDMailReplyAddress, and a null array yields
     * an empty list, so data is never null here.
     */
    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a Parcelable[], so the elements are narrowed one by one
        data = parcel.readParcelableArray(ZDMailReplyAddress::class.java.classLoader)?.filterIsInstance<ZDMailReplyAddress>()?.toCollection(ArrayList()) ?: ArrayList()
    }

    @SerializedName("data")
    var data: ArrayList<ZDMailReplyAddress> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMailReplyAddressList> {
        override fun createFromParcel(parcel: Parcel): ZDMailReplyAddressList {
            return ZDMailReplyAddressList(parcel)
        }

        override fun newArray(size: Int): Array<ZDMailReplyAddressList?> {
            return arrayOfNulls(size)
        }
    }

}
