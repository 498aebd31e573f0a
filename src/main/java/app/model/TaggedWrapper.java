package app.model;

import kotlin.ResultKt;
import app.tpa.FocusChangeHandler;
import app.security.CustomColumnFieldDao;
import app.security.StreamDecryptor;
import app.security.FieldNode;
import app.vault.ErrorHandler;
import app.tpa.TpaFragment;
import app.tpa.ProcessInputCoroutine;
import app.photo.PhotoError;
import app.photo.PhotoCallback;
import app.applock.AppLockSwitchListener;
import app.applock.Snapshot;
import app.model2.BrowserInfo;
import app.click.ClickHandler;
import kotlin.coroutines.SafeContinuation;
import app.device.DeviceDetails2;
import errors.VaultError;
import app.events.EventCallback;
import app.future.ResultSink;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import app.runtime.Intrinsics;
import app.source.DataSource;
import app.widget.ViewCommand;

import android.view.View;

import androidx.lifecycle.j0_2;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Wraps a single target object whose meaning is set by type. Each interface method casts target to
 * the class it expects, so calling a method that belongs to another type fails with a
 * ClassCastException.
 */
public class TaggedWrapper implements BrowserInfo, EventCallback, ErrorHandler, DeviceDetails2, ClickHandler, ImageRequest.Listener, ViewCommand, FocusChangeHandler {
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
    public boolean advanceViewPager(View view) {
        // The next page is read from the view passed in, but it is set on the pager held by the
        // target, and only while that pager's flag is true. It always reports the command as
        // handled.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((StreamDecryptor) target).params;
        if (viewPager2.o0) {
            viewPager2.b(nextItem);
        }
        return true;
    }

    @Override
    public void onError(VaultError errorType) {
        Intrinsics.checkNotNullParameter(errorType, "it");
        Object result = ResultKt.createFailure(errorType);
        ((SafeContinuation) target).resumeWith(result);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public Object buildSnapshot() {
        CustomColumnFieldDao dragMutations = (CustomColumnFieldDao) target;
        return new Snapshot((DataSource) dragMutations.firstSource, (DataSource) dragMutations.secondSource, (DataSource) dragMutations.thirdSource, (DataSource) dragMutations.fourthSource, (AppLockSwitchListener) dragMutations.firstListener, (AppLockSwitchListener) dragMutations.secondListener, (FieldNode) dragMutations.node);
    }

    @Override
    public void onFailure(Throwable error) {
        ResultSink sink = (ResultSink) target;
        if (error instanceof TimeoutException) {
            sink.setError(error);
            return;
        }
        sink.set(Collections.EMPTY_LIST);
    }

    @Override
    public void onOffset(int position, float offset) {
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        PhotoError error = PhotoError.PHOTO_FETCH_FAILED;
        error.setTrace(result.getThrowable());
        ((PhotoCallback) target).onError(error);
    }

    @Override
    public void submitList(Object obj) {
        List list = (List) obj;
        list.getClass();
        ((ResultSink) target).set(new ArrayList<>(list));
    }

    /**
     * The update runs in a coroutine tied to the fragment's lifecycle scope.
     */
    public void launchGroupUpdate(String groupId, boolean groupStatus) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        kotlinx.coroutines.BuildersKt.launch(j0_2.g(((TpaFragment) target)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessInputCoroutine(groupId, groupStatus, null));
    }
}
