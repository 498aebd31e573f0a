/*
 * Bridges one LiveData emission of a JSON response into a suspended coroutine: the first value
 * resumes the continuation, then the observer detaches itself.
 */
package appupdate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import org.json.JSONObject;

public final class JsonResultObserver implements Observer {
   public final int kind;
   public final kotlinx.coroutines.CancellableContinuation continuation;
   public final LiveData liveData;

   public JsonResultObserver(kotlinx.coroutines.CancellableContinuation continuation, LiveData liveData, int kind) {
      this.kind = kind;
      this.continuation = continuation;
      this.liveData = liveData;
   }

   @Override
   public final void onChanged(Object value) {
      LiveData liveData = this.liveData;
      kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
      switch (this.kind) {
         case 0: {
            JSONObject response = (JSONObject) value;
            // Kind 0 resumes with parsed AppUpdateAlertData only when hasupdate is true. A null
            // response or a missing or false flag resumes with null, since optBoolean defaults to
            // false.
            if (response != null && response.optBoolean("hasupdate")) {
               AppUpdateModuleImpl module = AppUpdatesModuleImplKt.module;
               continuation.resumeWith(AppUpdatesModuleImplKt.parseUpdateData(response));
            } else {
               continuation.resumeWith(null);
            }

            // Removing the observer after one value keeps later emissions from resuming the same
            // continuation again.
            liveData.removeObserver(this);
            return;
         }
         // Other kinds hand back the raw JSON unparsed.
         default: {
            JSONObject response = (JSONObject) value;
            if (response != null) {
               continuation.resumeWith(response);
            } else {
               continuation.resumeWith(null);
            }

            liveData.removeObserver(this);
            return;
         }
      }
   }
}
