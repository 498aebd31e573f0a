package app.tpa;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.settings.SettingsListAdapter;
import app.analytics.AnalyticsEventLogger;
import anim.ExpandCollapseListener;
import app.account.CallbackHandler;
import callback.FolderCallback;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.LaunchMode;
import compat.BundleHelper;
import app.databinding.AbstractFormBinding;
import app.databinding.VaultListBinding;
import auth.signin.DeviceUtils;
import app.core.DialogController;
import app.dispatch.TaggedLambda;
import brandui.BrandClickListener;
import model.OldSecretValues;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.notification.ViewUtilsKt;
import app.popup.PopupFactory;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import selection.FolderPopupCallback;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import ui.PopupUtils;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

/**
 * Click handler shared by the views of the secret entry screen; {@code action} tells which view was clicked.
 */
public final class TotpSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SecretEntryFragment fragment;

    public TotpSettingsClickListener(SecretEntryFragment secretEntryFragment, int action) {
        this.action = action;
        this.fragment = secretEntryFragment;
    }

    @Override
    public final void onClick(View view) {
        SecretEntryFragment secretEntryFragment = this.fragment;
        switch (this.action) {
            case 0: {
                AbstractFormBinding secretBinding = secretEntryFragment.parentView;
                if (secretBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                secretBinding.secretCode.setText("");
                break;
            }
            case 1: {
                secretEntryFragment.hideKeyboard();
                if (DeviceUtils.isTablet(secretEntryFragment.getContext())) {
                    new PopupFactory();
                    Context context = secretEntryFragment.requireContext();
                    AbstractFormBinding widthBinding = secretEntryFragment.parentView;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    final PopupWindow popupWindow = PopupFactory.createPopup(context, (int) (widthBinding.divider.getWidth() * 0.75f));
                    RecyclerView recyclerView = (RecyclerView) popupWindow.getContentView().findViewById(2131362599);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    recyclerView.setAdapter(new SettingsListAdapter(secretEntryFragment.groupName, new FolderPopupCallback(secretEntryFragment, popupWindow), secretEntryFragment.userZuid));
                    AbstractFormBinding anchorBinding = secretEntryFragment.parentView;
                    if (anchorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    popupWindow.showAsDropDown(anchorBinding.divider);
                } else {
                    String selectedFolder = secretEntryFragment.groupName;
                    String zuid = secretEntryFragment.userZuid;
                    Intrinsics.checkNotNullParameter(selectedFolder, "selectedFolder");
                    Intrinsics.checkNotNullParameter(zuid, "zuid");
                    Bundle bundle = new Bundle();
                    bundle.putString("currentFolder", selectedFolder);
                    bundle.putInt("isFolder", 0);
                    bundle.putString("su_zuid", zuid);
                    FolderChooserDialog folderChooserDialog = new FolderChooserDialog();
                    folderChooserDialog.setArguments(bundle);
                    folderChooserDialog.setCancelable(true);
                    folderChooserDialog.folderChooserListener = new FolderCallback(secretEntryFragment, 5);
                    folderChooserDialog.show(secretEntryFragment.requireActivity().getSupportFragmentManager(), "");
                }
                break;
            }
            case 2: {
                if (DeviceUtils.isTablet(secretEntryFragment.getContext())) {
                    new PopupFactory();
                    Context context = secretEntryFragment.requireContext();
                    AbstractFormBinding widthBinding = secretEntryFragment.parentView;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    PopupWindow popupWindow = PopupFactory.createPopup(context, widthBinding.dividerFive.getWidth());
                    View contentView = popupWindow.getContentView();
                    ((AppCompatTextView) contentView.findViewById(2131362600)).setText(secretEntryFragment.getString(2131952652));
                    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(2131362599);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    String selectedAlgorithm = labelBinding.labelOne.getText().toString();
                    String[] algorithms = recyclerView.getResources().getStringArray(2130903040);
                    Intrinsics.checkNotNullExpressionValue(algorithms, "getStringArray(...)");
                    recyclerView.setAdapter(new SettingsListAdapter(selectedAlgorithm, algorithms, new PopupTextSetter(secretEntryFragment, popupWindow, 1)));
                    AbstractFormBinding anchorBinding = secretEntryFragment.parentView;
                    if (anchorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    View selectedAlgorithmLayout = anchorBinding.dividerFive;
                    Intrinsics.checkNotNullExpressionValue(selectedAlgorithmLayout, "selectedAlgorithmLayout");
                    PopupUtils.showPopupBelow(popupWindow, selectedAlgorithmLayout);
                } else {
                    AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    String selectedAlgorithm = labelBinding.labelOne.getText().toString();
                    TextSetter textSetter = new TextSetter(secretEntryFragment, 1);
                    Intrinsics.checkNotNullParameter(selectedAlgorithm, "selectedFolder");
                    Bundle bundle = new Bundle();
                    bundle.putString("currentFolder", selectedAlgorithm);
                    bundle.putInt("isFolder", 1);
                    FolderChooserDialog folderChooserDialog = new FolderChooserDialog();
                    folderChooserDialog.itemSelectedListener = new TaggedLambda(25, textSetter, folderChooserDialog);
                    folderChooserDialog.setArguments(bundle);
                    folderChooserDialog.setCancelable(true);
                    folderChooserDialog.show(secretEntryFragment.requireActivity().getSupportFragmentManager(), "");
                }
                break;
            }
            case 3: {
                if (DeviceUtils.isTablet(secretEntryFragment.getContext())) {
                    new PopupFactory();
                    Context context = secretEntryFragment.requireContext();
                    AbstractFormBinding widthBinding = secretEntryFragment.parentView;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    PopupWindow popupWindow = PopupFactory.createPopup(context, widthBinding.dividerSix.getWidth());
                    View contentView = popupWindow.getContentView();
                    ((AppCompatTextView) contentView.findViewById(2131362600)).setText(secretEntryFragment.getString(2131952653));
                    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(2131362599);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                    AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    String selectedDigits = labelBinding.labelTwo.getText().toString();
                    String[] digitOptions = recyclerView.getResources().getStringArray(2130903053);
                    Intrinsics.checkNotNullExpressionValue(digitOptions, "getStringArray(...)");
                    recyclerView.setAdapter(new SettingsListAdapter(selectedDigits, digitOptions, new PopupTextSetter(secretEntryFragment, popupWindow, 0)));
                    AbstractFormBinding anchorBinding = secretEntryFragment.parentView;
                    if (anchorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    View selectedDigitsLayout = anchorBinding.dividerSix;
                    Intrinsics.checkNotNullExpressionValue(selectedDigitsLayout, "selectedDigitsLayout");
                    PopupUtils.showPopupBelow(popupWindow, selectedDigitsLayout);
                } else {
                    AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    String selectedDigits = labelBinding.labelTwo.getText().toString();
                    TextSetter textSetter = new TextSetter(secretEntryFragment, 0);
                    Intrinsics.checkNotNullParameter(selectedDigits, "selectedFolder");
                    Bundle bundle = new Bundle();
                    bundle.putString("currentFolder", selectedDigits);
                    bundle.putInt("isFolder", 2);
                    FolderChooserDialog folderChooserDialog = new FolderChooserDialog();
                    folderChooserDialog.itemSelectedListener = new TaggedLambda(25, textSetter, folderChooserDialog);
                    folderChooserDialog.setArguments(bundle);
                    folderChooserDialog.setCancelable(true);
                    folderChooserDialog.show(secretEntryFragment.requireActivity().getSupportFragmentManager(), "");
                }
                break;
            }
            case 4: {
                try {
                    AnalyticsEventLogger.trackEvent("CHOOSE_BRAND_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEvent("CHOOSE_BRAND_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                List<String> iconList = secretEntryFragment.svgLogoNames;
                if (iconList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iconList");
                    throw null;
                }
                BrandClickListener brandListener = new BrandClickListener(secretEntryFragment, 26);
                BrandDialogFragment brandDialogFragment = new BrandDialogFragment();
                brandDialogFragment.brandList = iconList;
                brandDialogFragment.brandListItemClickListener = brandListener;
                brandDialogFragment.show(secretEntryFragment.requireActivity().getSupportFragmentManager(), "Brand List");
                break;
            }
            case 5: {
                try {
                    AnalyticsEventLogger.trackEvent("CREATE_NEW_FOLDER_ICON_CLICKED-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEvent("CREATE_NEW_FOLDER_ICON_CLICKED-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                new DialogController('\u0000', 26).requestPassword(secretEntryFragment.getActivity(), new CallbackHandler(secretEntryFragment));
                break;
            }
            case 6: {
                try {
                    AnalyticsEventLogger.trackEvent("ADVANCE_2FA_DROPDOWN_TOGGLED-ADVANCE_2FA_SETTINGS", null);
                    AnalyticsLogger.shared.logEvent("ADVANCE_2FA_DROPDOWN_TOGGLED-ADVANCE_2FA_SETTINGS");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    e.printStackTrace();
                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                AbstractFormBinding optionsBinding = secretEntryFragment.parentView;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                View advancedOptionsLayout = optionsBinding.advancedOptionsLayout;
                Intrinsics.checkNotNullExpressionValue(advancedOptionsLayout, "advancedOptionsLayout");
                boolean isExpanded = advancedOptionsLayout.getVisibility() == 0;
                int targetHeight;
                if (isExpanded) {
                    targetHeight = 0;
                } else {
                    AbstractFormBinding heightBinding = secretEntryFragment.parentView;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    targetHeight = heightBinding.advancedOptionsLayout.getHeight();
                }
                AbstractFormBinding animationBinding = secretEntryFragment.parentView;
                if (animationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                ValueAnimator valueAnimator = ValueAnimator.ofInt(animationBinding.advancedOptionsLayout.getHeight(), targetHeight);
                valueAnimator.setDuration(300L);
                valueAnimator.start();
                AbstractFormBinding iconBinding = secretEntryFragment.parentView;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                Resources resources = secretEntryFragment.getResources();
                int iconRes = isExpanded ? 2131231162 : 2131231167;
                Drawable drawable = resources.getDrawable(iconRes, null);
                iconBinding.iconFive.setImageDrawable(drawable);
                valueAnimator.addListener(new ExpandCollapseListener(secretEntryFragment, isExpanded));
                break;
            }
            case 7: {
                secretEntryFragment.hideKeyboard();
                if (secretEntryFragment.isNewGroup) {
                    TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                    Intrinsics.checkNotNullParameter(LaunchMode.AddFragment, "fragment");
                    authenticatorFragment.refreshAuthenticatorList();
                    authenticatorFragment.syncAuthenticators();
                }
                secretEntryFragment.getParentFragmentManager().popBackStack();
                break;
            }
            case 8: {
                if (!StringsKt.isBlank(secretEntryFragment.defaultText)) {
                    try {
                    JSONObject properties = new JSONObject().put("INVALID_CHARACTER", secretEntryFragment.defaultText);
                    Intrinsics.checkNotNullExpressionValue(properties, "put(...)");
                    try {
                        AnalyticsEventLogger.trackEvent("DONE_IN_AAM_CLICKED-V3_TPA_PAGE", properties);
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                    }
                    } catch (org.json.JSONException e) {
                        // put throws only for a null name, which this never passes.
                        throw new IllegalStateException(e);
                    }
                } else {
                    try {
                        AnalyticsEventLogger.trackEvent("DONE_IN_AAM_CLICKED-V3_TPA_PAGE", null);
                        AnalyticsLogger.shared.logEvent("DONE_IN_AAM_CLICKED-V3_TPA_PAGE");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        e.printStackTrace();
                        AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                }
                secretEntryFragment.hideKeyboard();
                AbstractFormBinding nameBinding = secretEntryFragment.parentView;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                AppCompatEditText accountName = nameBinding.accountName;
                Intrinsics.checkNotNullExpressionValue(accountName, "accountName");
                String nameErrorFormat = secretEntryFragment.getString(2131951901);
                Intrinsics.checkNotNullExpressionValue(nameErrorFormat, "getString(...)");
                String accountNameLabel = secretEntryFragment.getString(2131952709);
                Intrinsics.checkNotNullExpressionValue(accountNameLabel, "getString(...)");
                Locale locale = Locale.ROOT;
                String accountNameLower = accountNameLabel.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(accountNameLower, "toLowerCase(...)");
                if (!SecretEntryFragment.setErrorIfEmpty(accountName, String.format(nameErrorFormat, Arrays.copyOf(new Object[]{accountNameLower}, 1)))) {
                    AbstractFormBinding emailBinding = secretEntryFragment.parentView;
                    if (emailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    AppCompatEditText email = emailBinding.email;
                    Intrinsics.checkNotNullExpressionValue(email, "email");
                    String emailErrorFormat = secretEntryFragment.getString(2131951901);
                    Intrinsics.checkNotNullExpressionValue(emailErrorFormat, "getString(...)");
                    String emailLabel = secretEntryFragment.getString(2131953274);
                    Intrinsics.checkNotNullExpressionValue(emailLabel, "getString(...)");
                    String emailLower = emailLabel.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(emailLower, "toLowerCase(...)");
                    if (!SecretEntryFragment.setErrorIfEmpty(email, String.format(emailErrorFormat, Arrays.copyOf(new Object[]{emailLower}, 1)))) {
                        AbstractFormBinding secretCodeBinding = secretEntryFragment.parentView;
                        if (secretCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("parentView");
                            throw null;
                        }
                        AppCompatEditText secretCode = secretCodeBinding.secretCode;
                        Intrinsics.checkNotNullExpressionValue(secretCode, "secretCode");
                        String secretErrorFormat = secretEntryFragment.getString(2131951901);
                        Intrinsics.checkNotNullExpressionValue(secretErrorFormat, "getString(...)");
                        String secretLabel = secretEntryFragment.getString(2131952715);
                        Intrinsics.checkNotNullExpressionValue(secretLabel, "getString(...)");
                        String secretLower = secretLabel.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(secretLower, "toLowerCase(...)");
                        if (!SecretEntryFragment.setErrorIfEmpty(secretCode, String.format(secretErrorFormat, Arrays.copyOf(new Object[]{secretLower}, 1)))) {
                            AbstractFormBinding periodBinding = secretEntryFragment.parentView;
                            if (periodBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                throw null;
                            }
                            AppCompatEditText periodField = periodBinding.inputTwo;
                            Intrinsics.checkNotNullExpressionValue(periodField, "periodField");
                            kotlin.ranges.IntProgression periodRange = new kotlin.ranges.IntRange(15, 90);
                            String periodText = StringsKt.trim(periodField.getText().toString()).toString();
                            // -1 marks a missing or out-of-range period
                            int period;
                            if (!StringsKt.isBlank(periodText)) {
                                try {
                                    Number number = NumberFormat.getInstance().parse(periodText);
                                    period = number != null ? number.intValue() : 30;
                                } catch (ParseException unused) {
                                    periodField.setText(String.valueOf(30));
                                    period = 30;
                                }
                            } else {
                                period = -1;
                            }
                            int maxPeriod = periodRange.getLast();
                            int minPeriod = periodRange.getFirst();
                            if (period < minPeriod || period > maxPeriod) {
                                periodField.requestFocus();
                                periodField.setError(periodField.getContext().getString(2131952846, Integer.valueOf(minPeriod), Integer.valueOf(maxPeriod)));
                                period = -1;
                            }
                            AbstractFormBinding digitsBinding = secretEntryFragment.parentView;
                            if (digitsBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                throw null;
                            }
                            int digits = Integer.parseInt(digitsBinding.labelTwo.getText().toString());
                            AbstractFormBinding validateNameBinding = secretEntryFragment.parentView;
                            if (validateNameBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                throw null;
                            }
                            AppCompatEditText accountNameField = validateNameBinding.accountName;
                            Intrinsics.checkNotNullExpressionValue(accountNameField, "accountName");
                            if (AccountSessionHelper.validateEditTextInput(accountNameField, "_+-.$@?,:'/\\\\!|& ]*", 200)) {
                                AbstractFormBinding validateEmailBinding = secretEntryFragment.parentView;
                                if (validateEmailBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                    throw null;
                                }
                                AppCompatEditText emailField = validateEmailBinding.email;
                                Intrinsics.checkNotNullExpressionValue(emailField, "email");
                                if (AccountSessionHelper.validateEditTextInput(emailField, "_+-.$@?,:'/\\\\!|& ]*", 200) && period > 0) {
                                    saveSecret: {
                                        if (secretEntryFragment.isEditMode) {
                                            TPASecrets editedSecret = secretEntryFragment.secret;
                                            if (editedSecret != null) {
                                                String logoPath = secretEntryFragment.logoPath;
                                                Intrinsics.checkNotNullParameter(logoPath, "<set-?>");
                                                editedSecret.setIconPath(logoPath);
                                                AbstractFormBinding appNameBinding = secretEntryFragment.parentView;
                                                if (appNameBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                editedSecret.setAppName(String.valueOf(appNameBinding.accountName.getText()));
                                                AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                                                if (labelBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                editedSecret.setLabel(String.valueOf(labelBinding.email.getText()));
                                                editedSecret.setDurations(period);
                                                editedSecret.setDigits(digits);
                                                AbstractFormBinding algorithmBinding = secretEntryFragment.parentView;
                                                if (algorithmBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                String algorithm = algorithmBinding.labelOne.getText().toString();
                                                Intrinsics.checkNotNullParameter(algorithm, "<set-?>");
                                                editedSecret.setAlgorithm(algorithm);
                                                TPAGroup editedGroup = secretEntryFragment.group;
                                                if (editedGroup == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("group");
                                                    throw null;
                                                }
                                                editedSecret.setGroupId(editedGroup.getGroupId());
                                                if (secretEntryFragment.logoPath.length() > 0) {
                                                    editedSecret.setAppLogo(2);
                                                }
                                            }
                                            Bundle arguments = secretEntryFragment.getArguments();
                                            OldSecretValues oldValues = Build.VERSION.SDK_INT > 33 ? arguments != null ? (OldSecretValues) BundleHelper.getParcelableCompat(arguments) : null : arguments != null ? (OldSecretValues) arguments.getParcelable("oldValues") : null;
                                            Intrinsics.checkNotNull(oldValues);
                                            TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                                            TPASecrets secret = secretEntryFragment.secret;
                                            Intrinsics.checkNotNull(secret);
                                            TPAGroup group = secretEntryFragment.group;
                                            if (group == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("group");
                                                throw null;
                                            }
                                            int tpaIndex = arguments.getInt("tpaIndex");
                                            boolean fromSearch = arguments.getBoolean("fromSearch");
                                            Context fragmentContext = authenticatorFragment.requireContext();
                                            Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext(...)");
                                            SharedPreferences preferences = PrefsHelper.getPreferences(fragmentContext);
                                            PrefsHelper.putPreference(preferences, "tpa_action_count", preferences.getInt("tpa_action_count", 0) + 1);
                                            GroupViewModel viewModel = authenticatorFragment.authenticatorFragmentViewModel;
                                            if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
                                                throw null;
                                            }
                                            int cloudSync = secret.getCloudSync();
                                            String oldGroupId = oldValues.oldPositionId;
                                            if (cloudSync != 1) {
                                                secret.setCloudSync(3);
                                                LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                                                TPAModified modified = LannoVoDbHelper.findAppByAppId(secret.getAppId());
                                                if (modified == null) {
                                                    modified = new TPAModified(secret.getAppId(), "edit", secret.getGroupId(), 0L, 0L, 0L, 0L, 0L, 0L, new MyZohoUtil().getCurrentUserZuid());
                                                }
                                                if (!Intrinsics.areEqual(oldValues.oldAppName, secret.getAppName())) {
                                                    modified.setApp_name_time(System.currentTimeMillis());
                                                }
                                                if (!Intrinsics.areEqual(oldValues.oldLabel, secret.getLabel())) {
                                                    modified.setLabel_time(System.currentTimeMillis());
                                                }
                                                if (!Intrinsics.areEqual(oldValues.oldIconPath, secret.getIconPath())) {
                                                    modified.setApp_logo_time(System.currentTimeMillis());
                                                }
                                                int durations = secret.getDurations();
                                                if (oldValues.oldDurations != durations) {
                                                    try {
                                                        AnalyticsEventLogger.trackEvent("TOTP_DURATION_CHANGED_2FA_SETTINGS", null);
                                                        AnalyticsLogger.shared.logEvent("TOTP_DURATION_CHANGED_2FA_SETTINGS");
                                                    } catch (Exception e) {
                                                        ZennonixNonFatals.INSTANCE.getClass();
                                                        ZennonixNonFatals.a(e, null);
                                                        e.printStackTrace();
                                                        AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                    }
                                                    modified.setApp_duration_modified(System.currentTimeMillis());
                                                }
                                                if (oldValues.oldDigits != secret.getDigits()) {
                                                    try {
                                                        AnalyticsEventLogger.trackEvent("TOTP_DIGITS_CHANGED-ADVANCE_2FA_SETTINGS", null);
                                                        AnalyticsLogger.shared.logEvent("TOTP_DIGITS_CHANGED-ADVANCE_2FA_SETTINGS");
                                                    } catch (Exception e) {
                                                        ZennonixNonFatals.INSTANCE.getClass();
                                                        ZennonixNonFatals.a(e, null);
                                                        e.printStackTrace();
                                                        AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                    }
                                                    modified.setApp_advance_options_modified(true);
                                                }
                                                if (!Intrinsics.areEqual(oldValues.oldAlgorithm, secret.getAlgorithm())) {
                                                    try {
                                                        AnalyticsEventLogger.trackEvent("TOTP_ALGORITHM_CHANGED-ADVANCE_2FA_SETTINGS", null);
                                                        AnalyticsLogger.shared.logEvent("TOTP_ALGORITHM_CHANGED-ADVANCE_2FA_SETTINGS");
                                                    } catch (Exception e) {
                                                        ZennonixNonFatals.INSTANCE.getClass();
                                                        ZennonixNonFatals.a(e, null);
                                                        e.printStackTrace();
                                                        AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                    }
                                                    modified.setApp_advance_options_modified(true);
                                                }
                                                if (!Intrinsics.areEqual(oldGroupId, group.getGroupId())) {
                                                    String newGroupId = group.getGroupId();
                                                    Intrinsics.checkNotNullParameter(newGroupId, "<set-?>");
                                                    modified.setGroupId(newGroupId);
                                                    modified.setSync("move");
                                                    modified.setNext_id_time(System.currentTimeMillis());
                                                }
                                                LannoVoDbHelper.saveTpaApp(modified);
                                            }
                                            boolean sameGroup = Intrinsics.areEqual(oldGroupId, group.getGroupId());
                                            ArrayList groups = viewModel.groups;
                                            int newGroupIndex;
                                            if (!sameGroup) {
                                                TPASecrets previousSecret = (TPASecrets) CollectionsKt.getOrNull(((TPAGroupWithSecrets) groups.get(oldValues.oldGroupPosition)).secrets, tpaIndex - 1);
                                                if (previousSecret != null) {
                                                    previousSecret.setNextId(oldValues.oldNextId);
                                                    int previousCloudSync = previousSecret.getCloudSync();
                                                    if (previousCloudSync != 1) {
                                                        if (previousCloudSync == 2) {
                                                            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                                                            String previousAppId = previousSecret.getAppId();
                                                            String previousGroupId = previousSecret.getGroupId();
                                                            long currentTimeMillis = System.currentTimeMillis();
                                                            LannoVoDbHelper.saveTpaApp(new TPAModified(previousAppId, "move", previousGroupId, 0L, 0L, 0L, currentTimeMillis, 0L, 0L, new MyZohoUtil().getCurrentUserZuid()));
                                                        } else {
                                                            previousSecret.setCloudSync(3);
                                                            LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                                                            String previousAppId = previousSecret.getAppId();
                                                            String previousGroupId = previousSecret.getGroupId();
                                                            long currentTimeMillis = System.currentTimeMillis();
                                                            LannoVoDbHelper.saveTpaApp(new TPAModified(previousAppId, "edit", previousGroupId, 0L, 0L, 0L, currentTimeMillis, 0L, 0L, new MyZohoUtil().getCurrentUserZuid()));
                                                        }
                                                    }
                                                    LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                                                    LannoVoDbHelper.saveTpaSecret(previousSecret);
                                                }
                                                ((TPAGroupWithSecrets) groups.get(oldValues.oldGroupPosition)).secrets.remove(tpaIndex);
                                                // Position of the secret's new group, -1 if absent
                                                Iterator iterator = groups.iterator();
                                                newGroupIndex = 0;
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        newGroupIndex = -1;
                                                        break;
                                                    }
                                                    if (Intrinsics.areEqual(((TPAGroupWithSecrets) iterator.next()).group.getGroupId(), group.getGroupId())) {
                                                        break;
                                                    }
                                                    newGroupIndex++;
                                                }
                                                TPASecrets firstSecret = (TPASecrets) CollectionsKt.firstOrNull(((TPAGroupWithSecrets) groups.get(newGroupIndex)).secrets);
                                                secret.setIndex(firstSecret != null ? firstSecret.getIndex() - 1 : 100);
                                                String nextId;
                                                if (firstSecret == null || (nextId = firstSecret.getAppId()) == null) {
                                                    nextId = "-1";
                                                }
                                                secret.setNextId(nextId);
                                                secret.setGroupId(group.getGroupId());
                                                ((TPAGroupWithSecrets) groups.get(newGroupIndex)).secrets.add(0, secret);
                                            } else {
                                                ((TPAGroupWithSecrets) groups.get(oldValues.oldGroupPosition)).secrets.set(tpaIndex, secret);
                                                newGroupIndex = -1;
                                            }
                                            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                                            Ee.E_2.z(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), null, new SaveItemCoroutine(secret, null), 2);
                                            if (newGroupIndex != -1) {
                                                androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = authenticatorFragment.authenticatorListAdapter;
                                                if (listAdapter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                                                    throw null;
                                                }
                                                listAdapter.notifyItemChanged(newGroupIndex);
                                                VaultListBinding vaultBinding = authenticatorFragment.binding;
                                                if (vaultBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                vaultBinding.recyclerView.smoothScrollToPosition(newGroupIndex);
                                            }
                                            if (fromSearch) {
                                                VaultListBinding searchBinding = authenticatorFragment.binding;
                                                if (searchBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                searchBinding.recyclerView.smoothScrollToPosition(oldValues.oldGroupPosition);
                                            }
                                            if (authenticatorFragment.getActivity() instanceof GuestUserFlowActivity) {
                                                try {
                                                    AnalyticsEventLogger.trackEvent("EDIT_SECRET-GUEST_USER", null);
                                                    AnalyticsLogger.shared.logEvent("EDIT_SECRET-GUEST_USER");
                                                } catch (Exception e) {
                                                    ZennonixNonFatals.INSTANCE.getClass();
                                                    ZennonixNonFatals.a(e, null);
                                                    e.printStackTrace();
                                                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                }
                                            }
                                            authenticatorFragment.syncAuthenticators(authenticatorFragment.getString(2131952047));
                                            androidx.recyclerview.widget.RecyclerView.Adapter groupAdapter = authenticatorFragment.authenticatorListAdapter;
                                            if (groupAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("authenticatorListAdapter");
                                                throw null;
                                            }
                                            groupAdapter.notifyItemChanged(oldValues.oldGroupPosition);
                                        } else {
                                            if (!Intrinsics.areEqual(secretEntryFragment.algorithm, "SHA1")) {
                                                try {
                                                    AnalyticsEventLogger.trackEvent("TOTP_ALGORITHM_CHANGED-ADVANCE_2FA_SETTINGS", null);
                                                    AnalyticsLogger.shared.logEvent("TOTP_ALGORITHM_CHANGED-ADVANCE_2FA_SETTINGS");
                                                } catch (Exception e) {
                                                    ZennonixNonFatals.INSTANCE.getClass();
                                                    ZennonixNonFatals.a(e, null);
                                                    e.printStackTrace();
                                                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                }
                                            }
                                            if (period != 30) {
                                                try {
                                                    AnalyticsEventLogger.trackEvent("TOTP_DURATION_CHANGED_2FA_SETTINGS", null);
                                                    AnalyticsLogger.shared.logEvent("TOTP_DURATION_CHANGED_2FA_SETTINGS");
                                                } catch (Exception e) {
                                                    ZennonixNonFatals.INSTANCE.getClass();
                                                    ZennonixNonFatals.a(e, null);
                                                    e.printStackTrace();
                                                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                }
                                            }
                                            if (digits != 6) {
                                                try {
                                                    AnalyticsEventLogger.trackEvent("TOTP_DIGITS_CHANGED-ADVANCE_2FA_SETTINGS", null);
                                                    AnalyticsLogger.shared.logEvent("TOTP_DIGITS_CHANGED-ADVANCE_2FA_SETTINGS");
                                                } catch (Exception e) {
                                                    ZennonixNonFatals.INSTANCE.getClass();
                                                    ZennonixNonFatals.a(e, null);
                                                    e.printStackTrace();
                                                    AnalyticsLogger.LogException$default(AnalyticsLogger.shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                                                }
                                            }
                                            AbstractFormBinding codeBinding = secretEntryFragment.parentView;
                                            if (codeBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                throw null;
                                            }
                                            String enteredSecret = String.valueOf(codeBinding.secretCode.getText());
                                            Pattern whitespace = Pattern.compile("\\s");
                                            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                                            String withoutSpaces = whitespace.matcher(enteredSecret).replaceAll("");
                                            Intrinsics.checkNotNullExpressionValue(withoutSpaces, "replaceAll(...)");
                                            // Padding characters are dropped before validation
                                            String secretKey = StringsKt.trimEnd(withoutSpaces, '=');
                                            if (!TpaSecretHelper.isValidSecret(secretKey)) {
                                                AbstractFormBinding focusBinding = secretEntryFragment.parentView;
                                                if (focusBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                focusBinding.secretCode.requestFocus();
                                                AbstractFormBinding errorBinding = secretEntryFragment.parentView;
                                                if (errorBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                errorBinding.secretCode.setError(secretEntryFragment.getString(2131952534));
                                                return;
                                            } else {
                                                String appId = String.valueOf(System.currentTimeMillis());
                                                TPAGroup targetGroup = secretEntryFragment.group;
                                                if (targetGroup == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("group");
                                                    throw null;
                                                }
                                                String groupId = targetGroup.getGroupId();
                                                AbstractFormBinding appNameBinding = secretEntryFragment.parentView;
                                                if (appNameBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                String appName = String.valueOf(appNameBinding.accountName.getText());
                                                AbstractFormBinding labelBinding = secretEntryFragment.parentView;
                                                if (labelBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                String label = String.valueOf(labelBinding.email.getText());
                                                String upperCaseSecret = secretKey.toUpperCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(upperCaseSecret, "toUpperCase(...)");
                                                String logoPath = secretEntryFragment.logoPath;
                                                AbstractFormBinding algorithmBinding = secretEntryFragment.parentView;
                                                if (algorithmBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                                                    throw null;
                                                }
                                                String algorithm = algorithmBinding.labelOne.getText().toString();
                                                String zuid = secretEntryFragment.userZuid;
                                                TPASecrets newSecret = new TPASecrets(appId, "", groupId, appName, 0, period, label, upperCaseSecret, 1, zuid, 100, logoPath, digits, algorithm);
                                                if (secretEntryFragment.logoPath.length() > 0) {
                                                    newSecret.setAppLogo(2);
                                                }
                                                if (DeviceUtils.isTablet(secretEntryFragment.getActivity()) && PrefsHelper.getPreferences(TpaSecretHelper.getAppContext()).getBoolean("is_without_login_flow", false)) {
                                                    Context boardingContext = secretEntryFragment.requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(boardingContext, "requireContext(...)");
                                                    PrefsHelper.putPreference(PrefsHelper.getPreferences(boardingContext), "tablet_2fa_boarding_shown", Boolean.TRUE);
                                                }
                                                if (!DeviceUtils.isTablet(secretEntryFragment.getActivity()) && PrefsHelper.getPreferences(TpaSecretHelper.getAppContext()).getBoolean("is_guest_login_flow", false)) {
                                                    Context boardingContext = secretEntryFragment.requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(boardingContext, "requireContext(...)");
                                                    SharedPreferences boardingPreferences = PrefsHelper.getPreferences(boardingContext);
                                                    Boolean shown = Boolean.TRUE;
                                                    PrefsHelper.putPreference(boardingPreferences, "tablet_2fa_boarding_shown", shown);
                                                    Context bannerContext = secretEntryFragment.requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(bannerContext, "requireContext(...)");
                                                    PrefsHelper.putPreference(PrefsHelper.getPreferences(bannerContext), "tablet_2fa_sync_banner_shown", shown);
                                                }
                                                secretEntryFragment.secret = newSecret;
                                                if (!DeviceUtils.isTablet(secretEntryFragment.requireContext())) {
                                                    TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                                                    TPASecrets savedSecret = secretEntryFragment.secret;
                                                    Intrinsics.checkNotNull(savedSecret);
                                                    TPAGroup savedGroup = secretEntryFragment.group;
                                                    if (savedGroup == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("group");
                                                        throw null;
                                                    }
                                                    authenticatorFragment.recordSecretAction(savedSecret, savedGroup, true);
                                                } else {
                                                    Context loginContext = secretEntryFragment.requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(loginContext, "requireContext(...)");
                                                    SharedPreferences loginPreferences = loginContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                                                    Intrinsics.checkNotNullExpressionValue(loginPreferences, "getSharedPreferences(...)");
                                                    if (!loginPreferences.getBoolean("is_without_login_flow", false)) {
                                                        TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                                                        TPASecrets savedSecret = secretEntryFragment.secret;
                                                        Intrinsics.checkNotNull(savedSecret);
                                                        TPAGroup savedGroup = secretEntryFragment.group;
                                                        if (savedGroup == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("group");
                                                            throw null;
                                                        }
                                                        authenticatorFragment.recordSecretAction(savedSecret, savedGroup, true);
                                                    } else {
                                                        Context bannerContext = secretEntryFragment.requireContext();
                                                        Intrinsics.checkNotNullExpressionValue(bannerContext, "requireContext(...)");
                                                        SharedPreferences bannerPreferences = bannerContext.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                                                        Intrinsics.checkNotNullExpressionValue(bannerPreferences, "getSharedPreferences(...)");
                                                        if (bannerPreferences.getBoolean("tablet_2fa_sync_banner_shown", false)) {
                                                            TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                                                            TPASecrets savedSecret = secretEntryFragment.secret;
                                                            Intrinsics.checkNotNull(savedSecret);
                                                            TPAGroup savedGroup = secretEntryFragment.group;
                                                            if (savedGroup == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("group");
                                                                throw null;
                                                            }
                                                            authenticatorFragment.recordSecretAction(savedSecret, savedGroup, true);
                                                        } else {
                                                            // First secret on a tablet without login: offer the sync dialog
                                                            TPASecrets dialogSecret = secretEntryFragment.secret;
                                                            Intrinsics.checkNotNull(dialogSecret);
                                                            Bundle bundle = new Bundle();
                                                            FolderNameDialogFragment folderNameDialogFragment = new FolderNameDialogFragment();
                                                            bundle.putParcelable("tpasecret", dialogSecret);
                                                            bundle.putInt("import_list", 0);
                                                            folderNameDialogFragment.setArguments(bundle);
                                                            TpaFragment authenticatorFragment = ViewUtilsKt.getAuthenticatorFragment(secretEntryFragment);
                                                            TPASecrets savedSecret = secretEntryFragment.secret;
                                                            Intrinsics.checkNotNull(savedSecret);
                                                            TPAGroup savedGroup = secretEntryFragment.group;
                                                            if (savedGroup == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("group");
                                                                throw null;
                                                            }
                                                            authenticatorFragment.recordSecretAction(savedSecret, savedGroup, false);
                                                            folderNameDialogFragment.setCancelable(false);
                                                            androidx.fragment.app.FragmentManager supportFragmentManager = secretEntryFragment.requireActivity().getSupportFragmentManager();
                                                            supportFragmentManager.getClass();
                                                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                                            folderNameDialogFragment.show(transaction, "");
                                                            break saveSecret;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    androidx.fragment.app.Fragment optionsFragment = secretEntryFragment.requireActivity().getSupportFragmentManager().findFragmentByTag(OptionsFragment.class.getSimpleName());
                                    if (optionsFragment != null) {
                                        androidx.fragment.app.FragmentManager fragmentManager = secretEntryFragment.requireActivity().getSupportFragmentManager();
                                        fragmentManager.getClass();
                                        androidx.fragment.app.FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                                        removeTransaction.remove(optionsFragment);
                                        removeTransaction.commit();
                                    }
                                    secretEntryFragment.getParentFragmentManager().popBackStack();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                AbstractFormBinding nameBinding = secretEntryFragment.parentView;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                nameBinding.accountName.setText("");
                break;
            }
            default: {
                AbstractFormBinding emailBinding = secretEntryFragment.parentView;
                if (emailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                emailBinding.email.setText("");
                break;
            }
        }
    }
}
