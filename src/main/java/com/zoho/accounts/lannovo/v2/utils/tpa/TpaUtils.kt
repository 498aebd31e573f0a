/*
 * Collects helpers for third-party authenticator (TPA) entries: passphrase prompts whose results
 * go to closure objects and a CommonListener, QR export and import of entries, and edits to
 * locally stored entries and groups. Export turns a list of entries into JSON, then Base64, then
 * AES ciphertext keyed by a random five-digit password. The list is halved repeatedly until each
 * piece fits a length limit, and each piece is tagged with its index and the total count. Group
 * and entry moves keep a nextId chain by pointing the target group's last entry at the moved one.
 * Each change is also written as a TPAModified or GroupModified row, and deletes either add a
 * "delete" row or drop pending rows depending on the item's cloudSync value.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import android.net.Uri
import android.util.Base64
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.asExportModel
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorExports
import com.zoho.accounts.lannovo.v2.model.response.InfoData
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.asExportModel
import com.zoho.accounts.lannovo.v2.ui.backupcode.newPassphraseInstance
import com.zoho.accounts.lannovo.v2.ui.migration.MigrationScreenFragment
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import java.net.URLEncoder
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import org.json.JSONObject

/**
 * Holds no fields; every method builds its own helpers, so an instance can be shared or created
 * per call.
 */
class TpaUtils {
    /**
     * Shows a passphrase prompt with a restore button, worded with the user's email. One progress
     * dialog and one sync closure are created up front and handed to both callbacks, so either
     * path works with the same loading dialog.
     */
    fun validatePassphraseAndSync(
        zohoUser: ZohoUser,
        activity: AppCompatActivity,
        commonListener: CommonListener
    ) {
        val progressDialog = LoadingDialogFragment.newInstance()
        val syncAuthenticator = TpaUtilsValidatePassphraseAndSyncSyncAuthenticatorClosure(activity, zohoUser, progressDialog, commonListener)
        val msg = String.format(activity.getString(R.string.confirm_passphrase_get_sync_desc), zohoUser.emailId)
        val dialogHelper = AlertDialogHelper()
        dialogHelper.showAlertWithPassphrase(
            zohoUser,
            msg,
            activity.getString(R.string.restore),
            activity,
            TpaUtilsValidatePassphraseAndSyncClosure(progressDialog, activity, zohoUser, syncAuthenticator, commonListener),
            true,
            TpaUtilsValidatePassphraseAndSyncClosure2(progressDialog, activity, syncAuthenticator, commonListener)
        )
    }


    /**
     * Same prompt shape as validatePassphraseAndSync, but with a confirm button. A caller-supplied
     * AddOrEditPassphraseListener replaces the default second callback; when it is null,
     * TpaUtilsConfirmPassphraseClosure2 is used.
     */
    fun confirmPassphrase(
        zohoUser: ZohoUser,
        activity: AppCompatActivity,
        commonListener: CommonListener,
        addEditPassphraseListener: AddOrEditPassphraseListener? = null,
    ) {
        val progressDialog = LoadingDialogFragment.newInstance()
        val msg = String.format(activity.getString(R.string.passphrase_confirmation_desc), zohoUser.emailId)
        val dialogHelper = AlertDialogHelper()
        dialogHelper.showAlertWithPassphrase(
            zohoUser,
            msg,
            activity.getString(R.string.confirm_btn),
            activity,
            TpaUtilsConfirmPassphraseClosure(progressDialog, activity, zohoUser, commonListener),
            true,
            addEditPassphraseListener ?: TpaUtilsConfirmPassphraseClosure2(commonListener,activity)
        )
    }

    /**
     * Differs from confirmPassphrase only in that no progress dialog is created, so neither
     * closure receives one.
     */
    fun confirmPassphraseOld(
        zohoUser: ZohoUser,
        activity: AppCompatActivity,
        commonListener: CommonListener,
        addEditPassphraseListener: AddOrEditPassphraseListener? = null,
    ) {
        val msg = String.format(activity.getString(R.string.passphrase_confirmation_desc), zohoUser.emailId)
        val dialogHelper = AlertDialogHelper()
        dialogHelper.showAlertWithPassphrase(
            zohoUser,
            msg,
            activity.getString(R.string.confirm_btn),
            activity,
            TpaUtilsConfirmPassphraseOldClosure(activity, zohoUser, commonListener),
            true,
            addEditPassphraseListener ?: TpaUtilsConfirmPassphraseOldClosure2(commonListener,activity)
        )
    }

