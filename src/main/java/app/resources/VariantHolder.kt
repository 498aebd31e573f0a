/*
 * A general-purpose holder where the meaning of value, extra and count depends on which
 * constructor built it, and type records that choice. Holders built from a Context serve
 * preferences: getPrefs returns plain preferences once a failure flag is set, otherwise it creates
 * encrypted preferences once and caches them in extra. Other holders back listener callbacks, such
 * as restarting device verification or restoring a group in a reorder screen. Every member casts
 * value or extra with as, so calling a member on a holder of the wrong kind throws
 * ClassCastException.
 */
package app.resources

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.callbacks2.PairListener
import app.callbacks2.VoidListener
import app.databinding.MultiLayoutBinding
import app.prefs.PrefsHelper
import app.tpa.GroupReorderFragment
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import java.util.ArrayList
import org.json.JSONException

class VariantHolder : VoidListener, PairListener {
    val type: Int
    var value: Any? = null
    var count: Int = 0
    var extra: Any? = null

    constructor(value: Any?, extra: Any?, count: Int, type: Int) {
        this.type = type
        this.value = value
        this.extra = extra
        this.count = count
    }

    /**
     * count starts at 0 here, which gives createEncryptedPrefs its three attempts.
     */
    constructor(value: Context) {
        type = 7
        this.value = value
    }

    /**
     * The push token is kept in extra so that cancel can hand it back to the activity with count.
     */
    constructor(value: DeviceListActivity, count: Int, pushToken: String?) {
        type = 21
        this.value = value
        this.count = count
        extra = pushToken
    }

    constructor(arrayList: List<Any?>) {
        type = 19
        value = arrayList
        ArrayList<Any>()
        ArrayList<Any>()
        // count mirrors the list size, and extra gets one entry of 1000 per element; a three-item
        // list gives [1000, 1000, 1000].
        val intOrDef: Int = arrayList.size
        count = intOrDef
        val size = arrayList.size
        val list = ArrayList<Int>(size)
        for (i in 0 until size) {
            list.add(Integer.valueOf(1000))
        }
        extra = list
    }

    /**
     * This only works on holders built with the DeviceListActivity constructor, and it always
     * passes true as the last argument.
     */
    override fun cancel() {
        (value as DeviceListActivity).startDeviceVerification(extra as String, count, true)
    }

    fun getPrefs(): SharedPreferences {
        val context = value as Context
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        // Once the flag is set, encryption is never tried again and the plain file is returned.
        if (sharedPreferences.getBoolean("enc_pref_failed", false)) {
            return context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
        }
        // Caching the result in extra means the keystore and file work runs at most once per
        // holder while it succeeds.
        if (extra as SharedPreferences? == null) {
            extra = createEncryptedPrefs()
        }
        return extra as SharedPreferences
    }

    /**
     * count tracks failed attempts. Each failure raises it before the retrying call, so after
     * three failures the plain-preferences branch ends the recursion.
     */
    fun createEncryptedPrefs(): SharedPreferences {
        if (count < 3) {
            val context: Context = (value as Context);
            try {
                val builder1 = MasterKey.Builder(context)
                builder1.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                val build = builder1.build()
                return EncryptedSharedPreferences.create(
                    context, "com.zoho.lannovo.encrypted.pref", build,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                count++;
                try {
                    ZennonixNonFatals.recordNonFatal(Throwable(e), null)
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                }
                // On keystore errors, the master key entry is deleted so the next attempt builds a
                // new key instead of reusing one it cannot read.
                if (e is KeyStoreException || e.cause is UnrecoverableKeyException) {
                    try {
                        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                            .deleteEntry("_androidx_security_master_key_");
                    } catch (e2: Exception) {
                        try {
                            ZennonixNonFatals.recordNonFatal(Throwable(e2), null)
                        } catch (e4: JSONException) {
                            e4.printStackTrace()
                        }
                    }
                }
                // The old encrypted file is cleared and deleted so the retry does not read entries
                // written under the discarded key.
                try {
                    context.getSharedPreferences("com.zoho.lannovo.encrypted.pref", 0).edit().apply {
                        clear()
                        apply()
                    }
                    File(
                        File(context.filesDir.parent + "/shared_prefs"),
                        "com.zoho.lannovo.encrypted.pref.xml"
                    ).delete()
                } catch (e3: Exception) {
                    // A failure during cleanup escapes as a RuntimeException rather than being
                    // retried.
                    throw RuntimeException(
                        "Failed to delete SharedPreferences: " + e3.message,
                        e3
                    )
                }
                return createEncryptedPrefs()
            }
        } else {
            val sharePref =
                PrefsHelper.get(value as Context)
            // Stores the flag through PrefsHelper and returns PrefsHelper's preferences in place
            // of encrypted ones.
            PrefsHelper.put(sharePref, "enc_pref_failed", true)
            return PrefsHelper.get(value as Context)
        }
    }

    fun getGroupChildCount(i: Int): Int {
        // value must be a list of groups, and i must be a valid index into it.
        return ((value as List<TPAGroupWithSecrets>)[i]).secrets.size
    }


    override fun onShow() {

    }

    /**
     * Returns the group held in extra to the fragment's list, shows the second view, and removes
     * the adapter row at index count.
     */
    override fun onHide() {
        val fragment= value as GroupReorderFragment;
        val binding: MultiLayoutBinding = fragment.binding
        (binding.secondView as AppCompatButton).visibility = View.VISIBLE
        fragment.tpaGroups.add((extra as TPAGroupWithSecrets))
        val groupReorderAdapter1 = fragment.groupReorderAdapter
        val position = count
        // count must be a valid index in folders, or removeAt throws IndexOutOfBoundsException;
        // the notify call after it keeps the adapter's view in step.
        groupReorderAdapter1.folders.removeAt(position)
        fragment.groupReorderAdapter.notifyItemRemoved(position)

    }
}
