package Mc;

import io.ktor.http.HttpHeaders;

import java.util.List;

/**
 * Renamed name of ktor's HttpHeaders values the callers read; hands on to the library.
 */
public final class r_2 {
    /** HttpHeaders.UnsafeHeadersList: the headers a request may not set itself. */
    public static final List a = HttpHeaders.INSTANCE.getUnsafeHeadersList();

    private r_2() {
    }
}
