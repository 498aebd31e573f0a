/*
 * Abstract base for list-screen bindings. It exposes twenty-four final fields, one of them a
 * PageStatusBinding and the rest views, all set once by a subclass constructor. The constructor
 * does no null checks, so a field is null whenever the subclass passes null, as VaultHomeBinding
 * does for nine of them. ViewDataBinding receives no component and flag 0, and each subclass maps
 * its own layout's views into these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class VaultListBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;


  public final MaterialButton primaryButton;


  public final RelativeLayout emptyStateLayout;


  public final RecyclerView recyclerView;


  public final MaterialButton secondaryButton;


  public final View dividerView;


  public final AppCompatTextView titleText;


  public final View headerDivider;


  public final LinearLayout toolbarLayout;


  /**
   * Holds a nested binding object rather than a view. VaultHomeBinding passes null here.
   */
  public final PageStatusBinding contentBinding;


  public final MaterialButton tertiaryButton;


  public final RelativeLayout progressLayout;


  public final LinearLayout searchLayout;


  /**
   * Typed as a plain View, so it can hold any view. VaultHomeBinding passes its root layout here.
   */
  public final View footerDivider;


  public final AppCompatTextView emptyText;


  public final AppCompatTextView countText;


  public final RelativeLayout errorLayout;


  public final SwipeRefreshLayout refreshLayout;


  public final AppCompatTextView statusText;


  public final AppCompatTextView hintText;


  public final LinearLayout bottomLayout;


  public final AppCompatTextView actionText;


  public final RelativeLayout overlayLayout;


  public final RelativeLayout detailLayout;


  public final AppCompatTextView footerText;

  /**
   * Arguments are assigned in declaration order. Many of them share a type, so swapping two still
   * compiles but sends views into the wrong fields.
   */
  public VaultListBinding(View root, MaterialButton primaryButton,
      RelativeLayout emptyStateLayout, RecyclerView recyclerView, MaterialButton secondaryButton,
      View dividerView, AppCompatTextView titleText, View headerDivider,
      LinearLayout toolbarLayout, PageStatusBinding contentBinding,
      MaterialButton tertiaryButton, RelativeLayout progressLayout, LinearLayout searchLayout,
      View footerDivider, AppCompatTextView emptyText, AppCompatTextView countText,
      RelativeLayout errorLayout, SwipeRefreshLayout refreshLayout, AppCompatTextView statusText,
      AppCompatTextView hintText, LinearLayout bottomLayout, AppCompatTextView actionText,
      RelativeLayout overlayLayout, RelativeLayout detailLayout, AppCompatTextView footerText) {
    super(null, root, DEFAULT_FLAG);
    this.primaryButton = primaryButton;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.headerDivider = headerDivider;
    this.toolbarLayout = toolbarLayout;
    this.contentBinding = contentBinding;
    this.tertiaryButton = tertiaryButton;
    this.progressLayout = progressLayout;
    this.searchLayout = searchLayout;
    this.footerDivider = footerDivider;
    this.emptyText = emptyText;
    this.countText = countText;
    this.errorLayout = errorLayout;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.actionText = actionText;
    this.overlayLayout = overlayLayout;
    this.detailLayout = detailLayout;
    this.footerText = footerText;
  }
}
