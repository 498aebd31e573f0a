/*
 * Bundles unrelated callbacks and helpers into one class whose int kind is set at construction and
 * decides what payload holds, such as a weak listener list, a fragment, an activity, a data
 * binding or a callback. Each instance method casts payload to the type it needs. The listener
 * list methods add, remove, snapshot and look up weakly held entries without keeping the listeners
 * alive. The static helpers start camera, gallery and crop activities and build and run image
 * requests, and photo failures go to ProfilePicCallback as PhotoError values. The event methods
 * pass sign-in, biometric, guest sign-up and folder-name events on to the activity or fragment in
 * payload.
 */
package app.wrapper2;

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;

import app.auth.flow.AppShortcuts;
import app.callbacks2.ActivityResultListener;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import app.callbacks2.ErrorListener;
import app.callbacks2.IamAuthListener;
import app.callbacks2.PairListener;
import app.databinding.LoginFormBaseBinding;
import app.databinding.SecretFormBinding;
import app.databinding.VaultListBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.imaging.ProfileCropHolder;
import app.maps.ThemeAdapter;
import app.model.TaggedWrapper;
import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import app.notification.ViewUtilsKt;
import app.oauth.ActivityCallback;
import app.oauth.OAuthAction;
import app.paywall.ImmutableLists;
import app.paywall.TextBindingAdapter;
import app.photo.BitmapTarget;
import app.photo.PhotoCallback;
import app.photo.PhotoError;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import app.settings.ProfilePicCallback;
import app.tpa.FolderNameDialogFragment;
import app.tpa.GroupMemberPickerFragment;
import app.tpa.GroupViewModel;
import app.tpa.TpaFragment;
import app.vault2.SecretEditorViewModel;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.ProfileCropActivity;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.sdk.vault.util.VaultActionFunction;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import b0.G0_2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import kotlin.collections.CollectionsKt;

/**
 * The meaning of payload depends on kind, and every method casts payload to the type its
 * constructor stored, so calling a method meant for another kind fails with ClassCastException.
 * Example: 7 holds a CopyOnWriteArrayList of WeakReferences.
 */
public final class MultiTypeHolder implements ActivityResultListener, BiometricCallback, ErrorListener, IamAuthListener, PairListener {
    /**
     * Fixed at construction and never read by the methods shown; the caller must only invoke the
     * methods that match the payload type stored for this kind.
     */
    public final int kind;
    /**
     * Not final because captureCameraPhoto replaces it with the Uri of the new image entry,
     * discarding whatever the constructor stored.
     */
    public Object payload;

    /**
     * The boolean is ignored and payload stays null, so only methods that never read payload are
     * usable on such an instance.
     */
    public MultiTypeHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * With a null uri no activity starts, and the caller learns of the failure only through
     * callback.onError with PHOTO_URL_FAILED, which carries a fresh Exception named after the
     * error as its trace.
     */
    public static final void launchProfileCrop(EditProfilePicActivity activity, Uri uri, int i, ProfilePicCallback callback) {
        Intent intent;
        if (uri != null) {
            intent = new Intent(activity, ProfileCropActivity.class);
            // The crop screen receives the image location as a string extra, not as the Uri
            // itself.
            intent.putExtra("imageUrl", uri.toString());
        } else {
            PhotoError photoError = PhotoError.PHOTO_URL_FAILED;
            photoError.setTrace(new Exception(photoError.getName()));
            callback.onError(photoError);
            intent = null;
        }
        if (intent != null) {
            activity.startActivityForResult(intent, i);
        }
    }

    /**
     * A null obj fails the check before the list is touched; otherwise every entry the predicate
     * built from obj accepts is removed from the kind-7 list in one pass.
     */
    public void removeListener(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
        kotlin.collections.CollectionsKt.removeAll((CopyOnWriteArrayList) this.payload, new G0_2(obj, 7));
    }

