/*
 * Disposable handle that, when disposed, removes its stored Runnable by calling removeCallbacks on
 * the g field of its context.
 */
package Fe;

import kotlinx.coroutines.DisposableHandle;

public final class a_2 implements DisposableHandle {
    public final b_2 a;
    public final Runnable d;

    public a_2(b_2 context, Runnable block) {
        this.a = context;
        this.d = block;
    }

    @Override
    public final void dispose() {
        this.a.g.removeCallbacks(this.d);
    }
}