    /**
     * fun to encrypt, encode and convert TPA to QRCode.
     */
     fun exportAuthenticators(authenticators: List<TPASecrets>): Pair<List<String>, String> {
        // Picks from 10000..99999 inclusive using SecureRandom adapted to Kotlin's Random, so the
        // password always has five digits. It is returned as the Pair's second value because the
        // same key is needed to decrypt every piece.
        val exportPassword = (10000..99999).random(SecureRandom().asKotlinRandom()).toString()
        val qrInfoStringList = arrayListOf<String>()
        var encryptedAuths = encryptForQr(exportPassword, authenticators)
        val size = encryptedAuths.size
        // Each piece gets InfoData(index, total, "GCM") as JSON, Base64-encoded and appended as an
        // "&info=" parameter. For example, three pieces carry indexes 0, 1 and 2, each with size
        // 3.
        encryptedAuths.forEachIndexed { inDex, encryptedAuth ->
            val infoData = InfoData(inDex, size, "GCM")
            val infoGson = Gson().toJson(infoData)
            val infoStringByteArray = infoGson.toByteArray()
            val encodedInfo = encryptedAuth + "&info=" + Base64.encodeToString(
                infoStringByteArray,
                Base64.NO_WRAP
            )
            qrInfoStringList.add(encodedInfo)
        }
        return Pair(qrInfoStringList, exportPassword)
    }

    /**
     * fun to convert user TPA to share basic model,encrypt using Key and convert it to String for qr code.
     */
    fun encryptForQr(secretKey: String, authsList: List<TPASecrets>): List<String> {
        val stringList = arrayListOf<String>()
        val auths = authsList.asExportModel()
        val gson =Gson().toJson(auths)
        val byteArray = gson.toByteArray()
        val encodedAuth = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        val encryptedAuth = URLEncoder.encode(
            AESCrypt().encryptAES(
                encodedAuth,
                secretKey,
                "9DV51rEvO0MeR+7q",
                "GCM"
            )!!, "UTF-8"
        )!!
        //Check for valid length according to size a QR needs to be scannable else divide the list and repeat
        if (encryptedAuth.length > 1600 && authsList.size > 1) {
            //To recall this method and divide the auths
            val divideIndex = authsList.size / 2
            stringList.addAll(encryptForQr(secretKey, authsList.subList(0, divideIndex)))
            stringList.addAll(encryptForQr(secretKey, authsList.subList(divideIndex, authsList.size)))
        } else {
            stringList.add("otpauth://zauth-export?data=$encryptedAuth")
        }
        return stringList
    }

    /**
     * Decrypts exported authenticator data and parses it; returns an empty list when that fails.
     */
    fun importAuthenticators(
        encryptedAuthData: String,
        key: String,
        provider: String
    ): List<AuthenticatorExports> {
        // A provider of exactly "GCM" uses decryptAES with that mode; any other value uses the
        // two-argument decryptWithAES. The matching encryption calls are in encryptForQr and
        // encryptForQrV2.
        try {
            val decryptedData = if (provider == "GCM") {
                AESCrypt().decryptAES(encryptedAuthData, key, "GCM")!!
            } else {
                AESCrypt().decryptWithAES(encryptedAuthData, key)!!
            }
            // Decryption yields the Base64 text built at export, so it is decoded back to the JSON
            // bytes before parsing.
            val decodedBase64 = Base64.decode(decryptedData, Base64.DEFAULT)
            val finalData = String(decodedBase64)
            val type =
                object : TypeToken<MutableList<AuthenticatorExports>>() {}.type
            return Gson().fromJson(finalData, type)
        } catch (e: Exception) {
            return mutableListOf()
        }
    }