    /**
     * Adds obj only if no stored WeakReference currently refers to an equal object, so adding the
     * same listener twice leaves one entry; cleared references are left in place here and are
     * pruned only by getLastListener.
     */
    public void addWeakListener(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
        boolean z;
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        Iterator it = copyOnWriteArrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            } else if (Intrinsics.areEqual(((WeakReference) it.next()).get(), obj)) {
                z = true;
                break;
            }
        }
        if (!z) {
            // Holding the listener weakly lets it be garbage collected while still registered;
            // readers therefore skip entries whose referent is null.
            copyOnWriteArrayList.add(new WeakReference(obj));
        }
    }

    /**
     * Creates an empty image entry through the content resolver and asks the camera app to write
     * into it, so the photo ends up at the Uri kept in payload.
     */
    public void captureCameraPhoto(Activity activity, ProfilePicCallback callback) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", "sso-profile-picture.jpg");
            contentValues.put("description", "Image capture by camera");
            // Overwrites payload, so a holder used here can no longer serve methods that cast
            // payload to another type.
            this.payload = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // "output" is the MediaStore extra that tells the camera where to save the full-size
            // photo.
            intent.putExtra("output", (Uri) this.payload);
            activity.startActivityForResult(intent, 8001);
        } catch (Exception e) {
            PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
            photoError.setTrace(e);
            callback.onError(photoError);
        }
    }

    /**
     * Same failure handling as captureCameraPhoto, but the picker returns its own result, so
     * nothing is stored and no instance is needed.
     */
    public static final void pickPhotoFromGallery(Activity activity, ProfilePicCallback callback) {
        try {
            activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 8003);
        } catch (Exception e) {
            PhotoError photoError = PhotoError.PHOTO_FETCH_FAILED;
            photoError.setTrace(e);
            callback.onError(photoError);
        }
    }

    /**
     * Builds an image request for item.photoUrl; a non-null transformation selects the first
     * configuration with that single transformation and TaggedWrapper and BitmapTarget mode 0,
     * while a null transformation selects ThemeAdapter and BitmapTarget mode 1. Both share the
     * default memory, disk and network policies and use fileName for the two cache fields.
     */
    public static final K4.h_2 buildHttpRequest(Context context, UserData item, HashMap<String, String> requestHeaders, PhotoCallback photoCallback, String fileName, N4.a_2 transformation, boolean z) {
        String str = item.photoUrl;
        K4.h_2 requestBuilder = null;
        if (transformation != null) {
            K4.h_2 builder = new K4.h_2(context);
            builder.c = str;
            // Wraps the single transformation in a one-element list and keeps an immutable copy,
            // so later changes to the source array cannot affect the request.
            builder.h = ImmutableLists.copyOf(kotlin.collections.ArraysKt.toList(new N4.a_2[]{transformation}));
            ProfileCropHolder profileCropHolder = ProfileCropHolder.DEFAULT;
            builder.m = profileCropHolder.memoryPolicy;
            builder.n = profileCropHolder.diskPolicy;
            builder.o = profileCropHolder.networkPolicy;
            builder.f = new I4.b_2(fileName);
            builder.g = fileName;
            builder.e = new TaggedWrapper(photoCallback, 14);
            builder.d = new BitmapTarget(photoCallback, z, 0);
            builder.u = null;
            builder.v = null;
            builder.w = null;
            requestBuilder = builder;
        } else {
            K4.h_2 builder = new K4.h_2(context);
            builder.c = str;
            ProfileCropHolder profileCropHolder2 = ProfileCropHolder.DEFAULT;
            builder.m = profileCropHolder2.memoryPolicy;
            builder.n = profileCropHolder2.diskPolicy;
            builder.o = profileCropHolder2.networkPolicy;
            builder.f = new I4.b_2(fileName);
            builder.g = fileName;
            builder.e = new ThemeAdapter(photoCallback);
            builder.d = new BitmapTarget(photoCallback, z, 1);
            builder.u = null;
            builder.v = null;
            builder.w = null;
            requestBuilder = builder;
        }
        // Copies every caller header onto the request; an empty map leaves field i untouched, and
        // the first header creates the OkHttp Headers.Builder. Headers.Builder.add appends, so the
        // same name given twice would be sent twice.
        Iterator<Map.Entry<String, String>> it = requestHeaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            Headers.Builder headers = requestBuilder.i;
            if (headers == null) {
                headers = new Headers.Builder();
                requestBuilder.i = headers;
            }
            headers.add(next.getKey(), next.getValue());
        }
        return requestBuilder;
    }

    /**
     * Builds a loader from context, installs it as Coil's process-wide image loader and then runs
     * the given request through it, so each call replaces the loader used by any later Coil load.
     */
    public static final void initNetworkClient(Context context, K4.h_2 request) {
        B4.f_2 loaderBuilder = new B4.f_2(context);
        P4.j connectionSpec = loaderBuilder.c;
        // Rebuilds field c with its third constructor argument set to false and the other four
        // values copied unchanged.
        loaderBuilder.c = new P4.j(connectionSpec.a, connectionSpec.b, false, connectionSpec.d, connectionSpec.e);
        B4.l_2 loader = loaderBuilder.a();
        // Locking on the Coil class keeps two threads from replacing the global loader at the same
        // moment.
        synchronized (coil.Coil.class) {
            coil.Coil.setImageLoader(loader.a);
        }
        loader.b(request.a());
    }

    /**
     * Returns a new list of the listeners that are still reachable, in insertion order, skipping
     * cleared references without removing them; the copy-on-write iterator works on a snapshot, so
     * concurrent add or remove calls cannot break the loop.
     */
    public ArrayList resolveListeners() {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        ArrayList arrayList = new ArrayList();
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            Object obj = ((WeakReference) it.next()).get();
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Prunes the list first, then walks it backwards and returns the most recently added listener
     * whose referent is non-null, or null when none is left. For entries [A, B, cleared] it
     * returns B.
     */
    public Object getLastListener() {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.payload;
        kotlin.collections.CollectionsKt.removeAll(copyOnWriteArrayList, VaultActionFunction.weakRefCleared);
        ListIterator listIterator = copyOnWriteArrayList.listIterator(copyOnWriteArrayList.size());
        while (listIterator.hasPrevious()) {
            Object previous = listIterator.previous();
            if (((WeakReference) previous).get() != null) {
                Reference reference = (WeakReference) previous;
                if (reference != null) {
                    return reference.get();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Creates a folder named str at the top of the group list, saves it with an "add" change
     * record, then either opens the member picker or refreshes the list in place; onGroupsChanged
     * runs on both paths.
     */
    @Override
    public void onMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "folder");
        TpaFragment tpaFragment = (TpaFragment) this.payload;
        GroupViewModel groupViewModel = tpaFragment.authenticatorFragmentViewModel;
        if (groupViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
            throw null;
        }
        ArrayList arrayList = groupViewModel.groups;
        TPAGroup firstGroup = null;
        // An empty group list gives a null first group, which leads to the fallbacks of "-1" for
        // the second constructor argument and 100 for the index.
        TPAGroupWithSecrets firstGroupWithSecrets = (TPAGroupWithSecrets) CollectionsKt.getOrNull(arrayList, 0);
        if (firstGroupWithSecrets != null) {
            firstGroup = firstGroupWithSecrets.group;
        }
        String groupId = firstGroup != null ? firstGroup.getServerGroupId() : null;
        if (groupId == null) {
            groupId = "-1";
        }
        // The current time in milliseconds serves as the new group's first constructor argument,
        // so two folders created in the same millisecond would get the same value.
        String valueOf = String.valueOf(System.currentTimeMillis());
        Context context = LannoVoApplication.appContext;
        String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        if (zuid == null) {
            zuid = "";
        }
        TPAGroup newGroup = new TPAGroup(valueOf, groupId);
        newGroup.setCloudSync(1);
        newGroup.setGroupName(str);
        newGroup.setZuid(zuid);
        // Places the new group before the current first one: if the first group has index 100, the
        // new one gets 99.
        newGroup.setIndex(firstGroup != null ? firstGroup.getIndex() - 1 : 100);
        // Inserting at position 0 keeps the in-memory list in step with the notifyItemInserted(0)
        // and scrollToPosition(0) calls below.
        arrayList.add(0, new TPAGroupWithSecrets(newGroup, new ArrayList()));
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        LannoVoDbHelper.saveTpaGroup(newGroup);
        LannoVoDbHelper.saveTpaAuthItem(new GroupModified(newGroup.getGroupId(), "add", System.currentTimeMillis(), 0L, 0L, zuid));
        String currentZuid = TpaSecretHelper.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // The member picker opens only when a secret is stored for the current user; otherwise the
        // new folder is simply shown in the list.
        if (LannoVoDbHelper.findTpaSecretByZuid(currentZuid != null ? currentZuid : "") != null) {
            androidx.fragment.app.FragmentTransaction beginTransaction = ViewUtilsKt.beginTransaction(tpaFragment);
            // Set before the picker is added so the fragment can avoid a reload when it resumes
            // after the picker closes.
            tpaFragment.skipResumeRefresh = true;
            GroupMemberPickerFragment groupMemberPickerFragment = new GroupMemberPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("GROUP_NEW_ADD", newGroup);
            groupMemberPickerFragment.setArguments(bundle);
            groupMemberPickerFragment.group = newGroup;
            // Adding the picker to the window content and the back stack lets the back button
            // return to this list.
            beginTransaction.add(android.R.id.content, groupMemberPickerFragment, null);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        } else {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = tpaFragment.authenticatorListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                throw null;
            }
            adapter.notifyItemInserted(0);
            VaultListBinding vaultListBinding = tpaFragment.binding;
            if (vaultListBinding != null) {
                vaultListBinding.recyclerView.scrollToPosition(0);
                Toast.makeText(tpaFragment.requireContext(), tpaFragment.getString(R.string.tpa_group_create_success, str), 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        tpaFragment.onGroupsChanged();
    }

    @Override
    public void onNewIntent2(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        AppShortcuts.appendFeedbackLog("Mig:Dev update: LSync Thump");
        ((ActivityCallback) this.payload).onSuccess();
    }

    @Override
    public void onActivityResult2(OAuthAction oAuthAction, String str, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        // concat throws NullPointerException on a null str, in which case the callback is never
        // reached.
        AppShortcuts.appendFeedbackLog("Mig:Dev update: LSync down ".concat(str));
        ((ActivityCallback) this.payload).onSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onUnlockSucceeded() {
        ((AppLockActivity) this.payload).enableAppLockFromBanner();
    }

    @Override
    public void onAuthenticationSuccessful() {
        ((AppLockActivity) this.payload).enableAppLockFromBanner();
    }

    @Override
    public void onAuthenticationCancelled() {
    }

    @Override
    public void onCancelled() {
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        // Showing a dialog fragment that is already added throws, so the check avoids a second
        // show when the event repeats.
        if (guestUserSync2FAActivity.loadingDialog.isAdded()) {
            return;
        }
        AutoDismissDialogFragment autoDismissDialogFragment = guestUserSync2FAActivity.loadingDialog;
        androidx.fragment.app.FragmentManager supportFragmentManager = guestUserSync2FAActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        autoDismissDialogFragment.show(supportFragmentManager, "GU_LOADING_DIALOG");
    }

    @Override
    public void onError(String str, IAMErrorCodes iamErrorCodes) {
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(iamErrorCodes, "iamErrorCodes");
        // The description is read again for the log line, so this call's result goes unused.
        iamErrorCodes.getDescription();
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => SignUp failure with message : " + str + " and error code : " + iamErrorCodes.getDescription());
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        if (guestUserSync2FAActivity.loadingDialog.isVisible()) {
            // dismissAllowingStateLoss still works after the activity has saved its state, where a
            // plain dismiss would throw.
            guestUserSync2FAActivity.loadingDialog.dismissAllowingStateLoss();
        }
        AppShortcuts.showLoginFailureDialog(guestUserSync2FAActivity, iamErrorCodes);
    }

    // Only hiding matters here; showing needs no action.
    @Override
    public void onShow() {
    }

    /**
     * Dismisses the folder dialog first and then starts the guest sign-up screen from the dialog's
     * activity with fixed intent flags.
     */
    @Override
    public void onHide() {
        FolderNameDialogFragment folderNameDialogFragment = (FolderNameDialogFragment) this.payload;
        folderNameDialogFragment.dismiss();
        Intent intent = new Intent(folderNameDialogFragment.requireActivity(), GuestUserSync2FAActivity.class);
        intent.addFlags(805306368);
        folderNameDialogFragment.startActivity(intent);
    }

    @Override
    public void onStarted() {
        GuestUserSync2FAActivity guestUserSync2FAActivity = (GuestUserSync2FAActivity) this.payload;
        if (guestUserSync2FAActivity.loadingDialog.isVisible()) {
            guestUserSync2FAActivity.loadingDialog.dismissAllowingStateLoss();
        }
        GuestUserSync2FAActivity.resetGuestFlowState(guestUserSync2FAActivity);
        guestUserSync2FAActivity.signInCompleted = true;
        guestUserSync2FAActivity.updateIndicatorColors();
        // Only a value of 1 takes the landing path; it stores false under the reminder key joined
        // with the current user id, such as "reminder_push_zero_day123" for user id 123, and
        // returns before step two.
        if (guestUserSync2FAActivity.fromGuSignIn == 1) {
            SharedPreferences prefs = PrefsHelper.getPrefs(guestUserSync2FAActivity);
            Context context = LannoVoApplication.appContext;
            String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (zuid == null) {
                zuid = "";
            }
            PrefsHelper.putPref(prefs, "reminder_push_zero_day".concat(zuid), Boolean.FALSE);
            guestUserSync2FAActivity.navigateToLanding(false);
            return;
        }
        guestUserSync2FAActivity.showStepTwo();
    }

    /**
     * Copies the password field's text into the view model's selectedSecretType and does nothing
     * when either the view model or that LiveData is null; LiveData.setValue must run on the main
     * thread.
     */
    public void updateTitle() {
        // The payload is cast to SecretFormBinding but used only through its LoginFormBaseBinding
        // fields.
        LoginFormBaseBinding loginFormBaseBinding = (SecretFormBinding) this.payload;
        String textString = TextBindingAdapter.getTextString(loginFormBaseBinding.passwordInput);
        SecretEditorViewModel secretEditorViewModel = loginFormBaseBinding.viewModel;
        if (secretEditorViewModel != null) {
            androidx.lifecycle.MutableLiveData selectedSecretType = secretEditorViewModel.selectedSecretType;
            if (selectedSecretType != null) {
                selectedSecretType.setValue(textString);
            }
        }
    }

    /**
     * Argument order is payload then kind, the reverse of the other constructors.
     */
    public MultiTypeHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 7 gets its own empty container. Any other kind starts with no payload.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        // No other kind falls into the switch, so those holders keep a null payload until
        // something assigns it.
        switch (i) {
            case 7:
                this.payload = new CopyOnWriteArrayList();
                return;
        }
    }
}
