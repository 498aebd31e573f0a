/*
 * Routes taps from session rows and brand-logo rows, choosing its work by a kind fixed at
 * construction. For kind 0, onClick asks the session adapter's host activity to focus the held
 * session at its position. Any other kind treats the held item as a logo file name: it stores
 * "SVG/" plus that name on the SecretEntryFragment, renders that SVG asset into the form's avatar
 * through Glide, and closes the brand dialog. onAccountEntry instead looks up the tapped account
 * in the adapter's current list. Failures are rethrown unchecked through sneakyThrow.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;


import brandui.BrandClickListener;

import app.databinding.AbstractFormBinding;

import android.graphics.drawable.PictureDrawable;
import android.os.BaseBundle;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.model.Session;

import java.io.InputStream;

import app.tpa.BrandListAdapter;
import app.entry.AccountEntryListener;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.tpa.BrandDialogFragment;
import app.tpa.SecretEntryFragment;
import com.caverock.androidsvg.SVG;

public final class ClickHandler implements View.OnClickListener, AccountEntryListener {

    /**
     * Selects the branch in onClick: 0 focuses a session, and every other value runs the
     * brand-logo branch.
     */
    public final int kind;

    /**
     * A SessionsAdapter for kind 0, otherwise a BrandListAdapter whose listeners receive the
     * result.
     */
    public final Object target;

    /**
     * For kind 0 the Session to focus; for the logo branch the asset file name inside the SVG
     * folder.
     */
    public final Object item;

    /**
     * Stays -1 when built by the two-argument constructor.
     */
    public final int position;

    public ClickHandler(Object target, Object item, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    /**
     * Builds a logo-branch handler with kind 2; for example, item "x.svg" later opens the asset
     * path "SVG/x.svg".
     */
    public ClickHandler(BrandListAdapter target, int position, String item) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    /**
     * Constructor for the account row branch (kind 13): target is the adapter whose listener hears
     * the tap.
     */
    public ClickHandler(BrandListAdapter target, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = null;
        this.position = -1;
    }

    /**
     * Kind 13: a tap on an account row hands its item and the code shown in the row to the
     * adapter's listener.
     */
    @Override // app.entry.AccountEntryListener
    public final void onAccountEntry(int position, String passphrase) {
        // The position indexes the adapter's current list at tap time, so a position outside that
        // list makes get throw.
        BrandListAdapter adapter = (BrandListAdapter) this.target;
        adapter.listener.onAuthClick((TPASecrets) adapter.getCurrentList().get(position), passphrase);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any Throwable, including an IOException from opening the asset, is rethrown unchecked so
        // onClick keeps the listener signature.
        try {
            switch (this.kind) {
                // The session, the flag true and the row position all go to the host activity.
                case 0:
                    ((ActiveSessionsActivity) ((SessionsAdapter) this.target).getHost()).focusSession((Session) this.item, true, this.position);
                    break;
                default:
                    // The adapter's brandListener is cast to the dialog; a wrong type surfaces as
                    // a ClassCastException through the catch below.
                    BrandDialogFragment brandDialog = (BrandDialogFragment) ((BrandListAdapter) this.target).brandListener;
                    Intrinsics.checkNotNull(view);
                    // Asset paths are relative to the assets root, so the prefix points into the
                    // SVG folder.
                    String brand = "SVG/" + (String) this.item;
                    brandDialog.getClass();
                    Intrinsics.checkNotNullParameter(brand, "brand");
                    BrandClickListener clickListener = brandDialog.brandListItemClickListener;
                    // An unset listener raises UninitializedPropertyAccessException; the throw
                    // null after it never runs and only marks the branch as ending.
                    if (clickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brandListItemClickListener");
                        throw null;
                    }
                    clickListener.getClass();
                    Intrinsics.checkNotNullParameter(brand, "brand");
                    SecretEntryFragment fragment = (SecretEntryFragment) clickListener.fragment;
                    // The path is kept on the fragment and, when an arguments bundle exists, also
                    // under "selectedLogo".
                    fragment.logoPath = brand;
                    BaseBundle arguments = fragment.getArguments();
                    if (arguments != null) {
                        arguments.putString("selectedLogo", fragment.logoPath);
                    }
                    // A missing asset throws here, and because dismiss comes last the dialog then
                    // stays open.
                    InputStream stream = fragment.requireActivity().getAssets().open(fragment.logoPath);
                    Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                    // The SVG is parsed and drawn into a Picture, wrapped as a drawable that Glide
                    // can load directly.
                    SVG svgDecoder = SVG.getFromInputStream(stream);
                    PictureDrawable drawable = new PictureDrawable(svgDecoder.renderToPicture());
                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(fragment.requireContext()).load(drawable);
                    AbstractFormBinding parentView = fragment.parentView;
                    if (parentView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    // The fragment's form binding must already be set when a logo is picked, or
                    // the check above throws.
                    request.into(parentView.avatarImage);
                    brandDialog.dismiss();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is and the declared
        // RuntimeException is never returned; callers write throw sneakyThrow(...) to end the
        // path.
        throw (T) thrown;
    }
}
