/*
 * Creates threads whose setup depends on kind: a named maximum-priority thread, a
 * LoadLogoCoroutine wrapping the task, or a named thread that lowers itself to background
 * priority.
 */
package async;

import loaders.LoadLogoCoroutine;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                Thread result = new Thread(r);
                // 10 equals Thread.MAX_PRIORITY.
                result.setPriority(10);
                result.setName("CameraX-camerax_high_priority");
                return result;
            }
            case 1:{
                return new LoadLogoCoroutine(r);
            }
            default: {
                return new Thread(new PriorityRunnable(r, 2), "glide-active-resources");

            }
        }
    }
}
