package app.migration;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch5.UserLoadCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import host.ActivityHost;
import r8.UserFetchCallback;
import kotlin.text.StringsKt;
import android.content.Context;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of PassphraseCallback that no code in the app builds (kinds 0, 2 and 3 are built): the
 * user data reload behind a loader (kind 1, over a UserLoadCallback and an r8.UserFetchCallback
 * the commit lacks). They stay out of the build (README).
 */
final class PassphraseCallbackUnbuiltKinds {
    public final Object $context;
    public final Object $data;
    public final Object $dialog;
    public final Object $view;
    public final int kind;

    PassphraseCallbackUnbuiltKinds(Object context, Object view, Object dialog, Object data, int kind) {
        this.kind = kind;
        this.$context = context;
        this.$view = view;
        this.$dialog = dialog;
        this.$data = data;
    }

    public void onFailure(String str) {
        switch (this.kind) {
            case 1:
                return;
        }
    }

    public void onSuccess() {
        switch (this.kind) {
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) this.$view;
                FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                // For kind 1 the context field holds the dialog and the dialog field holds the
                // user; the order differs from the other kinds.
                AutoDismissDialogFragment autoDismissDialogFragment2 = (AutoDismissDialogFragment) this.$context;
                autoDismissDialogFragment2.show(supportFragmentManager2, "");
                TpaManager tpaManager2 = new TpaManager();
                ZohoUser zohoUser = (ZohoUser) this.$dialog;
                String zuid = zohoUser.getZuid();
                UserLoadCallback userLoadCallback = new UserLoadCallback(autoDismissDialogFragment2,
                        fragmentActivity, (AccountSessionHelper) this.$data, zohoUser);
                tpaManager2.fetchUserData(zuid, fragmentActivity,
                        new UserFetchCallback(zuid, userLoadCallback, fragmentActivity, 6));
                break;
        }
    }
}

/*
 * More first-commit lines that were taken out of PassphraseCallback with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from.
 */
// PassphraseCallback.java, first-commit lines 77-78
            case 1:
                return;
// PassphraseCallback.java, first-commit line 158
                String zuid = zohoUser.zuid;
