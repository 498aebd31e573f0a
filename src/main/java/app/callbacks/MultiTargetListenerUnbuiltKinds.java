package app.callbacks;

import passphrase.ForgotPassphraseFragment;

import app.auth.flow.AppShortcuts;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import kotlin.jvm.internal.Intrinsics;

/** Kinds of MultiTargetListener that no code in the app builds: the forgot-passphrase screen's reset answers (ForgotPassphraseFragment, a
 * class the commit lacks). They stay out of the build (README). */
final class MultiTargetListenerUnbuiltKinds {
    public final Object target;

    MultiTargetListenerUnbuiltKinds(Object target) {
        this.target = target;
    }

    public void onPassphraseResetFailed() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS FAIL");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        String string = fragment.getString(2131952148);
        commonListener.onFailure(string);
    }

    public void onPassphraseResetSuccess() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS SUCCESS");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        commonListener.onSuccess();
    }
}
