package app.messaging;

import android.content.Intent;

import app.tasks.TaskSource;

/**
 * Pairs an intent with the TaskSource that signals when its handling is done.
 */
public final class IntentRequest {
   public final TaskSource completion = new TaskSource();
   public final Intent intent;

   public IntentRequest(Intent intent) {
      this.intent = intent;
   }
}