    /**
     * fun to encrypt, encode and convert TPA to QRCode.
     */
    fun exportAuthenticatorsV2(authenticators: List<AuthenticatorExternal>): Pair<List<String>, String> {
        // Same five-digit SecureRandom password scheme as exportAuthenticators.
        val exportPassword = (10000..99999).random(SecureRandom().asKotlinRandom()).toString()
        val qrInfoStringList = arrayListOf<String>()
        var encryptedAuths = encryptForQrV2(exportPassword, authenticators)
        val size = encryptedAuths.size
        // The info here is InfoData built from index and size only, and it is joined with a "+"
        // instead of "&info=".
        encryptedAuths.forEachIndexed { inDex, encryptedAuth ->
            val infoData = InfoData(inDex, size)
            val infoGson = Gson().toJson(infoData)
            val infoStringByteArray = infoGson.toByteArray()
            val encodedInfo = encryptedAuth + "+" + Base64.encodeToString(
                infoStringByteArray,
                Base64.NO_WRAP
            )
            qrInfoStringList.add(encodedInfo)
        }
        return Pair(qrInfoStringList, exportPassword)
    }

    /**
     * fun to convert user TPA to share basic model,encrypt using Key and convert it to String for qr code.
     */
    fun encryptForQrV2(secretKey: String, authsList: List<AuthenticatorExternal>): List<String> {
        val stringList = arrayListOf<String>()
        val auths = authsList.asExportModel()
        val gson =Gson().toJson(auths)
        val byteArray = gson.toByteArray()
        val encodedAuth = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        val encryptedAuth = AESCrypt().encryptWithAES(
            encodedAuth,
            secretKey,
            )!!
        //Check for valid length according to size a QR needs to be scannable else divide the list and repeat
        if (encryptedAuth.length > 1600 && authsList.size > 1) {
            //To recall this method and divide the auths
            val divideIndex = authsList.size / 2
            stringList.addAll(encryptForQrV2(secretKey, authsList.subList(0, divideIndex)))
            stringList.addAll(encryptForQrV2(secretKey, authsList.subList(divideIndex, authsList.size)))
        } else {
            // Puts a literal '+' before the ciphertext. Combined with exportAuthenticatorsV2, a
            // finished piece has the form prefix, '+', ciphertext, '+', Base64 info.
            stringList.add("otpauth://zauth-migration?data=+$encryptedAuth")
        }
        return stringList
    }

    /**
     * On the positive button, the caller's listener is passed on to a forgot-passphrase creation
     * dialog; on the negative button, it only gets onDismissed.
     */
    fun showIncorrectPassphraseFlow(activity: FragmentActivity,listener: AddOrEditPassphraseListener){
        val alertDialogHelper = AlertDialogHelper()
        alertDialogHelper.showAlertForIncorrectPassphrase(activity,object : AlertPositiveNegativeListener{
            override fun onPositiveClicked() {
                callCreatePassphraseForForgotCase(activity,listener)
            }

            override fun onNegativeClicked() {
                listener.onDismissed()
            }
        })
    }

    /**
     * Opens the new-passphrase dialog in create mode (isEdit false) with forgotPassphrase set,
     * then attaches the caller's listener to it.
     */
    private fun callCreatePassphraseForForgotCase(activity: FragmentActivity,listener: AddOrEditPassphraseListener){
        val dialog = newPassphraseInstance(isEdit = false,forgotPassphrase = true)
        val fm = activity.supportFragmentManager
        dialog.show(fm,"")
        dialog.setPassphraseListener(listener)
    }

     /**
      * Passes null as the button label. Both closures receive the shared progress dialog and this
      * TpaUtils instance, along with the user and listener.
      */
     fun validatePassphraseAndEnableSync(zohoUser: ZohoUser, activity: AppCompatActivity, commonListener: CommonListener) {
        val progressDialog = LoadingDialogFragment.newInstance()
        val helper = AlertDialogHelper()
        val msg = String.format(activity.getString(R.string.confirm_passphrase_desc), zohoUser.emailId)
        helper.showAlertWithPassphrase(
            zohoUser,
            msg,
null,
            activity,
            TpaUtilsValidatePassphraseAndEnableSyncClosure(progressDialog, activity, zohoUser, this, commonListener),
            true,
            TpaUtilsValidatePassphraseAndEnableSyncClosure2(progressDialog, activity, this, zohoUser, commonListener)
        )
    }

