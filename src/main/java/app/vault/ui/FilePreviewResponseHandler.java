/*
 * Callbacks that turn vault API responses into preview UI on a FilePreviewActivity. Kind 0 takes
 * file bytes plus a MIME type: images other than SVG are drawn into an ImageView, text is shown in
 * a TextView, and anything else returns the screen to its initial state. Any other kind takes a
 * file URI and opens it in an external viewer with read access granted. If no app can open it,
 * that access is revoked. Error responses show a toast, and for a missing file the screen also
 * closes.
 */
package app.vault.ui;

import kotlin.NoWhenBranchMatchedException;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.secretview.ApiResultUtilsKt;
import app.databinding.PanelBinding2;
import com.zoho.accounts.lannovo.databinding.ActivityFilePreviewBinding;
import app.vault2.FileUriDetail;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.v2.ui.vault.base.FilePreviewActivity;
import com.zoho.sdk.vault.model.FileContent;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;

import java.io.FileNotFoundException;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilePreviewResponseHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final FilePreviewActivity activity;

    public FilePreviewResponseHandler(FilePreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = FilePreviewActivity.DEFAULT_STATE;
                FilePreviewActivity activity = this.activity;
                // The response must be a success or an error; any other ApiResponse subtype throws
                // NoWhenBranchMatchedException.
                if (((ApiResponse) obj) instanceof ApiSuccessResponse) {
                    Object data = ((ApiSuccessResponse) (ApiResponse) obj).getData();
                    // A success with null data throws a NullPointerException here, not a
                    // ClassCastException later.
                    Intrinsics.checkNotNull(data);
                    FileContent fileContent = (FileContent) data;
                    String mimeType = fileContent.getMimeType();
                    byte[] byteArray = fileContent.getByteArray();
                    // Both checks are case-sensitive substring tests. "image/png" takes this
                    // branch, "image/svg+xml" does not, and "IMAGE/PNG" falls through to the later
                    // checks.
                    if (StringsKt.contains(mimeType, "image", false) && !StringsKt.contains(mimeType, "svg", false)) {
                        // decodeByteArray returns null for bytes it cannot decode; the view is
                        // then given a null bitmap, which leaves it empty.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        ActivityFilePreviewBinding binding = activity.binding;
                        // The lateinit binding must be set before a response arrives; otherwise an
                        // UninitializedPropertyAccessException is thrown.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.body).setImageBitmap(bitmap);
                        if (bitmap != null) Math.floor(Math.max(((double) bitmap.getWidth()) / 240.0d, ((double) bitmap.getHeight()) / 320.0d));
                        FilePreviewActivity.applyVisibilityFlags(activity, 29);
                    } else if (StringsKt.contains(mimeType, "text", false)) {
                        // Text content is decoded with the charset held in kotlin.text.Charsets.UTF_8 before it is
                        // shown.
                        String text = new String(byteArray, kotlin.text.Charsets.UTF_8);
                        ActivityFilePreviewBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding.scrim).setText(text);
                        // The text and image paths pass different flag values, 27 and 29, to
                        // applyVisibilityFlags.
                        FilePreviewActivity.applyVisibilityFlags(activity, 27);
                    } else if (mimeType.equals("application/pdf")) {
                        FilePreviewActivity.showInitialState(activity);
                    } else {
                        FilePreviewActivity.showInitialState(activity);
                    }
                } else if (((ApiResponse) obj) instanceof ApiErrorResponse) {
                    FilePreviewActivity.applyVisibilityFlags(activity, 31);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, ApiResultUtilsKt.getErrorMessage((ApiErrorResponse) (ApiResponse) obj), 0).show();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                int i2 = FilePreviewActivity.DEFAULT_STATE;
                FilePreviewActivity activity2 = this.activity;
                if (((ApiResponse) obj) instanceof ApiSuccessResponse) {
                    Object data2 = ((ApiSuccessResponse) (ApiResponse) obj).getData();
                    Intrinsics.checkNotNull(data2);
                    FileUriDetail fileUriDetail = (FileUriDetail) data2;
                    // The URI is kept on the activity so it can be revoked below, or later by the
                    // activity.
                    activity2.fileUri = fileUriDetail.uri;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(activity2.fileUri, fileUriDetail.mimeType);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, giving the chosen viewer
                    // read access to the URI.
                    intent.setFlags(1);
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
                    // the default category count as viewers.
                    List<ResolveInfo> queryIntentActivities = activity2.getPackageManager().queryIntentActivities(intent, 65536);
                    Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
                    if (queryIntentActivities.size() > 0) {
                        // Request code 98 identifies this viewer launch when its result returns to
                        // the activity.
                        activity2.startActivityForResult(intent, 98);
                    } else {
                        ViewUtilsKt.showToast(activity2, "No app to preview the file format found");
                        Uri uri = activity2.fileUri;
                        if (uri != null) {
                            // Takes back the read grant (mode 1) because no app will use it.
                            activity2.revokeUriPermission(uri, 1);
                        }
                    }
                } else if (((ApiResponse) obj) instanceof ApiErrorResponse) {
                    ApiErrorResponse apiErrorResponse = (ApiErrorResponse) (ApiResponse) obj;
                    // Only an error whose wrapped cause is a FileNotFoundException closes the
                    // screen after the toast; other errors leave it open.
                    if (apiErrorResponse.getVaultResponseException().getCause() instanceof FileNotFoundException) {
                        ViewUtilsKt.showToast(activity2, ApiResultUtilsKt.getErrorMessage(apiErrorResponse));
                        activity2.finish();
                    } else {
                        ViewUtilsKt.showToast(activity2, ApiResultUtilsKt.getErrorMessage(apiErrorResponse));
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
