/*
 * Coroutine body that delivers a ZXing decode result to the scanner's host. It takes the text out
 * of the Result, wraps it with TextPayloadFactory and passes it to the host activity's
 * onBarcodeScanned. The body never suspends, so it completes within the call that starts it.
 */
package app.scanner.ui;

import com.google.zxing.Result;
import payload.TextPayload;
import kotlin.ResultKt;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TextSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BarcodeScannerFragment owner;
    public final Result input;

    public TextSubmitCoroutine(BarcodeScannerFragment barcodeScannerFragment, Result result, Continuation continuation) {
        super(2, continuation);
        this.owner = barcodeScannerFragment;
        this.input = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment and result, with the
        // caller's continuation.
        return new TextSubmitCoroutine(this.owner, this.input, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextSubmitCoroutine coroutine = (TextSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and its return value ignored; because the body never
        // suspends, this one call is the whole coroutine.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ScannerInteraction scannerInteraction = this.owner.scannerInteraction;
        // With no interaction attached, the result is dropped without notice.
        if (scannerInteraction != null) {
            String text = this.input.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // The interaction is cast to BarcodeReaderActivity on the next line, so any other
            // ScannerInteraction implementation throws ClassCastException.
            TextPayload payload = TextPayloadFactory.toPayload(text);
            ((BarcodeReaderActivity) scannerInteraction).onBarcodeScanned(payload);
        }
        return Unit.INSTANCE;
    }
}
