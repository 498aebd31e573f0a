package app.model;

import kotlin.ResultKt;
import app.vault.ErrorHandler;
import app.tpa.TpaFragment;
import app.tpa.ProcessInputCoroutine;
import app.photo.PhotoError;
import app.photo.PhotoCallback;
import kotlin.coroutines.SafeContinuation;
import errors.VaultError;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import app.runtime.Intrinsics;

import androidx.lifecycle.j0_2;

import java.util.HashMap;

/**
 * Wraps a single target object whose meaning is set by type. Each interface method casts target to
 * the class it expects, so calling a method that belongs to another type fails with a
 * ClassCastException.
 */
public class TaggedWrapper implements ErrorHandler, ImageRequest.Listener {
    public final int type;
    public final Object target;

    public TaggedWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the default target, a plain HashMap.
     */
    public TaggedWrapper(int type) {
        this.type = type;
        target = new HashMap();
    }

    @Override
    public void onError(VaultError errorType) {
        Intrinsics.checkNotNullParameter(errorType, "it");
        Object result = ResultKt.createFailure(errorType);
        ((SafeContinuation) target).resumeWith(result);
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        PhotoError error = PhotoError.PHOTO_FETCH_FAILED;
        error.setTrace(result.getThrowable());
        ((PhotoCallback) target).onError(error);
    }

    /**
     * The update runs in a coroutine tied to the fragment's lifecycle scope.
     */
    public void launchGroupUpdate(String groupId, boolean groupStatus) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        kotlinx.coroutines.BuildersKt.launch(j0_2.g(((TpaFragment) target)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessInputCoroutine(groupId, groupStatus, null));
    }
}
