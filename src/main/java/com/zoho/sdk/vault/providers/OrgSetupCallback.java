/*
 * Receives a cipher text and passes it, with the email, to the session's CipherOperator.encrypt,
 * using an InstallReferrerOrgCreator as the consumer that sends the vault request. The
 * CipherOperator comes from session.providerConfig cast to VaultKeyStore. The outcome reaches
 * resultLiveData only through the creator's ApiResponseCallback; nothing is posted here.
 */
package com.zoho.sdk.vault.providers;

import androidx.lifecycle.MutableLiveData;

import app.jsbridge.CipherOperator;
import app.vault.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.vault.session.VaultSession;

public final class OrgSetupCallback implements ValueConsumer {
  public final VaultSession host;
  public final String email;
  public final String passphrase;
  public final String salt;
  public final MutableLiveData resultLiveData;
  public final boolean isPersonal;
  public final String captchaDigest;
  public final String orgName;

  public OrgSetupCallback(VaultSession host, String email, String passphrase,
      String salt, MutableLiveData resultLiveData, boolean isPersonal,
      String captchaDigest, String orgName) {
    this.host = host;
    this.email = email;
    this.passphrase = passphrase;
    this.salt = salt;
    this.resultLiveData = resultLiveData;
    this.isPersonal = isPersonal;
    this.captchaDigest = captchaDigest;
    this.orgName = orgName;
  }

  @Override
  public final void accept(Object value) {
    String cipherText = (String) value;
    VaultSession session = host;
    String emailValue = email;
    String saltValue = salt;
    MutableLiveData liveData =
        resultLiveData;
    String captcha =
        captchaDigest;
    String org = this.orgName;

    CipherOperator cipherOperator =
        ((VaultKeyStore) session.providerConfig).vaultRepository;
    // A null value throws here, before encrypt runs, so no request is made.
    Intrinsics.checkNotNull(cipherText);
    // Arguments are positional. passphrase fills the creator's orgName slot, so a null passphrase
    // makes it send createPassphrase, and org fills its referralCode slot.
    InstallReferrerOrgCreator innerCallback =
        new InstallReferrerOrgCreator(
            session,
            passphrase, saltValue,
            liveData, isPersonal, captcha, org
        );
    cipherOperator.encrypt(
        emailValue,
        cipherText, false,
        innerCallback);
  }
}
