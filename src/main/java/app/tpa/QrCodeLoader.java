package app.tpa;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import paywall.QrEncoder;

/**
 * Coroutine that renders the QR code for one list entry into the holder's image view; each launch
 * is a fresh instance built through create.
 */
public final class QrCodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final IconViewHolder holder;
    public final EntryAdapter adapter;

    public QrCodeLoader(EntryAdapter entryAdapter, IconViewHolder iconViewHolder, int i, Continuation continuation) {
        super(2, continuation);
        this.adapter = entryAdapter;
        this.holder = iconViewHolder;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrCodeLoader(this.adapter, this.holder, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((QrCodeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImageView imageView = this.holder.iconView;
        // The entry at this position is the text to encode; the items list must still hold that
        // index when the coroutine runs.
        String str = (String) ((ArrayList) this.adapter.items).get(this.position);
        try {
            o9.b_2 matrixEncode = QrEncoder.encode(str, k9.a_2.QR_CODE);
            int i = matrixEncode.a;
            int i2 = matrixEncode.d;
            // Bitmap size equals the encoded matrix size, one pixel per module, so the image view
            // does any scaling.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
            for (int i3 = 0; i3 < i; i3++) {
                for (int i4 = 0; i4 < i2; i4++) {
                    // Set modules become opaque black and clear modules opaque white.
                    bitmapCreateBitmap.setPixel(i3, i4, matrixEncode.b(i3, i4) ? -16777216 : -1);
                }
                // Sits inside the outer loop, so the same bitmap is reassigned once per column
                // while it is still being filled.
                imageView.setImageBitmap(bitmapCreateBitmap);
            }
        } catch (k9.p_2 e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
