package app.bitmap

import android.database.sqlite.SQLiteDatabase
import app.database.DataMigration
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
    * Id 23 (and any id without a body of its own) only invokes the wrapped function.
    */
   public constructor(function: () -> Any?) : this(function, 23)

   override fun invoke(): Any? {
      var result: Any? = null
      when (id) {
         3 -> {
            try {
               // Flag 1 is OPEN_READONLY.
               result = SQLiteDatabase.openDatabase(
                  (input as DataMigration).context.getDatabasePath("crazy_db").absolutePath, null, 1
               )
            } catch (e: Exception) {
               // A database that can't be opened yields null.
            }
            return result
         }
         17 -> {
            (input as IZAImageAnnotationActivity).finish()
            return Unit
         }
         else -> return (input as () -> Any?).invoke()
      }
   }
}
