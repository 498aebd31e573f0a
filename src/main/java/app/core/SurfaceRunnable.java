/*
 * Turns a surface into a ClickListener action and hands it to a consumer when run. Kind 0 builds
 * the action with code 3; any other kind builds it with code 4.
 */
package app.core;

import android.view.Surface;

import app.vault.ValueConsumer;
import app.security.ClickListener;

public final class SurfaceRunnable implements Runnable {
    public final int kind;
    public final ValueConsumer consumer;
    public final Surface surface;

    public SurfaceRunnable(ValueConsumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so any other kind, including negative ones, takes the code-4 branch.
        switch (this.kind) {
            case 0: {
                Surface surface = this.surface;

                ClickListener action = new ClickListener(3, surface);
                this.consumer.accept((Object) action);
                return;
            }
            default: {
                Surface surface = this.surface;

                ClickListener action = new ClickListener(4, surface);
                this.consumer.accept((Object) action);
            }
        }
    }
}
