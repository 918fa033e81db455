/*
 * Static entry points that delegate to one shared AppUtils instance, which is created once when
 * the class loads.
 */
package util;

import com.ixdero.english_hangman.AppUtils;

/**
 * Lenient number parsing (the leading number of the text, 0 for "" or garbage), as AppUtils does it.
 */
public final class NumberParser {
    private static final AppUtils parser = new AppUtils();

    public static int parseInt(String text) {
        return parser.parseIntSafe(text);
    }

    public static float parseFloat(String text) {
        return parser.parseFloatSafe(text);
    }
}
