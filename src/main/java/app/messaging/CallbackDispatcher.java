/*
 * Routes task, activity-result and error callbacks to behaviour chosen by kind, and each instance
 * holds one target that the taken branch casts to the type it expects. Activity results either
 * launch a coroutine for a picked plain-text or JSON file, or turn a scan result into a
 * walkthrough launch. Task completions close an image, pass a result to a callback, or start an
 * update flow. Successes forward the value to a callable target, and errors go to a note error
 * handler. The kind given to the constructor must match the target's type, or the cast in the
 * taken branch throws ClassCastException.
 */
package app.messaging;

import base.AppticsModule;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.analytics.AnalyticsEventLogger;
import app.appupdates.UpdateConfig;
import app.appupdates.UpdateEvent;
import app.appupdates.UpdateModuleBase;
import app.appupdates.UpdateModules;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.LambdaDispatcher;
import kotlin.jvm.functions.Function1;
import androidx.camera.core.ImageProxy;
import app.db.query.Strings;
import app.dispatch.TaggedLambda;
import app.notification.ResultCallback;
import app.notification.ViewUtilsKt;
import kotlin.ExceptionsKt;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.secret.TpaSecretHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.tpa.TpaImportFragment;
import app.tpa.UriPickCoroutine;
import app.tpa.UriUploadCoroutine;
import app.update.ZennonixAppUpdate;
import app.vault.ErrorHandler;
import app.vault.dispatch.DispatchLambda;
import errors.VaultError;

import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import vault.ui.NoteErrorHandler;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.play.core.appupdate.AppUpdateManager;