     /**
      * Chooses a path. Without a passphrase, a setup prompt is shown. With a passphrase but an
      * empty providerName, the migration screen opens. With a provider, a non-empty local
      * passphrase, no need to revalidate and a blank recovery salt, the migration screen also
      * opens. Every other case goes to validatePassphraseAndEnableSync.
      */
     fun checkPassphraseAndEnableAccount(activity: AppCompatActivity, zohoUser: ZohoUser, commonListener: CommonListener) {
        // Built with the constructor rather than newInstance; it is only handed to the
        // setup-prompt closure.
        val progress = LoadingDialogFragment()
        if (zohoUser.hasPassphrase()) {
            if (zohoUser.providerName.isEmpty()) {
                val addFragment = MigrationScreenFragment.newInstance(true, commonListener)
                // Adds the migration fragment over clMainSecondFrameLayout and pushes it on the
                // back stack as "migrationScreen", so Back removes it.
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(R.id.clMainSecondFrameLayout, addFragment)
                transaction.addToBackStack("migrationScreen")
                transaction.commit()
            } else {
                // Only skips the passphrase prompt when a passphrase is stored locally and
                // shouldValidatePassphrase returns false.
                if (zohoUser.passphrase.isNotEmpty() && !zohoUser.shouldValidatePassphrase(activity)) {
                    if (zohoUser.getRecoverySalt().isBlank()) {
                        val addFragment = MigrationScreenFragment.newInstance(true, commonListener)
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.add(R.id.clMainSecondFrameLayout, addFragment)
                        transaction.addToBackStack("migrationScreen")
                        transaction.commit()
                    } else {
                        validatePassphraseAndEnableSync(zohoUser, activity, commonListener)
                    }
                } else {
                    validatePassphraseAndEnableSync(zohoUser, activity, commonListener)
                }
            }

        } else {
            val dialogHelper = AlertDialogHelper()
            dialogHelper.showAlertWithPositiveNegativeAndMail(
                activity,
                activity.getString(R.string.setup_passphrase),
                activity.getString(R.string.setup_passphrase_for_sync_desc),
                zohoUser.emailId,
                activity.getString(R.string.setup),
                activity.getString(R.string.cancel),
                true,
                R.drawable.tpa_sync_icon,
                TpaUtilsCheckPassphraseAndEnableAccountClosure(activity, progress, this, zohoUser, commonListener)
            )
        }
    }

     /**
      * loadingDialog may be null; it is passed unchanged to the closure that handles the
      * enable-sync result.
      */
     fun enableAndSyncAuthenticator(activity: AppCompatActivity, zohoUser: ZohoUser, commonListener: CommonListener, loadingDialog: LoadingDialogFragment?) {
        val networkUtil = NetworkUtil()
        networkUtil.enableSyncAuthenticator(
            activity,
            zohoUser,
            TpaUtilsEnableAndSyncAuthenticatorClosure(activity, zohoUser,loadingDialog, commonListener)
        )
    }

    /**
     * Returns the "secret" field of a JSON object. Malformed JSON or a missing key throws, and
     * this returns "". For example, {"secret":"ABC"} gives "ABC".
     */
    fun getSecretFromJson(encSecret: String) = try {
        val jsonObject = JSONObject(encSecret)
        jsonObject.getString("secret")
    } catch (e: Exception) {
        ""
    }

    /**
     * move TPA when user deletes a group
     */
    private fun moveTPAListToDefaultGroup(tpaGroup: TPAGroupWithSecrets) {
        val newGroup = LannoVoDBHandler.getDefaultTPAGroup() ?: MyZohoUtil().createDefaultGroup()
        var startIndex = 100
        // When the target group already has entries, its last entry's nextId is pointed at the
        // first moved secret, and that change is recorded as an "edit" row. An existing
        // TPAModified row is updated in place; otherwise a new one is inserted.
        LannoVoDBHandler.getTPASecretLastItem(newGroup.groupId)?.let {
            it.nextId = tpaGroup.secrets.first().appId
            it.setCloudSyncWithCheck(3)
            LannoVoDBHandler.getTpaModified(it.appId)?.let { tpaModified ->
                tpaModified.setCloudSync("edit")
                tpaModified.next_id_time = System.currentTimeMillis()
                LannoVoDBHandler.insertTPAModified(tpaModified)
            } ?: run {
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(
                        tpaId = it.appId,
                        sync = "edit",
                        groupId = it.groupId,
                        next_id_time = System.currentTimeMillis()
                    )
                )
            }
            // Moved entries are numbered after the current last entry. For example, a last index
            // of 7 gives 8, 9 and 10. An empty group starts at 100.
            startIndex = it.index + 1
            LannoVoDBHandler.updateTPASecret(it)
        }

