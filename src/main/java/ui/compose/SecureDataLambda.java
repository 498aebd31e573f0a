/*
 * One-argument callback with three behaviours selected by kind. Kind 0 passes T0.J_2.f a boolean
 * computed from the flag and a stored condition. Kind 1 copies stored secret props and the
 * read-only flag onto a SecureData. Other kinds test whether a value differs from the encrypted
 * fields of a stored Secret.
 */
package ui.compose;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.SecureData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecureDataLambda extends Lambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object subject;

    /**
     * Builds kind 0 only, with the condition stored as subject.
     */
    public SecureDataLambda(Function0 condition, boolean flag) {
        super(1);
        this.kind = 0;
        this.flag = flag;
        this.subject = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((T0.J_2) obj).f(!this.flag && (Boolean) ((Function0) this.subject).invoke());
                return Unit.INSTANCE;
            case 1:
                {
                    SecureData secureData = (SecureData) obj;
                    // A null SecureData is rejected before either setter runs.
                    Intrinsics.checkNotNullParameter(secureData, "secureData");
                    secureData.setSecretProps$library_release((vault.access.J_2) this.subject);
                    secureData.setReadOnly$library_release(this.flag);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    Secret secret = (Secret) this.subject;
                    // true unless the value is one of the secret's encrypted fields (the passkey only counts when the flag is off)
                    return !obj.equals(secret.getEncryptedSecretName()) && !obj.equals(secret.getEncryptedDescription())
                            && !obj.equals(secret.getEncryptedUrls()) && !obj.equals(secret.getEncryptedTags())
                            && (!obj.equals(secret.getPasskey()) || this.flag);
                }
        }
    }

    /**
     * General constructor. subject must match the cast in kind's branch: vault.access.J_2 for kind
     * 1, a Function0 for kind 0, and a Secret for any other kind.
     */
    public SecureDataLambda(Object subject, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
    }
}
