package app.lannovo.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.auth.flow.DialogManager
import app.auth.flow.PopupType
import app.auth.flow.AccountSessionHelper
import app.dispatch.TaggedLambda
import app.model2.IamNotification
import app.ui.text.TextStyleSpec
import auth.dto.DeviceRevAuthResponseBody
import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import host.ActivityHost
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.export.EncryptedJsonExportBody
import app.export.GsonSerializerHolder
import app.export.JsonExportBody
import app.export.JsonExportGroupItemBlock
import app.export.ShowEditDialogCoroutine
import app.export.UriItemProcessor
import app.secret.TpaSecretHelper
import com.google.gson.JsonParser
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.asWatchModel
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's popups, one class for the shrinker's merged holders (the int is the holder's kind: 8 the
 * push popups' bodies that DialogManager's dialog frames, 29 the push approval screens of
 * PushVerifyActivity, 4 and 16 other holders); the members do not depend on it.
 *
 * The push approval screens read the push from the bundle's "notification" entry (the push as
 * JSON) and hand the user's choice to PushVerifyActivity: a number or approve goes to
 * handlePushNotification, deny to rejectPushNotification.
 */
class ImportDialogs(@JvmField val kind: Int) {

    companion object {
        /** Approve on a push popup: the activity approves the push (with no number picked). */
        @JvmStatic
        fun handleNotification(activity: ActivityHost, user: ZohoUser?, notification: IamNotification) {
            if (activity is PushVerifyActivity) {
                if (user != null) {
                    activity.currentAccount = user
                }
                activity.handlePushNotification(PushVerifyActivity.defaultCode, notification)
            }
        }

        private fun notificationOf(bundle: Bundle): IamNotification? =
            bundle.getString("notification")?.let { Gson().fromJson(it, IamNotification::class.java) }

        /**
         * Stores one folder of a file import for the next sync: named "Imported on <date> at
         * <time>" with [suffix] telling the folders of one import apart (UriItemProcessor closes
         * one every 100 accounts), and recorded as added.
         */
        @JvmStatic
        fun finishImport(group: TPAGroup, suffix: String) {
            if (LannoVoDBHandler.getDefaultTPAGroup() == null) MyZohoUtil().createDefaultGroup()
            group.groupName = "Imported on " +
                SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault()).format(Date()) +
                " at " + SimpleDateFormat("hh-mm aa", Locale.getDefault()).format(Date()) + suffix
            group.cloudSync = 1
            LannoVoDBHandler.insertTPAGroup(group)
            LannoVoDBHandler.insertTPAGroupModified(GroupModified(group.groupId, "add", System.currentTimeMillis()))
        }

