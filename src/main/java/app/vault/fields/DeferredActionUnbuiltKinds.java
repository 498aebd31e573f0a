package app.vault.fields;

import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import app.util.SyntheticMarker;
import app.passkey.PasskeyCallback;
import java.util.NoSuchElementException;
import app.vault.Cancelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of DeferredAction that no code in the app builds (only PasswordToggleListener builds one,
 * of kind 0): the JS evaluator's queued run (kind 1, over the stack and pending callbacks of a
 * StackJsEvaluator the commit lacks), the passkey hand-over (kind 2, app.passkey.PasskeyCallback),
 * the username hand-over (kind 3, an Intent callback with onResult) and the secret hand-over of
 * the other kinds (a SyntheticMarker with invoke). They stay out of the build (README).
 */
final class DeferredActionUnbuiltKinds {
    Object invoke(int kind, Object target, Object argument) {
        switch (kind) {
            case 1:
                {
                    // Kind 1 expects a VaultKeyStore as target and the Cancelable to run as
                    // argument. That Cancelable is wrapped in a ViewActionTask of kind 4 before it
                    // runs or is queued.
                    VaultKeyStore this$0 = (VaultKeyStore) target;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Cancelable inner = (Cancelable) argument;
                    Cancelable decorated = new ViewActionTask(inner, 4);
                    app.jsbridge.StackJsEvaluator sdUiThreadEvaluator = this$0.sessionManager;
                    // Run right away when nothing is stacked, otherwise queue it.
                    if (sdUiThreadEvaluator.getStack().entries.isEmpty()) {
                        decorated.cancel();
                    } else {
                        sdUiThreadEvaluator.pendingCallbacks.add(decorated);
                    }
                    return;
                }
            case 2:
                {
                    ((PasskeyCallback) target).invoke((EncryptedPasskeyData) argument);
                    return;
                }
            case 3:
                {
                    // Hands the decrypted value of the "username" field to the callback.
                    Intent intent = (Intent) argument;
                    Iterable<SecretField> iterable = ((Secret) target).getSecretFields();
                    Intrinsics.checkNotNull(iterable);
                    // Only the first field named exactly "username" is used, and any later field
                    // with the same name is ignored.
                    for (SecretField field : iterable) {
                        if (Intrinsics.areEqual(field.getFieldName(), "username")) {
                            SecureData secureData = field.getSecureData();
                            // That field must carry secure data, otherwise the null check throws
                            // before the callback runs.
                            Intrinsics.checkNotNull(secureData);
                            String un = secureData.getDecryptedData$library_release();
                            intent.onResult(un);
                            return;
                        }
                    }
                    // Reached when no field is named "username"; the callback is then never
                    // called.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            default:
                {
                    // Any kind other than 0 to 4 treats target as a SyntheticMarker and argument
                    // as a Secret that must not be null.
                    SyntheticMarker responseListener = (SyntheticMarker) target;
                    Secret secret = (Secret) argument;
                    Intrinsics.checkNotNullParameter(secret, "$secret");
                    responseListener.invoke(secret);
                    return;
                }
        }
        return null;
    }
}

/*
 * More first-commit lines that were taken out of DeferredAction with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from.
 */
// DeferredAction.java, first-commit line 16
import app.callbacks.SyntheticMarker;
