/*
 * A small tokenizer for declarations. setValue loads text and rewinds, peekToken looks ahead, and
 * consume, readName, readIdentifier, skipType, skipTo and skipToken advance pos past tokens. Every
 * read goes through peekToken first, so blanks and comments are always skipped before a token is
 * measured.
 */
package com.ixdero.english_hangman;

/**
 * Holds a text and scans it as GLSL tokens. Whitespace and comments are skipped; a token is an
 * identifier, a number or one other character. The current token is the one at pos.
 */
class TextHolder {
    String value = "";
    int pos = 0;

    public final void setValue(String value) {
        this.value = value;
        // pos indexes the old text, so it must restart at 0 for the new one.
        this.pos = 0;
    }

    public final String getValue() {
        return value;
    }

    /**
     * The current token, or "" at the end of the text.
     */
    public final String peekToken() {
        skipBlank();
        // As a side effect this moves pos past blanks and comments, but never past the token
        // itself.
        return value.substring(pos, tokenEnd());
    }

    /**
     * Accepts the current token if it equals s.
     */
    public final boolean consume(String s) {
        if (peekToken().equals(s)) {
            pos = tokenEnd();
            return true;
        }
        return false;
    }

    /**
     * Skips the precision qualifiers and the type in front of a declared name.
     */
    public final void skipType() {
        // Example: for "highp vec4 color;" the loop skips highp, then vec4 is skipped, which
        // leaves color as the current token.
        String t = peekToken();
        while (t.equals("lowp") || t.equals("mediump") || t.equals("highp")) {
            skipToken();
            t = peekToken();
        }
        skipToken();
    }

    public final String readName() {
        String t = peekToken();
        // Unlike readIdentifier, this takes any token, so it can return a symbol such as ";" or,
        // at the end of the text, "".
        pos = tokenEnd();
        return t;
    }

    /**
     * Advances past the next token equal to s.
     */
    public final void skipTo(String s) {
        // An empty peek means the end of the text, so when s is missing the loop stops there
        // instead of running forever.
        while (peekToken().length() != 0 && !consume(s)) {
            skipToken();
        }
    }

    /**
     * The current identifier (and advances), or "" without advancing.
     */
    public final String readIdentifier() {
        String t = peekToken();
        if (t.length() != 0 && isIdentStart(t.charAt(0))) {
            pos = tokenEnd();
            return t;
        }
        return "";
    }

    public final void skipToken() {
        peekToken();
        pos = tokenEnd();
    }

    final void skipBlank() {
        int n = value.length();
        while (pos < n) {
            char c = value.charAt(pos);
            // Any char at or below space counts as blank, including tabs, newlines and control
            // characters.
            if (c <= ' ') {
                pos++;
            } else if (value.startsWith("//", pos)) {
                int e = value.indexOf('\n', pos);
                // A line comment without a newline, like an unterminated block comment below, runs
                // to the end of the text.
                pos = e == -1 ? n : e + 1;
            } else if (value.startsWith("/*", pos)) {
                int e = value.indexOf("*/", pos + 2);
                pos = e == -1 ? n : e + 2;
            } else {
                return;
            }
        }
    }

    final int tokenEnd() {
        int n = value.length();
        if (pos >= n) {
            return n;
        }
        int e = pos;
        char c = value.charAt(e);
        if (isIdentStart(c)) {
            while (e < n && (isIdentStart(value.charAt(e)) || Character.isDigit(value.charAt(e)))) {
                e++;
            }
        } else if (Character.isDigit(c) || c == '.' && e + 1 < n && Character.isDigit(value.charAt(e + 1))) {
            // A number starts with a digit, or with a dot followed by a digit, and then takes
            // letters, digits and dots. So "0.5f" and ".5" are one token each, a lone dot is a
            // one-char token, and "1e-3" splits at the minus sign.
            while (e < n && (Character.isLetterOrDigit(value.charAt(e)) || value.charAt(e) == '.')) {
                e++;
            }
        } else {
            e++;
        }
        return e;
    }

    static boolean isIdentStart(char c) {
        return c == '_' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
    }
}
