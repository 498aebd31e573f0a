package app.maps;

import runtime.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import imageload.ValueRequest;
import imageload.ValueResolver;
import imageload.ValueResult;

import common.PaywallCallback;
import common.ResultHelper;
import app.paywall.TextBindingAdapter;

import support.ContentInfoWrapper;

import app.databinding.LoginFormBaseBinding;
import app.databinding.SecretFormBinding;

import app.oauth.OAuthAction;
import app.photo.PhotoCallback;
import app.photo.PhotoError;

import accessibility.FragmentRef;
import accessibility.NodeCallback;

import apiresults.ApiFailure;
import apiresults.ResultPayload;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import changes.ChangeListener;

import choices.SelectionWrapper;

import contentcompat.ContentInfoHelper;

import contentinfo.ContentBuilder;
import contentinfo.ContentHelper;
import androidx.core.view.ContentInfoCompat;

import coroutines.PendingContinuation;

import errors.VaultError;

import app.vault.ErrorHandler;

import app.secret.TpaSecretHelper;

import app.callbacks2.ActivityResultListener;
import app.callbacks2.TextListener;

import logs.Logger;

import app.security.ActionHandler;

import app.callbacks2.ResultListener;

import tasks.TaskSource;

import tokens.TokenCallback;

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

public class ThemeAdapter implements TokenCallback, ErrorHandler, NodeCallback, PaywallCallback, ActionHandler, ResultListener, ValueResolver, TextListener, ContentBuilder, ActivityResultListener {
    public Object target;

    public ThemeAdapter(Object self) {
        target = self;
    }

    @Override
    public void onActivityResult2(OAuthAction oAuthAction, String str, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        if (intent != null) {
            // The result intent is broadcast only within this app through the service's context.
            LocalBroadcastManager.getInstance(((LaunchSyncService) target).context).sendBroadcast(intent);
        }
    }

    @Override
    public void onNewIntent2(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        Context appContext = LannoVoApplication.appContext;
        LannoVoApplication application = TpaSecretHelper.getLannoVoApplication();
        // The flag key is suffixed with the current user's id so each user has their own flag.
        String str = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        application.setBooleanPreference("launch_sync_done".concat(str != null ? str : ""), true);
        if (intent != null) {
            LocalBroadcastManager.getInstance(((LaunchSyncService) target).context).sendBroadcast(intent);
        }
    }

    public void applyThemeAttribute(Resources.Theme theme, TypedValue typedValue) {
        // A zero resource id means the attribute resolved to no theme, so the theme is left
        // unchanged.
        if (theme.resolveAttribute(2130969634, typedValue, true)) {
            int i = typedValue.resourceId;
            if (i != 0) {
                ((AppLockActivity) target).setTheme(i);
            }
        }
    }

    @Override
    public void onLoaded(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        ((ObjectRef) target).element = str;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new ContentInfoWrapper(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, i);
    }

    @Override
    public Object resolveValue(Object obj, Object obj2) {
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "newValue");
        SelectionWrapper selectionWrapper = (SelectionWrapper) target;
        // The string's index is shifted by the offset before mapping and unshifted after; a
        // missing string yields index -1 before the shift.
        Integer num = (Integer) selectionWrapper.source.delegate.map(obj, selectionWrapper.values.indexOf(str) + selectionWrapper.source.offset);
        if (num != null) {
            return (String) selectionWrapper.values.get(num.intValue() - selectionWrapper.source.offset);
        }
        return null;
    }

    public void onItemSelected(int i, FragmentRef fragmentRef, String str, Bundle bundle) {
    }

    @Override
    public void onError(VaultError vaultError) {
        Intrinsics.checkNotNullParameter(vaultError, "it");
        ((PendingContinuation) target).resumeWith(ResultHelper.fromError(vaultError));
    }

    @Override
    public void onResult(ResultPayload resultPayload) {
        Status status = (Status) resultPayload;
        int statusCode = status.a;
        TaskSource taskSource = (TaskSource) target;
        // Status codes 0 and 4001 both count as success.
        if (statusCode == 0 || statusCode == 4001) {
            taskSource.setResult(null);
        } else {
            taskSource.setException(new ApiFailure(status));
        }
    }

    @Override
    public void onFailed(String str) {
        ((ObjectRef) target).element = "";
    }

    public FragmentRef getFragment(int position) {
        return null;
    }

    @Override
    public void onError(Throwable th) {
        Logger.e("ObserverToConsumerAdapter");
    }

    public FragmentRef getFragmentAt(int position) {
        return null;
    }

    @Override
    public void onTextChanged() {
        LoginFormBaseBinding binding = (SecretFormBinding) target;
        String str = TextBindingAdapter.textOf(binding.emailInput);
        SecretEditorViewModel vm = binding.viewModel;
        if (vm != null) {
            MutableLiveData classificationChoice = vm.classificationChoice;
            if (classificationChoice != null) {
                // The email text is pushed only when a view model and its choice holder exist.
                classificationChoice.setValue(str);
            }
        }
    }

    @Override
    public void onRequestFailed(ValueRequest request, ValueResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
        photoError.setTrace(result.throwable);
        ((PhotoCallback) target).onError(photoError);
    }

    public void applyTheme() {
        TypedValue value = new TypedValue();
        Resources.Theme theme = ((AppLockActivity) target).getTheme();
        // Only the second resolution's result is checked; the same TypedValue is overwritten each
        // time.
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
        return false;
    }

    public ThemeAdapter(ChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "_listener");
        target = listener;
    }

    public ThemeAdapter(ClipData clip, int source) {
        target = ContentHelper.wrap(clip, source);
    }

    public ThemeAdapter() {
    }

}
