/*
 * Models one authenticator secret. Gson fills the annotated fields from JSON, the other fields
 * take defaults, and Android passes it as a Parcelable. Identity is appId alone, for both equals
 * and hashCode, so instances that differ in any other field still match. The companion serves as
 * the Parcelable creator and also makes a copy moved to another group.
 */
package account

import com.google.gson.annotations.SerializedName as c_2
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zoho.accounts.lannovo.LannoVoApplication
import vault.access.IpInfo as ParcelableCreator

/**
 * groupId, cloudSync, zuid, index, iconPath, digits, algorithm and isAddedToWidget carry no
 * serialized name. zuid defaults to the shared preferences value current_user_zuid, or an empty
 * string if that is absent. index, digits and algorithm default to 100, 6 and SHA1.
 */
class TPASecrets(

    @c_2("app_id")
    val appId : String,

    @c_2("next_id")
    var nextId : String,

    @JvmField
    var groupId : String,

    @c_2("app_name")
    var appName : String,

    @c_2("app_logo")
    var appLogo : Int,

    @c_2("durations")
    var durations : Int,

    @c_2("label")
    var label : String,

    @c_2("app_secret")
    var appSecret : String,

    @JvmField
    var cloudSync : Int,

    @JvmField
    var zuid : String =
            LannoVoApplication.context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getString("current_user_zuid", "") ?: "",

    @JvmField
    var index : Int = 100,

    @JvmField
    var iconPath : String = "",

    @JvmField
    var digits : Int = 6,

    @JvmField
    var algorithm : String = "SHA1",

    @JvmField
    var isAddedToWidget : Boolean = false

) : Parcelable
{
    // Java reads these properties as fields (@JvmField) and through the accessors a Kotlin property has.
    fun getGroupId(): String = groupId
    fun setGroupId(value: String) { groupId = value }
    fun getCloudSync(): Int = cloudSync
    fun setCloudSync(value: Int) { cloudSync = value }
    fun getZuid(): String = zuid
    fun setZuid(value: String) { zuid = value }
    fun getIndex(): Int = index
    fun setIndex(value: Int) { index = value }
    fun getIconPath(): String = iconPath
    fun setIconPath(value: String) { iconPath = value }
    fun getDigits(): Int = digits
    fun setDigits(value: Int) { digits = value }
    fun getAlgorithm(): String = algorithm
    fun setAlgorithm(value: String) { algorithm = value }
    fun isAddedToWidget(): Boolean = isAddedToWidget
    fun setAddedToWidget(value: Boolean) { isAddedToWidget = value }

    // Not part of equals, hashCode, the parcel or copyForGroup, so copies made by copyForGroup
    // start with false.
    var isSelected:Boolean=false

    // Builds an entry from only appId and nextId: strings are blank, logo and durations are 0,
    // cloudSync is 4, and the rest keep their defaults.
    constructor(appId : String, nextId : String) : this(appId = appId,
        nextId = nextId,
        groupId = "",
        appName = "",
        appLogo = 0,
        durations = 0,
        label = "",
        appSecret = "",
        cloudSync = 4)

    override fun describeContents() : Int = 0

    override fun equals(other : Any?) : Boolean
    {
        return try
        {
            // A null or other-type argument returns false here, before any comparison.
            val tpaSecret : TPASecrets = other as? TPASecrets ?: return false
            (tpaSecret.appId == appId)
        }
        catch (e : Exception)
        {
            false
        }
    }

    override fun writeToParcel(dest : Parcel, flags : Int)
    {
        // Writes 15 values in constructor order, with the boolean sent as an Int (1 for true, 0
        // for false). Whatever reads the parcel must take each value back in this order and type.
        with(dest)
        {
            writeString(appId)
            writeString(nextId)
            writeString(groupId)
            writeString(appName)
            writeInt(appLogo)
            writeInt(durations)
            writeString(label)
            writeString(appSecret)
            writeInt(cloudSync)
            writeString(zuid)
            writeInt(index)
            writeString(iconPath)
            writeInt(digits)
            writeString(algorithm)
            writeInt(if (isAddedToWidget) 1 else 0)
        }
    }

    // Returns the hash of appId alone, so secrets that are equal give the same hash and
    // hash-based collections find them.
    override fun hashCode() : Int
    {
        return appId.hashCode()
    }

    override fun toString() : String = "TPASecrets(appId=$appId, nextId=$nextId, groupId=$groupId, appName=$appName, appLogo=$appLogo, durations=$durations, label=$label, appSecret=$appSecret, cloudSync=$cloudSync, zuid=$zuid, index=$index, iconPath=$iconPath, digits=$digits, algorithm=$algorithm, isAddedToWidget=$isAddedToWidget)"

    companion object CREATOR : Parcelable.Creator<TPASecrets?> by (ParcelableCreator(17) as Parcelable.Creator<TPASecrets?>)
    {
        /**
         * Copies every constructor field except groupId, which becomes newGroupId. For example, a
         * secret with appId a1 in group g1, copied with g2, gives an instance in g2 that still
         * equals the source, because equality uses appId only.
         */
        fun copyForGroup(source : TPASecrets, newGroupId : String) = TPASecrets(
            appId = source.appId,
            nextId = source.nextId,
            groupId = newGroupId,
            appName = source.appName,
            appLogo = source.appLogo,
            durations = source.durations,
            label = source.label,
            appSecret = source.appSecret,
            cloudSync = source.cloudSync,
            zuid = source.zuid,
            index = source.index,
            iconPath = source.iconPath,
            digits = source.digits,
            algorithm = source.algorithm,
            isAddedToWidget = source.isAddedToWidget
        )
    }
}
