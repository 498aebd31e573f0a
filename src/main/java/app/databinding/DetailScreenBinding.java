package app.databinding;

import app.paywall.DrawableLoader;
import adapters.TextBindingAdapters;
import adapters.UserBindingAdapters;
import com.zoho.sdk.vault.db.User;
import viewmodel.DetailViewModel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the detail screen layout. The only bound data is the view model's user, and every bound
 * view is refreshed together whenever any of the low three dirty bits is set.
 */
public final class DetailScreenBinding extends ScreenBindingBase {

    /**
     * Maps layout view ids to slots in the views array built in the constructor. Indices 0 to 13
     * are absent, so those slots are filled for views found by other means, such as the tagged
     * views cleared below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // Bit 1: user data changed, bit 2: view model changed, bit 4: initial binding.
    public long mDirtyFlags = -1L;

    static {
        viewIdToIndex.put(2131363292, 14);
        viewIdToIndex.put(2131362255, 15);
        viewIdToIndex.put(2131363121, 16);
        viewIdToIndex.put(2131363123, 17);
        viewIdToIndex.put(2131363122, 18);
        viewIdToIndex.put(2131363294, 19);
        viewIdToIndex.put(2131363355, 20);
        viewIdToIndex.put(2131361966, 21);
        viewIdToIndex.put(2131361973, 22);
        viewIdToIndex.put(2131363860, 23);
        viewIdToIndex.put(2131363194, 24);
        viewIdToIndex.put(2131363195, 25);
        viewIdToIndex.put(2131363858, 26);
        viewIdToIndex.put(2131363866, 27);
        viewIdToIndex.put(2131363470, 28);
        viewIdToIndex.put(2131362912, 29);
        viewIdToIndex.put(2131363225, 30);
        viewIdToIndex.put(2131363337, 31);
        viewIdToIndex.put(2131363246, 32);
        viewIdToIndex.put(2131363226, 33);
        viewIdToIndex.put(2131362030, 34);
        viewIdToIndex.put(2131361972, 35);
        viewIdToIndex.put(2131361967, 36);
        viewIdToIndex.put(2131363202, 37);
        viewIdToIndex.put(2131362035, 38);
        viewIdToIndex.put(2131361968, 39);
        viewIdToIndex.put(2131362487, 40);
        viewIdToIndex.put(2131362486, 41);
        viewIdToIndex.put(2131363056, 42);
        viewIdToIndex.put(2131363208, 43);
        viewIdToIndex.put(2131363376, 44);
        viewIdToIndex.put(2131363396, 45);
        viewIdToIndex.put(2131363379, 46);
        viewIdToIndex.put(2131363380, 47);
        viewIdToIndex.put(2131363395, 48);
        viewIdToIndex.put(2131363399, 49);
        viewIdToIndex.put(2131363398, 50);
        viewIdToIndex.put(2131363394, 51);
        viewIdToIndex.put(2131363393, 52);
        viewIdToIndex.put(2131363387, 53);
        viewIdToIndex.put(2131363391, 54);
        viewIdToIndex.put(2131363389, 55);
        viewIdToIndex.put(2131363388, 56);
        viewIdToIndex.put(2131363377, 57);
        viewIdToIndex.put(2131363375, 58);
        viewIdToIndex.put(2131363373, 59);
        viewIdToIndex.put(2131363410, 60);
        viewIdToIndex.put(2131363209, 61);
        viewIdToIndex.put(2131363408, 62);
        viewIdToIndex.put(2131363378, 63);
        viewIdToIndex.put(2131363374, 64);
        viewIdToIndex.put(2131363392, 65);
        viewIdToIndex.put(2131363390, 66);
        viewIdToIndex.put(2131363411, 67);
        viewIdToIndex.put(2131363210, 68);
        viewIdToIndex.put(2131363019, 69);
        viewIdToIndex.put(2131363025, 70);
        viewIdToIndex.put(2131363021, 71);
        viewIdToIndex.put(2131363027, 72);
        viewIdToIndex.put(2131363024, 73);
        viewIdToIndex.put(2131363023, 74);
        viewIdToIndex.put(2131363022, 75);
        viewIdToIndex.put(2131361965, 76);
        viewIdToIndex.put(2131362516, 77);
        viewIdToIndex.put(2131362515, 78);
        viewIdToIndex.put(2131362798, 79);
        viewIdToIndex.put(2131362797, 80);
        viewIdToIndex.put(2131361974, 81);
        viewIdToIndex.put(2131363418, 82);
        viewIdToIndex.put(2131363421, 83);
        viewIdToIndex.put(2131363420, 84);
        viewIdToIndex.put(2131363417, 85);
        viewIdToIndex.put(2131363416, 86);
        viewIdToIndex.put(2131363414, 87);
        viewIdToIndex.put(2131362851, 88);
        viewIdToIndex.put(2131362853, 89);
        viewIdToIndex.put(2131363406, 90);
        viewIdToIndex.put(2131363405, 91);
        viewIdToIndex.put(2131363415, 92);
        viewIdToIndex.put(2131363400, 93);
        viewIdToIndex.put(2131363384, 94);
        viewIdToIndex.put(2131363382, 95);
        viewIdToIndex.put(2131363404, 96);
        viewIdToIndex.put(2131363401, 97);
        viewIdToIndex.put(2131363383, 98);
        viewIdToIndex.put(2131361849, 99);
        viewIdToIndex.put(2131362858, 100);
        viewIdToIndex.put(2131362864, 101);
        viewIdToIndex.put(2131362868, 102);
        viewIdToIndex.put(2131362867, 103);
        viewIdToIndex.put(2131362865, 104);
        viewIdToIndex.put(2131362861, 105);
        viewIdToIndex.put(2131362862, 106);
        viewIdToIndex.put(2131362863, 107);
        viewIdToIndex.put(2131362860, 108);
        viewIdToIndex.put(2131361888, 109);
        viewIdToIndex.put(2131361886, 110);
        viewIdToIndex.put(2131362389, 111);
        viewIdToIndex.put(2131363475, 112);
        viewIdToIndex.put(2131363262, 113);
        viewIdToIndex.put(2131363261, 114);
        viewIdToIndex.put(2131363263, 115);
        viewIdToIndex.put(2131363260, 116);
        viewIdToIndex.put(2131363271, 117);
        viewIdToIndex.put(2131363914, 118);
        viewIdToIndex.put(2131363328, 119);
        viewIdToIndex.put(2131362510, 120);
    }

    public DetailScreenBinding(View view) {
        // The size of 121 is the highest index in viewIdToIndex (120) plus one. A new mapped view
        // needs both a map entry and a larger size, or its index overflows the array.
        Object[] views = ViewDataBinding.i(view, 121, viewIdToIndex);
        LinearLayout linearLayout1 = (LinearLayout) views[99];
        AppCompatImageView appCompatImageView1 = (AppCompatImageView) views[110];
        LinearLayout linearLayout2 = (LinearLayout) views[109];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[76];
        RelativeLayout relativeLayout1 = (RelativeLayout) views[21];
        AppCompatTextView textView1 = (AppCompatTextView) views[36];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) views[39];
        AppCompatTextView textView2 = (AppCompatTextView) views[35];
        LinearLayout linearLayout3 = (LinearLayout) views[22];
        LinearLayout linearLayout42 = (LinearLayout) views[81];
        AppCompatTextView textView13 = (AppCompatTextView) views[34];
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) views[38];
        ComposeView composeView = (ComposeView) views[15];
        LinearLayout linearLayout4 = (LinearLayout) views[111];
        View view1 = (View) views[41];
        LinearLayout linearLayout5 = (LinearLayout) views[40];
        View view2 = (View) views[120];
        AppCompatTextView textView3 = (AppCompatTextView) views[78];
        LinearLayout linearLayout6 = (LinearLayout) views[77];
        AppCompatTextView textView4 = (AppCompatTextView) views[80];
        LinearLayout linearLayout7 = (LinearLayout) views[79];
        View view3 = (View) views[88];
        AppCompatTextView textView5 = (AppCompatTextView) views[89];
        LinearLayout linearLayout8 = (LinearLayout) views[100];
        AppCompatTextView textView6 = (AppCompatTextView) views[108];
        LinearLayout linearLayout9 = (LinearLayout) views[105];
        ShapeableImageView shapeableImageView1 = (ShapeableImageView) views[106];
        ShapeableImageView shapeableImageView2 = (ShapeableImageView) views[107];
        LinearLayout linearLayout10 = (LinearLayout) views[101];
        AppCompatTextView textView7 = (AppCompatTextView) views[104];
        AppCompatTextView textView8 = (AppCompatTextView) views[103];
        ShapeableImageView shapeableImageView3 = (ShapeableImageView) views[102];
        AppCompatTextView textView9 = (AppCompatTextView) views[29];
        LinearLayout linearLayout11 = (LinearLayout) views[69];
        ShapeableImageView shapeableImageView4 = (ShapeableImageView) views[71];
        LinearLayout linearLayout12 = (LinearLayout) views[75];
        View view4 = (View) views[74];
        AppCompatTextView textView10 = (AppCompatTextView) views[73];
        LinearLayout linearLayout13 = (LinearLayout) views[70];
        AppCompatTextView textView11 = (AppCompatTextView) views[10];
        AppCompatTextView textView12 = (AppCompatTextView) views[72];
        LinearLayout linearLayout14 = (LinearLayout) views[42];
        LinearLayout linearLayout15 = (LinearLayout) views[0];
        RelativeLayout relativeLayout2 = (RelativeLayout) views[16];
        AppCompatTextView textView14 = (AppCompatTextView) views[18];
        LinearLayout linearLayout16 = (LinearLayout) views[17];
        AppCompatTextView textView15 = (AppCompatTextView) views[5];
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) views[6];
        LinearLayout linearLayout17 = (LinearLayout) views[24];
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) views[25];
        LinearLayout linearLayout18 = (LinearLayout) views[37];
        AppCompatTextView textView16 = (AppCompatTextView) views[43];
        AppCompatTextView textView17 = (AppCompatTextView) views[61];
        AppCompatTextView textView18 = (AppCompatTextView) views[68];
        LinearLayout linearLayout19 = (LinearLayout) views[30];
        LinearLayout linearLayout20 = (LinearLayout) views[33];
        AppCompatTextView textView19 = (AppCompatTextView) views[32];
        AppCompatTextView textView20 = (AppCompatTextView) views[116];
        AppCompatImageView appCompatImageView7 = (AppCompatImageView) views[114];
        View view5 = (View) views[113];
        AppCompatTextView textView21 = (AppCompatTextView) views[115];
        AppCompatTextView textView22 = (AppCompatTextView) views[117];
        LinearLayout linearLayout21 = (LinearLayout) views[14];
        AppCompatImageView appCompatImageView8 = (AppCompatImageView) views[19];
        LinearLayout linearLayout22 = (LinearLayout) views[1];
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) views[119];
        LinearLayout linearLayout23 = (LinearLayout) views[31];
        NestedScrollView nestedScrollView = (NestedScrollView) views[20];
        AppCompatTextView textView23 = (AppCompatTextView) views[59];
        AppCompatImageView appCompatImageView9 = (AppCompatImageView) views[64];
        AppCompatTextView textView24 = (AppCompatTextView) views[58];
        View view6 = (View) views[44];
        AppCompatTextView textView25 = (AppCompatTextView) views[57];
        AppCompatImageView appCompatImageView10 = (AppCompatImageView) views[63];
        LinearLayout linearLayout24 = (LinearLayout) views[46];
        AppCompatImageView appCompatImageView11 = (AppCompatImageView) views[47];
        AppCompatTextView textView26 = (AppCompatTextView) views[95];
        AppCompatImageView appCompatImageView12 = (AppCompatImageView) views[98];
        AppCompatTextView textView27 = (AppCompatTextView) views[94];
        AppCompatTextView textView28 = (AppCompatTextView) views[8];
        AppCompatImageView appCompatImageView13 = (AppCompatImageView) views[9];
        LinearLayout linearLayout25 = (LinearLayout) views[53];
        LinearLayout linearLayout26 = (LinearLayout) views[56];
        AppCompatTextView textView29 = (AppCompatTextView) views[55];
        AppCompatTextView textView30 = (AppCompatTextView) views[66];
        LinearLayout linearLayout27 = (LinearLayout) views[54];
        LinearLayout linearLayout28 = (LinearLayout) views[65];
        View view7 = (View) views[52];
        AppCompatTextView textView31 = (AppCompatTextView) views[51];
        LinearLayout linearLayout29 = (LinearLayout) views[48];
        LinearLayout linearLayout30 = (LinearLayout) views[45];
        AppCompatTextView textView32 = (AppCompatTextView) views[7];
        AppCompatTextView textView33 = (AppCompatTextView) views[50];
        ShapeableImageView shapeableImageView5 = (ShapeableImageView) views[49];
        AppCompatTextView textView34 = (AppCompatTextView) views[93];
        AppCompatImageView appCompatImageView14 = (AppCompatImageView) views[97];
        LinearLayout linearLayout31 = (LinearLayout) views[96];
        AppCompatTextView textView35 = (AppCompatTextView) views[91];
        LinearLayout linearLayout32 = (LinearLayout) views[90];
        LinearLayout linearLayout33 = (LinearLayout) views[62];
        LinearLayout linearLayout34 = (LinearLayout) views[60];
        LinearLayout linearLayout35 = (LinearLayout) views[67];
        AppCompatTextView textView36 = (AppCompatTextView) views[12];
        AppCompatImageView appCompatImageView15 = (AppCompatImageView) views[13];
        LinearLayout linearLayout36 = (LinearLayout) views[87];
        LinearLayout linearLayout37 = (LinearLayout) views[92];
        View view8 = (View) views[86];
        AppCompatTextView textView37 = (AppCompatTextView) views[85];
        LinearLayout linearLayout38 = (LinearLayout) views[82];
        AppCompatTextView textView38 = (AppCompatTextView) views[11];
        AppCompatTextView textView39 = (AppCompatTextView) views[84];
        ShapeableImageView shapeableImageView6 = (ShapeableImageView) views[83];
        View view9 = (View) views[28];
        LinearLayout linearLayout39 = (LinearLayout) views[112];
        AppCompatTextView textView40 = (AppCompatTextView) views[3];
        LinearLayout linearLayout40 = (LinearLayout) views[26];
        LinearLayout linearLayout41 = (LinearLayout) views[23];
        AppCompatTextView textView41 = (AppCompatTextView) views[4];
        AppCompatTextView textView42 = (AppCompatTextView) views[2];
        ShapeableImageView shapeableImageView7 = (ShapeableImageView) views[27];
        FrameLayout frameLayout = (FrameLayout) views[118];
        // The null arguments fill superclass slots that have no view in this layout. The order
        // must match the superclass parameter list exactly, because many neighbouring arguments
        // share a type and a swap would still compile.
        super(view, linearLayout1, appCompatImageView1, linearLayout2, relativeLayout1, textView1, appCompatImageView3, textView2, linearLayout3, linearLayout42, textView13, appCompatImageView4, composeView,
                linearLayout4, view1, view2, textView3, view3, linearLayout8, textView6, linearLayout9, shapeableImageView1, shapeableImageView2, linearLayout10, textView7,
                null, textView8, shapeableImageView3, textView9, linearLayout11, null, shapeableImageView4, textView10, textView11, textView12, linearLayout14, linearLayout15,
                textView15, appCompatImageView5, textView19, view5, linearLayout22, extendedFloatingActionButton, nestedScrollView, textView23, appCompatImageView9, view6, textView25, appCompatImageView10,
                textView26, appCompatImageView12, textView27, textView28, appCompatImageView13, textView29, textView31, textView32, textView33, shapeableImageView5, textView34, appCompatImageView14, null,
                null, linearLayout34, textView36, appCompatImageView15, textView37, textView38, textView39, shapeableImageView6, null, linearLayout39, textView40,
                textView41, textView42, shapeableImageView7, frameLayout);
        // Tags are cleared on the views that get bound values, so their tag no longer holds the
        // layout marker used to find them.
        this.thumbnailSubtitle.setTag(null);
        this.section7.setTag(null);
        this.footerTitle.setTag(null);
        this.footerIcon.setTag(null);
        this.footerPanel.setTag(null);
        this.option2Text.setTag(null);
        this.option2Icon.setTag(null);
        this.option5Text.setTag(null);
        this.option10Text.setTag(null);
        this.option10Icon.setTag(null);
        this.option12Text.setTag(null);
        this.option16Text.setTag(null);
        this.option17Text.setTag(null);
        this.option18Text.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Only the initial-binding bit is set, so the first pass in d() recomputes every bound
            // view even before a view model is set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A change that arrives while binding
        // runs sets a bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DetailViewModel viewModel = this.viewModel;
        // The user, view model and initial bits all cause a full recompute. For example, a
        // setViewModel call leaves 2, and 2 & 7 = 2, which is nonzero.
        long userFlags = dirtyFlags & 7L;
        int footerVisibility = 0;
        String displayName = null;
        User user = null;
        String emailId;
        Drawable footerIconDrawable;
        String footerTitleText;
        String option10TextValue;
        Drawable option2IconDrawable;
        Drawable option10IconDrawable;
        String option2TextValue;
        if (userFlags != 0L) {
            androidx.lifecycle.MutableLiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.user;
            } else {
                liveData = null;
            }
            // Registers the user data under local field id 0, which j() turns into dirty bit 1.
            // With a null view model, null is registered.
            this.o(0, liveData);
            if (liveData != null) {
                user = (User) liveData.getValue();
            } else {
                user = null;
            }
            boolean restrictSignIn;
            boolean passPhraseMode;
            // With no user, sign-in is not restricted and pass-phrase mode is off. The footer is
            // then hidden, and each text and icon takes the second resource of its pair.
            if (user != null) {
                displayName = user.displayName;
                restrictSignIn = user.isRestrictSignIn;
                passPhraseMode = user.isPassPhraseMode();
                emailId = user.emailId;
            } else {
                restrictSignIn = false;
                passPhraseMode = false;
                emailId = null;
            }
            if (userFlags != 0L) {
                // These higher bits are set only on the local copy and are never written back to
                // mDirtyFlags. The later check masks with 7, so they do not change what gets
                // bound.
                dirtyFlags |= restrictSignIn ? 16L : 8L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= passPhraseMode ? 87360L : 43680L;
            }
            if (!restrictSignIn) {
                // footerVisibility stays 0 (VISIBLE) when sign-in is restricted and becomes GONE
                // otherwise.
                footerVisibility = View.GONE;
            }
            Context context1 = this.footerIcon.getContext();
            // The footer, option 2 and option 10 share one drawable pair and one string pair, all
            // switched by pass-phrase mode. A change to one pair should be made in every place
            // that uses it.
            footerIconDrawable = passPhraseMode ? DrawableLoader.load(context1, 2131231421) : DrawableLoader.load(context1, 2131231416);
            Resources resources2 = this.footerTitle.getResources();
            footerTitleText = passPhraseMode ? resources2.getString(2131952291) : resources2.getString(2131952290);
            Resources resources3 = this.option10Text.getResources();
            option10TextValue = passPhraseMode ? resources3.getString(2131952291) : resources3.getString(2131952290);
            Context context2 = this.option2Icon.getContext();
            option2IconDrawable = passPhraseMode ? DrawableLoader.load(context2, 2131231421) : DrawableLoader.load(context2, 2131231416);
            Context context3 = this.option10Icon.getContext();
            option10IconDrawable = passPhraseMode ? DrawableLoader.load(context3, 2131231421) : DrawableLoader.load(context3, 2131231416);
            Resources resources = this.option2Text.getResources();
            option2TextValue = passPhraseMode ? resources.getString(2131952291) : resources.getString(2131952290);
        } else {
            displayName = null;
            option2TextValue = null;
            footerTitleText = null;
            option10TextValue = null;
            option2IconDrawable = null;
            option10IconDrawable = null;
            emailId = null;
            footerIconDrawable = null;
        }

        // All thirteen views are written together. No per-field bit exists to update one of them
        // alone.
        if ((dirtyFlags & 7L) != 0L) {
            UserBindingAdapters.bindUser(this.thumbnailSubtitle, user);
            TextBindingAdapters.setText(this.footerTitle, footerTitleText);
            this.footerIcon.setImageDrawable(footerIconDrawable);
            this.footerPanel.setVisibility(footerVisibility);
            TextBindingAdapters.setText(this.option2Text, option2TextValue);
            this.option2Icon.setImageDrawable(option2IconDrawable);
            UserBindingAdapters.bindUser(this.option5Text, user);
            TextBindingAdapters.setText(this.option10Text, option10TextValue);
            this.option10Icon.setImageDrawable(option10IconDrawable);
            UserBindingAdapters.bindUser(this.option12Text, user);
            TextBindingAdapters.setText(this.option16Text, emailId);
            UserBindingAdapters.bindUser(this.option17Text, user);
            TextBindingAdapters.setText(this.option18Text, displayName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the user data, with fieldId 0 marks the user bit. The result true
        // asks for a rebind, and any other change is ignored.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(DetailViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the next d() reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.c(2);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
