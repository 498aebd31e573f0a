package app.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;


/**
 * Pairs an intent with the TaskCompletionSource that signals when its handling is done.
 */
public final class IntentRequest {
   public final TaskCompletionSource completion = new TaskCompletionSource();
   public final Intent intent;

   public IntentRequest(Intent intent) {
      this.intent = intent;
   }
}
