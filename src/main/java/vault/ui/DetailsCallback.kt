/*
 * Turns each value it is given into an update of a password details screen, and the integer it was
 * built with picks the branch. Branch 0 takes a Secret, starts an icon load whose result comes
 * back to a new instance with branch 1, and fills the fragment's binding with text, field lists,
 * URLs, action buttons and the note. Branches 2, 3 and any other value each take an ApiResponse
 * from a trash, delete or restore request, log an analytics event, dismiss the fragment's shared
 * loadingDialog and show a toast, and on success remove the fragment. It reads and writes the
 * fragment's secretLiveData and binding, so the fragment's view must already be inflated when it
 * runs.
 */
package vault.ui

import android.view.View
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.migration.UrlListAdapter
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.secretview.SecretIconLoader
import app.secretview.applyVisibility
import app.secretview.canManageSecret
import app.secretview.isAccessibleToMe
import app.secretview.showSecretTextNoAudit
import app.settings.ActionClickListener2
import app.settings.FunctionObserver
import app.vault.fields.SecretFieldAdapter
import app.vault.fields.CancelAction
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.db.CustomColumnField
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.SecretIcon
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.rest.ApiErrorResponse
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.ApiSuccessResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Works as a plain function object so it can be wrapped in a FunctionObserver; fragment and branch
 * are fixed at construction, so one instance handles exactly one kind of result.
 */
