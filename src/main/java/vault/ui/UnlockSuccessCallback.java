/*
 * Callback run after a successful unlock that reads its three untyped fields according to variant.
 * Variant 0 treats them as a secret, the details fragment and a favourite view, and toggles the
 * favourite flag. Any other variant treats them as a session, an unlock mode and a follow-up lock
 * state, records an audit entry and then notifies the follow-up on the IO dispatcher.
 */
package vault.ui;

import android.widget.TextView;

import app.security.AuditRecorder;
import app.vault.LockState;
import app.vault.session.VaultSession;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.AuditType;
import com.zoho.sdk.vault.providers.NotifySuccessContinuation;
import com.zoho.sdk.vault.providers.UnlockMode;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockSuccessCallback implements LockState {
    public final int variant;
    /**
     * The types of first, second and third depend on variant; a mismatch fails with
     * ClassCastException in onSuccess.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public UnlockSuccessCallback(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // app.vault.LockState
    public final void onSuccess() {
        switch (this.variant) {
            case 0:
                Secret secret = (Secret) this.first;
                PasswordDetailsFragment passwordDetailsFragment = (PasswordDetailsFragment) this.second;
                TextView favoriteView = (TextView) this.third;
                // The flag is flipped before the view update, so the view gets the new state; for
                // example, a secret that was a favourite is shown as not a favourite.
                secret.setFavourite(!secret.isFavourite());
                Intrinsics.checkNotNull(favoriteView);
                boolean zIsFavourite = secret.isFavourite();
                passwordDetailsFragment.updateFavouriteView(favoriteView, zIsFavourite, true);
                return;
            default:
                VaultSession vaultSession = (VaultSession) this.first;
                UnlockMode unlockMode = (UnlockMode) this.second;
                LockState lockState = (LockState) this.third;
                // The session's factory must be an AuditRecorder, or the cast throws.
                AuditRecorder auditRecorder = (AuditRecorder) vaultSession.factory;
                AuditType auditType;
                // Single-vault and plain modes of the same kind share an audit type; any mode not
                // listed throws NoWhenBranchMatchedException.
                switch (unlockMode) {
                    case ManualUnlock:
                        auditType = AuditType.VAULT_UNLOCKED;
                        break;
                    case BiometricUnlock:
                    case SingleVaultBiometricUnlock:
                        auditType = AuditType.VAULT_UNLOCKED_USING_BIOMETRICS;
                        break;
                    case LockscreenUnlock:
                    case SingleVaultLockscreenUnlock:
                        auditType = AuditType.VAULT_UNLOCKED_USING_DEVICE_LOCK;
                        break;
                    case PinUnlock:
                    case SingleVaultPinUnlock:
                        auditType = AuditType.VAULT_UNLOCKED_USING_VAULT_PIN;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The audit is recorded on the calling thread before the notification coroutine is
                // launched.
                auditRecorder.recordUserAudit(auditType);
                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, null, new NotifySuccessContinuation(lockState, null), 3);
                return;
        }
    }
}
