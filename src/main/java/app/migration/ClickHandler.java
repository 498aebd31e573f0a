/*
 * Dispatches one click to one of three flows, chosen by the action code fixed in the constructor,
 * with the five Object slots holding that flow's arguments and cast on each click. Action 1 turns
 * an account group's widget selection on or off from its row checkbox and keeps a shared selection
 * count in step. Action 0 starts the passphrase-reset migration for the fragment's current user,
 * either through a choice screen or by confirming the stored passphrase. Any other action checks
 * an email field, dismisses its dialog and opens the feedback screen.
 */
package app.migration;

import base.AppticsModule;
import app.auth.flow.TpaManager;
import app.auth.flow.AnalyticsLogger;
import app.analytics.AnalyticsEventLogger;
import zennonix.feedback.AppShareHelper;
import helpers.CacheHelper;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.home.AccountViewHolder;
import app.home.AccountsAdapter;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.security.TaskAdapter;
import app.version.VersionHolder;
import app.core.DialogController;
import account.TPAGroup;
import account.TPAGroupWithSecrets;
import account.TPASecrets;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import app.paywall.HashUtils;
import startup.BlankCheckContinuation;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The slot types depend on the action, and a mismatch fails with ClassCastException on click. For
 * action 1 they are holder, BooleanRef, adapter, group with secrets and position group. For action
 * 0 they are activity, MigrationFragment, MigrationResetCallback, button and ResponseCallback. For
 * any other action they are email field, DialogController, VersionHolder, feedback field and
 * activity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public ClickHandler(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, int action) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final void onClick(View view) {
        Object quinary = this.quinary;
        Object tertiary = this.tertiary;
        Object quaternary = this.quaternary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Every action other than 0 and 1 takes the default branch.
        switch (this.action) {
            case 1: {
                AccountViewHolder holder = (AccountViewHolder) primary;
                boolean checked = holder.checkBox.isChecked();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) secondary;
                TPAGroupWithSecrets groupWithSecrets = (TPAGroupWithSecrets) quaternary;
                AccountsAdapter adapter = (AccountsAdapter) tertiary;
                TPAGroup group = groupWithSecrets.group;
                TPAGroup positionGroup = (TPAGroup) quinary;
                // The BooleanRef records whether this group is already counted, so a click that
                // matches the recorded state returns early. For example, two checked events in a
                // row call advanceCount(1) only once, and the inner adapter is not refreshed the
                // second time.
                if (checked) {
                    if (flag.element) {
                        return;
                    }
                    // Only with a span count of 3 are the database widget flag, each secret's
                    // isAddedToWidget and the group position written. With any other span count,
                    // only the flag and the count change.
                    if (adapter.spanCount == 3) {
                        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                        LannoVoDbHelper.updateGroupWidgetFlag(group.uniqueId, true);
                        List secrets;
                        // The loop marks every secret in the group. The list just gathers one Unit
                        // per secret.
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(secrets = groupWithSecrets.secrets, 10));
                        Iterator iterator = secrets.iterator();
                        while (iterator.hasNext()) {
                            ((TPASecrets) iterator.next()).isAddedToWidget = true;
                            list.add(unit);
                        }
                        // The position becomes the number of secrets, so a group with 4 secrets
                        // gets position 4. Unchecking sets it back to 0.
                        positionGroup.position = secrets.size();
                    }
                    flag.element = true;
                    // The count moves by +1 here and by -1 in the unchecked branch, so it stays
                    // equal to the number of groups whose flag is true.
                    adapter.viewModel.advanceCount(1);
                } else {
                    if (!flag.element) {
                        return;
                    }
                    if (adapter.spanCount == 3) {
                        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                        LannoVoDbHelper.updateGroupWidgetFlag(group.uniqueId, false);
                        Iterable secrets;
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(secrets = groupWithSecrets.secrets, 10));
                        Iterator iterator = secrets.iterator();
                        while (iterator.hasNext()) {
                            ((TPASecrets) iterator.next()).isAddedToWidget = false;
                            list.add(unit);
                        }
                        positionGroup.position = 0;
                    }
                    flag.element = false;
                    adapter.viewModel.advanceCount(-1);
                }
                // This refresh runs only after a real state change, so the per-secret widget flags
                // set above are redrawn.
                holder.innerAdapter.notifyDataSetChanged();
                return;
            }
            case 0: {
                TpaManager manager = new TpaManager();
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) primary;
                // With no network, only a toast appears and nothing else runs.
                if (!manager.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, activity.getString(2131952132), 0).show();
                } else {
                    // If analytics logging throws, the error is reported as a non-fatal and sent
                    // as an event, then the migration goes on.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("MIGRATION_STARTED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null);
                        AnalyticsLogger.shared.logEventProtocol("MIGRATION_STARTED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    MigrationFragment presenter = (MigrationFragment) secondary;
                    // A blank sync name sends the user to the choice screen. Any other name goes
                    // straight to passphrase confirmation.
                    if (StringsKt.isBlank(presenter.getCurrentUser().getSyncName())) {
                        ZohoUser currentUser = presenter.getCurrentUser();
                        MigrationResetCallback draftSource;
                        // The PassphraseCallback and the TaskAdapter share the
                        // MigrationResetCallback from the tertiary slot. The choice fragment uses
                        // them as its result listener and its lifecycle listener.
                        PassphraseCallback policyAction = new PassphraseCallback(activity, presenter, draftSource = (MigrationResetCallback) tertiary, (AppCompatButton) quaternary, 0);
                        TaskAdapter adapter = new TaskAdapter(presenter, activity, draftSource, 1);
                        MigrationChoiceFragment choiceFragment = new MigrationChoiceFragment();
                        choiceFragment.user = currentUser;
                        choiceFragment.listener = policyAction;
                        choiceFragment.lifecycleListener = adapter;
                        choiceFragment.isPreSetQuestion = true;
                        FragmentManager parentFragmentManager = presenter.getParentFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = HashUtils.newTransaction(parentFragmentManager, parentFragmentManager);
                        // The choice screen is added over the container and put on the back stack,
                        // so back removes it.
                        transaction.add(2131363117, choiceFragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        ResponseCallback responseCallback;
                        // A new reset callback wraps the ResponseCallback and the fragment. The
                        // progress dialog is shown before the confirm call and handed to its
                        // callback.
                        MigrationResetCallback draftSource = new MigrationResetCallback(responseCallback = (ResponseCallback) quinary, presenter, 0);
                        AutoDismissDialogFragment dialog = new AutoDismissDialogFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        dialog.show(supportFragmentManager, "");
                        // The confirmation uses the passphrase already stored on the current user.
                        new TpaManager()
                                .confirmPassphrase(presenter.getCurrentUser().getPassphrase(), presenter.getCurrentUser(), activity, new ConfirmPassphraseCallback(activity, presenter, draftSource, dialog, responseCallback, 0));
                    }
                }
                return;
            }
            default: {
                AppCompatEditText text = (AppCompatEditText) primary;
                Editable text1 = text.getText();
                // A null, blank or non-matching text sets an error on the field and focuses it.
                // Nothing is sent and the dialog stays open.
                if (text1 != null && !StringsKt.isBlank(text1) && Patterns.EMAIL_ADDRESS.matcher(text1).matches()) {
                    String email = text1.toString();
                    Intrinsics.checkNotNullParameter(email, "email");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The email goes into a BlankCheckContinuation, which is passed with the IO
                    // dispatcher to Ee.E_2. This handler does not read any result from it.
                    Ee.E_2.z(Ee.E_2.c(kotlinx.coroutines.Dispatchers.getIO()), null, null, new BlankCheckContinuation(email, null), 3);
                    // The dialog is the controller's host cast to AlertDialog. checkNotNull throws
                    // if that host is null, before any feedback is opened.
                    Dialog dialog = (AlertDialog) ((DialogController) secondary).host;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    // String.valueOf turns a null Editable into the text "null", so feedbackText
                    // is never null.
                    String feedbackText = String.valueOf(((AppCompatEditText) quaternary).getText());
                    VersionHolder holder = (VersionHolder) tertiary;
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("FEEDBACK_CLICKED-LOGIN_FAILURE", null);
                        AnalyticsLogger.shared.logEventProtocol("FEEDBACK_CLICKED-LOGIN_FAILURE");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger logger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    AppShareHelper helper = AppShareHelper.instance;
                    // The feedback screen is started from the activity held in the VersionHolder's
                    // target.
                    Activity activity = (Activity) holder.target;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The limit is inclusive, so exactly 2000 characters are still passed along,
                    // while 2001 go to the other branch. That branch also clears the cache and
                    // passes 12 instead of 8 as the last argument.
                    if (feedbackText.length() <= 2000) {
                        AppShareHelper.startFeedbackActivity(helper, activity, "0", feedbackText, 8);
                    } else {
                        // Feedback longer than 2000 characters is sent without the text
                        LinkedHashSet flags = AppticsModule.modules;
                        CacheHelper.clearCache();
                        AppShareHelper.startFeedbackActivity(helper, activity, "0", null, 12);
                    }
                } else {
                    // The error text is read from the activity in the quinary slot.
                    text.setError(((Activity) quinary).getString(2131951833));
                    text.requestFocus();
                }
                return;
            }
        }
    }
}
