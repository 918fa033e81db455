package util;

/**
 * Lenient number parsing: the leading number of the text, 0 for "" or garbage.
 */
public final class NumberParser {
    public static int parseInt(String text) {
        String s = leading(text, false);
        try {
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        String s = leading(text, true);
        try {
            return s.isEmpty() ? 0f : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The sign, digits and (for floats) one decimal point at the start of the trimmed text. */
    static String leading(String text, boolean decimal) {
        if (text == null) {
            return "";
        }
        String t = text.trim();
        int i = 0;
        if (i < t.length() && (t.charAt(i) == '-' || t.charAt(i) == '+')) {
            i++;
        }
        boolean digits = false;
        boolean point = false;
        while (i < t.length()) {
            char c = t.charAt(i);
            if (c >= '0' && c <= '9') {
                digits = true;
            } else if (c == '.' && decimal && !point) {
                point = true;
            } else {
                break;
            }
            i++;
        }
        return digits ? t.substring(0, i) : "";
    }
}
