/*
 * Gives typed access to the views of the activity_privacy layout, whose root is a relative layout.
 * It holds four setting rows for crash reports, logs, usage statistics and email address, each a
 * text, a LinearLayout and a SwitchCompat, plus privacy policy and terms texts and the shared
 * title header. Both inflate methods end in bind. bind resolves fifteen ids in a fixed order,
 * wraps the header view, and either builds the binding or throws, naming the first missing id.
 * Every field is final and set once.
 */
package com.zoho.accounts.lannovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.accounts.lannovo.R;

/**
 * Instances come only from bind through the private constructor; each belongs to one inflated view
 * tree.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each row has three fields: the label text, its LinearLayout container and its SwitchCompat
   * toggle, bound from ids with _layout and _toggle suffixes.
   */
  @NonNull
  public final AppCompatTextView crashReport;

  @NonNull
  public final LinearLayout crashReportLayout;

  @NonNull
  public final SwitchCompat crashReportToggle;

  @NonNull
  public final AppCompatTextView enableLogs;

  @NonNull
  public final LinearLayout enableLogsLayout;

  @NonNull
  public final SwitchCompat enableLogsToggle;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  /**
   * Set by casting the root itself rather than by lookup, so it is the same object as getRoot's.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView shareUsageStatics;

  @NonNull
  public final LinearLayout shareUsageStaticsLayout;

  @NonNull
  public final SwitchCompat shareUsageStaticsToggle;

  @NonNull
  public final AppCompatTextView termsOfService;

  /**
   * Holds the title_layout view wrapped by CommonHeaderBinding.bind, not the bare view.
   */
  @NonNull
  public final CommonHeaderBinding titleLayout;

  @NonNull
  public final AppCompatTextView withEmailAddress;

  @NonNull
  public final LinearLayout withEmailAddressLayout;

  @NonNull
  public final SwitchCompat withEmailAddressToggle;

  /**
   * Needs seventeen non-null values in bind's exact order. Rows repeat the same three types, so
   * swapping two rows' arguments would compile and attach the wrong toggles.
   */
  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView crashReport, @NonNull LinearLayout crashReportLayout,
      @NonNull SwitchCompat crashReportToggle, @NonNull AppCompatTextView enableLogs,
      @NonNull LinearLayout enableLogsLayout, @NonNull SwitchCompat enableLogsToggle,
      @NonNull AppCompatTextView privacyPolicy, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView shareUsageStatics,
      @NonNull LinearLayout shareUsageStaticsLayout,
      @NonNull SwitchCompat shareUsageStaticsToggle, @NonNull AppCompatTextView termsOfService,
      @NonNull CommonHeaderBinding titleLayout, @NonNull AppCompatTextView withEmailAddress,
      @NonNull LinearLayout withEmailAddressLayout, @NonNull SwitchCompat withEmailAddressToggle) {
    this.rootView = rootView;
    this.crashReport = crashReport;
    this.crashReportLayout = crashReportLayout;
    this.crashReportToggle = crashReportToggle;
    this.enableLogs = enableLogs;
    this.enableLogsLayout = enableLogsLayout;
    this.enableLogsToggle = enableLogsToggle;
    this.privacyPolicy = privacyPolicy;
    this.rootLayout = rootLayout;
    this.shareUsageStatics = shareUsageStatics;
    this.shareUsageStaticsLayout = shareUsageStaticsLayout;
    this.shareUsageStaticsToggle = shareUsageStaticsToggle;
    this.termsOfService = termsOfService;
    this.titleLayout = titleLayout;
    this.withEmailAddress = withEmailAddress;
    this.withEmailAddressLayout = withEmailAddressLayout;
    this.withEmailAddressToggle = withEmailAddressToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done by hand below. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout: it is cast for rootLayout after seven lookups and again at
   * the return, and any other type throws ClassCastException there.
   */
  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still set to the id that failed, so the
    // constructor only runs when all fifteen views exist.
    missingId: {
      id = R.id.crash_report;
      // ViewBindings.findChildViewById searches the root's child subtrees, not the root itself,
      // returning null when the id is absent.
      AppCompatTextView crashReport = ViewBindings.findChildViewById(rootView, id);
      if (crashReport == null) {
        break missingId;
      }

      id = R.id.crash_report_layout;
      LinearLayout crashReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (crashReportLayout == null) {
        break missingId;
      }

      id = R.id.crash_report_toggle;
      // SwitchCompat is the required type here; an element of another class under this id would
      // not fit the field.
      SwitchCompat crashReportToggle = ViewBindings.findChildViewById(rootView, id);
      if (crashReportToggle == null) {
        break missingId;
      }

      id = R.id.enable_logs;
      AppCompatTextView enableLogs = ViewBindings.findChildViewById(rootView, id);
      if (enableLogs == null) {
        break missingId;
      }

      id = R.id.enable_logs_layout;
      LinearLayout enableLogsLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLogsLayout == null) {
        break missingId;
      }

      id = R.id.enable_logs_toggle;
      SwitchCompat enableLogsToggle = ViewBindings.findChildViewById(rootView, id);
      if (enableLogsToggle == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The cast is reached only once the first seven lookups succeed. Before that, a wrong root
      // type goes unnoticed and a missing view is reported instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.share_usage_statics;
      AppCompatTextView shareUsageStatics = ViewBindings.findChildViewById(rootView, id);
      if (shareUsageStatics == null) {
        break missingId;
      }

      id = R.id.share_usage_statics_layout;
      LinearLayout shareUsageStaticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareUsageStaticsLayout == null) {
        break missingId;
      }

      id = R.id.share_usage_statics_toggle;
      SwitchCompat shareUsageStaticsToggle = ViewBindings.findChildViewById(rootView, id);
      if (shareUsageStaticsToggle == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View because only its CommonHeaderBinding wrapper is stored.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs as soon as title_layout is found, before the three email-row lookups, so it executes
      // even if one of those is missing.
      CommonHeaderBinding binding_titleLayout = CommonHeaderBinding.bind(titleLayout);

      id = R.id.with_email_address;
      AppCompatTextView withEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (withEmailAddress == null) {
        break missingId;
      }

      id = R.id.with_email_address_layout;
      LinearLayout withEmailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (withEmailAddressLayout == null) {
        break missingId;
      }

      id = R.id.with_email_address_toggle;
      SwitchCompat withEmailAddressToggle = ViewBindings.findChildViewById(rootView, id);
      if (withEmailAddressToggle == null) {
        break missingId;
      }

      // Example: if with_email_address_toggle is absent, the header has already been wrapped and
      // fourteen views found. The block exits at the last lookup, skipping this return.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, crashReport,
          crashReportLayout, crashReportToggle, enableLogs, enableLogsLayout, enableLogsToggle,
          privacyPolicy, rootLayout, shareUsageStatics, shareUsageStaticsLayout,
          shareUsageStaticsToggle, termsOfService, binding_titleLayout, withEmailAddress,
          withEmailAddressLayout, withEmailAddressToggle);
    }
    // getResourceName gives the failed id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
