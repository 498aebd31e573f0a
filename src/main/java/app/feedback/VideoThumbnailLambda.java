/*
 * Fetches a thumbnail for a finished recording, from the imported Quartz helper, inside a
 * coroutine. The value returned by invokeSuspend, the thumbnail, is the coroutine's result, so the
 * caller receives it from the suspend call.
 */
package app.feedback;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.quartz.Quartz;
import com.zoho.quartz.core.model.RecordingResult;

public final class VideoThumbnailLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IZAFeedbackActivity activity;
    /**
     * The recording whose thumbnail is requested; it is passed on as is.
     */
    public final RecordingResult recording;

    public VideoThumbnailLambda(IZAFeedbackActivity iZAFeedbackActivity, RecordingResult recordingResult, Continuation continuation) {
        super(2, continuation);
        this.activity = iZAFeedbackActivity;
        this.recording = recordingResult;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoThumbnailLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Binds the same activity and recording to the new continuation.
        return new VideoThumbnailLambda(activity, recording, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The activity serves as the context for the thumbnail call; the work runs on whatever
        // dispatcher launched this lambda.
        return Quartz.INSTANCE.getVideoThumbnail(activity, recording);
    }
}