        tpaGroup.secrets.forEach {
            it.groupId = newGroup.groupId
            it.index = startIndex++
            if (it.cloudSync != 1) {
                it.cloudSync = 2
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(
                        tpaId = it.appId,
                        sync = "move",
                        groupId = newGroup.groupId,
                        next_id_time = System.currentTimeMillis()
                    )
                )
            }
        }
        // Saves every moved entry in one list insert after the loop has changed them all.
        LannoVoDBHandler.insertTPASecretList(tpaGroup.secrets)
    }

    /**
     * Changes algorithm format to the algorithm interpreted by Java
     */
    fun checkAndReturnAlgorithm(algo: String?): String {
        algo?.let {
            if (it.isNotBlank()) {
                if (!it.contains("sha1", true)) {
                    when {
                        it.contains("sha224", true) -> return "HmacSHA224"
                        it.contains("sha256", true) -> return "HmacSHA256"
                        it.contains("sha384", true) -> return "HmacSHA384"
                        it.contains("sha512", true) -> return "HmacSHA512"
                    }
                }
            }
        }
        return "HmacSHA1"
    }

    /**
     * Move TPA list to another group
     */
    fun moveTPAListToAnotherGroup(secretsToMove: TPAGroup, finalGroup: TPAGroup) {
        // An entry found in the database that already belongs to finalGroup only gets a "move"
        // row; its chain links are left alone.
        secretsToMove.totpSerets.forEach {
            val currentAppId = LannoVoDBHandler.getTPASecret(it.appId)
            if (currentAppId != null) {
                if (it.groupId == finalGroup.groupId) {
                    val modified = TPAModified(it.appId, "move", finalGroup.groupId, next_id_time = System.currentTimeMillis())
                    LannoVoDBHandler.insertTPAModified(modified)
                } else {
                    // The entry becomes the new tail with nextId "-1". The previous tail is
                    // pointed at it and recorded as an "edit" row.
                    it.groupId = finalGroup.groupId
                    // Read before updateTPASecret(it) saves the moved entry, so it still returns
                    // the old tail rather than the entry itself.
                    val lastItem = LannoVoDBHandler.getTPASecretLastItem(finalGroup.groupId)
                    it.nextId = "-1"
                    lastItem?.let { item ->
                        item.nextId = it.appId
                        LannoVoDBHandler.updateTPASecret(item)
                        val modified = TPAModified(item.appId, "edit", item.groupId, next_id_time = System.currentTimeMillis())
                        LannoVoDBHandler.insertTPAModified(modified)
                    }
                    LannoVoDBHandler.updateTPASecret(it)
                    val modified = TPAModified(it.appId, "move", finalGroup.groupId, next_id_time = System.currentTimeMillis())
                    LannoVoDBHandler.insertTPAModified(modified)
                }
            } else {
                // Entries not in the database are chained the same way, but the entry itself is
                // not saved here. Its modification rows are also built without next_id_time.
                it.groupId = finalGroup.groupId
                val lastItem = LannoVoDBHandler.getTPASecretLastItem(finalGroup.groupId)
                it.nextId = "-1"
                lastItem?.let { item ->
                    item.nextId = it.appId
                    LannoVoDBHandler.updateTPASecret(item)
                    LannoVoDBHandler.insertTPAModified(TPAModified(item.appId, "edit", item.groupId))
                }
                LannoVoDBHandler.insertTPAModified(TPAModified(it.appId, "move", finalGroup.groupId))
            }
        }
    }


    /**
     * Defaults to the current user's zuid. It flags secrets as newly added, then clears that
     * user's modification tables before writing "add" rows. Because of this order, earlier edit,
     * move or delete rows are replaced. Every secret and group row shares one timestamp.
     */
    fun addAllTpaAsNewlyAdded(zuid: String = MyZohoUtil().getCurrentUserZuid()) {
        LannoVoDBHandler.updateTPASecretNewlyAddedSync()
        val time = System.currentTimeMillis()
        LannoVoDBHandler.deleteModifiedTables(zuid)
        val secrets = LannoVoDBHandler.getAllTPASecrets(zuid)
        secrets.forEach {
            LannoVoDBHandler.insertTPAModified(
                TPAModified(
                    it.appId,
                    "add",
                    it.groupId,
                    time
                )
            )
        }

        val groups = LannoVoDBHandler.getAllTPAGroups(zuid)
        groups?.forEach {
            LannoVoDBHandler.insertTPAGroupModified(GroupModified(it.groupId,
                "add", time))
        }
    }

    /**
     * Reads an otpauth URI. For example, path "/Issuer:alice" with secret "JBFHX9CSUMMI2IFV" gives
     * issuer "Issuer" and holder "alice". Trailing '=' padding is trimmed before the Base32 check,
     * and a failed check returns null.
     */
    fun parseQrScanData(authUri: Uri): TPASecrets? {
        val secret = authUri.getQueryParameter("secret")?.trimEnd('=')
        if (MyZohoUtil().isBase32Secret(secret)) {
            var issuer = authUri.getQueryParameter("issuer")
            val path = authUri.path ?: ""
            // Splitting "/Issuer:alice" on "/" gives ["", "Issuer:alice"], which is why index 1
            // holds the label. A missing path gives "".
            val pathArr = path.split("/")
            val holderName: String?
            val mixedIssuerString = pathArr.getOrElse(1) { "" }
            val mixedIssuerArr = mixedIssuerString.split(":")
            // A label with no colon is taken whole as the holder name. Otherwise the issuer query
            // parameter wins over the label prefix, and only the second colon part becomes the
            // holder, so "a:b:c" gives "b".
            if (mixedIssuerArr.size == 1)
                holderName = mixedIssuerArr[0]
            else {
                issuer = issuer ?: mixedIssuerArr[0]
                holderName = mixedIssuerArr[1]
            }
            // Used only when neither the query parameter nor the label supplied an issuer.
            issuer = issuer ?: "zohoAuth"
            val algo = checkAndReturnAlgorithm(authUri.getQueryParameter("algorithm"))
            return TPASecrets(
                "",
                "",
                "",
                issuer,
                0,
                30000,
                holderName,
                secret!!,
                0,
                "",
                algorithm = algo
            )
        }
        return null
    }

    /**
     * Convenience overload that parses the string with Uri.parse and delegates.
     */
    fun parseQrScanData(urlString:String) = parseQrScanData(Uri.parse(urlString))

    fun deleteTPASecret(secret: TPASecrets) {
        deleteTPAAndModified(secret)
    }

    /**
     * Unlinks the group from the group chain: the group whose nextId points here is pointed at
     * this group's successor. That edit is recorded unless its cloudSync is 1.
     */
    fun deleteTPAGroup(tpaGroupWithSecrets: TPAGroupWithSecrets) {
        val group = tpaGroupWithSecrets.group
        LannoVoDBHandler.getTPAGroupFromNextId(group.groupId)?.let {
            it.nextId = group.nextId
            LannoVoDBHandler.updateTPAGroup(it)
            if (it.cloudSync != 1) {
                LannoVoDBHandler.insertTPAGroupModified(
                    GroupModified(it.groupId, "edit",
                        next_id_time = System.currentTimeMillis()))
            }
        }
        // The group row is deleted before its secrets are moved. The move reads the secrets from
        // the passed object, so it does not depend on the deleted row.
        deleteTPAGroupAndModified(group)
        if (tpaGroupWithSecrets.secrets.isNotEmpty()) {
            moveTPAListToDefaultGroup(tpaGroupWithSecrets)
        }
    }

    /**
     * Entries with cloudSync 1 get no "delete" row, and their pending modification rows are
     * removed. Every other entry gets a "delete" row.
     */
    private fun deleteTPAAndModified(tpaSecret: TPASecrets) {
        LannoVoDBHandler.deleteTPASecret(tpaSecret.appId)
        if (tpaSecret.cloudSync != 1) {
            LannoVoDBHandler.insertTPAModified(
                TPAModified(
                    tpaId = tpaSecret.appId,
                    sync = "delete",
                    groupId = tpaSecret.groupId
                )
            )
        } else {
            LannoVoDBHandler.deleteTpaFromModified(tpaSecret.appId)
        }
    }

    private fun deleteTPAGroupAndModified(tpaGroup: TPAGroup) {
        LannoVoDBHandler.deleteTPAGroup(tpaGroup.groupId)
        if (tpaGroup.cloudSync != 1) {
            // The "delete" row is keyed by serverGroupId, while the cloudSync 1 branch removes
            // pending rows by the local groupId.
            LannoVoDBHandler.insertTPAGroupModified(GroupModified(tpaGroup.serverGroupId, sync = "delete"))
        } else {
            LannoVoDBHandler.deleteGroupModified(tpaGroup.groupId)
        }
    }

}
