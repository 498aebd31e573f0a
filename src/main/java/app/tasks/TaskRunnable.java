/*
 * A Runnable whose body is chosen by type. Case 0 serves FutureUtils.addCallback: it reads the
 * finished future and routes either its value or the unwrapped failure to the ServerError payload.
 * Cases 4, 5 and 14 drive crop-view and wearable-message work. Any other type makes run() do
 * nothing. The two constructors take target and payload in opposite orders.
 */
package app.tasks;

import app.model.ParcelTriple;

import app.ratelimit.ExecutorFuture;

import async.TaskRunner;

import encoding.EncodedImage;

import crop.view.CropImageView2;

import wearable.parcel.ParcelService;

import com.soundcloud.android.crop.CropImageActivity;
import com.zoho.accounts.lannovo.v2.service.WearableMessageService;

import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of many bodies chosen by type. target and payload are cast per case, so a constructor
 * call must pass the objects that case expects or a ClassCastException is thrown when it runs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in both run() and toString().
     */
    public final int type;
    public Object target;
    public final Object payload;

    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ServerError serverError = (ServerError) payload;
                Object value;
                try {
                    // the callee throws ExecutionException without declaring it
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    value = FutureUtils.getDoneResult((ExecutorFuture) target);
                } catch (ExecutionException ex) {
                    Throwable cause = ex.getCause();
                    // Unwraps the cause when present; otherwise the ExecutionException itself is
                    // reported.
                    if (cause == null) {
                        serverError.fail(ex);
                        return;
                    }
                    serverError.fail(cause);
                    return;
                } catch (RuntimeException | Error ex) {
                    serverError.fail(ex);
                    return;
                }
                serverError.complete(value);
                return;
            }
            // call.
            case 4: {
                TaskRunner runner = (TaskRunner) payload;
                // The latch is counted down on every path, so a thread waiting on it resumes
                // whether or not the scale check passes.
                if (((CropImageActivity) runner.target).Z.getScale() == 1.0f) {
                    ((CropImageActivity) runner.target).Z.a();
                }
                ((CountDownLatch) target).countDown();
                return;
            }
            case 5: {
                EncodedImage image = (EncodedImage) target;
                ((CropImageView2) payload).setBitmapHolder(image);
                return;
            }
            case 14: {
                ParcelService service = (ParcelService) payload;
                WearableMessageService ws = service.service;
                ParcelTriple triple = (ParcelTriple) target;
                // Writes the service first and then its lastMessage, in that order.
                triple.write(ws);
                triple.write(service.service.lastMessage);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // For type 0 the text names the ServerError, for example
                // "TaskRunnable,<serverError>".
                return TaskRunnable.class.getSimpleName() + "," + (ServerError) payload;
            default:
                return super.toString();
        }
    }

    /**
     * Takes payload before target, the reverse of the three-argument constructor.
     */
    public TaskRunnable(int type, Object payload, Object target, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
}
