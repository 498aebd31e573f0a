package com.zoho.accounts.lannovo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of common_bg, the background included by the launcher page; the including layouts bind it from
 * the included view, and only its root is read.
 */
public final class CommonBgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonBgBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonBgBinding(rootView);
  }
}
