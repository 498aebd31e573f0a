package app.timing;

/**
 * A stopwatch's state: whether it runs and the System.nanoTime reading it was started at (only
 * differences against later nanoTime readings mean anything).
 */
public final class ElapsedTimer {
    public final int kind;
    public boolean running;
    public long startNanos;

    public ElapsedTimer(int kind) {
        this.kind = kind;
    }
}
