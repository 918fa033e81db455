/*
 * init returns the same instance, so creation and init can chain in one expression.
 */
package com.ixdero.english_hangman;

/**
 * Holder set in GlState.shaderCache; nothing reads it.
 */
class ShaderCache {
    public final ShaderCache init() {
        return this;
    }
}
