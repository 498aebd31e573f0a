package shared;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Initial value of a remembered (saveable) state, picked by kind: 20 is the year-in-review screen's
 * "badge already chosen" flag, which starts false so BadgeUpdater picks the badge once; 21 is the
 * wrapped paywall's swipe-down flag, which starts false so the screen is not left before a swipe
 * (SwipeDownNotifier reports a swipe only while it is true).
 */
public final class InitialValueLambda implements Function0 {
    public final int kind;

    public InitialValueLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
        return null;
    }
}
