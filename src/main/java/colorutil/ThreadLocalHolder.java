package colorutil;

/** Renamed material3 colour-utility per-thread holder. */
public final class ThreadLocalHolder {
    public static final ThreadLocal local = new ThreadLocal();

    private ThreadLocalHolder() {
    }
}
