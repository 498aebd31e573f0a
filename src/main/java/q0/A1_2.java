package q0;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Renamed name of material's Text functions (ProvideTextStyle); each member hands on to it. */
public final class A1_2 {
    private A1_2() {
    }

    public static void a(TextStyle value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, content, composer, changed);
    }
}
