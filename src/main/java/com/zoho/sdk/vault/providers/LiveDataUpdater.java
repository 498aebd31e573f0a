/*
 * Single-argument callbacks that write into one MediatorLiveData, with kind choosing the behavior.
 * Kinds 0, 3 and the default set the emitted value as the new value. Kinds 1 and 2 instead change
 * the Secret currently held, setting its policy id or its classification, and do nothing when no
 * Secret is held yet. Each branch returns Unit.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.rest.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

public final class LiveDataUpdater extends Lambda implements Function1 {
    public final int kind;
    /**
     * The target of each branch. setValue is a LiveData call that must run on the main thread.
     */
    public final MediatorLiveData liveData;

    public LiveDataUpdater(MediatorLiveData liveData, int kind) {
        super(1);
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Used by MasterPolicyLoader to forward each emission of the fetched policy's live
                // data.
                this.liveData.setValue((ApiResponse) obj);
                return unit;
            case 1:
                PasswordPolicy policy = (PasswordPolicy) obj;
                Secret secret = (Secret) this.liveData.getValue();
                if (secret != null) {
                    // Changes the held Secret in place without calling setValue, so observers are
                    // not re-notified by this branch.
                    secret.setPolicyId(policy.getId());
                }
                return unit;
            case 2:
                Boolean isEnterprise = (Boolean) obj;
                Secret currentSecret = (Secret) this.liveData.getValue();
                if (currentSecret != null) {
                    // A null flag throws only when a Secret is present, because the check sits
                    // inside the null guard.
                    Intrinsics.checkNotNull(isEnterprise);
                    // true maps to ENTERPRISE and false maps to PERSONAL.
                    currentSecret.setClassification(isEnterprise.booleanValue() ? Classification.ENTERPRISE : Classification.PERSONAL);
                }
                return unit;
            case 3:
                this.liveData.setValue((String) obj);
                return unit;
            default:
                // Behaves the same as case 3 for every kind other than 0, 1 and 2.
                this.liveData.setValue((String) obj);
                return unit;
        }
    }
}