        /** A new folder placed above the user's first one (serverGroupId [id]), as imports add it. */
        private fun newFolderOnTop(id: String, zuid: String): TPAGroup {
            val first = LannoVoDBHandler.getAllTPAGroups(zuid)?.firstOrNull()
            return TPAGroup(id, first?.serverGroupId ?: "-1").also { it.index = if (first != null) first.index - 1 else 100 }
        }
    }

    // ---- push approval screens (PushVerifyActivity) ----

    /** The DialogManager a push screen draws through, opened on [type]; closing it changes nothing. */
    @Composable
    private fun rememberDialogManager(type: PopupType): DialogManager {
        val state = remember { mutableStateOf<Any>(type) }
        return remember { DialogManager(state) { } }
    }

    private fun reviewType(bundle: Bundle): String = notificationOf(bundle)?.getPushTitle() ?: ""

    private fun numberPicked(activity: ActivityHost): (Int, IamNotification) -> Unit = { number, notification ->
        (activity as? PushVerifyActivity)?.handlePushNotification(number, notification)
    }

    private fun approved(activity: ActivityHost): (ZohoUser?, IamNotification) -> Unit = { user, notification ->
        handleNotification(activity, user, notification)
    }

    private fun denied(activity: ActivityHost): (IamNotification) -> Unit = { notification ->
        (activity as? PushVerifyActivity)?.rejectPushNotification(notification)
    }

    /** The launch screen: the popup for the push in the activity's intent, by its category. */
    @Composable
    fun render() {
        val activity = LocalContext.current as? ActivityHost
        val json = activity?.intent?.getStringExtra("notification")
        if (activity == null || json == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        val bundle = remember(json) { Bundle().apply { putString("notification", json) } }
        val notification = remember(json) { Gson().fromJson(json, IamNotification::class.java) }
        val numbers = !notification?.getRandNumber().isNullOrBlank()
        when (notification?.getCategory()) {
            "PWD_RECOVERY_PUSH" -> if (numbers) showResetPasswordPopup(bundle, activity) else showResetOptions(bundle, activity)
            "REAUTH_PUSH" -> if (numbers) showReAuthPopup(bundle, activity) else showReAuthOptions(bundle, activity)
            "GENERAL_PUSH" -> showGeneralPopup(bundle, activity)
            else -> if (numbers) showSignInOptions(bundle, activity) else showSignInPopup(bundle, activity)
        }
    }

    /** The screen for a push the user rejected: the deny popup. */
    @Composable
    fun renderWithArguments(bundle: Bundle, activity: PushVerifyActivity) {
        showDenyPopup(bundle, activity)
    }

    @Composable
    fun showResetPasswordPopup(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.RESET_PASSWORD_POPUP).showResetPasswordPopup(
            activity, bundle, reviewType(bundle), numberPicked(activity), numberPicked(activity),
            numberPicked(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showResetOptions(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.RESET_PASSWORD_POPUP).showResetPasswordConfirm(
            activity, bundle, reviewType(bundle), approved(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showSignInOptions(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.SIGN_IN_POPUP).showSignInPopupWithNumbers(
            activity, bundle, reviewType(bundle), numberPicked(activity), numberPicked(activity),
            numberPicked(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showSignInPopup(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.SIGN_IN_POPUP).showSignInPopup(
            activity, bundle, reviewType(bundle), approved(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showGeneralPopup(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.GENERAL_POPUP).showGeneralPopup(
            activity, bundle, reviewType(bundle), approved(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showReAuthPopup(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.RE_AUTH_POPUP).showReAuthPopup(
            activity, bundle, reviewType(bundle), numberPicked(activity), numberPicked(activity),
            numberPicked(activity), denied(activity), currentComposer, 0
        )
    }

    @Composable
    fun showReAuthOptions(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.RE_AUTH_POPUP).showReAuthConfirm(
            activity, bundle, reviewType(bundle), approved(activity), denied(activity), currentComposer, 0
        )
    }

    /**
     * Deny reports the push as rejected, says so and closes the screen (TaggedLambda kind 27);
     * close just closes it.
     */
    @Composable
    fun showDenyPopup(bundle: Bundle, activity: ActivityHost) {
        rememberDialogManager(PopupType.DENY_POPUP).showDenyPopup(
            activity, bundle, reviewType(bundle), TaggedLambda(27, this, activity), { activity.finish() },
            true, true, currentComposer, 0
        )
    }

    /** The state with no popup: draws nothing. */
    @Composable
    fun showNonePopup() {
    }

    // ---- popup bodies (drawn inside DialogManager's dialog frame) ----

    /** Three number choices for a push: pick the number the other screen shows, or deny. */
    @Composable
    fun showNumbersDialog(
        activity: Activity,
        iconRes: Int,
        message: String,
        title: String?,
        first: String,
        second: String,
        third: String,
        subtitle: String?,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        onDeny: () -> Unit,
        details: @Composable () -> Unit,
    ) {
        PopupBody(iconRes, title, message, subtitle, details) {
            NumberRow(first, second, third, onFirst, onSecond, onThird)
            TextButton(onClick = onDeny, modifier = Modifier.fillMaxWidth()) {
                Text(activity.getString(R.string.deny))
            }
        }
    }

    /** A push popup with an approve button labelled [actionLabel] and a deny button. */
    @Composable
    fun showSubtitleButtons(
        iconRes: Int,
        message: String,
        subtitle: String?,
        actionLabel: String,
        title: String?,
        onApprove: () -> Unit,
        onDeny: () -> Unit,
        showTitle: Boolean = false,
        details: @Composable () -> Unit,
    ) {
        PopupBody(iconRes, if (showTitle) title else null, message, subtitle, details) {
            ButtonRow(stringResource(R.string.deny), onDeny, actionLabel, onApprove)
        }
    }

    /** The deny popup's body: [message] and [title], deny or close. */
    @Composable
    fun showDialog(
        activity: Activity,
        message: String,
        title: String?,
        onDeny: () -> Unit,
        onClose: () -> Unit,
        details: @Composable () -> Unit,
    ) {
        PopupBody(0, title, message, null, details) {
            ButtonRow(activity.getString(R.string.cancel), onClose, activity.getString(R.string.deny), onDeny)
        }
    }

    /** A reverse sign-in's popup: the account it is for, its code, approve, deny or close. */
    @Composable
    fun showUserDetailsDialog(
        activity: Activity,
        details: DeviceRevAuthResponseBody,
        message: String,
        title: String?,
        onApprove: () -> Unit,
        onDeny: () -> Unit,
        onClose: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        PopupBody(0, title, message, details.email ?: details.emailId, content) {
            details.code?.let {
                Text(it, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth())
            }
            ButtonRow(activity.getString(R.string.deny), onDeny, activity.getString(R.string.ok), onApprove)
            TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text(activity.getString(R.string.cancel))
            }
        }
    }

    /** The reverse sign-in popup for [details]' account: its name and email over the code, as [title]. */
    @Composable
    fun showUserDetailsPopup(
        activity: Activity,
        details: DeviceRevAuthResponseBody,
        title: String?,
        onApprove: () -> Unit,
        onDeny: () -> Unit,
        onClose: () -> Unit,
    ) {
        showUserDetailsDialog(activity, details, details.name ?: details.zuid, title, onApprove, onDeny, onClose) {
            (details.email ?: details.emailId)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }

    /** A number choice shown as text: [title] over [subtitle], tapping it picks it. */
    @Composable
    fun showNumberLabel(title: String, subtitle: String?, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** A number choice as a button: [title] over [subtitle]. */
    @Composable
    fun showNumberButton(title: String, subtitle: String?, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title)
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** Trouble signing in to [details]' account: request a one-time password instead. */
    @Composable
    fun showSignInTroubleshoot(activity: Activity, details: DeviceRevAuthResponseBody, onRequestOtp: () -> Unit) {
        AlertDialog(
            onDismissRequest = { activity.finish() },
            title = { Text(details.name ?: details.email ?: details.emailId ?: "") },
            text = { Text(activity.getString(R.string.trouble_shootbody)) },
            confirmButton = { TextButton(onClick = onRequestOtp) { Text(activity.getString(R.string.otp_based_login)) } },
            dismissButton = { TextButton(onClick = { activity.finish() }) { Text(activity.getString(R.string.cancel)) } },
        )
    }

    /** Three number buttons under [title] and [message]. */
    @Composable
    fun showThreeNumberButtons(
        activity: Activity,
        title: String,
        message: String,
        number: String,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
    ) {
        PopupBody(0, title, message, null, {}) {
            val numbers = number.split(",").map { it.trim() }
            NumberRow(numbers.getOrElse(0) { "" }, numbers.getOrElse(1) { "" }, numbers.getOrElse(2) { "" },
                onFirst, onSecond, onThird)
        }
    }

    /** Confirm or deny, with dismiss and help links. */
    @Composable
    fun showNumbersWithDeny(
        activity: Activity,
        title: String,
        message: String,
        positiveLabel: String,
        negativeLabel: String,
        onConfirm: () -> Unit,
        onDeny: () -> Unit,
        onDismiss: () -> Unit,
        onHelp: () -> Unit,
    ) {
        PopupBody(0, title, message, null, {}) {
            ButtonRow(negativeLabel, onDeny, positiveLabel, onConfirm)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onHelp) { Text("?") }
                TextButton(onClick = onDismiss) { Text(activity.getString(R.string.cancel)) }
            }
        }
    }

    /**
     * A service's row in a popup: its icon or [logo], [title] and [subtitle], ticked when
     * [selected], tappable when [enabled], with a divider under it when [showDivider].
     */
    @Composable
    fun showServiceLogoCard(
        iconRes: Int,
        title: String,
        logo: @Composable () -> Unit,
        showLogo: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
        subtitle: String? = null,
        enabled: Boolean = true,
        showDivider: Boolean = true,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showLogo) {
                    logo()
                } else if (iconRes != 0) {
                    Image(painterResource(iconRes), null, Modifier.size(32.dp))
                }
                Spacer(Modifier.size(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.bodyLarge)
                    if (!subtitle.isNullOrEmpty()) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
                RadioButton(selected = selected, onClick = onClick, enabled = enabled)
            }
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }

    /** A line of text in [style], coloured and sized as given (packed Color and TextUnit values). */
    @Composable
    fun showTextBlock(text: String, style: TextStyleSpec, color: Long, fontSize: Long, modifier: Modifier) {
        val size = when (fontSize and 0xFF00000000L) {
            0x100000000L -> Float.fromBits(fontSize.toInt()).sp
            0x200000000L -> Float.fromBits(fontSize.toInt()).em
            else -> TextUnit.Unspecified
        }
        Text(text, modifier, color = Color(color.toULong()), fontSize = size, style = style.toTextStyle())
    }

    /** An icon and a line of text. */
    @Composable
    fun showMessage(iconRes: Int, message: String) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != 0) {
                Image(painterResource(iconRes), null, Modifier.size(24.dp))
                Spacer(Modifier.size(12.dp))
            }
            Text(message)
        }
    }

    /** [message] with an OK that calls [onDismiss]. */
    @Composable
    fun showForHost(host: AppCompatActivity, message: String, onDismiss: () -> Unit) {
        MessageDialog(host.getString(R.string.ok), message, onDismiss)
    }

    /** [message] with an OK that calls [onDismiss]. */
    @Composable
    fun showForActivity(activity: Activity, message: String, onDismiss: () -> Unit) {
        MessageDialog(activity.getString(R.string.ok), message, onDismiss)
    }

    /** [title] and [message], OK or cancel. */
    @Composable
    fun showConfirmation(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }

    // ---- shared pieces ----

    @Composable
    private fun MessageDialog(okLabel: String, message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(message) },
            confirmButton = { TextButton(onClick = onDismiss) { Text(okLabel) } },
        )
    }

    @Composable
    private fun PopupBody(
        iconRes: Int,
        title: String?,
        message: String,
        subtitle: String?,
        details: @Composable () -> Unit,
        buttons: @Composable () -> Unit,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (iconRes != 0) {
                Image(painterResource(iconRes), null, Modifier.size(48.dp))
            }
            if (!title.isNullOrEmpty()) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
            }
            Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            details()
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(4.dp))
            buttons()
        }
    }

    @Composable
    private fun NumberRow(
        first: String,
        second: String,
        third: String,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            OutlinedButton(onClick = onFirst) { Text(first) }
            OutlinedButton(onClick = onSecond) { Text(second) }
            OutlinedButton(onClick = onThird) { Text(third) }
        }
    }

    @Composable
    private fun ButtonRow(negative: String, onNegative: () -> Unit, positive: String, onPositive: () -> Unit) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onNegative) { Text(negative) }
            TextButton(onClick = onPositive) { Text(positive) }
        }
    }

    // ---- file imports of the authenticator page (TpaImportFragment's file picker) ----

    /**
     * Imports a JSON export, as the JSON export writes it. An encrypted one (its data a string)
     * first asks for the export's password on the main thread (ShowEditDialogCoroutine, in
     * [scope]; its cancel reports (-1, -1, -1)). A plain one is stored at once, one new folder
     * per exported folder, and (imported, not imported, import time) go to [flow] on the main
     * thread. A file that cannot be opened or is no such export reports (0, 0, 0).
     */
    suspend fun importFileContent(uri: Uri, activity: FragmentActivity, scope: CoroutineScope, flow: (Int, Int, Long) -> Any?) {
        val text = withContext(Dispatchers.IO) {
            activity.contentResolver.openInputStream(uri)?.use { String(it.readBytes(), Charsets.UTF_8) }
        }
        val export = try {
            text?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        }
        val data = export?.get("data")
        if (data == null || data.isJsonNull) {
            withContext(Dispatchers.Main) { flow(0, 0, 0L) }
        } else if (data.isJsonPrimitive) {
            val body = GsonSerializerHolder.gson.fromJson(export, EncryptedJsonExportBody::class.java)
            // The password dialog is the shrunk suspend lambda the export's import keeps.
            @Suppress("UNCHECKED_CAST")
            val askPassword = ShowEditDialogCoroutine(activity, body, activity, this, flow, null) as suspend CoroutineScope.() -> Unit
            scope.launch(Dispatchers.Main, block = askPassword)
        } else {
            val body = GsonSerializerHolder.gson.fromJson(export, JsonExportBody::class.java)
            val importTime = System.currentTimeMillis()
            val counts = withContext(Dispatchers.IO) { storeExportedFolders(body.data.groupList, activity, importTime) }
            withContext(Dispatchers.Main) { flow(counts.second, counts.first + counts.second, importTime) }
        }
    }

    /**
     * Imports a plain-text export: one otpauth link a line, as the text export writes it. Each
     * line goes through UriItemProcessor into the current user's accounts, a new folder every 100
     * (finishImport); blank lines are skipped. (not imported, all, import time) go to [flow]
     * on the main thread, as TpaImportFragment.showImportResult reads them (its import-complete
     * dialog for a file with accounts, the zero-accounts warning for none); a file that cannot be
     * opened reports (0, 0, 0).
     */
    suspend fun importFileWithFallback(uri: Uri, activity: FragmentActivity, scope: CoroutineScope, flow: (Int, Int, Long) -> Any?) {
        val stream = withContext(Dispatchers.IO) { activity.contentResolver.openInputStream(uri) }
        if (stream == null) {
            withContext(Dispatchers.Main) { flow(0, 0, 0L) }
            return
        }
        val importTime = System.currentTimeMillis()
        val zuid = MyZohoUtil().getCurrentUserZuid()
        val lines = Ref.IntRef()
        val added = Ref.IntRef()
        val closedFolders = Ref.IntRef()
        val secrets = ArrayList<TPASecrets>()
        val folder = Ref.ObjectRef<TPAGroup>()
        withContext(Dispatchers.IO) {
            folder.element = newFolderOnTop(importTime.toString(), zuid)
            val processor = UriItemProcessor(lines, importTime, secrets, folder, zuid, added, activity, closedFolders, this@ImportDialogs)
            stream.bufferedReader(Charsets.UTF_8).useLines { all -> all.forEach { processor.invoke(it) } }
            // The last folder keeps what the full ones left; an import of nothing adds none.
            if (added.element % 100 != 0) finishImport(folder.element, "_".repeat(closedFolders.element))
            LannoVoDBHandler.insertTPASecretList(secrets)
        }
        withContext(Dispatchers.Main) { flow(lines.element - added.element, lines.element, importTime) }
    }

    /**
     * The answer to the passphrase an encrypted JSON export asked for (the export store's
     * onMessage): the data decrypted with the key of the passphrase and the export's salt, as
     * ExportAccountsEncrypted made it, and its folders stored as a plain JSON export's are. A
     * passphrase that does not open the data stores nothing and reports (0, 0, 0) to [flow].
     */
    fun importEncryptedExport(body: EncryptedJsonExportBody, passphrase: String, owner: androidx.lifecycle.LifecycleOwner, activity: FragmentActivity, flow: (Int, Int, Long) -> Any?) {
        owner.lifecycleScope.launch {
            val importTime = System.currentTimeMillis()
            val counts = withContext(Dispatchers.IO) {
                val key = app.paywall.AesCrypto.deriveKey(passphrase, body.encSalt)
                val json = key?.let {
                    com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt().decryptAES(body.data, android.util.Base64.encodeToString(it, android.util.Base64.NO_WRAP), "GCM")
                }
                val export = json?.let {
                    try {
                        GsonSerializerHolder.gson.fromJson(it, app.export.JsonExportGroupsArrayWrapper::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                export?.let { storeExportedFolders(it.groupList, activity, importTime) }
            }
            if (counts == null) flow(0, 0, 0L) else flow(counts.second, counts.first + counts.second, importTime)
        }
    }

    /**
     * Stores the folders of a JSON export for the current user, each as a new folder above the
     * existing ones with its accounts in their exported order, all recorded as added for the next
     * sync. An account whose secret is no valid base32 secret is left out. Returns (stored, left
     * out).
     */
    private fun storeExportedFolders(folders: List<JsonExportGroupItemBlock>, activity: FragmentActivity, importTime: Long): Pair<Int, Int> {
        val zuid = MyZohoUtil().getCurrentUserZuid()
        val watchSync = AccountSessionHelper.isWatchSyncOn(activity)
        var stored = 0
        var leftOut = 0
        var nextAppId = importTime
        // Each stored folder goes above the one stored before it, as UriItemProcessor chains its
        // folders.
        var above: TPAGroup? = null
        folders.forEachIndexed { position, exported ->
            val id = (importTime + position).toString()
            val folder = above?.let { prev -> TPAGroup(id, prev.serverGroupId).also { it.index = prev.index - 1 } }
                ?: newFolderOnTop(id, zuid)
            val secrets = ArrayList<TPASecrets>()
            var head = "-1"
            var index = 100
            for (account in exported.authenticatorList) {
                if (!TpaSecretHelper.isValidSecret(account.secret)) {
                    leftOut++
                    continue
                }
                val secret = TPASecrets(
                    (nextAppId++).toString(), head, folder.groupId, account.issuer, 0, account.period,
                    account.username, account.secret, 1, zuid, index--, account.logo ?: "", account.digits, account.algorithm
                )
                head = secret.appId
                secrets.add(secret)
            }
            if (secrets.isEmpty()) return@forEachIndexed
            if (LannoVoDBHandler.getDefaultTPAGroup() == null) MyZohoUtil().createDefaultGroup()
            folder.groupName = exported.groupName
            folder.cloudSync = 1
            LannoVoDBHandler.insertTPAGroup(folder)
            LannoVoDBHandler.insertTPAGroupModified(GroupModified(folder.groupId, "add", System.currentTimeMillis()))
            LannoVoDBHandler.insertTPASecretList(secrets)
            for (secret in secrets) {
                LannoVoDBHandler.insertTPAModified(TPAModified(secret.appId, "add", folder.groupId, System.currentTimeMillis()))
                if (watchSync) LannoVoDBHandler.insertWatchTotp(secret.asWatchModel(1))
            }
            stored += secrets.size
            above = folder
        }
        return Pair(stored, leftOut)
    }
}
