/*
 * A completion handler for a text-recognition task that turns each recognized text block into a
 * rectangular Path and stores it on the annotation activity. The paths go to the portrait list or
 * the landscape list, depending on the cached device orientation when the task completes. The
 * suspended caller is resumed whether the task succeeds, fails or returns a null result; the last
 * two simply add nothing.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;

import android.graphics.Path;
import android.graphics.Rect;

import helpers.CacheHelper;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import zennonix.device.DeviceOrientation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

import base.AppticsModule;

public final class ImageAnnotationTaskListener implements OnCompleteListener<Text> {
    public final CancellableContinuation continuation;
    public final IZAImageAnnotationActivity activity;

    public ImageAnnotationTaskListener(CancellableContinuation continuation, IZAImageAnnotationActivity activity) {
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Text> task) {
        // A failed task skips path building but still reaches the resume at the end.
        if (task.isSuccessful()) {
            Text text = (Text) task.getResult();
            if (text != null) {
                ArrayList detectedPaths = new ArrayList<>();
                for (Text.TextBlock block : (List<Text.TextBlock>) (List) text.getTextBlocks()) {
                    Path path = new Path();
                    Rect boundingBox = block.getBoundingBox();
                    // A block without a bounding box throws here, which aborts the whole callback
                    // before the continuation is resumed.
                    Intrinsics.checkNotNull(boundingBox);
                    float left = boundingBox.left;
                    Rect boundingBox1 = block.getBoundingBox();
                    Intrinsics.checkNotNull(boundingBox1);
                    float top = boundingBox1.top;
                    Rect boundingBox2 = block.getBoundingBox();
                    Intrinsics.checkNotNull(boundingBox2);
                    float right = boundingBox2.right;
                    Rect boundingBox3 = block.getBoundingBox();
                    Intrinsics.checkNotNull(boundingBox3);
                    // Rect coordinates become floats. For example, a box of 10,20,110,60 yields a
                    // 100 by 40 rectangle at (10,20), wound counter-clockwise.
                    path.addRect(left, top, right, boundingBox3.bottom, Path.Direction.CCW);
                    detectedPaths.add(path);
                }
                LinkedHashSet registered = AppticsModule.modules;
                DeviceOrientation orientation = CacheHelper.getOrientation();
                IZAImageAnnotationActivity activity = this.activity;
                // Any orientation value other than PORTRAIT sends the paths to the landscape list.
                if (orientation == DeviceOrientation.PORTRAIT) {
                    activity.getPortraitPaths().addAll(detectedPaths);
                } else {
                    activity.getLandscapePaths().addAll(detectedPaths);
                }
            }
        }
        // Resumes the suspended caller with Unit as its value.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
