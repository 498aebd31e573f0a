/*
 * Picks a logo for the account name typed into the secret entry form and shows it in the avatar
 * image. Once the name has at least 3 characters, it walks the fragment's SVG logo names and takes
 * the first that matchesText accepts against the trimmed name. The asset path "SVG/" plus that
 * name is stored in logoPath and in the fragment's arguments under "selectedLogo". The SVG is then
 * parsed from the app's assets, rendered to a picture and loaded through Glide into the avatar.
 * FocusChangeHandler launches it when a form field loses focus.
 */
package app.tpa;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.BaseBundle;
import android.text.Editable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.InputStream;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.AbstractFormBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.caverock.androidsvg.SVG;
import app.db.query.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class LogoLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecretEntryFragment fragment;

    public LogoLoadCoroutine(SecretEntryFragment secretEntryFragment, Continuation continuation) {
        // Arity 2 matches Function2: the lambda is invoked with a scope and a continuation.
        super(2, continuation);
        this.fragment = secretEntryFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance bound to the same fragment.
        return new LogoLoadCoroutine(this.fragment, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        LogoLoadCoroutine coroutine = (LogoLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so invokeSuspend runs to the end in this one call and
        // invoke can return Unit straight away.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in as the resume value is rethrown before any work is done.
            ResultKt.throwOnFailure(value);
            SecretEntryFragment secretEntryFragment = this.fragment;
            AbstractFormBinding abstractFormBinding = secretEntryFragment.parentView;
            if (abstractFormBinding != null) {
                CharSequence text = abstractFormBinding.accountName.getText();
                // Names shorter than 3 characters end the coroutine with no logo; "ab" has length
                // 2 and is skipped. An empty or null text counts as length 0.
                if ((text != null ? text.length() : 0) >= 3) {
                    Iterable iterable = secretEntryFragment.svgLogoNames;
                    if (iterable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("iconList");
                        throw null;
                    }
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        AbstractFormBinding abstractFormBinding2 = secretEntryFragment.parentView;
                        if (abstractFormBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("parentView");
                            throw null;
                        }
                        Editable text2 = abstractFormBinding2.accountName.getText();
                        Intrinsics.checkNotNull(text2);
                        // The first matching name wins and the method returns after loading it, so
                        // later names are never checked.
                        if (Strings.matchesText(str, Strings.trim(text2), true)) {
                            // The name is appended as it stands, so a logo name "mail" gives the
                            // asset path "SVG/mail".
                            StringBuilder sb = new StringBuilder("SVG/");
                            sb.append(str);
                            secretEntryFragment.logoPath = sb.toString();
                            BaseBundle arguments = secretEntryFragment.getArguments();
                            // When the fragment has no arguments, the path is kept only in
                            // logoPath.
                            if (arguments != null) {
                                arguments.putString("selectedLogo", secretEntryFragment.logoPath);
                            }
                            // A missing asset or a bad SVG ends the coroutine with that exception
                            // after logoPath and the argument are already set. A later loss of
                            // focus then skips the lookup, because logoPath is no longer blank.
                            InputStream open = secretEntryFragment.requireActivity().getAssets().open(secretEntryFragment.logoPath);
                            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                            SVG decoder = SVG.getFromInputStream(open);
                            // Rendering to a Picture and wrapping it in a PictureDrawable gives
                            // Glide a Drawable it can load directly.
                            PictureDrawable drawable = new PictureDrawable(decoder.renderToPicture());
                            RequestBuilder<Drawable> requestBuilder = Glide.with(secretEntryFragment.requireContext()).load(drawable);
                            AbstractFormBinding abstractFormBinding3 = secretEntryFragment.parentView;
                            if (abstractFormBinding3 != null) {
                                requestBuilder.into(abstractFormBinding3.avatarImage);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("parentView");
                            throw null;
                        }
                    }
                    // Reached when no name matches. logoPath stays blank, so the next loss of
                    // focus tries again with the new text.
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("parentView");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from asset loading and SVG parsing without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
