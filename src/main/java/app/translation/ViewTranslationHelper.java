/*
 * Static one-line wrappers around Android platform APIs for render effects, window rounded
 * corners, view translation requests and responses, and ContentInfo builders. Each wrapper passes
 * its arguments straight to the matching platform call and returns that call's result, if it has
 * one.
 */
package app.translation;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewTranslationHelper {
    /**
     * Has an empty body, so calling it does nothing.
     */
    public static void doNothing() {
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect renderEffect) {
        // CLAMP repeats edge pixels beyond the bounds, so the blur does not fade to transparent at
        // the edges.
        return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }

    public static RenderEffect createNoOpOffsetEffect() {
        // An offset of zero on both axes yields an effect that leaves the content where it is.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        // RenderNode.setRenderEffect accepts null, which clears any effect already set on the
        // node.
        renderNode.setRenderEffect(renderEffect);
    }
    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // "android:text" is the platform key for a view's text value, and setTranslationText and
        // getTranslationText must use the same key so a response can be matched to its request.
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // 0 and 1 are RoundedCorner.POSITION_TOP_LEFT and POSITION_TOP_RIGHT, and getRoundedCorner
        // returns null when the display has no rounded corner at that position.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        // virtualChildId selects a virtual child inside the view that autofillId identifies.
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        // setFlags replaces all flag bits on the builder rather than adding to them.
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
