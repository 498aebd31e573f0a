/*
 * Network callback whose behavior is fixed by kind3. Kind 0 follows an audit upload: success runs
 * OfflineAuditSync kind 0 to clear the offline audit table, and errors are ignored. Kind 1 copies
 * the returned files into a new list and passes it to a DispatchLambda. Kind 2 ignores the JSON
 * and invokes a CountResultHandler. Any other kind hands the returned list and the
 * SecretRepository to FocusCallbackLambda on the cached pool. Errors are rethrown for kinds 1 and
 * 2 and ignored otherwise.
 */
package com.zoho.sdk.vault.providers;

import errors.VaultError;
import app.focus.FocusCallbackLambda;
import app.security.AuditRecorder;
import app.vault.callbacks.CountResultHandler;
import app.vault.dispatch.DispatchLambda;
import com.google.gson.JsonElement;
import com.zoho.sdk.vault.model.FileDetails;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.jvm.internal.Intrinsics;
import vault.network.VaultRequestHandler;

import java.util.ArrayList;
import java.util.List;

public final class ResultCallback extends VaultRequestHandler {
    public final int kind3;
    /**
     * Its type depends on kind3: AuditRecorder, DispatchLambda, CountResultHandler or
     * SecretRepository. It is cast without checks.
     */
    public final Object target;

    public ResultCallback(Object target, VaultContext sessionStore, int i) {
        super(sessionStore);
        this.kind3 = i;
        this.target = target;
    }

    @Override // vault.network.VaultRequestHandler
    public void deliverError(VaultError vaultResponseException) {
        try {
            switch (this.kind3) {
                case 0:
                    Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
                    // Swallowing the error leaves the offline audit rows in place, so they are
                    // retried later.
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
                    throw vaultResponseException;
                case 2:
                    Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
                    throw vaultResponseException;
                default:
                    Intrinsics.checkNotNullParameter(vaultResponseException, "vaultResponseException");
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original VaultError unchanged, without wrapping it, even if it is a
            // checked type.
            throw rethrow(thrown);
        }
    }

    @Override // vault.network.VaultRequestHandler
    public void deliverResult(Object obj) {
        Object target = this.target;
        switch (this.kind3) {
            case 0:
                JsonElement result = (JsonElement) obj;
                ActivityFinder activityFinder = VaultUtils.appCache;
                AuditRecorder auditRecorder = (AuditRecorder) target;
                // Clears the offline rows only after the server accepted them.
                VaultUtils.runOnCachedPool(new OfflineAuditSync(auditRecorder, 0));
                return;
            case 1:
                FileDetails fileDetails = (FileDetails) obj;
                Intrinsics.checkNotNull(fileDetails);
                ((DispatchLambda) target).invoke(new ArrayList(fileDetails.getFiles()));
                return;
            case 2:
                JsonElement countResult = (JsonElement) obj;
                ((CountResultHandler) target).invoke();
                return;
            default:
                List list = (List) obj;
                ActivityFinder finder = VaultUtils.appCache;
                SecretRepository vaultRepository = (SecretRepository) target;
                // Runs off the callback thread on the cached pool.
                VaultUtils.runOnCachedPool(new FocusCallbackLambda(16, vaultRepository, list));
                return;
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
