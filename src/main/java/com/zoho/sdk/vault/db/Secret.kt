/*
 * Models a vault secret as Gson-mapped properties and ties them to the Java interfaces it
 * implements, to its password and passkey views, and to the SecureData holders it builds for new
 * or changed values. When secretFields is present it is the source of truth for secretHash.
 * Reading secretHash rebuilds the map from those fields, and writing it pushes each value back
 * into the matching field. Before a save, prepareEncryptedMetaData, and updateEncryptedPasskey
 * when a passkey is present, turn plain metadata and the passkey into fresh SecureData holders;
 * these read zuid and so fail until it is set. Factory methods hand out empty, editable SecureData
 * for new fields, TOTP URLs, notes and custom fields.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import app.credentials.PasswordRequirable
import app.secretview.accessLevel
import app.secretview.keyType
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

/**
 * Data class whose hand-written equals, hashCode and toString replace the generated ones. Equality
 * therefore also covers members declared in the body, while toString still prints only the
 * constructor properties.
 */
@Keep
data class Secret(
    @SerializedName("secretid")
    @Expose
    @get:JvmName("secretIdValue") var secretId: Long = -1,

    @SerializedName("secretname")
    @Expose
    @get:JvmName("nameValue") var name: String = "",

    @SerializedName("description")
    @Expose
    @get:JvmName("secretDescriptionValue") var secretDescription: String? = null,

    @SerializedName("classification")
    @Expose
    @get:JvmName("classificationValue") var classification: Classification = Classification.PERSONAL,

    @SerializedName("isshared")
    @Expose
    @get:JvmName("isShareableValue") var isShareable: Boolean = false,

    @SerializedName("sharingtype")
    @Expose
    @get:JvmName("sharingDirectionValue") var sharingDirection: SharingDirection = SharingDirection.UNSHARED,

    @SerializedName("sharinglevel")
    @Expose
    @get:JvmName("sharingLevelValue") var sharingLevel: SharingLevel = SharingLevel.S2U_MANAGE,

    @SerializedName("isDisplayAccessControlIcon", alternate = ["displayaccctrlicon"])
    @Expose
    @get:JvmName("isAccessControlConfiguredForSecretValue") var isAccessControlConfiguredForSecret: Boolean = false,

    @Expose
    @SerializedName("accesssctrlconfigured")
    @get:JvmName("isPARRestrictedAccessForMeValue") var isPARRestrictedAccessForMe: Boolean = false,

    @Expose
    @SerializedName("requeststatus")
    @get:JvmName("requestStatusValue") var requestStatus: RequestStatus = RequestStatus.NO_REQUEST,


    @Expose
    @SerializedName("userid")
    @get:JvmName("ownerIdValue") var ownerId: Long = -1,


    @Expose
    @SerializedName("accounttype")
    @get:JvmName("secretTypeIdValue") var secretTypeId: Long = -1,


    @get:JvmName("logoIdentifierValue") var logoIdentifier: String? = null,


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
    @get:JvmName("lastModifiedTimeValue") var lastModifiedTime: Long = -1,


    @Expose
    @SerializedName("tags")
    var tags: CSVString? = null,


    @Expose
    @SerializedName("policyid")
    var policyId: Long? = null,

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
    @get:JvmName("urlsValue") var urls: ArrayList<String>? = null,

    @Expose
    @SerializedName(value = "files")
    @get:JvmName("filesInfoValue") var filesInfo: HashSet<FileInfo>? = null,


    @Expose
    @SerializedName("passkeyData")
    override var encryptedPasskeyData: EncryptedPasskeyData? = null,

) : SecretCreatedResponse, SecretEntity, PasswordRequirable {

  // The getters the Java interfaces (SecretCreatedResponse, OwnedItem, SecretRecord) declare. A
  // Kotlin property cannot implement a Java getter, so each property's own getter is renamed on
  // the JVM and these hand its value on; Kotlin callers read the properties as before.
  override fun getSecretId(): Long = secretId

  override fun getName(): String = name

  override fun getSecretDescription(): String? = secretDescription

  override fun getClassification(): Classification = classification

  override fun isShareable(): Boolean = isShareable

  override fun getSharingDirection(): SharingDirection = sharingDirection

  override fun getSharingLevel(): SharingLevel = sharingLevel

  override fun isAccessControlConfiguredForSecret(): Boolean = isAccessControlConfiguredForSecret

  override fun isPARRestrictedAccessForMe(): Boolean = isPARRestrictedAccessForMe

  override fun getRequestStatus(): RequestStatus = requestStatus

  override fun getOwnerId(): Long = ownerId

  override fun getSecretTypeId(): Long = secretTypeId

  override fun getLogoIdentifier(): String? = logoIdentifier

  override fun getLastModifiedTime(): Long = lastModifiedTime

  override fun getUrls(): ArrayList<String>? = urls

  override fun getFilesInfo(): HashSet<FileInfo>? = filesInfo

  override fun getSecretSubtitle(): SecretDatum? = secretSubtitle

  // On reading, Gson accepts either the customData or the customcolumn key, and it writes
  // customData.
  @Expose
  @SerializedName(value = "customData", alternate = ["customcolumn"])
  override var customData: CustomData? = null

  @Expose
  @SerializedName("istrashed")
  var isTrashed: Boolean = false

  var checkOutAccessValidityDate: Date? = null

  @Expose
  @SerializedName("old_values")
  override var secretHistory: ArrayList<SecretFieldHistoricValues>? = null

  // Zero means unset, so the getter throws rather than return 0. withNewValue reads it, so set it
  // before prepareEncryptedMetaData, or before updateEncryptedPasskey when a passkey is attached.
  internal var zuid: Long = 0
    get() {
      if (field == 0L) throw IllegalStateException("zuid is not set")
      return field
    }

  // When non-null, these fields back secretHash: the hash exposes each field's secureData under
  // that field's fieldName.
  var secretFields: ArrayList<SecretField>? = null

  // Whether this is null alone decides hasPasskey, hasPassword and the rpId side of website, and
  // updateEncryptedPasskey derives encryptedPasskeyData from it.
  var passkey: Passkey? = null

  // Starts as an empty list rather than null, so equals and hashCode use it without a null check.
  override var newFilesInfo: ArrayList<NewFileInfo> = ArrayList()


  // The backing field is the authoritative map only while secretFields is null; otherwise it acts
  // as a cache of the last rebuild.
  @Expose
  @SerializedName("secretData")
  override var secretHash: HashMap<String, SecureData> = HashMap()
    get() {
      // With no fields, the stored map is returned as is. Otherwise the map is rebuilt on every
      // read and stored, so even equals and hashCode overwrite the cached map. A field with null
      // secureData makes the rebuild throw.
      if (secretFields == null) return field
      else return getSecretFieldsAsSecretHash().also { field = it }
    }

    set(value) {
      field = value

      // Each field takes the value stored under its own fieldName, and a field missing from the
      // new map gets null. Example: with fields username and password and a map holding only
      // username, password's secureData becomes null, and the next read of secretHash throws.
      secretFields?.forEach {
        it.secureData = value[it.fieldName]
      }
    }

  // Filled from tags by prepareEncryptedMetaData.
  @Expose
  @SerializedName("encryptedtags")
  override var encryptedTags: SecureData? = null


  @Expose
  @SerializedName("encsecretname")
  override var encryptedSecretName: SecureData? = null

  @Expose
  @SerializedName("encdescription")
  override var encryptedDescription: SecureData? = null

  // One holder per url, in url order, built by prepareEncryptedMetaData.
  @Expose
  @SerializedName("encryptedurls")
  override var encryptedUrls: ArrayList<SecureData>? = null

  // -1 marks a secret never modified, so creation time is used instead, and creationTimeDate must
  // then be non-null or this throws. Example: lastModifiedTime -1 with creationTimeDate 1700 gives
  // 1700, while lastModifiedTime 1800 gives 1800.
  fun getLastUsedTimeMs(): Long {
    return if (lastModifiedTime == -1L) creationTimeDate!! else lastModifiedTime
  }

  // Fails at three distinct steps, each with its own message: no field named username, no
  // secureData on it, or data not yet decrypted. If several fields share the name, the first one
  // wins. Callers must decrypt before calling.
  fun getUsername(): String {
    val usernameSecretField = secretFields?.firstOrNull { it.fieldName == "username" }
      ?: throw RuntimeException("username secretField not found")
    val usernameSecureData =
      usernameSecretField.secureData ?: throw RuntimeException("username secureData null")
    val username =
      usernameSecureData.decryptedData ?: throw RuntimeException("decrypt username before accessing it")
    return username
  }

  // Runs the same three checks as getUsername, for the field named password.
  fun getPassword(): String {
    val passwordSecretField = secretFields?.firstOrNull { it.fieldName == "password" }
      ?: throw RuntimeException("password secretField not found")
    val passwordSecureData =
      passwordSecretField.secureData ?: throw RuntimeException("password secureData null")

    val password =
      passwordSecureData.decryptedData ?: throw RuntimeException("decrypt password before accessing it")

    return password
  }


  // Throws when urls is null or empty, whereas getPrimaryUrl returns null in those cases.
  fun getSite(): String {
    return getUrls()?.firstOrNull() ?: throw RuntimeException("site null")
  }

  override fun getId(): Long {
    return secretId
  }

  // Null when no passkey is attached.
  override fun getRpid(): String? {
    return passkey?.rpId
  }

  var historicSecretData: Set<HistoricSecretDatum>? = null
  @get:JvmName("secretSubtitleValue") var secretSubtitle: SecretDatum? = null

  // The site WebsiteCredentials matches against; a secret with a passkey is left out of the
  // password list, as the site's password and passkey lists are kept apart.
  val website: SecretWebsite
    get() = SecretWebsite(passkey?.rpId, urls)

  // Exactly one of hasPassword and hasPasskey is true, and both turn only on whether passkey is
  // null.
  val hasPassword: Boolean
    get() = passkey == null

  val hasPasskey: Boolean
    get() = passkey != null

  override fun getPrimaryUrl(): String? {
    return getUrls()?.firstOrNull()
  }

  // Replaces the field's secureData with an empty, editable holder and drops any earlier value.
  // The holder carries the field's PII flag, type and label, along with the secret's toSecretProps
  // and keyType.
  internal fun setNewSecureDataFor(secretField: SecretField) {
    val props = toSecretProps()
    val newSecureData = SecureData(
      encryptedData = "", cipherKeyType = keyType, secretProps = props,
      fieldProps = FieldProps(
        isPII = secretField.isPii, fieldType = secretField.fieldType,
        label = secretField.label
      )
    )
      .also { it.isReadOnly = false }
    secretField.secureData = newSecureData
  }

  // Throws NullPointerException when no passkey is set, so check hasPasskey first.
  override fun requirePasskey(): Passkey {
    return passkey!!
  }

  // The secret itself serves as the password credential, so this returns the same instance without
  // any check.
  override fun requirePassword(): Secret {
    return this
  }

  override fun getType(): SecretType2 {
    return SecretTypeResolver.typeOf(this)
  }

  override fun isEqualTo(other: Any?): Boolean {
    return EqualityHelper.equalSecrets(this, other)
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

  // Holder for a new TOTP URL: plain TEXT, not PII, labelled N/A, with empty encrypted data and
  // editable.
  internal fun newTotpSecureData(): SecureData {

    val secretProps = toSecretProps()

    val secureData = SecureData(
      "", keyType, secretProps = secretProps,
      fieldProps = FieldProps(
        fieldType = FieldType.TEXT,
        isPII = false,
        label = "N/A"
      )
    )

    return secureData.also { it.isReadOnly = false }
  }


  // Same shape as newTotpSecureData, except that the field type is TEXTAREA.
  fun newSecureNote(): SecureData {

    val secretProps = toSecretProps()

    val secureData = SecureData(
      "",
      cipherKeyType = keyType,
      secretProps = secretProps, fieldProps = FieldProps(
        fieldType = FieldType.TEXTAREA,
        isPII = false,
        label = "N/A"
      )
    )
    return secureData.also {
      it.isReadOnly = false
    }
  }

  // Like the note and TOTP holders, but the field type comes from the caller. PII is always false
  // here, unlike setNewSecureDataFor, which copies it from the field.
  internal fun newCustomFieldSecureData(customFieldType: FieldType): SecureData {

    val secretIdentity = toSecretProps()

    return SecureData(
      encryptedData = "",
      cipherKeyType = keyType,
      secretProps = secretIdentity,
      fieldProps = FieldProps(fieldType = customFieldType, isPII = false, label = "N/A")
    )
      .also {
        it.isReadOnly = false
      }
  }

  // Compares the same members that hashCode mixes in, plus encryptedPasskeyData, so equal secrets
  // always hash alike.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Secret) return false
    // Reading secretHash on both sides may rebuild and store each secret's map from its
    // secretFields.
    return secretId == other.secretId && name == other.name &&
        secretDescription == other.secretDescription && classification == other.classification &&
        isShareable == other.isShareable && sharingDirection == other.sharingDirection &&
        sharingLevel == other.sharingLevel &&
        isAccessControlConfiguredForSecret == other.isAccessControlConfiguredForSecret &&
        isPARRestrictedAccessForMe == other.isPARRestrictedAccessForMe &&
        requestStatus == other.requestStatus && ownerId == other.ownerId &&
        secretTypeId == other.secretTypeId && logoIdentifier == other.logoIdentifier &&
        isAutoLogin == other.isAutoLogin && isAutoSubmit == other.isAutoSubmit &&
        isFavourite == other.isFavourite && creationTimeDate == other.creationTimeDate &&
        lastModifiedTime == other.lastModifiedTime && tags == other.tags &&
        policyId == other.policyId && checkOutTimeOutInMinutes == other.checkOutTimeOutInMinutes &&
        accessRequestId == other.accessRequestId && ownerDetail == other.ownerDetail &&
        userDefinedLogo == other.userDefinedLogo && urls == other.urls &&
        filesInfo == other.filesInfo && encryptedPasskeyData == other.encryptedPasskeyData &&
        secureTotpUrl == other.secureTotpUrl && secretHistory == other.secretHistory &&
        secretHash == other.secretHash && customData == other.customData &&
        newFilesInfo == other.newFilesInfo && secretNote == other.secretNote &&
        checkOutAccessValidityDate == other.checkOutAccessValidityDate &&
        secretSubtitle == other.secretSubtitle && encryptedSecretName == other.encryptedSecretName &&
        encryptedDescription == other.encryptedDescription && encryptedUrls == other.encryptedUrls &&
        encryptedTags == other.encryptedTags && secretFields == other.secretFields
  }

  // Each step computes result = 31 * result + member hash, using 0 for a null member. For two
  // members hashing 1 and 2, the running value goes 1, then 33. A null secretFields skips its step
  // entirely rather than adding 0.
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
    result = 31 * result + secretHash.hashCode()
    result = 31 * result + (customData?.hashCode() ?: 0)
    result = 31 * result + newFilesInfo.hashCode()
    result = 31 * result + (secretNote?.hashCode() ?: 0)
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

  // Nothing declared in the class body appears here, including secretHash and the encrypted
  // holders, so printing never triggers the secretHash rebuild.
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

  // Later fields overwrite earlier ones with the same fieldName, and a field whose secureData is
  // null throws NullPointerException. With null secretFields the result is an empty map.
  fun getSecretFieldsAsSecretHash(): HashMap<String, SecureData> {
    val hash = HashMap<String, SecureData>()
    secretFields?.forEach { secretField ->
      hash[secretField.fieldName] = secretField.secureData!!
    }
    return hash
  }

  // The text parts of the passkey become new SecureData values: algorithm as its string form,
  // rpId, username, and uid as userHandle. credId, passkeyCreationTime and secureCredPrivateKey
  // are passed on unchanged.
  private fun getAsEncryptedPasskeyData(passkey: Passkey): EncryptedPasskeyData {

    val encryptedPasskeyData =
      EncryptedPasskeyData(
        algorithm = SecureData.withNewValue(passkey.algorithm.toString()),
        rpId = SecureData.withNewValue(passkey.rpId),
        username = SecureData.withNewValue(passkey.username),
        credId = passkey.credId,
        userHandle = SecureData.withNewValue(passkey.uid),
        passkeyCreationTime = passkey.passkeyCreationTime,
        privateKey = passkey.secureCredPrivateKey
      )

    return encryptedPasskeyData
  }


  // A null passkey clears encryptedPasskeyData rather than leaving an old value in place.
  internal fun updateEncryptedPasskey() {
    encryptedPasskeyData = passkey?.let { getAsEncryptedPasskeyData(it) }
  }

  // Rebuilds every encrypted metadata holder from the plain values. A null description becomes an
  // empty string, but null tags stay null as newValue, and null urls give an empty list rather
  // than null. Example: urls [a, b] yields two holders in that order.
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

  // Builds SecretIdentity directly from zuid, secretId, name, accessLevel and isShareable instead
  // of calling toSecretProps, so it throws while zuid is 0. The flag selects PASSWORD over TEXT as
  // the field type.
  private fun SecureData.Companion.withNewValue(newValue: String?, isPasswordFiled: Boolean = false): SecureData {
    val secureData = SecureData(
      encryptedData = "",
      cipherKeyType = this@Secret.keyType,
      secretProps = SecretIdentity(zuid, secretId, name, this@Secret.accessLevel, isShareable),
      fieldProps = FieldProps(
        isPII = false,
        fieldType = if (isPasswordFiled) FieldType.PASSWORD else FieldType.TEXT,
        label = "N/A"
      )
    )
    secureData.newValue = newValue
    return secureData
  }

  companion object {
    const val MAX_URL_COUNT = 10
    const val MAX_FILE_COUNT = 2
    /**
     * Works out to 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    const val MAXIMUM_FILE_SIZE_ALLOWED = 2 * 1024 * 1024L /* 2 MB */

    const val MAX_SECRET_TAGS_LENGTH = 250
    const val MAX_SECRET_NAME_LENGTH = 250
    const val MAX_SECRET_DESCRIPTION_LENGTH = 250
  }
}
