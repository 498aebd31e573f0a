/*
 * Builds an EditedSecret payload from an edited secret and submits it through the vault API; all
 * of this work runs inside cancel. It collects the stored encrypted values of non-file fields
 * whose trimmed text changed, can append them to the per-field history, copies passkey data and
 * flags a changed password. The payload is serialized with Gson, and the request LiveData becomes
 * a source of the view model's errorLiveData, where two ExpandFlag handlers react to its outcome.
 */
package app.vault2

import app.livedata.LiveDataSourceObserver
import app.secretview.observeApiResponse
import app.secretview.secretSensitivity
import app.util.SecretHistoryUtils
import app.vault.Cancelable
import com.zoho.sdk.vault.db.HistoricValue
import com.zoho.sdk.vault.db.NewPasskeyData
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.db.SecretFieldHistoricValues
import com.zoho.sdk.vault.model.EditedSecret
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.SecureData
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.util.AppUtil
import java.util.HashMap
import java.util.HashSet

/**
 * Sends the edited [secret] to the server. When [updateHistory] is set, the previous encrypted
 * values of changed fields are added to the secret's field history.
 */
class SecretUpdateTask(val secret: Secret, val viewModel: SecretEditViewModel, val updateHistory: Boolean) : Cancelable {

    override fun cancel() {
        // Copied into a HashSet for the payload, so duplicate ids are sent once.
        val deletedFiles = viewModel.sharedFileIds
        var oldEncryptedData: HashMap<String, String>? = null
        val fieldsArray = secret.secretFields
        if (fieldsArray != null) {
            // fields (other than files) whose trimmed value was changed
            val updatedFields = ArrayList<SecretField>()
            for (field in fieldsArray) {
                val secureData = field.secureData
                if (secureData != null) {
                    if (secureData.requireFieldProps().fieldType !== FieldType.FILE) {
                        // A field counts as changed only when both values are present and differ
                        // after trimming. For example, "abc " against "abc" is unchanged, and a
                        // null on either side is never counted.
                        if (secureData.decryptedData != null && secureData.newValue != null && secureData.decryptedData!!.trim() != secureData.newValue!!.trim()) {
                            updatedFields.add(field)
                        }
                    }
                }
            }
            // Non-null whenever secretFields exists, even if nothing changed; it stays null only
            // when there is no field list. Keys are field names, so a later field with the same
            // name overwrites an earlier one.
            oldEncryptedData = HashMap()
            for (updatedField in updatedFields) {
                val fieldName = updatedField.fieldName
                val secureData = updatedField.secureData
                // Every changed field must carry historicDataEncrypted, otherwise this line
                // throws.
                val data = secureData!!.historicDataEncrypted!!
                oldEncryptedData[fieldName] = data
            }
        }

        val history = secret.historicSecretData
        var weeklyHistoryList: ArrayList<SecretFieldHistoricValues>? = null
        // History is grouped only when updateHistory is set and the secret has history. Otherwise
        // the old values travel only in oldEncryptedData.
        if (updateHistory && history != null) {
            weeklyHistoryList = SecretHistoryUtils.groupHistoryByField(history)
        }
        if (weeklyHistoryList != null) {
            for (historicSecretDatum in weeklyHistoryList) {
                val fieldName = historicSecretDatum.fieldName
                if (oldEncryptedData != null) {
                    // Removing the entry adds each old value to at most one group. If two groups
                    // share a field name, only the first receives it. Values with no matching
                    // group stay in the map that is sent.
                    val oldEncryptedValue = oldEncryptedData.remove(fieldName)
                    if (oldEncryptedValue != null) {
                        // Every appended entry is stamped with the time of this call and the
                        // secret's sensitivity.
                        val dateAndTime = System.currentTimeMillis()
                        val historicValue = HistoricValue(dateAndTime, SecureData(oldEncryptedValue, secretSensitivity(secret)))
                        historicSecretDatum.historicValues.add(historicValue)
                    }
                }
            }
        }

        var encData: NewPasskeyData? = null
        val encryptedPasskeyData = secret.encryptedPasskeyData
        if (encryptedPasskeyData != null) {
            encData = NewPasskeyData(
                encryptedPasskeyData.algorithm,
                encryptedPasskeyData.username,
                encryptedPasskeyData.privateKey,
                encryptedPasskeyData.rpId,
                encryptedPasskeyData.credId,
                encryptedPasskeyData.userHandle
            )
        }
        // The check is untrimmed, unlike the history check. For example, "pw " against "pw" counts
        // here but was not treated as changed above. The loop stops at the first changed password
        // field.
        var hasChangedPassword = false
        val secretFieldList = secret.secretFields
        if (secretFieldList != null) {
            for (secretField in secretFieldList) {
                if (secretField.fieldType === FieldType.PASSWORD) {
                    if (secretField.secureData?.newValue != null) {
                        val newValue = secretField.secureData?.newValue
                        if (newValue != secretField.secureData?.decryptedData) {
                            hasChangedPassword = true
                            break
                        }
                    }
                }
            }
        }
        // An empty list of new files is sent as null.
        val files = if (secret.newFilesInfo.isEmpty()) null else secret.newFilesInfo
        // isShareable is sent as "YES" or "NO", a null policyId stays null, and the secret type id
        // is sent as text.
        val editedSecret = EditedSecret(
            secret.secretId,
            secret.encryptedSecretName,
            secret.encryptedDescription,
            secret.encryptedUrls,
            secret.encryptedTags,
            secret.secretHash,
            oldEncryptedData,
            weeklyHistoryList,
            secret.name,
            if (secret.isShareable) "YES" else "NO",
            secret.classification,
            secret.secretNote,
            hasChangedPassword,
            secret.policyId?.toString(),
            secret.secretTypeId.toString(),
            files,
            HashSet(deletedFiles),
            secret.secureTotpUrl,
            secret.customData,
            encData,
            null
        )

        val gson = AppUtil.createBaseGsonBuilder().create().toJson(editedSecret)
        // errorLiveData must already exist, otherwise this line throws.
        val errorLiveData = viewModel.errorLiveData!!
        val api = viewModel.secretProvider.components.api as VaultApi
        // The response is wrapped with ExpandFlag index 0 and CommonLambdas.onFailure. Its results
        // reach ExpandFlag index 1 only while errorLiveData has an active observer.
        val source = observeApiResponse(
            api.updateSecretLive(viewModel.secretId, gson),
            false,
            ExpandFlag(viewModel, 0),
            CommonLambdas.onFailure,
            7
        )
        errorLiveData.addSource(source, LiveDataSourceObserver(ExpandFlag(viewModel, 1), 4))
    }
}
