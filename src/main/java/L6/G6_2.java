package L6;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;

/**
 * Renamed name of ktor's URL builder extensions (URLBuilderKt); each member hands on to the
 * library.
 */
public final class G6_2 {
    private G6_2() {
    }

    /** URLBuilder.encodedPath = path: the path part of a request URL, already encoded. */
    public static void e(URLBuilder url, String path) {
        URLBuilderKt.setEncodedPath(url, path);
    }
}
