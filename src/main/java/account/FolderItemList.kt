package account

import android.os.Parcel
import android.os.Parcelable
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

/**
 * The secrets picked in one folder of the group member picker. It is parcelled so the picker keeps
 * its selection across a configuration change.
 */
class FolderItemList(

    @JvmField
    val items: ArrayList<TPASecrets> = ArrayList()

) : Parcelable
{
    override fun describeContents() : Int = 0

    override fun writeToParcel(dest : Parcel, flags : Int)
    {
        dest.writeTypedList(items)
    }

    companion object CREATOR : Parcelable.Creator<FolderItemList>
    {
        override fun createFromParcel(source : Parcel) : FolderItemList =
            FolderItemList(ArrayList(source.createTypedArrayList(TPASecrets.CREATOR).orEmpty().filterNotNull()))

        override fun newArray(size : Int) : Array<FolderItemList?> = arrayOfNulls(size)
    }
}
