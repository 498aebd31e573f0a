/*
 * Inflates or wraps the fragment_barcode_reader layout and keeps typed references to its
 * RelativeLayout root, a button and three custom views: a camera preview and two overlays. inflate
 * always finishes in bind, which either resolves every field or throws, so no field of a returned
 * binding is null.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.utils.qr.CameraSourcePreview;
import com.zoho.accounts.lannovo.v2.utils.qr.graphicview.GraphicOverlay;
import com.zoho.accounts.lannovo.v2.utils.qr.ScannerOverlay;

public final class FragmentBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton grantPermission;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final ScannerOverlay scanOverlay;

  /**
   * Filled with the root view itself in bind, not found by id, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private FragmentBarcodeReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton grantPermission, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview, @NonNull ScannerOverlay scanOverlay,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.grantPermission = grantPermission;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.scanOverlay = scanOverlay;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated layout's own root. If attachToParent
    // is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_barcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each required child is looked up in turn among rootView's descendants; the first one
      // absent stops the chain and its id goes to the error below.
      id = R.id.grant_permission;
      AppCompatButton grantPermission = ViewBindings.findChildViewById(rootView, id);
      if (grantPermission == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scan_overlay;
      ScannerOverlay scanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanOverlay == null) {
        break missingId;
      }

      // A cast, not a lookup: it cannot hit the missing-view path, but a root of another type
      // throws ClassCastException here.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new FragmentBarcodeReaderBinding((RelativeLayout) rootView, grantPermission,
          graphicOverlay, preview, scanOverlay, topLayout);
    }
    // Example: a layout lacking scan_overlay passes the first three lookups and breaks at the
    // fourth, and the message names scan_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
