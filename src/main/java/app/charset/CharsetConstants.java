/*
 * Resolves, once when the class loads, the platform default charset and the Shift_JIS, GB2312 and
 * EUC-JP charsets, and records whether the default is one of the two Japanese encodings.
 */
package app.charset;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetConstants {
    public static final Charset defaultCharset;
    public static final Charset shiftJis;
    public static final Charset gb2312;
    public static final boolean isShiftJisOrEucJp;

    static {
        Charset defaultCharset2 = Charset.defaultCharset();
        defaultCharset = defaultCharset2;
        shiftJis = Charset.forName("SJIS");
        Charset charset = null;
        try {
            charset = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException unused) {
        }
        // null when the platform does not support GB2312
        gb2312 = charset;
        Charset eucJp = Charset.forName("EUC_JP");
        // Charset.equals compares canonical names, so a default reported under any alias of either
        // encoding still matches.
        isShiftJisOrEucJp = shiftJis.equals(defaultCharset2) || eucJp.equals(defaultCharset2);
    }
}
