/*
 * Holds two static, non-final integer resource identifiers: logoId and iconId.
 */
package com.ixdero.english_hangman;

public abstract class ResourceIds {

    public static int logoId = 2131165290;

    public static int iconId = 2131165291;


}
