/*
 * Handles the result of fetching the signed-in user's device list and redraws the device screen
 * from it. A response the session helper accepts replaces the locally stored devices. The screen
 * is then rebuilt from the database: a header card for the linked device when it is primary, and a
 * RecyclerView of all devices or an empty-state footer. Rejected responses, transport failures and
 * onError end in the activity's error state, and the loading dialog is dismissed in every case.
 * After a response, bulkDelete decides between removing uninstalled devices and offering a
 * one-time bulk-delete dialog. onResultMap starts the request and enqueues a new handler, so each
 * call gets its own callback. All shared state is on the activity: binding, loadingDialog and
 * sessionInfo.
 */
package app.devicelist;


import app.settings.SettingsListAdapter;

import app.paywall.DeviceImageLoader;
import app.paywall.RoomQueryHelper;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.DeviceDao;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.callbacks2.MapResultListener;

import com.zoho.accounts.lannovo.v2.model.Device;
import app.model2.DevicesListResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.login.AccountsApi;
import app.login.ApiClientFactory;

import app.dialogs.AutoDismissDialogFragment;

import app.databinding.ContentBinding;

import app.core.DialogController;

import app.analytics.AnalyticsEventLogger;

import actions.ConfirmDeleteCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.CoachMarkTask;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the Retrofit callback for the device-list call and as the listener that starts that call
 * once a parameter map is ready. Every UI change goes through the activity passed to the
 * constructor.
 */
public final class DeviceListResponseHandler implements Callback<DevicesListResponse>, MapResultListener {
    /**
     * Supplies the view binding, the loading dialog, the session user and the error-state display
     * that every callback here relies on.
     */
    public final DeviceListActivity activity;
    /**
     * When true, a successful response hands all stored devices to removeUninstalledDevices
     * instead of considering the bulk-delete prompt. onResultMap copies this flag into the handler
     * it enqueues, so the flag survives the request.
     */
    public final boolean bulkDelete;

    public DeviceListResponseHandler(DeviceListActivity activity, boolean bulkDelete) {
        this.activity = activity;
        this.bulkDelete = bulkDelete;
    }

