/*
 * Coroutine body that draws one QR code for an adapter row: it reads the string at the row
 * position from the adapter's items, encodes it with ZXing's QRCodeWriter, copies the bit matrix
 * into an RGB_565 bitmap pixel by pixel and shows it in the holder's icon view. create makes a
 * fresh copy bound to a continuation, and invoke runs that copy through invokeSuspend. Nothing
 * suspends, so once started the whole body runs in one step.
 */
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
        String str = (String) ((ArrayList) this.adapter.items).get(this.position);
        try {
            // Asks for 824 by 824 pixels; the bitmap follows whatever width and height the
            // returned matrix reports.
            BitMatrix matrixEncode = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, 824, 824);
            int i = matrixEncode.getWidth();
            int i2 = matrixEncode.getHeight();
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.RGB_565);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
            for (int i3 = 0; i3 < i; i3++) {
                for (int i4 = 0; i4 < i2; i4++) {
                    // x walks columns and y rows; a set module gets one colour value and a clear
                    // module the other.
                    bitmapCreateBitmap.setPixel(i3, i4, matrixEncode.get(i3, i4) ? -16777216 : -1);
                }
                imageView.setImageBitmap(bitmapCreateBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
