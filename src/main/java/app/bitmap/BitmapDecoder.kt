package app.bitmap

import app.request.DecodeOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Decodes run while holding a permit of the semaphore, which caps how many run at once.
 */
public class BitmapDecoder(
   @JvmField public val source: ImageSource,
   @JvmField public val options: DecodeOptions,
   @JvmField public val coroutineScope: Semaphore,
   @JvmField public val exifPolicy: ExifPolicy
) {

   // Holds a permit of the semaphore while the blocking decode runs interruptibly.
   public suspend fun decode(): DecodeResult = coroutineScope.withPermit {
      // Runs body 0 of BitmapLoaderLambda with this decoder as its input.
      runInterruptible(block = BitmapLoaderLambda(this, 0)) as DecodeResult
   }
}
