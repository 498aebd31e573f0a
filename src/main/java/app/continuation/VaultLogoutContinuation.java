/*
 * Holds the state of the logout service's suspended performLogout call. On resumption,
 * invokeSuspend records the incoming result, sets label's top bit to mark a resume, and calls
 * performLogout again with this object.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zoho.accounts.lannovo.v2.service.VaultLogoutService;

public final class VaultLogoutContinuation extends ContinuationImpl {

    public final VaultLogoutService service;
    public int label;
    public Object result;

    public VaultLogoutContinuation(VaultLogoutService vaultLogoutService, ContinuationImpl completion) {
        super(completion);
        this.service = vaultLogoutService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.performLogout(this);
    }
}
