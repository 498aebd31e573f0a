/*
 * Maps Android data-binding layout ids to the binding class built for an inflated view. A static
 * table turns each layout resource id into a case number from 1 to 50. Method b reads the root
 * view's tag, which names the layout folder variant and the layout, and builds the matching
 * binding. Method c handles an array of root views but only checks the tag. collectDependencies
 * supplies two more mappers. An unknown id yields null, while a known id with a missing or
 * unexpected tag throws.
 */
package com.zoho.accounts.lannovo;

import app.databinding.AltListHeaderBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.ButtonScrollBinding;
import app.databinding.CardBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CheckableItemBinding;
import app.databinding.ContentPanelBinding;
import app.databinding.ContentSecretsBinding;
import app.databinding.ContentVaultBinding;
import app.databinding.DetailItemBindingImpl;
import app.databinding.DetailItemLandBindingImpl;
import app.databinding.DetailScreenAltBinding;
import app.databinding.DetailScreenBinding2;
import app.databinding.DetailSettingsBinding;
import app.databinding.ContentListBinding;
import app.databinding.EditFormBinding;
import app.databinding.FooterPickerBinding;
import app.databinding.FormScreenBinding;
import app.databinding.IconRowBinding;
import app.databinding.ImageListBinding;
import app.databinding.ImageRowAltBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ImageRowBinding2;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemDetailBinding3;
import app.databinding.ItemPickerBinding;
import app.databinding.ItemPriceBinding;
import app.databinding.ItemSheetBinding;
import app.databinding.ItemStatusBinding;
import app.databinding.ListCardBinding;
import app.databinding.ListCardWideBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.LoadingItemBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LottieItemBinding;
import app.databinding.PagerBindingImpl;
import app.databinding.PagerSpinnerBindingImpl;
import app.databinding.PagerSpinnerSecondBindingImpl;
import app.databinding.PanelBinding4;
import app.databinding.PasswordEntryBinding;
import app.databinding.PreferencesBindingImpl;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ProfileSettingsBinding2;
import app.databinding.ProfileSettingsCompactBinding;
import app.databinding.ProgressCardAltBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.ProgressItemCompactBinding;
import app.databinding.ProgressRowItemBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.ScrollCardBinding;
import app.databinding.ScrollSettingsBinding;
import app.databinding.ScrollableFormBinding;
import app.databinding.SecretDetailsBinding;
import app.databinding.SecretEditBinding;
import app.databinding.SecretFormBinding;
import app.databinding.SecretItemBinding;
import app.databinding.SecretItemBinding2;
import app.databinding.SecretListBinding;
import app.databinding.SecretListItemBinding;
import app.databinding.SettingsPanelBinding;
import app.databinding.SettingsRowBinding;
import app.databinding.SettingsRowBindingImpl;
import app.databinding.SwitchItemBinding;
import app.databinding.SwitchRowAltBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.SwitchRowCopyBinding;
import app.databinding.SwitchRowsBinding;
import app.databinding.SwitchSectionBinding;
import app.databinding.TabContentBindingImpl;
import app.databinding.VaultEditBindingImpl;
import app.databinding.VaultHomeBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zoho.accounts.lannovo.v2.ui.vault.base.SecretIconView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same. All lookup state is the static
 * table, filled once when the class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers matched by the switch in b.
   * SparseIntArray.get returns 0 for an absent key, so case numbers start at 1 and 0 means the id
   * is not handled here. The capacity of 48 is only an initial size; the array grows to hold all
   * 50 entries.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(48);

  static {
    // Each put pairs one layout id with one case label. Renumbering an entry means changing the
    // matching case in b as well, or the view is dispatched to the wrong layout's tag checks.
    layoutIdMap.put(2131558432, 1);
    layoutIdMap.put(2131558453, 2);
    layoutIdMap.put(2131558455, 3);
    layoutIdMap.put(2131558462, 4);
    layoutIdMap.put(2131558463, 5);
    layoutIdMap.put(2131558466, 6);
    layoutIdMap.put(2131558470, 7);
    layoutIdMap.put(2131558473, 8);
    layoutIdMap.put(2131558475, 9);
    layoutIdMap.put(2131558476, 10);
    layoutIdMap.put(2131558478, 11);
    layoutIdMap.put(2131558480, 12);
    layoutIdMap.put(2131558483, 13);
    layoutIdMap.put(2131558485, 14);
    layoutIdMap.put(2131558486, 15);
    layoutIdMap.put(2131558487, 16);
    layoutIdMap.put(2131558488, 17);
    layoutIdMap.put(2131558491, 18);
    layoutIdMap.put(2131558498, 19);
    layoutIdMap.put(2131558506, 20);
    layoutIdMap.put(2131558510, 21);
    layoutIdMap.put(2131558512, 22);
    layoutIdMap.put(2131558513, 23);
    layoutIdMap.put(2131558721, 24);
    layoutIdMap.put(2131558851, 25);
    layoutIdMap.put(2131558852, 26);
    layoutIdMap.put(2131558854, 27);
    layoutIdMap.put(2131558859, 28);
    layoutIdMap.put(2131558887, 29);
    layoutIdMap.put(2131558890, 30);
    layoutIdMap.put(2131558899, 31);
    layoutIdMap.put(2131558904, 32);
    layoutIdMap.put(2131558906, 33);
    layoutIdMap.put(2131558909, 34);
    layoutIdMap.put(2131558911, 35);
    layoutIdMap.put(2131558913, 36);
    layoutIdMap.put(2131558917, 37);
    layoutIdMap.put(2131558918, 38);
    layoutIdMap.put(2131559230, 39);
    layoutIdMap.put(2131559231, 40);
    layoutIdMap.put(2131559232, 41);
    layoutIdMap.put(2131559278, 42);
    layoutIdMap.put(2131559279, 43);
    layoutIdMap.put(2131559312, 44);
    layoutIdMap.put(2131559315, 45);
    layoutIdMap.put(2131559932, 46);
    layoutIdMap.put(2131559947, 47);
    layoutIdMap.put(2131559949, 48);
    // The feedback screens, whose layouts have no pinned id.
    layoutIdMap.put(R.layout.activity_zennonix_feedback_activity, 49);
    layoutIdMap.put(R.layout.activity_zennonix_feedback_diagnostics, 50);
  }

  /**
   * Builds a fresh two-element list with newly constructed mappers on every call: the androidx
   * base-adapters mapper first, then the mapper from the vault SDK package. Nothing is cached, so
   * repeated calls return distinct instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.sdk.vault.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns one inflated root view plus its layout id into a binding in two steps: id to case number
   * through layoutIdMap, then tag string to concrete class. Example: layoutId 2131558453 gives
   * case 2, and a tag of "layout-sw600dp-land/activity_guest_user_settings_0" then returns a
   * ProfileSettingsCompactBinding. An id missing from the map gives 0 and goes straight to return
   * null without reading the tag.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // A value of 0 here means the id belongs to no case. The test below treats it as not handled
    // by this mapper.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views whose layouts are not in the table
      // never need one. The value is held in a local, so clearing a view tag inside a case later
      // does not affect the comparisons.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails hard instead of returning null. Callers can therefore
        // tell a layout this mapper does not handle (null) from a malformed view (exception).
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and none falls through. Tags take the form
      // "<folder>/<layout name>_0", where the folder is layout, layout-sw600dp or
      // layout-sw600dp-land. Each case accepts only the folders its layout exists in.
      switch(localizedLayoutId) {
        case  1: {
          // Single-variant layout: only the default folder is accepted, so a tablet-qualified tag
          // for this id throws below.
          if("layout/activity_aboutv2_0".equals(tag)) {
            return new app.databinding.DetailsScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutv2 is invalid. Received: " + tag);
        }
        case  2: {
          // Three folder variants share this case, and each builds its own class. Matching is
          // exact string equality, so the order of these checks does not change the result.
          if("layout-sw600dp/activity_guest_user_settings_0".equals(tag)) {
            return new ProfileSettingsBinding2(view);
          }
          if("layout-sw600dp-land/activity_guest_user_settings_0".equals(tag)) {
            return new ProfileSettingsCompactBinding(view);
          }
          if("layout/activity_guest_user_settings_0".equals(tag)) {
            return new SettingsPanelBinding(view);
          }
          // Reached for any other tag, including a folder variant this layout lacks. The message
          // carries the received tag, which shows which inflation did not match.
          throw new IllegalArgumentException("The tag for activity_guest_user_settings is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_landing_page_0".equals(tag)) {
            return new ItemDetailBinding3(view);
          }
          if("layout-sw600dp/activity_landing_page_0".equals(tag)) {
            return new app.databinding.ListScreenBinding(view);
          }
          if("layout-sw600dp-land/activity_landing_page_0".equals(tag)) {
            return new ContentListBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_notification_trouble_shoot_0".equals(tag)) {
            return new app.databinding.PanelBinding4(view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_trouble_shoot is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_passkey_0".equals(tag)) {
            return new app.databinding.OptionsPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_passkey is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new app.databinding.SettingsScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_recovery_0".equals(tag)) {
            return new DetailSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_score_summary_0".equals(tag)) {
            return new CardItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_score_summary is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_scorecard_0".equals(tag)) {
            return new TabContentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_scorecard is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_security_and_policy_0".equals(tag)) {
            return new SettingsRowBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_security_and_policy is invalid. Received: " + tag);
        }
        case  11: {
          if("layout-sw600dp-land/activity_setup_secondary_0".equals(tag)) {
            return new SecretDetailsBinding(view);
          }
          if("layout-sw600dp/activity_setup_secondary_0".equals(tag)) {
            return new ScrollCardBinding(view);
          }
          if("layout/activity_setup_secondary_0".equals(tag)) {
            return new CardItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_secondary is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_themes_0".equals(tag)) {
            return new PasswordEntryBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_themes is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_user_score_0".equals(tag)) {
            return new LottieItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_user_score is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_vault_settings_0".equals(tag)) {
            return new SwitchItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_vault_settings is invalid. Received: " + tag);
        }
        case  15: {
          // Only the default and sw600dp-land variants exist here, so a plain layout-sw600dp tag
          // ends in the exception below.
          if("layout/activity_vault_sign_up_0".equals(tag)) {
            return new LoginFormBinding(view);
          }
          if("layout-sw600dp-land/activity_vault_sign_up_0".equals(tag)) {
            return new SecretFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_vault_sign_up is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_walkthrough_0".equals(tag)) {
            // Each walkthrough variant returns a different Impl class. Code using the result must
            // not assume one concrete type per layout id.
            return new PagerBindingImpl(view);
          }
          if("layout-sw600dp-land/activity_walkthrough_0".equals(tag)) {
            return new PagerSpinnerSecondBindingImpl(view);
          }
          if("layout-sw600dp/activity_walkthrough_0".equals(tag)) {
            return new PagerSpinnerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_wear_os_settings_0".equals(tag)) {
            return new SwitchSectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_wear_os_settings is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_widget_settings_0".equals(tag)) {
            return new SwitchRowsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_settings is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/bottom_sheet_dialog_authenticator_0".equals(tag)) {
            return new CardBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_authenticator is invalid. Received: " + tag);
        }
        case  20: {
          // Two variants only, default and landscape tablet. A portrait sw600dp tag throws.
          if("layout-sw600dp-land/bottom_sheet_fragment_authenticator_more_actions_0".equals(tag)) {
            return new ImageRowBinding2(view);
          }
          if("layout/bottom_sheet_fragment_authenticator_more_actions_0".equals(tag)) {
            return new ItemSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fragment_authenticator_more_actions is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/bottom_sheet_fragment_offline_totp_0".equals(tag)) {
            return new ContentPanelBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fragment_offline_totp is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/bottom_sheet_import_0".equals(tag)) {
            return new ItemStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_import is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/bottom_sheet_migration_reset_passphrase_view_accounts_0".equals(tag)) {
            return new RecyclerHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_migration_reset_passphrase_view_accounts is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/code_verification_0".equals(tag)) {
            return new EditFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for code_verification is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/dialog_fragement_add_authenticator_0".equals(tag)) {
            return new FormScreenBinding(view);
          }
          if("layout-sw600dp/dialog_fragement_add_authenticator_0".equals(tag)) {
            return new DetailScreenBinding2(view);
          }
          if("layout-sw600dp-land/dialog_fragement_add_authenticator_0".equals(tag)) {
            return new DetailScreenAltBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragement_add_authenticator is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/dialog_fragement_disable_mfa_and_sign_out_0".equals(tag)) {
            return new SwitchRowBinding(view);
          }
          if("layout-sw600dp-land/dialog_fragement_disable_mfa_and_sign_out_0".equals(tag)) {
            return new SwitchRowCopyBinding(view);
          }
          if("layout-sw600dp/dialog_fragement_disable_mfa_and_sign_out_0".equals(tag)) {
            return new SwitchRowAltBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragement_disable_mfa_and_sign_out is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/dialog_fragement_push_verify_0".equals(tag)) {
            return new ScrollableFormBinding(view);
          }
          if("layout-sw600dp-land/dialog_fragement_push_verify_0".equals(tag)) {
            return new ScrollSettingsBinding(view);
          }
          if("layout-sw600dp/dialog_fragement_push_verify_0".equals(tag)) {
            return new SettingsRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragement_push_verify is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/dialog_fragment_push_deny_0".equals(tag)) {
            return new CardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_push_deny is invalid. Received: " + tag);
        }
        case  29: {
          if("layout-sw600dp/fragment_authenticator_0".equals(tag)) {
            return new ContentSecretsBinding(view);
          }
          if("layout-sw600dp-land/fragment_authenticator_0".equals(tag)) {
            return new ContentVaultBinding(view);
          }
          if("layout/fragment_authenticator_0".equals(tag)) {
            return new VaultHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticator is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/fragment_authenticator_selection_0".equals(tag)) {
            return new FooterPickerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticator_selection is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/fragment_group_and_totp_reorder_0".equals(tag)) {
            return new ItemPickerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_and_totp_reorder is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/fragment_new_folder_move_tpas_0".equals(tag)) {
            return new CheckableItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_folder_move_tpas is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/fragment_qr_display_0".equals(tag)) {
            return new ListHeaderBinding(view);
          }
          // The landscape-tablet tag gets AltListHeaderBinding; a plain sw600dp tag is not
          // accepted.
          if("layout-sw600dp-land/fragment_qr_display_0".equals(tag)) {
            return new AltListHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_display is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/fragment_vault_add_edit_secret_0".equals(tag)) {
            return new VaultEditBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_add_edit_secret is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/fragment_vault_password_details_0".equals(tag)) {
            return new SecretItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_password_details is invalid. Received: " + tag);
        }
        case  36: {
          // As in case 20, only landscape tablet and default are listed.
          if("layout-sw600dp-land/fragment_vault_sign_up_0".equals(tag)) {
            return new ButtonCardBinding(view);
          }
          if("layout/fragment_vault_sign_up_0".equals(tag)) {
            return new ButtonScrollBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_sign_up is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/fragment_zoho_account_setting_page_0".equals(tag)) {
            return new PreferencesBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoho_account_setting_page is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/fragment_zoho_auth_0".equals(tag)) {
            return new ItemDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoho_auth is invalid. Received: " + tag);
        }
        case  39: {
          // Three item variants map to three binding classes, so a holder of the result needs the
          // common supertype, not one of these.
          if("layout/item_authenticator_external_0".equals(tag)) {
            return new LoadingItemBinding(view);
          }
          if("layout-sw600dp-land/item_authenticator_external_0".equals(tag)) {
            return new ProgressItemCompactBinding(view);
          }
          if("layout-sw600dp/item_authenticator_external_0".equals(tag)) {
            return new ProgressItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_authenticator_external is invalid. Received: " + tag);
        }
        case  40: {
          if("layout-sw600dp/item_authenticator_external_custom_timer_0".equals(tag)) {
            return new ProgressCardBinding(view);
          }
          if("layout-sw600dp-land/item_authenticator_external_custom_timer_0".equals(tag)) {
            return new ProgressCardAltBinding(view);
          }
          if("layout/item_authenticator_external_custom_timer_0".equals(tag)) {
            return new ItemPriceBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_authenticator_external_custom_timer is invalid. Received: " + tag);
        }
        case  41: {
          if("layout-sw600dp/item_authenticator_group_0".equals(tag)) {
            return new ListCardBinding(view);
          }
          if("layout-sw600dp-land/item_authenticator_group_0".equals(tag)) {
            return new ListCardWideBinding(view);
          }
          if("layout/item_authenticator_group_0".equals(tag)) {
            return new ImageListBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_authenticator_group is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/migration_v3_0".equals(tag)) {
            return new ProgressRowItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for migration_v3 is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/migration_v3_tablet_0".equals(tag)) {
            return new ImageRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for migration_v3_tablet is invalid. Received: " + tag);
        }
        case  44: {
          // Unlike most cases, this branch wires the binding inline rather than handing the view
          // to a single-argument constructor.
          if("layout/noti_his_whats_new_0".equals(tag)) {
            // map the child views, then tag the root and request the first rebind
            Object[] bindings = ViewDataBinding.i(view, 9, ImageRowAltBinding.viewsWithIds);
            // Index 0 is the root and indices 1 to 8 are the children cast here. The count 9
            // passed above is the highest index plus one, and a cast fails with ClassCastException
            // if the layout's view types differ.
            View headerView = (View) bindings[1];
            ImageButton closeButton = (ImageButton) bindings[8];
            TextView messageText = (TextView) bindings[5];
            AppCompatButton actionButton = (AppCompatButton) bindings[7];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[6];
            ImageView iconImage = (ImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[4];
            // Only the view and the root layout are passed to this constructor.
            ImageRowAltBinding binding = new ImageRowAltBinding(view, rootLayout);
            // -1L sets every dirty bit while the binding is being wired; it is replaced by 1L
            // below before the first rebind.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the root layout. The dispatch string was already copied into
            // tag, so the comparisons above are unaffected.
            binding.rootLayout.setTag(null);
            // Stores the binding on the view under a fixed keyed-tag id, separate from the plain
            // tag cleared just above. The binding then stays reachable from the view itself.
            view.setTag(2131362341, binding);
            // Java does not make a long write atomic without synchronization. Writing under the
            // binding's own monitor lets any code that locks the same binding see 1L whole. This
            // must happen before requestRebind.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // Schedules the first bind with only bit 1 set. It comes after setTag and the flag
            // write so the pending bind sees a fully wired binding.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for noti_his_whats_new is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/notification_more_action_bottom_sheet_0".equals(tag)) {
            // map the child views, then tag the root and request the first rebind
            Object[] bindings = ViewDataBinding.i(view, 5, IconRowBinding.viewsWithIds);
            // Five entries with the LinearLayoutCompat root at index 0. Unlike case 44, all five
            // views reach the constructor, in index order 0 to 4.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
            LinearLayout firstActionLayout = (LinearLayout) bindings[1];
            AppCompatImageView actionIcon = (AppCompatImageView) bindings[2];
            AppCompatTextView actionLabel = (AppCompatTextView) bindings[3];
            LinearLayout secondActionLayout = (LinearLayout) bindings[4];
            IconRowBinding binding = new IconRowBinding(view, rootLayout, firstActionLayout, actionIcon, actionLabel, secondActionLayout);
            // Same sequence as case 44: all bits set, the keyed tag stored, 1L written under the
            // lock, then requestRebind.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362341, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for notification_more_action_bottom_sheet is invalid. Received: " + tag);
        }
        case  46: {
          if("layout-sw600dp/settings_fragment_revamp_0".equals(tag)) {
            return new DetailItemBindingImpl(view);
          }
          if("layout/settings_fragment_revamp_0".equals(tag)) {
            return new ProfileSettingsBinding(view);
          }
          if("layout-sw600dp-land/settings_fragment_revamp_0".equals(tag)) {
            return new DetailItemLandBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_revamp is invalid. Received: " + tag);
        }
        case  47: {
          if("layout-sw600dp-land/vault_fragment_view_0".equals(tag)) {
            // Landscape tablet and default only; a portrait sw600dp tag falls to the exception.
            return new SecretListBinding(view);
          }
          if("layout/vault_fragment_view_0".equals(tag)) {
            return new SecretEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for vault_fragment_view is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/vault_password_item_0".equals(tag)) {
            // map the child views, then tag the root and request the first rebind
            Object[] bindings = ViewDataBinding.i(view, 6, SecretItemBinding.viewsWithIds);
            // Six entries: 0 root, 1 icon, 2 title, 3 more button, 4 subtitle, 5 end icon. The
            // constructor takes them in its own parameter order, not index order, so arguments
            // must follow its signature.
            SecretIconView secretIcon = (SecretIconView) bindings[1];
            AppCompatImageView endIcon = (AppCompatImageView) bindings[5];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatTextView subtitleText = (AppCompatTextView) bindings[4];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            AppCompatImageButton moreButton = (AppCompatImageButton) bindings[3];
            SecretItemBinding binding = new SecretItemBinding(view, secretIcon, endIcon, rootLayout, subtitleText, titleText, moreButton);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362341, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // The landscape-tablet variant uses its own binding class and view table, read with
          // seven entries instead of six.
          if("layout-sw600dp-land/vault_password_item_0".equals(tag)) {
            // Indices shift by one against the phone branch because index 2 is now a LinearLayout:
            // title moves 2→3, more button 3→4, subtitle 4→5 and end icon 5→6, while root 0 and
            // icon 1 stay.
            Object[] bindings = ViewDataBinding.i(view, 7, SecretListItemBinding.viewsWithIds);
            LinearLayout contentLayout = (LinearLayout) bindings[2];
            SecretIconView secretIcon = (SecretIconView) bindings[1];
            AppCompatImageView endIcon = (AppCompatImageView) bindings[6];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatTextView subtitleText = (AppCompatTextView) bindings[5];
            AppCompatTextView titleText = (AppCompatTextView) bindings[3];
            AppCompatImageButton moreButton = (AppCompatImageButton) bindings[4];
            SecretListItemBinding binding = new SecretListItemBinding(view, secretIcon, endIcon, rootLayout, subtitleText, titleText, moreButton);
            // Same flag and tag sequence as the phone branch, under the same keyed-tag id.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(2131362341, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // A plain layout-sw600dp tag is not listed for this layout and lands here.
          throw new IllegalArgumentException("The tag for vault_password_item is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/activity_zennonix_feedback_activity_0".equals(tag)) {
            // Cases 49 and 50 build bindings from a separate feedback package, named in full
            // rather than imported.
            return new com.zoho.apptics.feedback.databinding.ActivityAppticsFeedbackActivityBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_zennonix_feedback_activity is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/activity_zennonix_feedback_diagnostics_0".equals(tag)) {
            return new com.zoho.apptics.feedback.databinding.ActivityAppticsFeedbackDiagnosticsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_zennonix_feedback_diagnostics is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId, since every matched case returns or
    // throws first.
    return null;
  }

  /**
   * Variant taking an array of root views. An empty array returns null before any lookup. For a
   * known id it applies the same tag-presence check as b, but to views[0] only. It then returns
   * null whether or not a tag was found, because no case here builds a binding from several roots.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in b, with 0 again meaning the id is not in the table.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown id, and also for a known id whose first view does carry a tag.
    return null;
  }
}
