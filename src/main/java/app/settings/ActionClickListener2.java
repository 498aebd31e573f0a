/*
 * Routes clicks from several vault, authenticator, scanner and settings screens through one
 * listener, with the int kind given at construction picking a branch of onClick. The three
 * constructor objects are stored untyped and cast inside each branch to that branch's own types,
 * so the kind and the argument order must match the screen that builds the listener. Branches
 * change in-memory state and views directly, hand work to repositories, view models or Room, or
 * report a Wi-Fi or validation outcome with toasts and field errors. Analytics failures are caught
 * and reported as non-fatals, so the click's real work still runs.
 */
package app.settings;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.verification2.CallbackAdapter;
import app.databinding.AbstractListBinding;
import app.databinding.ListRowBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.home.AccountAdapter;
import app.home.SelectionCountListener;
import app.home.WidgetItemViewHolder;
import app.model.TaggedWrapper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;
import com.google.mlkit.vision.barcode.common.Barcode;
import payload.TextPayload;
import app.security.SecretCreatedResponse;
import app.tpa.AuthHeaderHolder;
import app.tpa.CheckStateUpdater;
import app.tpa.ErrorRunnable;
import app.tpa.GroupMemberPickerFragment;
import app.tpa.SecretListAdapter2;
import app.tpa.SecretViewHolder2;
import app.util.NetworkUtils;
import account.FolderItemList;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.vault.fields.WebsiteItemHolder;
import app.vault.fields.VaultPasswordListAdapter;
import vault.ui.PasswordDetailsFragment;
import vault.ui.PasswordDetailsFragment2;
import vault.ui.UnlockSuccessCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.TPAModifiedDao;
import com.zoho.accounts.lannovo.v2.database.WidgetFlagUpdater;
import com.zoho.accounts.lannovo.v2.ui.settings.WearOsSettingsActivity;
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.FavoritesOperation;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.providers.ChamberSuccessListener;
import com.zoho.sdk.vault.providers.FavoritesUpdateTask;
import com.zoho.sdk.vault.providers.SecretCallback;
import com.zoho.sdk.vault.providers.SecretQueryTask;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.VaultUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONException;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import androidx.lifecycle.ViewModelKt;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object target;
    public final Object viewModel;

    /**
     * The second argument is stored in viewModel and the third in target, so inside onClick
     * "second" always means viewModel and "third" means target, whatever their real types.
     */
    public ActionClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.holder = obj;
        this.viewModel = obj2;
        this.target = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the Wi-Fi branch sets this. It starts false, so any path that skips the connection
        // attempt or fails in it ends with the not-connected toast.
        boolean connected = false;
        Object third = this.target;
        Object second = this.viewModel;
        Object first = this.holder;
        switch (this.kind) {
            case 0:
                int i = WearOsSettingsActivity.defaultValue;
                // A null user means a guest session. That changes the analytics event names and
                // sends a null zuid to the refresh.
                ZohoUser zohoUser = (ZohoUser) first;
                if (zohoUser != null) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("REFRESH_AUTHENTICATORS_CLICKED-WEAR_OS", null);
                        AnalyticsLogger.shared.logEventProtocol("REFRESH_AUTHENTICATORS_CLICKED-WEAR_OS");
                    } catch (Exception e) {
                        // An exception from analytics is reported as a non-fatal, printed and
                        // logged, then swallowed, so the sync steps below still run.
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                } else {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("WEAR_OS_REFRESH_AUTHENTICATORS_CLICKED-GUEST_USER", null);
                        AnalyticsLogger.shared.logEventProtocol("WEAR_OS_REFRESH_AUTHENTICATORS_CLICKED-GUEST_USER");
                    } catch (Exception e2) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e2, null);
                        AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
                        e2.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                    }
                }
                ((WearOsSettingsActivity) second).setWatchSyncOn(true);
                String zuid = zohoUser != null ? zohoUser.getZuid() : null;
                WearSyncViewModel wearSyncViewModel = (WearSyncViewModel) third;
                // The refresh coroutine takes the view model and the zuid, and it goes with the
                // view model's scope and the IO dispatcher to Ee.E_2.z.
                Ee.E_2.z(ViewModelKt.getViewModelScope(wearSyncViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new RefreshSyncCoroutine(wearSyncViewModel, zuid, null), 2);
                return;
            case 1:
                WebsiteItemHolder secretEditor = (WebsiteItemHolder) first;
                String value;
                // The first ObjectRef's value is used as it is. A null in the second becomes an
                // empty string, so the Website's last field is never null.
                Website website = new Website("", (String) ((Ref.ObjectRef) second).element, null, null, null, (value = (String) ((Ref.ObjectRef) third).element) == null ? "" : value);
                // The suggestion goes to the row's click action with the web secret id, as the
                // other rows' clicks do (DispatchingClickListener kind 7).
                secretEditor.onItemClicked.invoke(website, Long.valueOf(secretEditor.websiteId));
                return;
            case 3:
                PasswordDetailsFragment passwordDetailsFragment = (PasswordDetailsFragment) first;
                SecretRepository repository = passwordDetailsFragment.getViewModel().secretProvider;
                long detailsSecretId = passwordDetailsFragment.getSecretId();
                Secret secret = (Secret) second;
                // The requested state is the opposite of the secret's current flag. For example, a
                // secret that is already a favourite yields false, a request to unfavourite it.
                boolean favourite = !secret.isFavourite();
                // The same callback is handed to both the online and the offline path below.
                UnlockSuccessCallback unlockSuccessCallback = new UnlockSuccessCallback(secret, passwordDetailsFragment, (TextView) third, 0);
                PasswordDetailsFragment2 passwordDetailsFragment2 = new PasswordDetailsFragment2(passwordDetailsFragment, 0);
                repository.getClass();
                FavoritesOperation favoritesOperation = new FavoritesOperation(detailsSecretId, favourite);
                // When online, the change goes through updateFavourites as a one-element list,
                // with a success listener and the PasswordDetailsFragment2 handler. When offline,
                // a FavoritesUpdateTask carrying the same values runs on VaultUtils' cached thread
                // instead.
                if (repository.appState.isAppOnline()) {
                    repository.updateFavourites(CollectionsKt.arrayListOf(new FavoritesOperation[]{favoritesOperation}), new ChamberSuccessListener(repository, detailsSecretId, favourite, unlockSuccessCallback), passwordDetailsFragment2);
                    return;
                } else {
                    VaultUtils.runOnCachedThread(new FavoritesUpdateTask(repository, favoritesOperation, detailsSecretId, favourite, unlockSuccessCallback));
                    return;
                }
            case 4:
                AccountAdapter accountAdapter = (AccountAdapter) first;
                accountAdapter.getClass();
                TPASecrets tpaSecrets = (TPASecrets) third;
                // The flag is flipped in memory first, and the badge, the count delta and the
                // stored value all follow the new value. For example, a secret not yet on the
                // widget becomes added, shows a filled tick, sends +1 and is stored as true.
                boolean wasAdded = tpaSecrets.isAddedToWidget;
                tpaSecrets.isAddedToWidget = !wasAdded;
                WidgetItemViewHolder widgetItemViewHolder = (WidgetItemViewHolder) second;
                if (!wasAdded) {
                    widgetItemViewHolder.badgeIconView.setImageResource(R.drawable.filled_tick_icon);
                    // selectClickListener must be set before any click. If it is still null, an
                    // UninitializedPropertyAccessException is thrown after the flag and the icon
                    // have already changed, and nothing is stored.
                    SelectionCountListener selectionCountListener = accountAdapter.selectClickListener;
                    if (selectionCountListener != null) {
                        selectionCountListener.onCountChanged(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectClickListener");
                        throw null;
                    }
                } else {
                    widgetItemViewHolder.badgeIconView.setImageResource(R.drawable.empty_tick_icon);
                    SelectionCountListener selectionCountListener2 = accountAdapter.selectClickListener;
                    if (selectionCountListener2 != null) {
                        selectionCountListener2.onCountChanged(-1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectClickListener");
                        throw null;
                    }
                }
                // The static database must already be open; checkNotNull throws
                // NullPointerException otherwise.
                AppDatabase appDatabase = LannoVoDbHelper.database;
                Intrinsics.checkNotNull(appDatabase);
                TPAModifiedDao tpaModifiedDao = appDatabase.tpaModifiedDao();
                String appId = tpaSecrets.getAppId();
                boolean addedToWidget = tpaSecrets.isAddedToWidget;
                tpaModifiedDao.getClass();
                // The app id is the key for the widget flag update and must not be null.
                Intrinsics.checkNotNullParameter(appId, "totpId");
                WidgetFlagUpdater widgetFlagUpdater = new WidgetFlagUpdater(appId, 1, addedToWidget);
                // performBlocking does not return until the write has finished, so the click
                // handler waits on the database.
                DBUtil.performBlocking(appDatabase, false, true, widgetFlagUpdater);
                return;
            case 5:
                // A null result means the barcode carries no Wi-Fi details. The click then does
                // nothing at all: no toast, and the dialog stays open.
                Barcode.WiFi scanOptions = ((TextPayload) first).result.getDetails();
                if (scanOptions != null) {
                    BarcodeReaderActivity barcodeReaderActivity = (BarcodeReaderActivity) second;
                    Application application = barcodeReaderActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    String ssid = scanOptions.getSsid();
                    // Both the SSID and the password must be non-null, even for an open network.
                    // If either is missing, no attempt is made and the not-connected toast
                    // follows.
                    if (ssid != null) {
                        String password = scanOptions.getPassword();
                        if (password != null) {
                            try {
                                // From API 29 the network is offered as WifiNetworkSuggestion
                                // entries, and older versions go through
                                // NetworkUtils.connectLegacy.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    WifiManager wifiManager = (WifiManager) application.getSystemService("wifi");
                                    Intrinsics.checkNotNull(wifiManager);
                                    int encryptionType = scanOptions.getEncryptionType();
                                    ArrayList arrayList = new ArrayList();
                                    // An open network gets one suggestion with no passphrase. Any
                                    // type other than open and WEP gets a WPA2 suggestion, plus a
                                    // WPA3 one when the device supports SAE. connected becomes
                                    // true only when the list is non-empty and
                                    // addNetworkSuggestions returns 0, the success status. That
                                    // status means the suggestions were accepted, not that the
                                    // device has joined the network.
                                    if (encryptionType == Barcode.WiFi.TYPE_OPEN) {
                                        arrayList.add(new WifiNetworkSuggestion.Builder().setSsid(ssid).build());
                                    } else if (encryptionType != Barcode.WiFi.TYPE_WEP) {
                                        WifiNetworkSuggestion build = new WifiNetworkSuggestion.Builder().setSsid(ssid).setWpa2Passphrase(password).build();
                                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                                        arrayList.add(build);
                                        if (wifiManager.isWpa3SaeSupported()) {
                                            arrayList.add(new WifiNetworkSuggestion.Builder().setSsid(ssid).setWpa3Passphrase(password).build());
                                        }
                                    }
                                    // WEP networks cannot be suggested, so they stay not connected.
                                    connected = !arrayList.isEmpty() && wifiManager.addNetworkSuggestions(arrayList) == 0;
                                } else {
                                    // connectLegacy gets the raw encryption type and the
                                    // application context, and its boolean becomes the result
                                    // directly.
                                    connected = NetworkUtils.connectLegacy(ssid, password, scanOptions.getEncryptionType(), application);
                                }
                            } catch (Exception e3) {
                                // Any failure on either path is wrapped and reported as a
                                // non-fatal. connected is assigned only as the last step, so it
                                // stays false and the not-connected toast follows.
                                Throwable wrapped = new Throwable(e3);
                                try {
                                    if (false) {
                                        throw (JSONException) null;
                                    }
                                    ZennonixNonFatals.INSTANCE.getClass();
                                    ZennonixNonFatals.a(wrapped, null);
                                } catch (JSONException e4) {
                                    e4.printStackTrace();
                                }
                            }
                        }
                    }
                    // Once Wi-Fi details exist, the dialog is dismissed whatever the outcome,
                    // after a toast reports connected or not connected.
                    BottomSheetDialog themedDialog = (BottomSheetDialog) third;
                    if (connected) {
                        ViewUtilsKt.showActivityToast(barcodeReaderActivity, R.string.util_wifi_connected);
                        themedDialog.dismiss();
                        return;
                    } else {
                        ViewUtilsKt.showActivityToast(barcodeReaderActivity, R.string.util_wifi_not_connected);
                        themedDialog.dismiss();
                        return;
                    }
                }
                return;
            case 6:
                AuthHeaderHolder authHeaderHolder = (AuthHeaderHolder) first;
                // 0 is View.VISIBLE and 8 is View.GONE. A visible child list means the folder is
                // open, so this click collapses it; any other state, INVISIBLE included, expands
                // it.
                int visibility = authHeaderHolder.fragment.recyclerMain.getVisibility();
                TPAGroup group = ((TPAGroupWithSecrets) second).group;
                // The adapter's data serves as the Context for loading the arrow drawables. Its
                // source serves as the TaggedWrapper that receives the group update.
                SettingsListAdapter progressTick = (SettingsListAdapter) third;
                AbstractListBinding abstractListBinding = authHeaderHolder.fragment;
                if (visibility == 0) {
                    // The in-memory expanded flag, the list visibility and the arrow icon change
                    // together. A collapsed folder shows the expand arrow, and an open one shows
                    // the collapse arrow.
                    group.getAdditionalGroupInfo().setExpanded(false);
                    abstractListBinding.recyclerMain.setVisibility(8);
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("COLLAPSE_FOLDER_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.shared.logEventProtocol("COLLAPSE_FOLDER_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e5) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e5, null);
                        AnalyticsLogger analyticsLogger3 = AnalyticsLogger.shared;
                        e5.printStackTrace();
                        AnalyticsLogger.logError(analyticsLogger3, null, null, "kotlin.Unit", e5.getMessage(), 3);
                    }
                    Drawable drawable = ContextCompat.getDrawable((Context) progressTick.getData(), R.drawable.expand_arrow);
                    ImageView imageView = abstractListBinding.imageIcon;
                    imageView.setImageDrawable(drawable);
                    // The collapsed state is saved for the group's groupId, so it survives a
                    // rebind.
                    String collapsedGroupId = group.getGroupId();
                    ((TaggedWrapper) progressTick.getSource()).launchGroupUpdate(collapsedGroupId, false);
                    return;
                }
                // Expanding mirrors the collapse path with true, VISIBLE and the collapse arrow,
                // then sends true for the same groupId.
                group.getAdditionalGroupInfo().setExpanded(true);
                abstractListBinding.recyclerMain.setVisibility(0);
                try {
                    AnalyticsEventLogger.trackEventAndGroup("EXPAND_FOLDER_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("EXPAND_FOLDER_CLICKED-V3_TPA_PAGE");
                } catch (Exception e6) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e6, null);
                    AnalyticsLogger analyticsLogger4 = AnalyticsLogger.shared;
                    e6.printStackTrace();
                    AnalyticsLogger.logError(analyticsLogger4, null, null, "kotlin.Unit", e6.getMessage(), 3);
                }
                Drawable arrowDrawable = ContextCompat.getDrawable((Context) progressTick.getData(), R.drawable.collapse_arrow);
                ImageView iconView = abstractListBinding.imageIcon;
                iconView.setImageDrawable(arrowDrawable);
                String expandedGroupId = group.getGroupId();
                ((TaggedWrapper) progressTick.getSource()).launchGroupUpdate(expandedGroupId, true);
                return;
            case 7:
                SecretListAdapter2 secretListAdapter2 = (SecretListAdapter2) first;
                GroupMemberPickerFragment groupMemberPickerFragment = (GroupMemberPickerFragment) secretListAdapter2.host;
                // Selections are kept per source in the fragment's map, and this row's list is
                // looked up by the adapter's source. The map must already hold an entry for that
                // source before any click.
                ArrayList selectedItems = ((FolderItemList) groupMemberPickerFragment.getSelectedItems().get(secretListAdapter2.source)).items;
                TPASecrets pickedSecret = (TPASecrets) third;
                // remove compares with the secret's equals and returns true only when the secret
                // was selected, so one call both tests and deselects. For example, a selected
                // count of 3 becomes 2 and the row shows an empty tick.
                boolean removed = selectedItems.remove(pickedSecret);
                SecretViewHolder2 secretViewHolder2 = (SecretViewHolder2) second;
                if (removed) {
                    secretViewHolder2.checkView.setImageResource(R.drawable.empty_tick_icon);
                    groupMemberPickerFragment.setSelectedCount(groupMemberPickerFragment.getSelectedCount() - 1);
                    groupMemberPickerFragment.updateSelectionState();
                } else {
                    // In the unselected case the same list is fetched again, the secret is
                    // appended and the count rises by one.
                    FolderItemList folderItemList = (FolderItemList) groupMemberPickerFragment.getSelectedItems().get(secretListAdapter2.source);
                    folderItemList.items.add(pickedSecret);
                    secretViewHolder2.checkView.setImageResource(R.drawable.filled_tick_icon);
                    groupMemberPickerFragment.setSelectedCount(groupMemberPickerFragment.getSelectedCount() + 1);
                    groupMemberPickerFragment.updateSelectionState();
                }
                // The adapter's selection callback runs after either case. If it was never set, an
                // UninitializedPropertyAccessException is thrown after the selection has already
                // changed.
                CheckStateUpdater checkStateUpdater = (CheckStateUpdater) secretListAdapter2.selectionCallback;
                if (checkStateUpdater != null) {
                    checkStateUpdater.run();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectClickListener");
                    throw null;
                }
            default:
                // This branch validates an export password. valueText holds the password,
                // headerView holds the text it must equal, and footerView is the layout that shows
                // errors.
                ListRowBinding listRowBinding = (ListRowBinding) first;
                TextInputEditText textInputEditText = (TextInputEditText) listRowBinding.valueText;
                Editable text = textInputEditText.getText();
                TextInputLayout textInputLayout = (TextInputLayout) listRowBinding.footerView;
                GroupMemberPickerFragment pickerFragment = (GroupMemberPickerFragment) second;
                // Null or whitespace-only input gets error kind 3. Otherwise the length must be 8
                // to 50 characters inclusive: 7 characters give kind 4 and 51 give kind 5.
                if (text != null && !StringsKt.isBlank(text)) {
                    if (String.valueOf(textInputEditText.getText()).length() < 8) {
                        // Errors are posted to the layout's message queue rather than set at once,
                        // so they are applied on a later pass of the UI thread.
                        textInputLayout.post(new ErrorRunnable(textInputLayout, pickerFragment, 4));
                        return;
                    }
                    if (String.valueOf(textInputEditText.getText()).length() > 50) {
                        textInputLayout.post(new ErrorRunnable(textInputLayout, pickerFragment, 5));
                        return;
                    }
                    // A valid length clears any earlier field error before the match check. A
                    // mismatch is then reported only by a toast, not on the field.
                    textInputLayout.setError(null);
                    if (String.valueOf(textInputEditText.getText()).equals(String.valueOf(((TextInputEditText) listRowBinding.headerView).getText()))) {
                        // The password is stored on the fragment before the dialog is dismissed
                        // and the file picker opens.
                        pickerFragment.fileExtension = String.valueOf(textInputEditText.getText());
                        ((Dialog) third).dismiss();
                        Context requireContext = pickerFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // The current time in milliseconds is saved under ext_trigger_time each
                        // time an export is started.
                        PrefsHelper.putLong(PrefsHelper.getPreferences(requireContext), "ext_trigger_time", System.currentTimeMillis());
                        // The file name has the form
                        // lannovo_2fa_encrypted_export_yyyyMMdd_HHmmss.json, using the device's
                        // local time.
                        String fileName = String.format("%s_%s.%s", Arrays.copyOf(new Object[]{"lannovo_2fa_encrypted_export", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "json"}, 3));
                        // The generated name goes to the fragment's JSON picker launcher as its
                        // input.
                        pickerFragment.getJsonPickerLauncher().launch(fileName);
                        return;
                    }
                    ViewUtilsKt.showToastFromResource(pickerFragment, R.string.settings_json_password_mismatch);
                    return;
                }
                textInputLayout.post(new ErrorRunnable(textInputLayout, pickerFragment, 3));
                return;
        }
    }
}
