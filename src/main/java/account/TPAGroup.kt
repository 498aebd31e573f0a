/*
 * Models a server group of authenticator secrets that Gson fills from JSON and that Android passes
 * as a Parcelable. On construction it reads the current user id, derives uniqueId from it and
 * groupId, then loads stored group info by uniqueId. Equality and hashing use uniqueId alone.
 */
package account

import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo as GroupEntity
import com.zoho.accounts.lannovo.v2.model.response.TpaSecretJsonAdapter
import app.paywall.HashUtils
import vault.access.IpInfo as ParcelableCreator

class TPAGroup(serverGroupId : String, nextId : String) : Parcelable
{

    @c_2("group_id")
    @JvmField
    var groupId : String = serverGroupId

    @c_2("next_id")
    var nextId : String = nextId

    @c_2("group_name")
    var groupName : String = ""

    // Read from the shared preferences key current_user_zuid when the object is built. An absent
    // key gives an empty string.
    @c_2("zuid")
    var zuid : String =
            (LannoVoApplication.context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
    .getString("current_user_zuid", "") ?: "")

    // Computed once from zuid and groupId at construction. Assigning groupId or zuid later does
    // not recompute it, and equality keeps the old value.
    @JvmField
    var uniqueId : String = HashUtils.buildUniqueId(zuid,groupId)

    @JvmField
    var maxRetries : Int = 4

    @c_2("totpsecrets")
    @b_2(TpaSecretJsonAdapter::class)
    var secrets : List<TPASecrets> = mutableListOf()

    @JvmField
    var pageSize : Int = 100
    @JvmField
    var position : Int = 0

    // Java reads these properties as fields (@JvmField) and through the accessors a Kotlin property has.
    fun getGroupId(): String = groupId
    fun setGroupId(value: String) { groupId = value }
    fun getUniqueId(): String = uniqueId
    fun setUniqueId(value: String) { uniqueId = value }
    fun getMaxRetries(): Int = maxRetries
    fun setMaxRetries(value: Int) { maxRetries = value }
    fun getPageSize(): Int = pageSize
    fun setPageSize(value: Int) { pageSize = value }
    fun getPosition(): Int = position
    fun setPosition(value: Int) { position = value }

    /** The server's id of the group (group_id), the one it was built with. */
    fun getServerGroupId(): String = groupId

    override fun describeContents() : Int
    {
        return 0
    }

    // Must stay below uniqueId, because initializers run in declaration order and the lookup needs
    // the derived id. A null result becomes a new GroupEntity.
    val storedGroup =  LannoVoDBHandler.getAdditionalGroupInfo(uniqueId) ?: GroupEntity()

    override fun equals(other : Any?) : Boolean
    {
        return try
        {
            // A null or non-TPAGroup argument makes this cast throw, and the catch turns that into
            // false.
            val tpaGroup : TPAGroup = other as TPAGroup
            return tpaGroup.uniqueId == uniqueId
        }
        catch (e : Exception)
        {
            return false
        }
    }

    // Hashes only uniqueId, the same field that equals compares.
    override fun hashCode() : Int
    {
        return uniqueId.hashCode()
    }

    override fun toString() : String = "TPAGroup(serverGroupId=$groupId, nextId=$nextId)"

    override fun writeToParcel(dest : Parcel, flags : Int)
    {
        // Only groupId and nextId go into the parcel, in this order.
        dest.writeString(groupId)
        dest.writeString(nextId)
    }


    companion object CREATOR : Parcelable.Creator<TPAGroup?> by (ParcelableCreator(16) as Parcelable.Creator<TPAGroup?>)
}
