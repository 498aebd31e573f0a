package vault.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.DialogController;
import app.passwordpolicy.ui.WebsiteEditFragment;
import app.vault2.TrashViewModel;

import com.zoho.accounts.lannovo.R;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.Secret;

import kotlin.jvm.internal.Intrinsics;

import vault.access.TrashOperation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SecretActionListener implements View.OnClickListener {
    public final int variant;
    public final PasswordDetailsFragment fragment;
    public final Secret secret;

    public SecretActionListener(PasswordDetailsFragment passwordDetailsFragment, Secret secret, int i) {
        this.variant = i;
        this.fragment = passwordDetailsFragment;
        this.secret = secret;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                final Secret secret = this.secret;
                final PasswordDetailsFragment passwordDetailsFragment = this.fragment;
                passwordDetailsFragment.getViewModel();
                String strTrashMessage = TrashViewModel.trashMessage(TrashOperation.DELETE, secret.getName());
                DialogController dialogController = new DialogController('\u0000', 26);
                FragmentActivity activity = passwordDetailsFragment.requireActivity();
                DialogController deleteCallback = new DialogController(passwordDetailsFragment, 17);
                String string = passwordDetailsFragment.getString(R.string.sure_to_delete_password);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = passwordDetailsFragment.getString(R.string.deleteTxt);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = passwordDetailsFragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                passwordDetailsFragment.dialog = dialogController.showConfirmDialog(activity, deleteCallback, string, strTrashMessage, string2, string3, true);
                return;
            case 1:
                final Secret secret2 = this.secret;
                final PasswordDetailsFragment passwordDetailsFragment2 = this.fragment;
                passwordDetailsFragment2.getViewModel();
                String strTrashMessage2 = TrashViewModel.trashMessage(TrashOperation.RESTORE_FROM_TRASH, secret2.getName());
                DialogController dialogController2 = new DialogController('\u0000', 26);
                FragmentActivity activity2 = passwordDetailsFragment2.requireActivity();
                DialogController restoreCallback = new DialogController(passwordDetailsFragment2, 18);
                String string4 = passwordDetailsFragment2.getString(R.string.msg_sure_to_restore);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = passwordDetailsFragment2.getString(R.string.restore_now);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = passwordDetailsFragment2.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                passwordDetailsFragment2.dialog = dialogController2.showConfirmDialog(activity2, restoreCallback, string4, strTrashMessage2, string5, string6, true);
                return;
            case 2:
                final Secret secret3 = this.secret;
                final PasswordDetailsFragment passwordDetailsFragment3 = this.fragment;
                passwordDetailsFragment3.getViewModel();
                String strTrashMessage3 = TrashViewModel.trashMessage(TrashOperation.MOVE_TO_TRASH, secret3.getName());
                DialogController dialogController3 = new DialogController('\u0000', 26);
                FragmentActivity activity3 = passwordDetailsFragment3.requireActivity();
                DialogController trashCallback = new DialogController(passwordDetailsFragment3, 19);
                String string7 = passwordDetailsFragment3.getString(R.string.sure_to_trash);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = passwordDetailsFragment3.getString(R.string.trash_now);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                String string9 = passwordDetailsFragment3.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                passwordDetailsFragment3.dialog = dialogController3.showConfirmDialog(activity3, trashCallback, string7, strTrashMessage3, string8, string9, true);
                return;
            default:
                PasswordDetailsFragment passwordDetailsFragment4 = this.fragment;
                try {
                    CopyOnWriteArrayList copyOnWriteArrayList = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("EDIT_VAULT_PASSWORD_PAGE_OPENED-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.logEventProtocol("EDIT_VAULT_PASSWORD_PAGE_OPENED-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                FragmentManager supportFragmentManager = passwordDetailsFragment4.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                long secretTypeId = this.secret.getSecretTypeId();
                long j = passwordDetailsFragment4.getSecretId();
                Fragment websiteEditFragment = new WebsiteEditFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putString("q_webName", "");
                bundle.putBoolean("isQuickAdd", false);
                bundle.putString("q_webUrl", "");
                bundle.putLong("sec_type", secretTypeId);
                bundle.putLong("sec_id", j);
                bundle.putString("q_webDesc", "");
                websiteEditFragment.setArguments(bundle);
                transaction.add(R.id.content_main, websiteEditFragment, WebsiteEditFragment.class.getSimpleName());
                transaction.commit();
                return;
        }
    }
}
