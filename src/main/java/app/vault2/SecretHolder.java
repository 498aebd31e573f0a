/*
 * Gives access to the secret being edited and sets the editor step.
 */
package app.vault2;

import com.zoho.sdk.vault.db.Secret;

public interface SecretHolder {
    Secret getSecret();
    void setStep(int step);
}
