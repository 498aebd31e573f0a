/*
 * Final step of local-auth setup. It receives the encrypted string and stores it in the vault info
 * preferences along with the salt, the iteration count of 310000 and the current time. It then
 * resumes the waiting coroutine with Unit.
 */
package com.zoho.sdk.vault.providers;

import app.vault.ValueConsumer;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.vault.session.VaultSession;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAuthSaveCallback implements ValueConsumer {
    public final VaultSession owner;
    public final String salt;
    public final Continuation continuation;

    public LocalAuthSaveCallback(VaultSession vaultSession, String str, Continuation safeContinuation) {
        this.owner = vaultSession;
        this.salt = str;
        this.continuation = safeContinuation;
    }

    @Override
    public final void accept(Object obj) {
        String encrypted = (String) obj;
        VaultSession vaultSession = this.owner;
        String str = this.salt;
        VaultInfoPref vaultInfoPref = (VaultInfoPref) vaultSession.vaultInfoPref;
        // All four values are written before resuming, so code running after the suspension sees
        // them together.
        vaultInfoPref.setSaltForLocalAuthSha256User$library_release(str);
        vaultInfoPref.setIterationForLocalAuthSha256User$library_release(310000L);
        // A null result throws here, after the salt and count are already written, and the
        // continuation is then not resumed.
        Intrinsics.checkNotNull(encrypted);
        vaultInfoPref.setJsonEncryptedForLocalAuthSha256User$library_release(encrypted);
        vaultInfoPref.setLocalAuthForSha256UserSetTime$library_release(System.currentTimeMillis());
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
