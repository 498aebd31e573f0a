/*
 * Accepts intents only from callers with this app's UID and queues each one as a runnable on the
 * target's executor, together with a fresh completion source. A listener built from the request is
 * then attached to that source's task and run on a separate executor.
 */
package app.messaging;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;
import android.util.Log;

import app.concurrent.SwitchExecutor;
import app.core.SwitchListener;
import app.sessions.SwitchRunnable;
import app.version.VersionHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentBinder extends Binder {
   /**
    * Its target must be a LoadLogoCoroutine, because handleIntent casts it on every call.
    */
   public final VersionHolder service;

   public IntentBinder(VersionHolder loadLogoCoroutine) {
      this.service = loadLogoCoroutine;
   }

   public final void handleIntent(IntentRequest request) {
      // Rejects any caller whose UID differs from this process's, so other apps cannot submit
      // intents through this binder.
      if (Binder.getCallingUid() != Process.myUid()) {
         throw new SecurityException("Binding only allowed within app");
      } else {
         Log.isLoggable("FirebaseMessaging", 3);

         Intent intent = request.intent;
         LoadLogoCoroutine loader = (LoadLogoCoroutine) this.service.target;
         // A new completion source is created for each call; the runnable receives it, and the
         // listener runs when its task completes.
         TaskCompletionSource completion = new TaskCompletionSource();
         loader.executor.execute(new SwitchRunnable(loader, intent, completion, 4));
         SwitchExecutor callbackExecutor = new SwitchExecutor(2);
         SwitchListener finishListener = new SwitchListener(request, 29);
         completion.getTask().addListener(callbackExecutor, finishListener);
      }
   }
}
