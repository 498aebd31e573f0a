/*
 * A coroutine body that passes an image file from the annotation activity to the feedback screen
 * and then leaves the annotation screen. The intent always carries the file URI, the incoming
 * attachmentPosition and the file length. The incoming position decides whether a new feedback
 * activity is started or the intent is returned as a result to the caller. Afterwards the given
 * dialog is closed if it is still visible, and the activity navigates back.
 */
package app.feedback;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.content.Intent;
import android.net.Uri;

import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AttachmentResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IZAImageAnnotationActivity activity;
    public final String fileName;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final File file;

    public AttachmentResultCoroutine(
            IZAImageAnnotationActivity activity,
            String fileName,
            androidx.appcompat.app.AlertDialog dialog,
            File file,
            Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fileName = fileName;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        File file = this.file;
        // create ignores its first argument; every copy shares the same activity, file name,
        // dialog and file.
        return new AttachmentResultCoroutine(activity, fileName, dialog, file, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke builds a fresh copy and runs its body directly. It returns Unit rather than a
        // suspension marker, because the body never suspends.
        AttachmentResultCoroutine coroutine = (AttachmentResultCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the value passed in is a failed Result, before any intent is built.
        ResultKt.throwOnFailure(o);
        IZAImageAnnotationActivity activity = this.activity;
        Intent intent = new Intent(activity, ZennonixFeedbackActivity.class);
        File file = this.file;
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        // The position is -1 when the incoming intent carries none.
        intent.putExtra("attachmentPosition", activity.getIntent().getIntExtra("attachmentPosition", -1));
        intent.putExtra("fileSize", file.length());
        // A new attachment opens the feedback screen; an edited one returns as a result.
        if (activity.getIntent().getIntExtra("attachmentPosition", -1) == -1) {
            intent.putExtra("orientation", activity.getIntent().getStringExtra("orientation"));
            intent.putExtra("type", activity.getIntent().getStringExtra("type"));
            intent.putExtra("source", activity.getIntent().getStringExtra("source"));
            intent.putExtra("previousScreenName", activity.getIntent().getStringExtra("previousScreenName"));
            intent.putExtra("fileName", fileName);
            activity.startActivity(intent);
        } else {
            // -1 is Activity.RESULT_OK, so the caller receives this intent with the URI, position
            // and size.
            activity.setResult(-1, intent);
        }
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Runs after either branch, so the annotation screen closes whether it launched the
        // feedback screen or returned a result.
        activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
