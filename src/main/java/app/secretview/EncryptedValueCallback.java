/*
 * Completion callback for an encryption step on one SecureData. Kind 0 records the produced value
 * as the new encrypted value and sets its flag; any other kind stores the value as the encrypted
 * data. Both kinds then run onComplete.
 */
package app.secretview;


import app.focus.FocusCallbackLambda;
import app.vault.ValueConsumer;

import com.zoho.sdk.vault.model.SecureData;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedValueCallback implements ValueConsumer {
    public final FocusCallbackLambda onComplete;
    public final int kind;

    public EncryptedValueCallback(SecureData secureData, FocusCallbackLambda vaultTaskLambda, int kind) {
        this.kind = kind;
        this.secureData = secureData;
        this.onComplete = vaultTaskLambda;
    }

    public final SecureData secureData;

    /**
     * The value must be a String or the cast throws. onComplete runs only after the SecureData is
     * updated, so it sees the new state.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                String result = (String) obj;
                Intrinsics.checkNotNullParameter(this.secureData, "$this_encrypt");
                FocusCallbackLambda onSuccess = this.onComplete;
                // Stores the string first, then the boolean overload sets the flag to true; a null
                // string is passed on without a check here.
                this.secureData.setNewValueEncrypted$library_release(result);
                this.secureData.setNewValueEncrypted$library_release(true);
                onSuccess.invoke();
                return;
            }
            default: {
                String encrypted = (String) obj;
                Intrinsics.checkNotNullParameter(this.secureData, "$this_encrypt");
                FocusCallbackLambda onSuccess = this.onComplete;
                // Unlike kind 0, a null value throws NullPointerException here, before anything is
                // stored or onComplete runs.
                Intrinsics.checkNotNull(encrypted);
                this.secureData.setEncryptedData(encrypted);
                onSuccess.invoke();
                return;
            }
        }
    }
}
