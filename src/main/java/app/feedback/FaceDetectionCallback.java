/*
 * Turns the faces found by a face-detection Task into rectangle paths on the annotation activity
 * and then resumes a waiting coroutine. Each face's bounding box becomes a Path. The device
 * orientation from CacheHelper decides whether the batch goes to the activity's portrait list or
 * its landscape list. The continuation resumes once per completion, whatever the outcome, so the
 * suspended caller goes on even when detection fails or finds nothing.
 */
package app.feedback;

import base.AppticsModule;
import android.graphics.Path;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.face.Face;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import helpers.CacheHelper;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;

import zennonix.device.DeviceOrientation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class FaceDetectionCallback implements OnCompleteListener<List<Face>> {
    /**
     * Resumed exactly once from onComplete; a second resume of the same continuation would throw.
     */
    public final CancellableContinuation continuation;
    public final IZAImageAnnotationActivity annotationActivity;

    public FaceDetectionCallback(CancellableContinuation pendingContinuation, IZAImageAnnotationActivity iZAImageAnnotationActivity) {
        this.continuation = pendingContinuation;
        this.annotationActivity = iZAImageAnnotationActivity;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed task or a null result adds no paths but still reaches the resume below.
        if (task.isSuccessful()) {
            List faces = (List) task.getResult();
            if (faces != null) {
                ArrayList<Path> facePaths = new ArrayList<>();
                for (Face face : (List<Face>) faces) {
                    Path path = new Path();
                    // For example, a box with left 10, top 20, right 110 and bottom 140 gives a
                    // 100 by 120 rectangle whose corners are traced counter-clockwise.
                    path.addRect(face.getBoundingBox().left, face.getBoundingBox().top, face.getBoundingBox().right,
                            face.getBoundingBox().bottom, Path.Direction.CCW);
                    facePaths.add(path);
                }
                LinkedHashSet flags = AppticsModule.modules;
                DeviceOrientation orientation = CacheHelper.getOrientation();
                DeviceOrientation portrait = DeviceOrientation.PORTRAIT;
                IZAImageAnnotationActivity activity = this.annotationActivity;
                // Any orientation other than PORTRAIT, including a null one, sends the paths to
                // the landscape list.
                if (orientation == portrait) {
                    activity.getPortraitPaths().addAll(facePaths);
                } else {
                    activity.getLandscapePaths().addAll(facePaths);
                }
            }
        }
        // Always resumes with Unit, so the awaiting code learns only that detection finished, not
        // whether faces were found.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
