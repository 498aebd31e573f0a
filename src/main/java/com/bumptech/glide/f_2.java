package com.bumptech.glide;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Renamed name of foundation's LazyColumn (the shrinker filed it under this package); hands on to
 * it with the caller's change and default flags, which follow LazyColumn's own parameters (511: all
 * nine settings left to their defaults). The trailing flag is reverseLayout. The callers pass the
 * modifier, the content padding and the list state in the places named here, and null (their
 * default flags set) in the four others. The library's newer cacheWindow setting, which the
 * callers don't know, is always left to its default.
 */
public final class f_2 {
    private static final int CACHE_WINDOW_DEFAULT = 1 << 9;

    private f_2() {
    }

    public static void a(int changed, int defaults, Function1 content, Arrangement.Vertical verticalArrangement, Modifier modifier,
            Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, OverscrollEffect overscrollEffect,
            PaddingValues contentPadding, LazyListState state, Composer composer, boolean reverseLayout) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, true, overscrollEffect, null, content, composer, changed, 0, defaults | CACHE_WINDOW_DEFAULT);
    }
}
