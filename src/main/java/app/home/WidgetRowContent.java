/*
 * Composes one account row of the widget: an icon, an 8-unit spacer, then either the current code
 * or a secret-code container. The icon SVG is read from the assets at the item's icon path and
 * drawn into a 36x36 bitmap. On success a RemoteViews showing that bitmap is hosted; on failure
 * the hosted RemoteViews shows the initials drawable instead. The showCode state decides the rest:
 * when true, a TOTP code generated for the item is remembered and passed, together with showCode,
 * to a WidgetTitleRow laid out in a row; when false, a full-width container shows SecretCodeLambda
 * content.
 */
package app.home;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import kotlin.ResultKt;
import app.util.RemoteViewsHost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import async.SecretCodeLambda;

import boxes.ContainerLayout;

import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.R;

import compose.RenderOptions;
import compose.SpacerLayout;

import composer.ComposableScopeImpl;
import composer.ComposableScopes;
import composer.StateFactory;
import composer.StateHolder;

import core.FailureValue;
import core.ResultChecks;
import kotlin.Unit;

import dimension.FillDimension;
import dimension.FixedDimension;

import java.io.InputStream;


import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.MutableState;

import layoutscope.HeightElement;
import layoutscope.WidthElement;

import rows.RowLayout;

import sizing.SizeModifiers;

import com.caverock.androidsvg.SVG;

import svgrender.Box;
import svgrender.SvgCanvasRenderer;

import totp.TotpConfig;

import widgetui.ModifierRoot;
import widgetui.WidgetLocals;
import widgetui.WidgetModifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WidgetRowContent implements Function3 {
    public final TPASecrets item;
    /**
     * Read on every pass to choose between the code row and the container, and handed on to
     * WidgetTitleRow.
     */
    public final StateHolder showCode;
    /**
     * Passed unchanged to WidgetTitleRow.
     */
    public final boolean isItemAdded;

    public WidgetRowContent(TPASecrets item, StateHolder showCode, boolean isItemAdded) {
        this.item = item;
        this.showCode = showCode;
        this.isItemAdded = isItemAdded;
    }

    /** The row as WidgetComposablesKt.TotpAccountItem builds it: its toggle is the runtime's own state. */
    public WidgetRowContent(TPASecrets item, MutableState showCode, boolean isItemAdded) {
        this(item, StateFactory.of(showCode), isItemAdded);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TPASecrets item = this.item;
        // Only the second argument, the composer, is used.
        ComposableScopeImpl composerImpl = ComposableScopeImpl.of(obj2);
        composerImpl.startReplaceGroup(-2094489550);
        Object bitmapResult;
        // Any throw from opening the asset, parsing or drawing is caught and stored as a failure
        // value in place of the bitmap, so bitmapResult always holds exactly one of the two.
        try {
            InputStream inputStreamOpen = ((Context) composerImpl.consume(WidgetLocals.CONTEXT)).getAssets().open(item.getIconPath());
            SVG svgDocument = SVG.getFromInputStream(inputStreamOpen);
            // the icon is drawn into a fixed 36x36 bitmap for the remote view
            Bitmap bitmap = Bitmap.createBitmap(36, 36, Bitmap.Config.ARGB_8888);
            bitmapResult = bitmap;
            Canvas canvas = new Canvas(bitmap);
            RenderOptions renderOptions = new RenderOptions((byte) 0, 17);
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            // The box spans the whole canvas, 0,0 to 36,36, so the SVG is drawn at the size of the
            // bitmap.
            renderOptions.viewBox = new Box(0.0f, 0.0f, width, height);
            new SvgCanvasRenderer(canvas).render(svgDocument, renderOptions);
        } catch (Throwable th) {
            bitmapResult = ResultKt.createFailure(th);
        }
        composerImpl.endGroup(false);
        // The two groups opened here close in reverse order below, one after each branch; every
        // start needs a matching end.
        composerImpl.startReplaceGroup(-2094463036);
        composerImpl.startReplaceGroup(-2094476523);
        boolean failed = FailureValue.isFailure(bitmapResult);
        FillDimension fill = FillDimension.INSTANCE;
        if (!failed) {
            // The cast is reached only when bitmapResult is not a failure.
            Bitmap bitmap = (Bitmap) bitmapResult;
            String packageName = ((Context) composerImpl.consume(WidgetLocals.CONTEXT)).getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.vault_widget_item);
            remoteViews.setImageViewBitmap(R.id.icon, bitmap);
            RemoteViewsHost.host(remoteViews, new HeightElement(fill).then(new WidthElement(fill)), composerImpl, 0);
        }
        composerImpl.endGroup(false);
        // Runs exactly when the success branch above did not, so one RemoteViews is hosted either
        // way.
        if (ResultChecks.failureOf(bitmapResult) != null) {
            String packageName = ((Context) composerImpl.consume(WidgetLocals.CONTEXT)).getPackageName();
            RemoteViews remoteViews2 = new RemoteViews(packageName, R.layout.vault_widget_item);
            remoteViews2.setImageViewResource(R.id.icon, R.drawable.ic_initials_1);
            RemoteViewsHost.host(remoteViews2, new HeightElement(fill).then(new WidthElement(fill)), composerImpl, 0);
        }
        composerImpl.endGroup(false);
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        FixedDimension spacing = new FixedDimension(8);
        SpacerLayout.spacer(new WidthElement(spacing), composerImpl, 0);
        StateHolder showCode = this.showCode;
        if ((Boolean) showCode.getValue()) {
            composerImpl.startReplaceGroup(-503287759);
            Object remembered = composerImpl.rememberedValue();
            // The code is generated only on the first pass that shows it and is then kept, so
            // later passes reuse the remembered state instead of calling generateTotp again.
            if (remembered == ComposableScopes.EMPTY) {
                remembered = StateFactory.mutableOf(ViewUtilsKt.generateTotp(new TotpConfig(), item));
                composerImpl.updateRememberedValue(remembered);
            }
            StateHolder codeText = (StateHolder) remembered;
            WidgetModifier rowModifier = SizeModifiers.fillWidth(modifierRoot);
            boolean isItemAdded = this.isItemAdded;
            // The title row receives the remembered code state and the same showCode state that
            // chose this branch.
            RowLayout.row(rowModifier, 2, 1, ComposableLambdaKt.rememberComposableLambda(-452853422, true, new WidgetTitleRow(isItemAdded, item, codeText, showCode), composerImpl.composer, 54), composerImpl, 3072, 0);
            composerImpl.endGroup(false);
        } else {
            composerImpl.startReplaceGroup(-501750097);
            // SecretCodeLambda with id 1 supplies the container content while the code is hidden.
            ContainerLayout.container(SizeModifiers.fillWidth(modifierRoot), 0, 0, ComposableLambdaKt.rememberComposableLambda(377914391, true, new SecretCodeLambda(item, 1), composerImpl.composer, 54), composerImpl, 3072, 6);
            composerImpl.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
