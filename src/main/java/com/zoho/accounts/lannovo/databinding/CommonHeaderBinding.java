package com.zoho.accounts.lannovo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of common_header, the screen header included by the settings and account pages; the including layouts bind it from
 * the included view, and only its root is read.
 */
public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonHeaderBinding(rootView);
  }
}