// One class for many small callbacks; kind selects which one an instance stands for.
public final class CallbackDispatcher
   implements OnCompleteListener,
   OnSuccessListener,
   OnFailureListener,
   ErrorHandler,
   ActivityResultCallback {
   /**
    * Picks the branch in each callback method; a value with no case falls to that method's default
    * branch, so the same kind can mean different things in different methods.
    */
   public final int kind;
   /**
    * Cast per branch: to TpaImportFragment for kind 24 results, HandleRedirectionActivity for
    * other results, ImageProxy for kind 10, FragmentActivity for the default completion, and so
    * on; a wrong pairing fails at the cast.
    */
   public final Object target;

   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onActivityResult(Object value) {
      Object source = this.target;
      switch (this.kind) {
         // A null Uri is ignored, and nothing is launched.
         case 24: {
            Uri uri = (Uri) value;
            if (uri != null) {
               TpaImportFragment fragment = (TpaImportFragment) source;
               // The type comes from the content resolver; a null type is ignored, as is any type
               // other than the two handled below.
               String type = fragment.requireContext().getContentResolver().getType(uri);
               if (type != null) {
                  // The hash comparison is only a quick pre-check; equals still confirms the exact
                  // string, so a different type with a colliding hash does not match.
                  int hashCode = type.hashCode();
                  if (hashCode != -43840953) {
                     if (hashCode == 817335912 && type.equals("text/plain")) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                        // Plain text goes to the upload coroutine, launched in the fragment's
                        // lifecycle scope on the IO dispatcher.
                        CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new UriUploadCoroutine(uri, fragment, null), 2);
                     }
                  } else if (type.equals("application/json")) {
                     // JSON goes to the pick coroutine instead, with the same lifecycle scope and
                     // IO dispatcher.
                     LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                     CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new UriPickCoroutine(uri, fragment, null), 2);
                  }
               }
            }
            return;
         }
         // Any kind other than 24 treats the value as an ActivityResult delivered to a
         // HandleRedirectionActivity.
         default: {
            ActivityResult result = (ActivityResult) value;
            int defaultCode = HandleRedirectionActivity.defaultCode;
            // Throws before any cast if the result is null.
            Intrinsics.checkNotNullParameter(result, "result");
            HandleRedirectionActivity activity = (HandleRedirectionActivity) source;
            // Only RESULT_OK (-1) proceeds; any other code just finishes the activity.
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               Integer scanType;
               if (data != null) {
                  // A missing extra reads as 0, while a null data intent leaves scanType null; the
                  // branches below treat these two cases differently.
                  scanType = data.getIntExtra("scan_type", 0);
               } else {
                  scanType = null;
               }

               String barcode;
               // The barcode defaults to empty, so the blank checks and extras below never see
               // null.
               if (data == null || (barcode = data.getStringExtra("key_captured_barcode")) == null) {
                  barcode = "";
               }

               String zuid;
               // Without a zuid extra, falls back to the zuid saved in shared preferences, and
               // then to empty.
               if (data == null || (zuid = data.getStringExtra("su_zuid")) == null) {
                  Context appContext = LannoVoApplication.appContext;
                  String savedZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                  zuid = savedZuid != null ? savedZuid : "";
               }

               // One intent is built here and filled in by whichever branch runs; branches that
               // finish without launching drop it.
               Intent intent = new Intent(activity.getApplicationContext(), WalkthroughActivity.class);
               intent.putExtra("su_zuid", zuid);
               // Scan type 1 is handled in the outer else at the end. It forwards a list of
               // barcodes instead of a single string and skips the blank check.
               if (scanType == null || scanType.intValue() != 1) {
                  // A blank barcode is rejected with a message and the activity finishes, for
                  // every type except 1 and 3. Type 3 may carry a blank barcode on to the
                  // walkthrough.
                  if (Strings.isBlank(barcode) && (scanType == null || scanType.intValue() != 3)) {
                     String message = activity.getString(2131951834);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     ViewUtilsKt.showToastIfNotBlank(activity, message);
                     activity.finish();
                  } else if (scanType == null || scanType.intValue() != 0) {
                     if (scanType == null || scanType.intValue() != 2) {
                        if (scanType == null || scanType.intValue() != 4) {
                           if (scanType == null || scanType.intValue() != 6) {
                              if (scanType == null || scanType.intValue() != 3) {
                                 if (scanType == null || scanType.intValue() != 7) {
                                    // Type 8 is the only launch that sets no set_Default extra.
                                    if (scanType != null && scanType.intValue() == 8) {
                                       intent.putExtra("scan_type", scanType.intValue());
                                       intent.addFlags(335544320);
                                       intent.putExtra("qr_scanned_data", barcode);
                                       activity.startActivity(intent);
                                       activity.finish();
                                    }
                                 } else {
                                    // Type 7 uses set_Default 2, as types 4 and 6 do, but without
                                    // their signed-in check.
                                    intent.putExtra("set_Default", 2);
                                    intent.putExtra("scan_type", scanType.intValue());
                                    intent.addFlags(335544320);
                                    intent.putExtra("qr_scanned_data", barcode);
                                    activity.startActivity(intent);
                                    activity.finish();
                                 }
                              } else {
                                 intent.putExtra("set_Default", 6);
                                 intent.putExtra("scan_type", scanType.intValue());
                                 intent.putExtra("qr_scanned_data", barcode);
                                 // groupId is copied only from the result data; with no data it is
                                 // stored as null.
                                 intent.putExtra("groupId", data != null ? data.getStringExtra("groupId") : null);
                                 intent.addFlags(335544320);
                                 activity.startActivity(intent);
                                 activity.finish();
                              }
                           } else if (AccountSessionHelper.getCurrentUser() == null) {
                              Toast.makeText(activity, activity.getString(2131953243), 0).show();
                              activity.finish();
                           } else {
                              intent.putExtra("set_Default", 2);
                              intent.putExtra("scan_type", scanType.intValue());
                              intent.addFlags(335544320);
                              intent.putExtra("qr_scanned_data", barcode);
                              activity.startActivity(intent);
                              activity.finish();
                           }
                        } else if (AccountSessionHelper.getCurrentUser() == null) {
                           Toast.makeText(activity, activity.getString(2131953243), 0).show();
                           activity.finish();
                        } else {
                           // Analytics failures are reported and swallowed, so the launch below
                           // still happens.
                           try {
                              CopyOnWriteArrayList accountsHandler = AnalyticsEventLogger.listeners;
                              AnalyticsEventLogger.trackEventAndGroup("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN", null);
                              AnalyticsLogger.shared.logEventProtocol("SMART_SIGN_IN_VIA_CAMERA-SMART_SIGN_IN");
                           } catch (Exception e) {
                              ZennonixNonFatals.INSTANCE.getClass();
                              ZennonixNonFatals.a(e, null);
                              AnalyticsLogger logger = AnalyticsLogger.shared;
                              e.printStackTrace();
                              AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                           }

                           intent.putExtra("set_Default", 2);
                           intent.putExtra("scan_type", scanType.intValue());
                           intent.addFlags(335544320);
                           intent.putExtra("qr_scanned_data", barcode);
                           // Only type 4 marks the launch with is_trusted.
                           intent.putExtra("is_trusted", true);
                           activity.startActivity(intent);
                           activity.finish();
                        }
                     } else if (!TpaSecretHelper.isValidTotpUri(Uri.parse(barcode))) {
                        activity.finish();
                     } else {
                        intent.putExtra("set_Default", 6);
                        intent.putExtra("scan_type", scanType.intValue());
                        intent.putExtra("qr_scanned_data", barcode);
                        intent.addFlags(335544320);
                        activity.startActivity(intent);
                        activity.finish();
                     }
                  } else {
                     activity.finish();
                  }
               } else {
                  // Type 1 reads the barcode extra as a string list and forwards it under the same
                  // key.
                  intent.putExtra("set_Default", 6);
                  intent.putExtra("scan_type", scanType.intValue());
                  intent.putStringArrayListExtra("qr_scanned_data",
                     data != null ? data.getStringArrayListExtra("key_captured_barcode") : null);
                  String encProvider;
                  if (data == null || (encProvider = data.getStringExtra("enc_provider")) == null) {
                     // The encryption provider defaults to ECB when the result does not name one.
                     encProvider = "ECB";
                  }

                  intent.putExtra("enc_provider", encProvider);
                  intent.addFlags(335544320);
                  activity.startActivity(intent);
                  activity.finish();
               }
            } else {
               activity.finish();
            }
            return;
         }
      }
   }

   @Override
   public void onSuccess(Object value) {
      // Each case casts the target to a callable and passes the success value through unchanged.
      // Kinds 4 and 5 behave alike, and unlisted kinds assume a LambdaDispatcher.
      switch (this.kind) {
         case 4:
            ((ResultCallback) this.target).invoke(value);
            return;
         case 5:
            ((ResultCallback) this.target).invoke(value);
            return;
         case 11:
            ((TaggedLambda) this.target).invoke(value);
            return;
         case 12:
            ((Function1) this.target).invoke(value);
            return;
         case 17:
            ((DispatchLambda) this.target).invoke(value);
            return;
         default:
            ((LambdaDispatcher) this.target).invoke(value);
      }
   }

   @Override
   public void onComplete(Task task) {
      Object source = this.target;
      switch (this.kind) {
         // Ignores the task outcome and only closes the image, so the image is released whether
         // the task succeeded or failed.
         case 10:
            Intrinsics.checkNotNullParameter(task, "it");
            ((ImageProxy) source).close();
            return;
         case 18: {
            Intrinsics.checkNotNullParameter(task, "task");
            // On failure the callback still runs, with an empty string in place of a result.
            boolean successful = task.isSuccessful();
            TaggedLambda callback = (TaggedLambda) source;
            if (successful) {
               Object result = task.getResult();
               // A successful task with a null result throws here instead of reaching the
               // callback.
               Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
               callback.invoke(result);
            } else {
               callback.invoke("");
            }
            return;
         }
         // Default: the task carries AppUpdateInfo, and the target is the activity that would host
         // the update flow.
         default: {
            FragmentActivity activity = (FragmentActivity) source;
            Intrinsics.checkNotNullParameter(task, "it");
            if (task.isSuccessful()) {
               AppUpdateInfo info = task.getResult() != null ? (AppUpdateInfo) task.getResult() : null;
               // A successful task with null info does nothing, and onUpdateSkipped is not called.
               if (info != null) {
                  int availability = info.updateAvailability();
                  // An update is offered only when availability is 2 or 3 and update type 1 is
                  // allowed; anything else counts as skipped.
                  if (availability != 2 && availability != 3 || !info.isUpdateTypeAllowed(1)) {
                     LinkedHashSet flags = AppticsModule.modules;
                     ZennonixAppUpdate.onUpdateSkipped();
                  } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                     try {
                        UpdateModuleBase module = UpdateModules.module;
                        ((AppUpdateManager) module.getUpdateManager()).startUpdateFlowForResult(info, 1, activity, 500);
                        UpdateConfig config = module.getUpdateConfig();
                        // An impression is recorded only when a config exists and its option is
                        // not "3".
                        if (config != null && !Intrinsics.areEqual(config.option, "3")) {
                           UpdateModuleBase moduleImpl = UpdateModules.module;
                           UpdateModules.sendStats(config.id, UpdateEvent.IMPRESSION);
                        }
                     } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        Intrinsics.checkNotNullParameter("ZennonixAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e)), "message");
                        LinkedHashSet flags = AppticsModule.modules;
                        ZennonixAppUpdate.onUpdateSkipped();
                     }
                  } else {
                     LinkedHashSet flags = AppticsModule.modules;
                     ZennonixAppUpdate.onUpdateSkipped();
                  }
               }
            } else {
               // A failed info query also counts as skipped.
               LinkedHashSet flags = AppticsModule.modules;
               ZennonixAppUpdate.onUpdateSkipped();
            }
            return;
         }
      }
   }

   @Override
   public void onError(VaultError error) {
      // A null error throws here; otherwise it is forwarded unchanged to the note error handler.
      Intrinsics.checkNotNullParameter(error, "it");
      ((NoteErrorHandler) this.target).onError(error);
   }

   @Override
   public void onFailure(Exception exception) {
      this.target.getClass();
   }

}
