/*
 * Coroutine body that picks a bundled SVG logo for the fragment's current secret and shows it in
 * the form's avatar image. It scans svgLogoNames for the first asset name containing the secret's
 * app name, ignoring case, records that asset path on the fragment and in its arguments, renders
 * the SVG to a PictureDrawable with AndroidSVG, and loads it into avatarImage with Glide. With no
 * match nothing changes.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.databinding.AbstractFormBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.PictureDrawable;
import android.os.BaseBundle;

import java.io.InputStream;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadLogoSvg extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fragment supplying the logo list, the secret, the binding and the context; it must be
     * attached, since requireActivity and requireContext throw otherwise.
     */
    public final SecretEntryFragment this$0;

    public LoadLogoSvg(SecretEntryFragment secretEntryFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = secretEntryFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadLogoSvg(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadLogoSvg loadLogoSvg = (LoadLogoSvg) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadLogoSvg.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Iterable iterable = this.this$0.svgLogoNames;
            // A null list fails with an uninitialized-property error reported under the name
            // iconList.
            if (iterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconList");
                throw null;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // For app name "git" a file named "GitHub.svg" matches; an empty app name matches
                // every name, so the first file in the list is chosen.
                String str = (String) it.next();
                TPASecrets secret = this.this$0.secret;
                // The secret must be set before this runs; a null secret throws and the error is
                // rethrown to the caller.
                Intrinsics.checkNotNull(secret);
                // Only the first logo matching the app name is loaded
                if (StringsKt.contains(str, secret.getAppName(), true)) {
                    InputStream inputStreamOpen = this.this$0.requireActivity().getAssets().open("SVG/".concat(str));
                    Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
                    // The path is stored before the SVG is parsed, so a parse failure still leaves
                    // logoPath and selectedLogo pointing at this file.
                    this.this$0.logoPath = "SVG/".concat(str);
                    BaseBundle arguments = this.this$0.getArguments();
                    if (arguments != null) {
                        arguments.putString("selectedLogo", this.this$0.logoPath);
                    }
                    com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(inputStreamOpen);
                    PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
                    // Glide receives an already rendered drawable rather than an asset path.
                    RequestBuilder requestBuilderLoad = Glide.with(this.this$0.requireContext()).load(pictureDrawable);
                    AbstractFormBinding abstractFormBinding = this.this$0.parentView;
                    if (abstractFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    requestBuilderLoad.into(abstractFormBinding.avatarImage);
                    return kotlin.Unit.INSTANCE;
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
