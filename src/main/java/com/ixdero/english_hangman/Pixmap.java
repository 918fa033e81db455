/*
 * Every access uses absolute offsets, so the buffer's position never moves and writes may come in
 * any order. An offset past the allocated size throws IndexOutOfBoundsException.
 */
package com.ixdero.english_hangman;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * A block of bytes (little-endian): texture pixels for Texture and GlCalls.texImage2D, and the
 * output buffer of Base64Encoder. pokeInt(0xAABBGGRR) stores the bytes R, G, B, A.
 */
class Pixmap {
    ByteBuffer buffer;

    public final Pixmap allocate(int size, boolean unused) {
        buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public final void pokeInt(int offset, int value) {
        buffer.putInt(offset, value);
    }

    public final void put(int offset, int value) {
        // Only the low 8 bits are stored, so 0x1FF writes 0xFF.
        buffer.put(offset, (byte) value);
    }

    public final String readString(int offset, int count, String encoding) {
        // Bytes are copied out one at a time and decoded with the named charset; an unknown
        // charset name makes Charset.forName throw.
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = buffer.get(offset + i);
        }
        return new String(bytes, Charset.forName(encoding));
    }
}
