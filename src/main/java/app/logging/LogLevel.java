package app.logging;

import org.koin.core.logger.Level;

/** Renamed name for Koin's logger Level; each member hands on to it. */
public final class LogLevel implements Comparable<LogLevel> {
    public static final LogLevel DEBUG = new LogLevel(Level.DEBUG);

    public final Level level;

    public LogLevel(Level level) {
        this.level = level;
    }

    @Override
    public int compareTo(LogLevel other) {
        return this.level.compareTo(other.level);
    }
}
