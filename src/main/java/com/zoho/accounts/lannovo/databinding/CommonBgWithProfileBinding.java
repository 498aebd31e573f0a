package com.zoho.accounts.lannovo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of common_bg_with_profile, the background header with the profile picture included by the landing and settings pages; the including layouts bind it from
 * the included view, and only its root is read.
 */
public final class CommonBgWithProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonBgWithProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBgWithProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonBgWithProfileBinding(rootView);
  }
}
