package app.passwordpolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.passwordpolicy.ui.PasswordPolicyUi;

import com.zoho.sdk.vault.db.PasswordPolicy;

import kotlin.jvm.functions.Function0;

/**
 * The password dialog's saveable initializer: a state holding a password generated for the
 * policy. kind is the number of the dispatcher lambda that stood here (12).
 */
public final class PolicyInitializer implements Function0<MutableState<String>> {
    public final PasswordPolicy policy;
    public final int kind;

    public PolicyInitializer(PasswordPolicy policy, int kind) {
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public MutableState<String> invoke() {
        return SnapshotStateKt.mutableStateOf(PasswordPolicyUi.generatePassword(policy), SnapshotStateKt.structuralEqualityPolicy());
    }
}