class DetailsCallback(
    private val fragment: PasswordDetailsFragment,
    private val branch: Int
) : (Any?) -> Unit {
    /**
     * The argument is cast without checks in each branch, so a value of the wrong type for the
     * branch throws ClassCastException; only branch 0 accepts null.
     */
    override fun invoke(o: Any?) {
        // 0: secret loaded, 1: icon loaded, 2: move to trash result, 3: delete result, otherwise: restore result
        when (branch) {
            0 -> {
                // A null secret skips the whole let block and leaves the screen as it was.
                val secret = o as Secret?
                secret?.let {
                    // Removes the observer of the previous icon load before starting a new one, so
                    // a reloaded secret does not also receive icons from the older request.
                    fragment.secretLiveData?.removeObservers(fragment.viewLifecycleOwner)
                    val liveData =
                        SecretIconLoader.loadSecretIcon(it, fragment.vaultClient().remoteDataSource)
                    // Icon results come back through a fresh instance with branch 1, which binds
                    // them to secretIcon.
                    liveData.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(DetailsCallback(fragment, 1), 5)
                    )
                    // Kept so that the next secret emission can remove this observer in the step
                    // above.
                    fragment.secretLiveData = liveData
                    fragment.binding.expiryText.setText(it.name)
                    // The row is hidden only for a null description; an empty string still shows
                    // an empty row.
                    if (it.secretDescription == null) {
                        fragment.binding.createdText.applyVisibility(false)
                    } else {
                        fragment.binding.createdText.applyVisibility(true)
                        fragment.binding.createdText.setText(it.secretDescription)
                    }
                    // The pattern gives month name, day, year, 12-hour time and AM/PM marker in
                    // the device's default locale and time zone; creationTimeDate is read as epoch
                    // milliseconds by Date(Long).
                    if (it.creationTimeDate == null) {
                        fragment.binding.nameText.visibility = View.GONE
                    } else {
                        fragment.binding.nameText.text = fragment.getString(
                            R.string.added_on_text, SimpleDateFormat(
                                "MMMM d, yyyy h:mm a",
                                Locale.getDefault()
                            ).apply {
                                timeZone =
                                    TimeZone.getDefault()
                            }.format(Date(
                                it.creationTimeDate!!
                            ))
                        )
                    }
                    // list stays null when the secret has no field collection, and the visibility
                    // check below treats that the same as an empty list.
                    var list: ArrayList<SecretField>? = null
                    val secretFields = it.secretFields
                    if (secretFields != null) {
                        val filterTo = ArrayList<SecretField>()
                        val fieldList = secretFields as Iterable<*>

                        // Keeps only fields that have something to show. FILE fields need a
                        // non-empty file name, and every other type needs non-empty decrypted
                        // data, with null decryptedData counted as empty. For example, a text
                        // field whose decrypted data is "" is dropped and one holding "abc" is
                        // kept.
                        for (element in fieldList) {
                            val field = element as SecretField
                            if (field.fieldType === FieldType.FILE) {
                                val fileName = field.fileName
                                if (fileName != null && fileName.length > 0) {
                                    filterTo.add(element)
                                }
                            } else {
                                val secureData = field.secureData
                                if (secureData != null && (secureData.decryptedData
                                        ?: "").length > 0
                                ) {
                                    filterTo.add(element)
                                }
                            }
                        }

                        list = filterTo
                    }
                    // The card is hidden when there are no fields and shown again when a later
                    // secret has them.
                    if (list == null || list.isEmpty()) {
                        fragment.binding.historyCard.applyVisibility(false)
                    } else {
                        fragment.binding.historyCard.applyVisibility(true)
                        (fragment.binding.historyList.adapter as SecretFieldAdapter).submitList(list)
                    }
                    // Each custom column becomes a SecretField so the same adapter type can render
                    // it; nothing is filtered here, so an empty custom field list still shows
                    // notesCard with no rows.
                    val customDataFields = it.customData?.fields
                    if (customDataFields != null) {
                        val customFieldList = customDataFields as Iterable<CustomColumnField>

                        val list2 = ArrayList<SecretField>()
                        for (field2 in customFieldList) {
                            val secretField = SecretField(
                                fieldIndex = field2.columnIndex,
                                label = field2.label,
                                fieldType = field2.fieldType,
                                secureData = field2.secureData,
                                fileName = field2.fileName
                            )
                            // For FILE columns fieldName comes from the decrypted secure data; for
                            // other types it comes from the column id.
                            if (secretField.fieldType === FieldType.FILE) {
                                val secureData = secretField.secureData
                                secretField.fieldName = secureData!!.decryptedData!!
                            } else {
                                secretField.fieldName =
                                    field2.id
                            }
                            secretField.isMandatory = true
                            list2.add(secretField)
                        }

                        fragment.binding.notesCard.visibility = View.VISIBLE
                        (fragment.binding.fieldList.adapter as SecretFieldAdapter).submitList(
                            list2
                        )
                    } else {
                        fragment.binding.notesCard.visibility = View.GONE
                    }
                    // The footer is shown only for a non-null, non-empty URL list, and each load
                    // builds a new UrlListAdapter instead of resubmitting to the old one.
                    val urlList = it.urls
                    if (urlList == null) {
                        fragment.binding.footerCard.applyVisibility(false)
                    } else {
                        if (urlList.isEmpty()) {
                            fragment.binding.footerCard.applyVisibility(false)
                        } else {
                            fragment.binding.footerCard.visibility = View.VISIBLE
                            fragment.binding.tagList.adapter =
                                UrlListAdapter(urlList, 1)
                        }
                    }
                    // Trashed secrets hide headerCard and show tagsCard, whose notesText and
                    // updatedText get SecretActionListener actions 0 and 1.
                    if (it.isTrashed) {
                        fragment.binding.headerCard.applyVisibility(false)
                        fragment.binding.tagsCard.applyVisibility(true)
                        fragment.binding.notesText.setOnClickListener(
                            SecretActionListener(
                                fragment,
                                it,
                                0
                            )
                        )
                        fragment.binding.updatedText.setOnClickListener(
                            SecretActionListener(
                                fragment,
                                it,
                                1
                            )
                        )
                    } else {
                        fragment.binding.headerCard.applyVisibility(true)
                        fragment.binding.tagsCard.applyVisibility(false)
                        val actionFavourite = fragment.binding.headerText
                        actionFavourite.applyVisibility(true)
                        // Passing false for trackEvent means that showing the current state logs
                        // no favourite event.
                        fragment.updateFavouriteView(
                            actionFavourite,
                            it.isFavourite,
                            false
                        )
                        actionFavourite.setOnClickListener(
                            ActionClickListener2(
                                fragment,
                                it,
                                actionFavourite,
                                3
                            )
                        )
                        fragment.binding.divider.applyVisibility(true)
                        // Move to trash is offered to the owner, or to a non-owner when the secret
                        // is shared in either direction with a manage sharing level and
                        // isAccessibleToMe passes. For example, with ownerId 7 and current user 7
                        // the owner path applies; with ownerId 7, current user 9, SHARED_TO_ME, a
                        // manage level and access granted, the button is shown too. Otherwise both
                        // the button and its divider are hidden.
                        val currentUserId = fragment.vaultClient().accountInfo.userId
                        val ownerCanManage = it.ownerId == currentUserId
                        var isSharedWithMeCanManage = false
                        if (!ownerCanManage && it.ownerId != currentUserId && (it.sharingDirection === SharingDirection.SHARED_TO_ME || it.sharingDirection === SharingDirection.SHARED_BY_ME) && it.sharingLevel.isManagePermission() && isAccessibleToMe(it)) {
                            isSharedWithMeCanManage = true
                        }
                        if (ownerCanManage || isSharedWithMeCanManage) {
                            fragment.binding.typeText.applyVisibility(true)
                            fragment.binding.typeText.setText(fragment.getString(R.string.moveToTrash))
                            fragment.binding.typeText.setOnClickListener(
                                SecretActionListener(
                                    fragment,
                                    it,
                                    2
                                )
                            )
                        } else {
                            fragment.binding.typeText.applyVisibility(false)
                            fragment.binding.divider.applyVisibility(false)
                        }
                    }
                    // A non-null note is shown through showSecretTextNoAudit together with a
                    // CancelAction and a NoteErrorHandler bound to this fragment; a null note
                    // hides the whole card.
                    val noteContent = it.secretNote
                    if (noteContent != null) {
                        fragment.binding.copyCard.applyVisibility(true)
                        showSecretTextNoAudit(
                            fragment.binding.copyText,
                            noteContent,
                            fragment.vaultClient().mainProvider,
                            CancelAction(
                                fragment,
                                3
                            ),
                            NoteErrorHandler(
                                fragment,
                                1
                            )
                        )
                    } else {
                        fragment.binding.copyCard.applyVisibility(false)
                    }
                    // The overflow actions need canManageSecret for the current user and a secret
                    // that is not in the trash.
                    val currentUserId = fragment.vaultClient().accountInfo.userId
                    if (it.canManageSecret(currentUserId) && !it.isTrashed) {
                        val actionOverflow =
                            fragment.binding.moreButton
                        actionOverflow.visibility = View.VISIBLE
                        actionOverflow.setOnClickListener(
                            SecretActionListener(
                                fragment,
                                it,
                                3
                            )
                        )
                    }
                }
            }
            // There is no null check here, so this branch expects a non-null SecretIcon.
            1 -> {
                val icon = o as SecretIcon
                fragment.binding.secretIcon.bindSecretIcon(icon, fragment.vaultClient().remoteDataSource)
            }
            // Success and error follow the same steps (log an event, dismiss the loading dialog,
            // show a toast), but only success removes the fragment, so after an error the user
            // stays on the details screen.
            2 -> {
                val response = o as ApiResponse<*>
                val isSuccess = response is ApiSuccessResponse<*>
                val loadingDialog =
                    fragment.loadingDialog
                if (isSuccess) {
                    // Analytics failures are caught and reported here so that they never stop the
                    // dialog dismissal and toast that follow.
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_MOVED_TO_TRASH-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_MOVED_TO_TRASH-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismiss()
                    fragment.showToastFromResource(R.string.moved_to_trash_toast)
                    fragment.removeSelf()
                } else {
                    // A response that is neither the success nor the error subtype throws
                    // NoWhenBranchMatchedException.
                    if (response !is ApiErrorResponse<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_MOVE_TO_TRASH_FAILED-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_MOVE_TO_TRASH_FAILED-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismiss()
                    // A null error message falls back to an empty string.
                    fragment.showToastIfNotBlank(response.vaultResponseException.message ?: "")
                }
            }
            // Handles a delete result; it dismisses the dialog with dismissAllowingStateLoss,
            // whereas the trash and restore branches use dismiss.
            3 -> {
                val response = o as ApiResponse<*>
                val isSuccess = response is ApiSuccessResponse<*>
                val loadingDialog =
                    fragment.loadingDialog
                if (isSuccess) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_DELETED-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_DELETED-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismissAllowingStateLoss()
                    // On success the response message is shown, falling back to the generic
                    // success string when it is null.
                    fragment.showToastIfNotBlank(response.message ?: fragment.getString(R.string.success))
                    fragment.removeSelf()
                } else {
                    if (response !is ApiErrorResponse<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_DELETE_FAILED-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_DELETE_FAILED-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismissAllowingStateLoss()
                    fragment.showToastIfNotBlank(response.vaultResponseException.message ?: "")
                }
            }
            else -> {
                val response = o as ApiResponse<*>
                val isSuccess = response is ApiSuccessResponse<*>
                val loadingDialog =
                    fragment.loadingDialog
                if (isSuccess) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_RESTORED_FROM_TRASH-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_RESTORED_FROM_TRASH-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismiss()
                    // Same message fallback as the delete branch; success then removes the
                    // fragment.
                    fragment.showToastIfNotBlank(response.message ?: fragment.getString(R.string.success))
                    fragment.removeSelf()
                } else {
                    if (response !is ApiErrorResponse<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    try {
                        AnalyticsEventLogger.trackEventAndGroup(
                            "PASSWORD_RESTORE_FROM_TRASH_FAILED-VAULT_LANNOVO",
                            null
                        )
                        AnalyticsLogger.logEventProtocol(
                            "PASSWORD_RESTORE_FROM_TRASH_FAILED-VAULT_LANNOVO"
                        )
                    } catch (ex: Exception) {
                        ZennonixNonFatals.a(ex, null)
                        ex.printStackTrace()
                        AnalyticsLogger.logError(
                            Unit::class.java.name,
                            ex.message
                        )
                    }
                    loadingDialog.dismiss()
                    // As in the other error paths, the fragment stays open and only the dialog is
                    // dismissed.
                    fragment.showToastIfNotBlank(response.vaultResponseException.message ?: "")
                }
            }
        }
    }
}
