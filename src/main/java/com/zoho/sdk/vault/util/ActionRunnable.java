/*
 * Runs a Kotlin Function0 as a Runnable; every branch of the switch on $type calls action.invoke()
 * the same way, so $type does not change what run does.
 */
package com.zoho.sdk.vault.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int $type;
    public final Function0<Unit> action;

    public ActionRunnable(int $type, Function0 action) {
        this.$type = $type;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$type) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