    /**
     * Runs when the HTTP exchange completes, whatever the status code. The body may be null, for
     * example on an error status. That null is passed straight to the session helper, which
     * decides whether the response counts as a usable listing.
     */
    @Override
    public void onResponse(Call<DevicesListResponse> call, Response<DevicesListResponse> response) {
        String message;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        DevicesListResponse devicesListResponse = (DevicesListResponse) response.body();
        // Only a true result from the helper leads to the success path. A false result goes to the
        // else branch, which shows the server's message or a fallback string.
        if (AccountSessionHelper.handleResponseForActivity(new AccountSessionHelper(), this.activity, "GET", devicesListResponse)) {
            Intrinsics.checkNotNull(devicesListResponse);
            // The local device table is replaced before anything is read. Because of that, the
            // emptiness check, getLinkedDevice and getAllDevices below all reflect exactly this
            // response.
            LannoVoDbHelper.INSTANCE.replaceDevices(devicesListResponse.getDevice());
            AppDatabase appDatabase = LannoVoDbHelper.database;
            Intrinsics.checkNotNull(appDatabase);
            DeviceDao deviceDao = appDatabase.deviceDao();
            DeviceListActivity deviceListActivity = this.activity;
            // An empty table after the replacement is shown as an error with a fixed string
            // instead of an empty list. The loading dialog is still dismissed afterwards by the
            // common tail of this method.
            if (!deviceDao.getAll().isEmpty()) {
                // Neither a null loadingDialog nor a null binding is skipped. Each one throws an
                // uninitialised-property exception, so this path requires the activity to have set
                // both before the request was made.
                AutoDismissDialogFragment autoDismissDialogFragment = deviceListActivity.loadingDialog;
                if (autoDismissDialogFragment != null) {
                    autoDismissDialogFragment.dismiss();
                    ContentBinding contentBinding = deviceListActivity.binding;
                    if (contentBinding != null) {
                        ((LinearLayout) contentBinding.closeButton).setVisibility(0);
                        ContentBinding contentBinding2 = deviceListActivity.binding;
                        if (contentBinding2 != null) {
                            ((LinearLayout) contentBinding2.iconView).setVisibility(8);
                            // The linked device decides the header. A null or non-primary device
                            // hides the three header views (captionText, subtitleText,
                            // titleLabel). Only a primary device fills the nested card and shows
                            // those views.
                            Device device = LannoVoDbHelper.getLinkedDevice();
                            if (device == null || !device.isPrimary()) {
                                ContentBinding contentBinding3 = deviceListActivity.binding;
                                if (contentBinding3 != null) {
                                    ((LinearLayout) contentBinding3.captionText).setVisibility(8);
                                    ContentBinding contentBinding4 = deviceListActivity.binding;
                                    if (contentBinding4 != null) {
                                        ((AppCompatTextView) contentBinding4.subtitleText).setVisibility(8);
                                        ContentBinding contentBinding5 = deviceListActivity.binding;
                                        if (contentBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        contentBinding5.titleLabel.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ContentBinding contentBinding6 = deviceListActivity.binding;
                                if (contentBinding6 != null) {
                                    ((AppCompatTextView) ((ContentBinding) contentBinding6.nestedBinding).captionText).setText(device.getDeviceName());
                                    ContentBinding contentBinding7 = deviceListActivity.binding;
                                    if (contentBinding7 != null) {
                                        ((AppCompatTextView) ((ContentBinding) contentBinding7.nestedBinding).subtitleText).setText(device.getDeviceInfo());
                                        // isActive is a boxed Boolean, and only an explicit FALSE
                                        // counts as inactive. A null value therefore takes the
                                        // active path.
                                        boolean isInactive = Intrinsics.areEqual((Object) device.isActive(), (Object) Boolean.FALSE);
                                        if (!isInactive) {
                                            ContentBinding contentBinding8 = deviceListActivity.binding;
                                            if (contentBinding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Active path: the device view is set up in the nested
                                            // titleLabel. Then the card's close button is shown or
                                            // hidden as decided below.
                                            DeviceImageLoader.setupDeviceView(device, deviceListActivity, ((ContentBinding) contentBinding8.nestedBinding).titleLabel);
                                            ZohoUser userAccount;
                                            // The close button stays hidden while the device is
                                            // active and is the current device, there is no
                                            // session user, or the user's setup is not completed.
                                            // Otherwise it is shown with listener variant 1.
                                            // Example: an active device that is not current, owned
                                            // by a user whose setup is completed, gets the visible
                                            // button.
                                            if ((device.isCurrentDevice() || (userAccount = deviceListActivity.sessionInfo) == null || !userAccount.getSetupCompleted()) && !Intrinsics.areEqual((Object) device.isActive(), (Object) Boolean.FALSE)) {
                                                ContentBinding contentBinding9 = deviceListActivity.binding;
                                                if (contentBinding9 != null) {
                                                    ((ImageButton) ((ContentBinding) contentBinding9.nestedBinding).closeButton).setVisibility(8);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ContentBinding contentBinding10 = deviceListActivity.binding;
                                                if (contentBinding10 != null) {
                                                    ImageButton imageButton = (ImageButton) ((ContentBinding) contentBinding10.nestedBinding).closeButton;
                                                    imageButton.setVisibility(0);
                                                    // Variant 1 of the activity's click listener is
                                                    // attached here. The inactive branch below attaches
                                                    // variant 2 to the same button instead.
                                                    imageButton.setOnClickListener(new DeviceListClickListener(deviceListActivity, 1));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                            ContentBinding contentBinding26 = deviceListActivity.binding;
                                            if (contentBinding26 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((AppCompatTextView) ((ContentBinding) contentBinding26.nestedBinding).footerLayout).setVisibility(8);
                                            ContentBinding contentBinding27 = deviceListActivity.binding;
                                            if (contentBinding27 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((ContentBinding) contentBinding27.nestedBinding).titleLabel.setVisibility(0);
                                        } else {
                                            // Inactive device: the card's footer text and close
                                            // button are shown, its title label and list text are
                                            // hidden, and the button gets listener variant 2.
                                            ContentBinding contentBinding11 = deviceListActivity.binding;
                                            if (contentBinding11 != null) {
                                                ((AppCompatTextView) ((ContentBinding) contentBinding11.nestedBinding).footerLayout).setVisibility(0);
                                                ContentBinding contentBinding12 = deviceListActivity.binding;
                                                if (contentBinding12 != null) {
                                                    ContentBinding contentBinding13 = (ContentBinding) contentBinding12.nestedBinding;
                                                    ((ImageButton) contentBinding13.closeButton).setVisibility(0);
                                                    contentBinding13.titleLabel.setVisibility(8);
                                                    ((AppCompatTextView) contentBinding13.list).setVisibility(8);
                                                    ((ImageButton) contentBinding13.closeButton).setOnClickListener(new DeviceListClickListener(deviceListActivity, 2));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        ContentBinding contentBinding28 = deviceListActivity.binding;
                                        if (contentBinding28 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((View) ((ContentBinding) contentBinding28.nestedBinding).extraView).setVisibility(8);
                                        ContentBinding contentBinding14 = deviceListActivity.binding;
                                        if (contentBinding14 != null) {
                                            ((LinearLayout) contentBinding14.captionText).setVisibility(0);
                                            ContentBinding contentBinding15 = deviceListActivity.binding;
                                            if (contentBinding15 != null) {
                                                ((AppCompatTextView) contentBinding15.subtitleText).setVisibility(0);
                                                ContentBinding contentBinding16 = deviceListActivity.binding;
                                                if (contentBinding16 != null) {
                                                    contentBinding16.titleLabel.setVisibility(0);
                                                    // The marker image in the nested card is shown only
                                                    // when the linked primary device is also the device
                                                    // running the app.
                                                    if (device.isCurrentDevice()) {
                                                        ContentBinding contentBinding17 = deviceListActivity.binding;
                                                        if (contentBinding17 != null) {
                                                            ((ImageView) ((ContentBinding) contentBinding17.nestedBinding).nestedBinding).setVisibility(0);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        ContentBinding contentBinding18 = deviceListActivity.binding;
                                                        if (contentBinding18 != null) {
                                                            ((ImageView) ((ContentBinding) contentBinding18.nestedBinding).nestedBinding).setVisibility(8);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                    ContentBinding contentBinding19 = deviceListActivity.binding;
                                                    if (contentBinding19 != null) {
                                                        // The device image is loaded after all visibility
                                                        // changes, into the card's icon view.
                                                        DeviceImageLoader.loadDeviceImage(device, (AppCompatImageView) ((ContentBinding) contentBinding19.nestedBinding).iconView, deviceListActivity);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ContentBinding contentBinding20 = deviceListActivity.binding;
                            if (contentBinding20 != null) {
                                ((RecyclerView) contentBinding20.list).setLayoutManager(new LinearLayoutManager(deviceListActivity.getApplicationContext()));
                                // The list is read again from the database rather than taken from
                                // the response. A null or empty list shows the footer and hides
                                // the RecyclerView.
                                List<Device> devices = LannoVoDbHelper.getAllDevices();
                                if (devices == null || devices.isEmpty()) {
                                    ContentBinding contentBinding21 = deviceListActivity.binding;
                                    if (contentBinding21 != null) {
                                        ((LinearLayout) contentBinding21.footerLayout).setVisibility(0);
                                        ContentBinding contentBinding22 = deviceListActivity.binding;
                                        if (contentBinding22 != null) {
                                            ((RecyclerView) contentBinding22.list).setVisibility(8);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ContentBinding contentBinding23 = deviceListActivity.binding;
                                    if (contentBinding23 != null) {
                                        ((LinearLayout) contentBinding23.footerLayout).setVisibility(8);
                                        ContentBinding contentBinding24 = deviceListActivity.binding;
                                        if (contentBinding24 != null) {
                                            ((RecyclerView) contentBinding24.list).setVisibility(0);
                                            // The adapter is built from the stored devices, with
                                            // the activity passed in both remaining arguments. Row
                                            // clicks later reach the adapter's target through
                                            // DeviceMenuClickListener.
                                            SettingsListAdapter settingsListAdapter = new SettingsListAdapter(devices, deviceListActivity, deviceListActivity);
                                            ContentBinding contentBinding25 = deviceListActivity.binding;
                                            if (contentBinding25 != null) {
                                                ((RecyclerView) contentBinding25.list).setAdapter(settingsListAdapter);
                                                // The coach mark is scheduled only while the
                                                // fragment manager has not saved its state and the
                                                // preference flag is still false. It is posted 1500
                                                // ms later on the Handler of the calling thread's
                                                // looper. The flag is only read here, not written.
                                                if (!deviceListActivity.getSupportFragmentManager().isStateSaved()) {
                                                    Context applicationContext = deviceListActivity.getApplicationContext();
                                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                                    if (!sharedPreferences.getBoolean("is_device_manage_coach_mark_shown", false)) {
                                                        new Handler().postDelayed(new CoachMarkTask(deviceListActivity, 4), 1500);
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
            } else {
                // The database held no devices after the replacement, so a fixed resource string
                // is shown as the error.
                String string = deviceListActivity.getString(2131951758);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                deviceListActivity.showErrorState(string);
            }
        } else {
            // A rejected or null response ends here. The server's message is preferred, and the
            // application context supplies the fallback string.
            Context applicationContext2 = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            if (devicesListResponse != null) {
                message = devicesListResponse.getMessage();
            } else {
                message = null;
            }
            // A null body, a null message and an empty message all fall back to the same generic
            // resource string that onFailure shows.
            if (message == null || message.length() == 0) {
                message = applicationContext2.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            this.activity.showErrorState(message);
        }
        // The common tail runs after every outcome above, including the empty-table and rejected
        // cases. So the follow-up actions below run even when an error state is showing. A null
        // loadingDialog throws here, as it does elsewhere.
        AutoDismissDialogFragment autoDismissDialogFragment2 = this.activity.loadingDialog;
        if (autoDismissDialogFragment2 != null) {
            autoDismissDialogFragment2.dismiss();
            ZohoUser userAccount2 = this.activity.sessionInfo;
            // With no session user there is nothing more to do after the dialog is dismissed.
            if (userAccount2 != null) {
                // bulkDelete takes precedence over everything else. The whole current device list
                // goes to the activity, which is left to pick out uninstalled devices, and the
                // prompt below is never considered.
                if (this.bulkDelete) {
                    LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                    this.activity.removeUninstalledDevices(LannoVoDbHelper.getAllDevices());
                } else if (userAccount2.getSetupCompleted()) {
                    LannoVoDbHelper lannoVoDbHelper2 = LannoVoDbHelper.INSTANCE;
                    DeviceListActivity deviceListActivity2 = this.activity;
                    List<Device> allDevices = LannoVoDbHelper.getAllDevices();
                    // No stored devices means nothing to offer for deletion, so the method returns
                    // without the dialog.
                    if (allDevices.isEmpty()) {
                        return;
                    }
                    SharedPreferences sharedPreferences2 = deviceListActivity2.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    // The flag key is the prefix followed by the user's zuid, so each account on
                    // the device is tracked separately. Example: zuid 12345 gives the key
                    // bulk_del_manage_acc_clicked12345. The flag is read here but not set.
                    if (!sharedPreferences2.getBoolean("bulk_del_manage_acc_clicked" + userAccount2.getZuid(), false)) {
                        // Analytics errors are caught and reported so that they never stop the
                        // dialog from being shown.
                        try {
                            CopyOnWriteArrayList eventListeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEventAndGroup("BULK_DELETE_SHOWN-UNINSTALLED_DEVICES", null);
                            AnalyticsLogger.shared.logEventProtocol("BULK_DELETE_SHOWN-UNINSTALLED_DEVICES");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent(analyticsLogger, (String) null, (String) null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        DialogController dialogController = new DialogController('\0', 26);
                        String string2 = deviceListActivity2.getString(2131952353);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The body string is formatted with the device count. For example, three
                        // stored devices fill the placeholder with 3.
                        String string3 = deviceListActivity2.getString(2131952352, Integer.valueOf(allDevices.size()));
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String str = userAccount2.getEmailId();
                        String string4 = deviceListActivity2.getString(2131952351);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = deviceListActivity2.getString(2131952973);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        // The dialog shows the title, the count text and the user's email. Its
                        // confirm callback receives the same list whose size was displayed, so the
                        // count and the devices acted on match.
                        dialogController.showEmailDialog(deviceListActivity2, string2, string3, str, string4, string5, true, 2131231049, new ConfirmDeleteCallback(deviceListActivity2, allDevices), null, null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
    }

    /**
     * Called with an error message from the listener side. A null message makes checkNotNull throw
     * before any UI change. The error is shown first and the loading dialog is dismissed
     * afterwards, which is the reverse of the order in onFailure.
     */
    @Override
    public void onError(String str) {
        Intrinsics.checkNotNull(str);
        DeviceListActivity deviceListActivity = this.activity;
        deviceListActivity.showErrorState(str);
        AutoDismissDialogFragment autoDismissDialogFragment = deviceListActivity.loadingDialog;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
    }

    /**
     * Called by Retrofit when the request could not complete, such as a network error. The
     * throwable's details are not shown. The loading dialog is dismissed and the generic error
     * string is displayed.
     */
    @Override
    public void onFailure(Call<DevicesListResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        DeviceListActivity deviceListActivity = this.activity;
        AutoDismissDialogFragment autoDismissDialogFragment = deviceListActivity.loadingDialog;
        if (autoDismissDialogFragment != null) {
            autoDismissDialogFragment.dismiss();
            Context applicationContext = deviceListActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String string = applicationContext.getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            deviceListActivity.showErrorState(string);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }

    /**
     * Entry point for the fetch. The supplied map configures the API client, and the device list
     * is requested with the user's encrypted device token and a nonce.
     */
    @Override
    public void onResultMap(HashMap hashMap) {
        // The nonce is the current epoch time in milliseconds written in decimal, so two requests
        // made in different milliseconds send different values.
        String nonce = String.valueOf(System.currentTimeMillis());
        AccountsApi accountsApi = ApiClientFactory.createDefault(hashMap).create(AccountsApi.class);
        DeviceListActivity deviceListActivity = this.activity;
        ZohoUser userAccount = deviceListActivity.sessionInfo;
        // sessionInfo must be set before this runs; a null session user makes checkNotNull throw
        // before any request is sent.
        Intrinsics.checkNotNull(userAccount);
        String deviceToken = userAccount.getEncryptedDeviceToken();
        // A fresh handler receives the response instead of this instance. It is bound to the same
        // activity and bulkDelete flag, so the response takes the same follow-up path.
        accountsApi.getDevices(MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", nonce))).enqueue(new DeviceListResponseHandler(deviceListActivity, this.bulkDelete));
    }
}
