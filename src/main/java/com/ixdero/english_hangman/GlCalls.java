/*
 * Static helpers that pass Java arrays to GLES20 at offset 0 and return generated ids through
 * one-element arrays. An image decoder reads streams from the Input asset opener through
 * BitmapFactory. Textures are uploaded either from a Pixmap's buffer or from a decoded Bitmap
 * through GLUtils.
 */
package com.ixdero.english_hangman;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Thin wrappers over GLES20, and the image decoder behind ImageDataLoader.load.
 */
abstract class GlCalls {
    /**
     * Decodes the image at url (a cerberus://data/ path) through the driver's asset opener.
     * Returns the Bitmap with info[0] = width and info[1] = height, or null if it is missing or
     * unreadable.
     */
    public static Object decodeImage(String url, int[] info) {
        InputStream in = Input.getInstance().openStream(url);
        // A null stream from the opener is treated as a missing asset.
        if (in == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // nothing to do: the stream was read
            }
        }
        // BitmapFactory.decodeStream gives null for data it cannot decode; info is then left
        // untouched, so callers must check the return value before reading it.
        if (bitmap == null) {
            return null;
        }
        info[0] = bitmap.getWidth();
        info[1] = bitmap.getHeight();
        return bitmap;
    }

    public static int genTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        return ids[0];
    }

    public static int genFramebuffer() {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        return ids[0];
    }

    public static void deleteTexture(int id) {
        GLES20.glDeleteTextures(1, new int[] {id}, 0);
    }

    public static void deleteFramebuffer(int id) {
        GLES20.glDeleteFramebuffers(1, new int[] {id}, 0);
    }

    public static void texImage2D(int target, int level, int internalFormat, int width, int height, int border,
            int format, int type, Pixmap pixels) {
        // A null Pixmap passes a null buffer, so glTexImage2D allocates the texture storage
        // without initial pixels.
        GLES20.glTexImage2D(target, level, internalFormat, width, height, border, format, type,
                pixels == null ? null : pixels.buffer);
    }

    public static void texImage2DFromSource(int target, int level, int internalFormat, int format, int type,
            Object data) {
        // Only target, level and the Bitmap are used; internalFormat, format and type are ignored,
        // and GLUtils takes the format from the Bitmap. data must be a Bitmap, such as decodeImage
        // returns, or the cast throws.
        GLUtils.texImage2D(target, level, (Bitmap) data, 0);
    }

    public static void getProgramiv(int program, int pname, int[] params) {
        GLES20.glGetProgramiv(program, pname, params, 0);
    }

    public static void getActiveUniform(int program, int index, int[] size, int[] type, String[] name) {
        // Size and type are written into the callers' arrays at index 0. The name comes back as
        // the return value and is handed out through name[0].
        name[0] = GLES20.glGetActiveUniform(program, index, size, 0, type, 0);
    }

    public static void uniform3fv(int location, int count, float[] v) {
        GLES20.glUniform3fv(location, count, v, 0);
    }

    public static void uniform4fv(int location, int count, float[] v) {
        GLES20.glUniform4fv(location, count, v, 0);
    }

    public static void setUniformVectors(int location, int count, float[] v) {
        // Same upload as uniform4fv: count is a number of vec4 values, so v needs at least 4 *
        // count floats.
        GLES20.glUniform4fv(location, count, v, 0);
    }

    public static void setUniformMatrices(int location, int count, boolean transpose, float[] m) {
        // Uploads count 4x4 matrices of 16 floats each. OpenGL ES 2.0 accepts only false for
        // transpose.
        GLES20.glUniformMatrix4fv(location, count, transpose, m, 0);
    }
}
