/*
 * Maps SecretFilter ordinals to switch indices: MOST_USED is 1, RECENTLY_USED is 2, FAVOURITE is 3
 * and any other constant is 0. Each NoSuchFieldError catch lets the table load if that constant is
 * missing at runtime.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.model.SecretFilter;

public abstract class SecretFilterSwitchMap {
  public static final int[] $SwitchMap$com$zoho$sdk$vault$model$SecretFilter;

  static {
    int[] iArr = new int[SecretFilter.values().length];
    try {
      iArr[SecretFilter.MOST_USED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[SecretFilter.RECENTLY_USED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[SecretFilter.FAVOURITE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$com$zoho$sdk$vault$model$SecretFilter = iArr;
  }
}
