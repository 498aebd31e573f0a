package app.settings;

import app.security.SecretCreatedResponse;
import app.vault.fields.VaultPasswordListAdapter;
import com.zoho.sdk.vault.providers.SecretCallback;
import com.zoho.sdk.vault.providers.SecretQueryTask;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.jvm.internal.Intrinsics;
import vault.editor.PasswordListFragment;
import vault.editor.SecretResultAction;
import vault.editor.SecretStatusAction;

/**
 * Kinds of ActionClickListener2 that no code in the app builds: kind 2, the password list's
 * created-secret row (loading the new secret through SecretQueryTask for a vault.editor
 * PasswordListFragment and its result and status actions, which the commit lacks). They stay out
 * of the build (README).
 */
final class ActionClickListener2UnbuiltKinds {
    public final int kind;
    public final Object holder;
    public final Object viewModel;
    public final Object target;

    ActionClickListener2UnbuiltKinds(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.holder = obj;
        this.viewModel = obj2;
        this.target = obj3;
    }

    public final void onClick(android.view.View view) {
        Object third = this.target;
        Object second = this.viewModel;
        Object first = this.holder;
        switch (this.kind) {
            case 2:
                SecretRepository secretProvider = ((VaultPasswordListAdapter) second).secretProvider;
                PasswordListFragment passwordListFragment = (PasswordListFragment) third;
                SecretResultAction secretResultAction = new SecretResultAction(passwordListFragment, 0);
                SecretStatusAction secretStatusAction = new SecretStatusAction(passwordListFragment, 0);
                SecretCreatedResponse secretCreatedResponse = (SecretCreatedResponse) first;
                Intrinsics.checkNotNullParameter(secretProvider, "secretProvider");
                long secretId = secretCreatedResponse.getSecretId();
                SecretCallback secretCallback = new SecretCallback(secretProvider, secretStatusAction, secretResultAction, 1);
                VaultUtils.runOnCachedThread(new SecretQueryTask(secretProvider, secretId, secretCallback, 1));
                return;
        }
    }
}
