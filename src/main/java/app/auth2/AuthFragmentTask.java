/*
 * Runs one of five deferred UI steps on a ZohoAuthFragment, picked by the type given at
 * construction. The steps are: show the auth-mode coach mark unless it was closed; scroll the auth
 * scroll view, in two variants with different lifecycle guards; open a floating info dialog whose
 * arrow is placed against the on-screen position of the row container; or show the add-account
 * coach mark tutorial. Each instance is a Runnable, so the fragment can post it and have it run
 * later, once, against its current state.
 */
package app.auth2;

import app.util.WindowInsetsHelper;
import com.zoho.accounts.lannovo.v2.model.CoachMarkItems;
import app.prefs.PrefsHelper;
import app.migration.DispatchingClickListener;
import tutorial.TutorialDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Deferred UI actions for {@link ZohoAuthFragment}, selected by {@code type}.
 */
public final class AuthFragmentTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1, 2 and 3 each have their own case, and every other value
     * falls through to the add-account coach mark.
     */
    public final int type;
    public final ZohoAuthFragment fragment;

    public AuthFragmentTask(ZohoAuthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ZohoAuthFragment fragment = this.fragment;
                if (fragment.isAdded()) {
                    Context context = fragment.requireContext();
                    SharedPreferences prefs = context.getSharedPreferences("com.zoho.myzoho.prefs", 0);
                    // The preference defaults to false, so the coach mark keeps showing until
                    // something stores true under this key.
                    if (!prefs.getBoolean("diy_full_view_closed", false)) {
                        fragment.showAuthModeCoachMark();
                    }
                }
                return;
            }

            case 1: {
                ZohoAuthFragment fragment = this.fragment;
                // Skips the scroll once the fragment is detached or has saved its state. Case 3
                // does the same scroll but checks isAdded instead of isDetached.
                if (!fragment.isDetached() && !fragment.isStateSaved()) {
                    fragment.fragmentZohoAuthBinding.scrollView.fullScroll(130);
                }
                return;
            }

            case 2: {
                ZohoAuthFragment fragment = this.fragment;
                int[] coords = new int[2];
                fragment.fragmentZohoAuthBinding.rowContainer.getLocationOnScreen(coords);
                Context ctx2 = fragment.requireContext();
                final Dialog dialog = new Dialog(ctx2, 2132017498);
                dialog.setContentView(2131559277);
                V1.p_2 constraintSet = new V1.p_2();
                ConstraintLayout layout2 = (ConstraintLayout) dialog.findViewById(R.id.info_dialog_layout);
                WindowInsetsHelper.apply(layout2);
                constraintSet.c(layout2);
                constraintSet.b(6);
                constraintSet.b(3);
                // Example: a row container whose top sits at screen y 400 gives an arrowTop of
                // 392, eight pixels above it.
                int arrowTop = coords[1] - 8;
                // Pin the arrow just above the row's position on screen
                HashMap constraints = constraintSet.c;
                // Creates the arrow's entry when it is absent, so the field writes below always
                // have a target.
                if (!constraints.containsKey(R.id.arrow_img)) {
                    constraints.put(R.id.arrow_img, new V1.k_2());
                }
                V1.k_2 arrowConstraint = (V1.k_2) constraints.get(R.id.arrow_img);
                if (arrowConstraint != null) {
                    V1.l_2 arrowLayout = arrowConstraint.d;
                    arrowLayout.l = 0;
                    arrowLayout.m = -1;
                    arrowLayout.p = -1;
                    arrowLayout.q = -1;
                    arrowLayout.r = -1;
                    arrowLayout.H = arrowTop;
                }
                // Applies the edited constraints to the dialog layout, then clears its constraint
                // set and requests layout so the new arrow position is measured on the next pass.
                constraintSet.a(layout2);
                layout2.setConstraintSet(null);
                layout2.requestLayout();
                AppCompatImageView arrow = (AppCompatImageView) dialog.findViewById(R.id.arrow_img);
                arrow.setOnClickListener(new BlursBackgroundFragment_1(dialog, 2));
                dialog.show();
                // Clicks on the arrow and clicks on the whole layout go to separate listeners, and
                // each listener is given this dialog.
                layout2.setOnClickListener(
                        new DispatchingClickListener(13, dialog, fragment));
                return;
            }

            case 3: {
                ZohoAuthFragment fragment = this.fragment;
                if (!fragment.isStateSaved() && fragment.isAdded()) {
                    fragment.fragmentZohoAuthBinding.scrollView.fullScroll(130);
                }
                return;
            }

            default: {
                ZohoAuthFragment fragment = this.fragment;
                // Showing the dialog commits a fragment transaction, which Android rejects after
                // state is saved. The tutorial is therefore skipped in that case, and also when
                // the fragment is not added.
                if (fragment.isStateSaved() || !fragment.isAdded()) return;
                LinkedList<CoachMarkItems> coachMarkList = new LinkedList<>();
                AppCompatImageView addAccountBtn =
                        fragment.fragmentZohoAuthBinding.leftIcon;
                // Builds a single coach mark that points at the fragment's left icon, with one
                // image and two strings taken from resources.
                coachMarkList.add(new CoachMarkItems(addAccountBtn, 2131231580, fragment.getString(2131952622), fragment.getString(2131951736)));
                TutorialDialogFragment coachFrag =
                        new TutorialDialogFragment();
                coachFrag.pending = coachMarkList;
                coachFrag.themeMode = 1;
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                ft.setTransition(4099);
                FragmentActivity activity = fragment.requireActivity();
                // The shown flag is written before show is called, so it is already set when the
                // transaction is committed.
                PrefsHelper.put(PrefsHelper.getPreferences(activity), "is_add_account_in_auth_coach_mark_shown", Boolean.TRUE);
                coachFrag.show(ft, "CoachMarkFragment");
                return;
            }
        }
    }
}
