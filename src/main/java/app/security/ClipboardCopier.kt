/*
 * Copies text to the system clipboard as a sensitive plain-text clip. When a non-zero timeout is
 * configured, it also schedules a follow-up action on a Handler. The same class also implements
 * SecretLoader, with a transactional insert and a transactional write. The fields change meaning
 * with the role: the database constructor fills them for fetchItems and clearItems, while
 * copyToClipboard expects an application, a LockConfigPref, a Handler and a CountResultHandler,
 * set through the setters.
 */
package app.security

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.PersistableBundle
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.sdk.vault.db.VaultDatabase_Impl
import com.zoho.sdk.vault.preference.LockConfigPref
import app.vault.callbacks.CountResultHandler
import tasks.PendingAction

class ClipboardCopier : SecretLoader {

    @JvmField
    var context: Any? = null
    @JvmField
    var lockConfig: Any? = null
    @JvmField
    var copiedText: Any? = null
    @JvmField
    var handler: Any? = null
    @JvmField
    var previousText: Any? = null

    // Java reads these properties as fields (@JvmField) and through the accessors a Kotlin property has.
    fun getContext(): Any? = context
    fun setContext(value: Any?) { context = value }
    fun getLockConfig(): Any? = lockConfig
    fun setLockConfig(value: Any?) { lockConfig = value }
    fun getCopiedText(): Any? = copiedText
    fun setCopiedText(value: Any?) { copiedText = value }
    fun getHandler(): Any? = handler
    fun setHandler(value: Any?) { handler = value }
    fun getPreviousText(): Any? = previousText
    fun setPreviousText(value: Any?) { previousText = value }

    /**
     * Fills the fields for the database role. In this role, copyToClipboard's casts on lockConfig
     * and handler would not match.
     */
    constructor(db: VaultDatabase_Impl) {
        context = db
        lockConfig = EntryDao(db, 1)
        copiedText = EntryDao(db, 2)
        EntryWriter(db, 5)
        handler = EntryWriter(db, 6)
        previousText = DaoFactory2(db, 20)
    }

    constructor()

    /**
     * Returns false only for null text. Otherwise it copies the text and returns true, whether or
     * not a clear was scheduled.
     */
    fun copyToClipboard(text: String?): Boolean {
        text ?: return false
        
        val clipboard = (context as LannoVoApplication).getSystemService("clipboard") as ClipboardManager
        // subSequence(0, length) takes the whole string, so the clip holds the full text under the
        // label "password".
        val clip = ClipData.newPlainText("password", text.subSequence(0, text.length))
        val bundle = PersistableBundle()
        
        // Mark the clip as sensitive so the system hides it in clipboard previews
        bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
        clip.description.extras = bundle
        clipboard.setPrimaryClip(clip)
        
        // postDelayed treats this value as milliseconds. For example, a value of 30000 runs the
        // pending action 30 seconds after the copy.
        val timeout = (lockConfig as LockConfigPref).clearClipboardTimeout
        // A timeout of 0 returns before copiedText is updated, so it keeps whatever value was
        // stored before.
        if (timeout == 0L) return true
        
        copiedText = text.subSequence(0, text.length)
        
        // Schedule clearing of the clipboard after the configured timeout
        val h = handler as Handler
        // Removing every pending callback first restarts the countdown. With a 30 s timeout,
        // copying at 0 s and again at 10 s runs the action once, at 40 s.
        h.removeCallbacksAndMessages(null)
        h.postDelayed(PendingAction(previousText as CountResultHandler, 17), timeout)
        
        return true
    }

    /**
     * In the database role, copiedText holds the DAO. The result is returned only after the
     * transaction is marked successful, and a throw rolls it back in the finally block.
     */
    override fun fetchItems(input: MutableList<*>?): List<Long> {
        val db = context as VaultDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val dao = copiedText as EntryDao
            val results = dao.insertAndReturnIdsList(input)
            db.setTransactionSuccessful()
            return results
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs the writer stored in handler inside one transaction. It is committed only if
     * handleMultiple returns normally.
     */
    override fun clearItems(input: MutableList<*>?) {
        val db = context as VaultDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val dao = handler as EntryWriter
            dao.handleMultiple(input)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
