package app.vault.dispatch;

import Ee.E_2;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.feedback.UnlockAttempt;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import kotlin.Unit;

/**
 * Kinds of DispatchLambda that no code in the app builds: kind 4, the feedback submission's
 * result (UnlockAttempt, app.feedback.SubmitResultLambda under another name), built only by
 * app.feedback.LoadAttachmentsLambda of the IZAFeedbackActivity copy of the feedback screen, which
 * stays out of the build and which nothing constructs. They stay out of the build (README).
 */
final class DispatchLambdaUnbuiltKinds {
    Object invoke(int kind, Object input, Object firstCapture, Object secondCapture) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 4:
                boolean booleanValue = (Boolean) input;
                ZennonixFeedbackActivity feedbackActivity = (ZennonixFeedbackActivity) firstCapture;
                LifecycleCoroutineScope lifecycleScope = j0_2.g(feedbackActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher launchContext = kotlinx.coroutines.Dispatchers.getMain();
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) secondCapture;
                E_2.z(lifecycleScope, launchContext, null, new UnlockAttempt(booleanValue, objectRef, feedbackActivity, null), 2);
                return unit;
        }
        return null;
    }
}
