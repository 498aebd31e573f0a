/*
 * Adapts one object to several unrelated callback interfaces and helper calls, such as OAuth
 * results, coroutine errors, status results, image errors, token loading, text changes, theme
 * setup and content-info building. The constructor chosen fixes what `target` holds. Each method
 * casts `target` to the single type it needs. Calling a method that does not match the stored
 * object throws ClassCastException, so each instance serves only the group of methods that fits
 * its target.
 */
package app.maps;

import kotlin.jvm.internal.Ref.ObjectRef;

import coil.request.ImageRequest;
import coil.request.ErrorResult;

import kotlin.ResultKt;
import app.paywall.TextBindingAdapter;

import app.databinding.LoginFormBaseBinding;
import app.databinding.SecretFormBinding;

import app.oauth.OAuthAction;
import app.photo.PhotoCallback;
import app.photo.PhotoError;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.ChangeListener;

import androidx.core.view.ContentInfoCompat;

import kotlin.coroutines.Continuation;

import errors.VaultError;

import app.vault.ErrorHandler;

import app.secret.TpaSecretHelper;

import app.callbacks2.ActivityResultListener;
import app.callbacks2.TextListener;

import app.callbacks2.ResultListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.vault2.SecretEditorViewModel;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContentInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.Status;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.service.LaunchSyncService;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

public class ThemeAdapter implements ErrorHandler, ResultCallback, ImageRequest.Listener, TextListener, ActivityResultListener {
    /**
     * Shared delegate for every method; it stays null after the no-argument constructor.
     */
    public Object target;

    /**
     * Accepts any object; the caller must pass the type that the later methods cast to.
     */
    public ThemeAdapter(Object self) {
        target = self;
    }

    @Override
    public void onActivityResult2(OAuthAction oAuthAction, String str, Intent intent) {
        // Only `type` is checked; `str` is ignored, and a null intent just skips the broadcast.
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        if (intent != null) {
            // Re-sends the intent unchanged as an in-process local broadcast, using the service's
            // context.
            LocalBroadcastManager.getInstance(((LaunchSyncService) target).context).sendBroadcast(intent);
        }
    }

    @Override
    public void onNewIntent2(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        Context appContext = LannoVoApplication.appContext;
        LannoVoApplication application = TpaSecretHelper.getLannoVoApplication();
        // A missing user id gives "", so the key becomes plain "launch_sync_done"; an id of "42"
        // gives "launch_sync_done42".
        String str = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // The flag is set before, and regardless of, the broadcast, so sync counts as done even
        // when `intent` is null.
        application.setBooleanPreference("launch_sync_done".concat(str != null ? str : ""), true);
        if (intent != null) {
            LocalBroadcastManager.getInstance(((LaunchSyncService) target).context).sendBroadcast(intent);
        }
    }

    public void applyThemeAttribute(Resources.Theme theme, TypedValue typedValue) {
        // With resolveRefs true, `typedValue` ends up holding the final resource id; an id of 0
        // means none, and the theme is then left as it is.
        if (theme.resolveAttribute(2130969634, typedValue, true)) {
            int i = typedValue.resourceId;
            if (i != 0) {
                ((AppLockActivity) target).setTheme(i);
            }
        }
    }

    @Override
    public void onLoaded(String str) {
        // Stores the token in the shared ref, so the code that created it can read the value after
        // the callback.
        Intrinsics.checkNotNullParameter(str, "token");
        ((ObjectRef) target).element = str;
    }

    public ContentInfoCompat build() {
        // Works only when `target` is a ContentInfo.Builder, that is, after the (ClipData, int)
        // constructor; the setters must run before this.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) target).build());
    }

    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    public void setFlags(int i) {
        ((ContentInfo.Builder) target).setFlags(i);
    }

    @Override
    public void onError(VaultError vaultError) {
        // Resumes the suspended caller with a failed Result, so the VaultError is thrown where it
        // awaits.
        Intrinsics.checkNotNullParameter(vaultError, "it");
        ((Continuation) target).resumeWith(ResultKt.createFailure(vaultError));
    }

    @Override
    public void onResult(Result resultPayload) {
        // Assumes the result is a Status; any other Result type fails the cast.
        Status status = (Status) resultPayload;
        int statusCode = status.getStatusCode();
        TaskCompletionSource taskSource = (TaskCompletionSource) target;
        // Status code 0 or 4001 completes the task with null; any other code fails it with an
        // ApiException wrapping the status.
        if (statusCode == 0 || statusCode == 4001) {
            taskSource.setResult(null);
        } else {
            taskSource.setException(new ApiException(status));
        }
    }

    @Override
    public void onFailed(String str) {
        ((ObjectRef) target).element = "";
    }

    public void onTextChanged() {
        // Copies the email field's text into the view model's choice LiveData; a missing view
        // model or LiveData drops the text.
        LoginFormBaseBinding binding = (SecretFormBinding) target;
        String str = TextBindingAdapter.getTextString(binding.emailInput);
        SecretEditorViewModel vm = binding.viewModel;
        if (vm != null) {
            MutableLiveData classificationChoice = vm.classificationChoice;
            if (classificationChoice != null) {
                classificationChoice.setValue(str);
            }
        }
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        // The same shared constant is reused each time, so its trace always holds the latest
        // failure's throwable.
        PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
        photoError.setTrace(result.getThrowable());
        ((PhotoCallback) target).onError(photoError);
    }

    public void applyTheme() {
        // One scratch value is reused, and each resolve overwrites it; applyThemeAttribute then
        // resolves its own attribute into it.
        TypedValue value = new TypedValue();
        Resources.Theme theme = ((AppLockActivity) target).getTheme();
        theme.resolveAttribute(2130970054, value, true);
        if (theme.resolveAttribute(2130970052, value, true)) {
            theme.getDrawable(value.resourceId);
        }
        theme.resolveAttribute(2130969755, value, true);
        applyThemeAttribute(theme, value);
    }

    public void onNoop() {
    }

    public boolean onExtras(int i, int i2, Bundle bundle) {
        // Always reports the extras as not handled.
        return false;
    }

    public ThemeAdapter(ChangeListener listener) {
        // Rejects a null listener before storing it.
        Intrinsics.checkNotNullParameter(listener, "_listener");
        target = listener;
    }

    public ThemeAdapter(ClipData clip, int source) {
        // Creates the builder that build and the setters then act on.
        target = new ContentInfo.Builder(clip, source);
    }

    /**
     * Leaves `target` null, so any method that dereferences it throws NullPointerException.
     */
    public ThemeAdapter() {
    }

}
