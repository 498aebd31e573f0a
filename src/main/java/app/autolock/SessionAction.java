/*
 * Deferred session action chosen by kind. Kind 0 refreshes vault data unconditionally, kind 1
 * refreshes only while the vault session is idle, kind 2 builds a new SessionScreenReceiver for
 * the manager, and any other kind does nothing. Kinds 0 and 1 return Unit while kind 2 returns the
 * receiver, so a caller must know which kind it holds.
 */
package app.autolock;

import app.auth.flow.AccountSessionHelper;

import kotlin.collections.CollectionsKt;

import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionAction extends Lambda implements Function0 {
    public final int kind;
    public final AutoLockManager sessionManager;

    public SessionAction(AutoLockManager sessionManager, int kind) {
        super(0);
        this.kind = kind;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.sessionManager.refreshVaultData();
                return Unit.INSTANCE;
            }
            case 1 -> {
                if (this.sessionManager.vaultSession.isIdleState()) {
                    this.sessionManager.refreshVaultData();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                return new SessionScreenReceiver(this.sessionManager);
            }
            default -> {
                return Unit.INSTANCE;
            }

        }
    }

}
