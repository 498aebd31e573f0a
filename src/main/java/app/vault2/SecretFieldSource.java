package app.vault2;

import com.zoho.sdk.vault.db.Secret;

/**
 * The draft editor's secret and step: the secret being added is secret(); as a SecretHolder
 * (the file steps, the step runnables) it is the same secret.
 */
public interface SecretFieldSource extends app.vault.SecretHolder, SecretHolder {
    Secret secret();

    void setStep(int step);

    @Override
    default Secret getSecret() {
        return secret();
    }
}
