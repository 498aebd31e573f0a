package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import app.credentials.PasswordRequirable
import app.secretview.accessLevelOf
import app.secretview.keyTypeOf
import app.secretview.toSecretProps
import app.security.SecretCreatedResponse
import app.security.SecretEntity
import app.security.SecretType2
import app.util.EqualityHelper
import app.util.SecretTypeResolver
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.Base64Encoded
import com.zoho.sdk.vault.model.CSVString
import com.zoho.sdk.vault.model.Classification
import com.zoho.sdk.vault.model.CustomData
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.NewFileInfo
import com.zoho.sdk.vault.model.OwnerDetail
import com.zoho.sdk.vault.model.RequestStatus
import com.zoho.sdk.vault.model.SecureData
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.model.SharingLevel
import com.zoho.sdk.vault.model.TimeInMinutes
import com.zoho.sdk.vault.model.TimeInSeconds
import vault.access.FieldProps
import vault.access.SecretIdentity
import java.util.Date

@Keep
data class Secret(
    @SerializedName("secretid")
    @Expose
    override var secretId: SecretId = -1,

    @SerializedName("secretname")
    @Expose
    override var name: String = "",

    @SerializedName("description")
    @Expose
    override var secretDescription: String? = null,

    @SerializedName("classification")
    @Expose
    override var classification: Classification = Classification.PERSONAL,

    @SerializedName("isshared")
    @Expose
    override var isShareable: Boolean = false,

    @SerializedName("sharingtype")
    @Expose
    override var sharingDirection: SharingDirection = SharingDirection.UNSHARED,

    @SerializedName("sharinglevel")
    @Expose
    override var sharingLevel: SharingLevel = SharingLevel.S2U_MANAGE,

    @SerializedName("isDisplayAccessControlIcon", alternate = ["displayaccctrlicon"])
    @Expose
    override var isAccessControlConfiguredForSecret: Boolean = false,

    @Expose
    @SerializedName("accesssctrlconfigured")
    override var isPARRestrictedAccessForMe: Boolean = false,

    @Expose
    @SerializedName("requeststatus")
    override var requestStatus: RequestStatus = RequestStatus.NO_REQUEST,


    @Expose
    @SerializedName("userid")
    override var ownerId: UserId = -1,


    @Expose
    @SerializedName("accounttype")
    override var secretTypeId: ZVSecretTypeId = -1,


    override var logoIdentifier: String? = null,


    @Expose
    @SerializedName("autologon")
    var isAutoLogin: Boolean = false,


    @Expose
    @SerializedName("autosubmit")
    var isAutoSubmit: Boolean = false,


    @Expose
    @SerializedName("isfavourites")
    var isFavourite: Boolean = false,


    @Expose
    @SerializedName("creationtime")
    var creationTimeDate: Long? = null,


    @Expose
    @SerializedName("lastmodifiedtime")
    override var lastModifiedTime: Long = -1,


    @Expose
    @SerializedName("tags")
    var tags: CSVString? = null,


    @Expose
    @SerializedName("policyid")
    var policyId: PolicyId? = null,

    @Expose
    @SerializedName(value = "checkout_timeout")
    var checkOutTimeOutInMinutes: TimeInMinutes? = null,

    @Expose
    @SerializedName(value = "accessrequestid")
    var accessRequestId: Long? = null,

    @Expose
    @SerializedName(value = "ownerdetails")
    var ownerDetail: OwnerDetail? = null,

    @Expose
    @SerializedName("logo")
    var userDefinedLogo: Base64Encoded<String>? = null,

    @Expose
    @SerializedName(value = "secretmultipleurl")
    override var urls: ArrayList<ZURL>? = null,

    @Expose
    @SerializedName(value = "files")
    override var filesInfo: HashSet<FileInfo>? = null,


    @Expose
    @SerializedName("passkeyData")
    override var encryptedPasskeyData: EncryptedPasskeyData? = null,

) : SecretCreatedResponse, SecretEntity, PasswordRequirable {

  @Expose
  @SerializedName(value = "customData", alternate = ["customcolumn"])
  override var customData: CustomData? = null

  @Expose
  @SerializedName("istrashed")
  override var isTrashed: Boolean = false

  var checkOutAccessValidityDate: Date? = null

  @Expose
  @SerializedName("old_values")
  override var secretHistory: ArrayList<SecretFieldHistoricValues>? = null

  // Zero means unset. Reading it before assignment throws, so anything that builds a
  // SecretIdentity from zuid, such as withNewValue and the methods that call it, needs zuid set
  // first.
  internal var zuid: UserId = 0
    get() {
      if (field == 0L) throw IllegalStateException("zuid is not set")
      return field
    }

  override var secretFields: ArrayList<SecretField>? = null

  var passkey: Passkey? = null

  override var newFilesInfo: ArrayList<NewFileInfo> = ArrayList()


  @Expose
  @SerializedName("secretData")
  override var secretHash: HashMap<String, SecureData> = HashMap()
    get() {
      if (secretFields == null) return field
      else return getSecretFieldsAsSecretHash().also { field = it }
    }

    set(value) {
      // Setting the map also pushes each entry into the matching SecretField by fieldName; a field
      // with no entry receives null secure data.
      field = value

      secretFields?.forEach {
        it.setSecureData(value[it.fieldName])
      }
    }

  @Expose
  @SerializedName("encryptedtags")
  override var encryptedTags: SecureData? = null


  @Expose
  @SerializedName("encsecretname")
  override var encryptedSecretName: SecureData? = null

  @Expose
  @SerializedName("encdescription")
  override var encryptedDescription: SecureData? = null

  @Expose
  @SerializedName("encryptedurls")
  override var encryptedUrls: ArrayList<SecureData>? = null

  // Falls back to creation time only when lastModifiedTime still holds the -1 default, and throws
  // if creationTimeDate is also null.
  override fun getLastUsedTimeMs(): UnixTimeMs {
    return if (lastModifiedTime == -1L) creationTimeDate!! else lastModifiedTime
  }

  // Requires a field named "username" whose secure data has already been decrypted; each missing
  // step throws a RuntimeException.
  override fun getUsername(): String {
    val usernameSecretField = secretFields?.firstOrNull { it.fieldName == "username" }
      ?: throw RuntimeException("username secretField not found")
    val usernameSecureData =
      usernameSecretField.secureData ?: throw RuntimeException("username secureData null")
    val username =
      usernameSecureData.decryptedData ?: throw RuntimeException("decrypt username before accessing it")
    return username
  }

  // Same preconditions as getUsername, for the field named "password".
  override fun getPassword(): String {
    val passwordSecretField = secretFields?.firstOrNull { it.fieldName == "password" }
      ?: throw RuntimeException("password secretField not found")
    val passwordSecureData =
      passwordSecretField.secureData ?: throw RuntimeException("password secureData null")

    val password =
      passwordSecureData.decryptedData ?: throw RuntimeException("decrypt password before accessing it")

    return password
  }


  // Throws when there are no URLs; use getPrimaryUrl for a nullable result.
  override fun getSite(): Site {
    return getUrls()?.firstOrNull() ?: throw RuntimeException("site null")
  }

  override fun getId(): SecretId {
    return secretId
  }

  override fun getRpid(): String? {
    return passkey?.rpId
  }

  override var historicSecretData: Set<HistoricSecretDatum>? = null
  override var secretSubtitle: SecretDatum? = null

  override fun getPrimaryUrl(): ZURL? {
    return getUrls()?.firstOrNull()
  }

  // Replaces the field's secure data with an empty, writable value bound to this secret's key and
  // identity, keeping the field's PII flag, type and label.
  internal fun setNewSecureDataFor(secretField: SecretField) {
    val props = toSecretProps()
    val newSecureData = SecureData(
      decryptedData = "", keyTypeOf(this), secretIdentity = props,
      fieldProps = FieldProps(
        isPII = secretField.isPii, fieldType = secretField.fieldType,
        label = secretField.label
      )
    )
      .also { it.readOnly = false }
    secretField.setSecureData(newSecureData)
  }

  // Throws NullPointerException when no decrypted passkey is attached.
  override fun requirePasskey(): Passkey {
    return passkey!!
  }

  override fun requirePassword(): Secret {
    return this
  }

  override fun getType(): SecretType2 {
    return SecretTypeResolver.resolve(this)
  }

  override fun isEqualTo(other: Any?): Boolean {
    return EqualityHelper.areEqual(this, other)
  }


  @Expose
  @SerializedName("totp")
  override var secureTotpUrl: SecureData? = null

  @Expose
  @SerializedName("notes")
  override var secretNote: SecureData? = null

  @Expose
  @SerializedName("timeremaining")
  var timeRemainingInSeconds: TimeInSeconds? = null

  // New empty, writable TOTP holder: plain text, not PII.
  internal fun newTotpSecureData(): SecureData {

    val secretProps = toSecretProps()

    val secureData = SecureData(
      "", keyTypeOf(this), secretIdentity = secretProps,
      fieldProps = FieldProps(
        fieldType = FieldType.TEXT,
        isPII = false,
        label = "N/A"
      )
    )

    return secureData.also { it.readOnly = false }
  }


  // New empty, writable note holder typed as a textarea so it can span multiple lines.
  fun newSecureNote(): SecureData {

    val secretProps = toSecretProps()

    val secureData = SecureData(
      "",
      secretKeyRef = keyTypeOf(this),
      secretIdentity = secretProps, fieldProps = FieldProps(
        fieldType = FieldType.TEXTAREA,
        isPII = false,
        label = "N/A"
      )
    )
    return secureData.also {
      it.readOnly = false
    }
  }

  // New empty, writable holder for a custom field of the given type, never marked PII.
  internal fun newCustomFieldSecureData(customFieldType: FieldType): SecureData {

    val secretIdentity = toSecretProps()

    return SecureData(
      decryptedData = "",
      secretKeyRef = keyTypeOf(this),
      secretIdentity = secretIdentity,
      fieldProps = FieldProps(fieldType = customFieldType, isPII = false, label = "N/A")
    )
      .also {
        it.readOnly = false
      }
  }

  // Hand-written, so it covers members declared in the class body that the generated data-class
  // hash would skip. secretFields is mixed in only when non-null, so null and absent differ from
  // an empty list.
  override fun hashCode(): Int {
    var result = secretId.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (secretDescription?.hashCode() ?: 0)
    result = 31 * result + classification.hashCode()
    result = 31 * result + isShareable.hashCode()
    result = 31 * result + sharingDirection.hashCode()
    result = 31 * result + sharingLevel.hashCode()
    result = 31 * result + isAccessControlConfiguredForSecret.hashCode()
    result = 31 * result + isPARRestrictedAccessForMe.hashCode()
    result = 31 * result + requestStatus.hashCode()
    result = 31 * result + ownerId.hashCode()
    result = 31 * result + secretTypeId.hashCode()
    result = 31 * result + (logoIdentifier?.hashCode() ?: 0)
    result = 31 * result + isAutoLogin.hashCode()
    result = 31 * result + isAutoSubmit.hashCode()
    result = 31 * result + isFavourite.hashCode()
    result = 31 * result + (creationTimeDate?.hashCode() ?: 0)
    result = 31 * result + lastModifiedTime.hashCode()
    result = 31 * result + (tags?.hashCode() ?: 0)
    result = 31 * result + (policyId?.hashCode() ?: 0)
    result = 31 * result + (checkOutTimeOutInMinutes?.hashCode() ?: 0)
    result = 31 * result + (accessRequestId?.hashCode() ?: 0)
    result = 31 * result + (ownerDetail?.hashCode() ?: 0)
    result = 31 * result + (userDefinedLogo?.hashCode() ?: 0)
    result = 31 * result + (urls?.hashCode() ?: 0)
    result = 31 * result + (filesInfo?.hashCode() ?: 0)
    result = 31 * result + (secureTotpUrl?.hashCode() ?: 0)
    result = 31 * result + (secretHistory?.hashCode() ?: 0)
    // The getter runs here, so when secretFields is set this call rebuilds the map from the fields
    // and can throw if any field has null secureData.
    result = 31 * result + secretHash.hashCode()
    result = 31 * result + (customData?.hashCode() ?: 0)
    result = 31 * result + newFilesInfo.hashCode()
    result = 31 * result + (secretNote?.hashCode() ?: 0)
    // checkOutAccessValidityDate is mixed in twice (here and two lines down); removing one changes
    // every hash value.
    result = 31 * result + (checkOutAccessValidityDate?.hashCode() ?: 0)
    result = 31 * result + (secretSubtitle?.hashCode() ?: 0)
    result = 31 * result + (checkOutAccessValidityDate?.hashCode() ?: 0)
    result = 31 * result + (encryptedSecretName?.hashCode() ?: 0)
    result = 31 * result + (encryptedDescription?.hashCode() ?: 0)
    result = 31 * result + (encryptedUrls?.hashCode() ?: 0)
    result = 31 * result + (encryptedTags?.hashCode() ?: 0)
    secretFields?.let { result = 31 * result + it.hashCode() }
    return result
  }

  // Lists only constructor properties, so secure data, notes, fields and history do not appear in
  // log output.
  override fun toString(): String {
    return "Secret(secretId=$secretId," +
        " name=$name," +
        " secretDescription=$secretDescription," +
        " classification=$classification," +
        " isShareable=$isShareable," +
        " sharingDirection=$sharingDirection," +
        " sharingLevel=$sharingLevel," +
        " isAccessControlConfiguredForSecret=$isAccessControlConfiguredForSecret," +
        " isPARRestrictedAccessForMe=$isPARRestrictedAccessForMe," +
        " requestStatus=$requestStatus," +
        " ownerId=$ownerId," +
        " secretTypeId=$secretTypeId," +
        " logoIdentifier=$logoIdentifier," +
        " isAutoLogin=$isAutoLogin," +
        " isAutoSubmit=$isAutoSubmit," +
        " isFavourite=$isFavourite," +
        " creationTimeDate=$creationTimeDate," +
        " lastModifiedTime=$lastModifiedTime," +
        " tags=$tags," +
        " policyId=$policyId," +
        " checkOutTimeOutInMinutes=$checkOutTimeOutInMinutes," +
        " accessRequestId=$accessRequestId," +
        " ownerDetail=$ownerDetail," +
        " userDefinedLogo=$userDefinedLogo," +
        " urls=$urls," +
        " filesInfo=$filesInfo," +
        " encryptedPasskeyData=$encryptedPasskeyData)"
  }

  // Throws NullPointerException if any field has null secureData. Fields sharing a fieldName
  // collapse to the last one. Returns an empty map when secretFields is null.
  override fun getSecretFieldsAsSecretHash(): HashMap<String, SecureData> {
    val hash = HashMap<String, SecureData>()
    secretFields?.forEach { secretField ->
      hash[secretField.fieldName] = secretField.secureData!!
    }
    return hash
  }

  // Text parts are wrapped as new secure values. credId, created and the private key are passed
  // through as they are.
  private fun getAsEncryptedPasskeyData(passkey: Passkey): EncryptedPasskeyData {

    val encryptedPasskeyData =
      EncryptedPasskeyData(
        alg = SecureData.withNewValue(passkey.algorithm.toString()),
        rpId = SecureData.withNewValue(passkey.rpId),
        username = SecureData.withNewValue(passkey.username),
        credId = passkey.credId,
        uid = SecureData.withNewValue(passkey.uid),
        created = passkey.passkeyCreationTime,
        privateKey = passkey.secureCredPrivateKey
      )

    return encryptedPasskeyData
  }


  // Rebuilds the serialized passkey form from the decrypted passkey, or clears it when passkey is
  // null.
  internal fun updateEncryptedPasskey() {
    encryptedPasskeyData = passkey?.let { getAsEncryptedPasskeyData(it) }
  }

  // Rebuilds all encrypted metadata from the current plain values, so call it after editing name,
  // description, tags or URLs. A null description is stored as an empty string, and no URLs give
  // an empty list rather than null.
  internal fun prepareEncryptedMetaData() {

    encryptedSecretName = SecureData.withNewValue(name)

    encryptedDescription = SecureData.withNewValue(secretDescription ?: "")

    encryptedTags = SecureData.withNewValue(tags?.toString())

    encryptedUrls = ArrayList<SecureData>().apply {
      urls?.forEach {
        this.add(element = SecureData.withNewValue(newValue = it))
      }
    }

  }

  // Builds an empty holder, then applies newValue through setNewValue, so the value is set by that
  // call rather than at construction. Needs zuid set and reads this secret's id, name, access
  // level and share flag at call time.
  private fun SecureData.Companion.withNewValue(newValue: String?, isPasswordFiled: Boolean = false): SecureData {
    val secureData = SecureData(
      decryptedData = "",
      secretKeyRef = keyTypeOf(this@Secret),
      secretIdentity = SecretIdentity(zuid, secretId, name, accessLevelOf(this@Secret), isShareable),
      fieldProps = FieldProps(
        isPII = false,
        fieldType = if (isPasswordFiled) FieldType.PASSWORD else FieldType.TEXT,
        label = "N/A"
      )
    )
    secureData.setNewValue(newValue)
    return secureData
  }

  companion object {
    /**
     * Per-secret limits: 10 URLs, 2 files of at most 2 * 1024 * 1024 = 2,097,152 bytes each, and
     * 250 characters for tags, name and description.
     */
    const val MAX_URL_COUNT = 10
    const val MAX_FILE_COUNT = 2
    const val MAXIMUM_FILE_SIZE_ALLOWED = 2 * 1024 * 1024L /* 2 MB */

    const val MAX_SECRET_TAGS_LENGTH = 250
    const val MAX_SECRET_NAME_LENGTH = 250
    const val MAX_SECRET_DESCRIPTION_LENGTH = 250
  }
}
