/*
 * Maps LoginType ordinals to switch indices: PBKDF2_AES is 1, SHA256 is 2 and any other constant
 * is 0. The NoSuchFieldError catches let the table load even if a constant is missing at runtime.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.LoginType;

public abstract class LoginTypeSwitchMap2 {
  public static final int[] $SwitchMap$com$zoho$sdk$vault$model$LoginType;

  static {
    int[] iArr = new int[LoginType.values().length];
    try {
      iArr[LoginType.PBKDF2_AES.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[LoginType.SHA256.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$com$zoho$sdk$vault$model$LoginType = iArr;
  }
}
