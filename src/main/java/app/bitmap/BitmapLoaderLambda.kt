package app.bitmap

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.database.DatabaseOpener
import app.datastore.SettingsStore
import app.feedback.DiagnosticsViewModel
import app.foundation.ValueHolder
import app.passwordpolicy.PasswordPolicyScreen
import app.preferences.PreferenceProperties
import app.preferences.PreferencesHolder
import com.zoho.zennonix.rateus.PreferencesProvider
import app.scanner.ScannerScreen
import app.state.StateHolder
import app.ui.node.NodeHandle
import app.vault.VaultScreen
import app.vault.VaultScreenHost
import app.vaultdetail.VaultDetailScreen
import app.wrapper.Wrappers
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlin.jvm.internal.Lambda

/**
 * Each id selects one zero-argument body, and input is cast to the type that body expects. A
 * mismatched id and input fails with a ClassCastException.
 */
public class BitmapLoaderLambda(
   @JvmField public val input: Any?,
   @JvmField public val id: Int
) : Lambda<Any?>(0), Function0<Any?> {

   /**
    * Id 23 only invokes the wrapped function.
    */
   public constructor(function: () -> Any?) : this(function, 23)

   override fun invoke(): Any? {
      var result: Any? = null
      when (id) {
         3 -> {
            try {
               // Flag 1 is OPEN_READONLY.
               result = SQLiteDatabase.openDatabase(
                  (input as DatabaseOpener).context.getDatabasePath("crazy_db").absolutePath, null, 1
               )
            } catch (e: Exception) {
               // A database that can't be opened yields null.
            }
            return result
         }
         4 -> return input as PasswordPolicyScreen
         // Ids 5, 8, 10 and 19 delegate to another instance, whose result must be a
         // ViewModelStoreOwner.
         5 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         6 -> return (input as VaultScreenHost).storeOwner
         7 -> return input as VaultScreen
         8 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         9 -> return input as VaultDetailScreen
         10 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         15 -> {
            (input as NodeHandle).refresh()
            return Unit
         }
         16 -> {
            val activity = input as IZAFeedbackDiagnosticsActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
               .get(DiagnosticsViewModel::class)
         }
         17 -> {
            (input as IZAImageAnnotationActivity).finish()
            return Unit
         }
         18 -> return input as ScannerScreen
         19 -> return (input as BitmapLoaderLambda).invoke() as ViewModelStoreOwner
         22 -> return Wrappers.wrap((input as kotlinx.coroutines.CoroutineScope).coroutineContext)
         23 -> return (input as () -> Any?).invoke()
         25 -> return NodeHandle.resolve((input as ValueHolder).value)
         27 -> {
            val unit = Unit
            (input as StateHolder).trigger.value = unit
            return unit
         }
         28 -> {
            (input as PreferencesHolder).lazyStore.value
            return Unit
         }
         else -> {
            val provider = input as PreferencesProvider
            // The store is created once and shared.
            return synchronized(PreferencesProvider.LOCK) {
               // The check and the creation share one lock, so concurrent callers get the same
               // instance.
               var store = PreferencesProvider.instance
               if (store == null) {
                  store = PreferencesProvider.delegate.getValue(
                     provider.context, PreferenceProperties.PROPERTIES[0]
                  ) as SettingsStore
                  PreferencesProvider.instance = store
               }
               store
            }
         }
      }
   }
}
