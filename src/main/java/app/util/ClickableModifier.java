package app.util;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;

import kotlin.jvm.functions.Function0;

/** Renamed name of Glance's clickable(onClick) (ActionKt); hands on to it. */
public final class ClickableModifier {
    private ClickableModifier() {
    }

    public static GlanceModifier clickable(GlanceModifier modifier, Function0 onClick, Composer composer) {
        return ActionKt.clickable(modifier, onClick, composer, 0);
    }
}
