/*
 * Texture and framebuffer bindings share one stack of previous ids. Each bind reads the current id
 * with glGetIntegerv, pushes it, then binds the new object, and each unbind pops and rebinds.
 * Binds and unbinds must therefore nest in strict last-in-first-out order across both kinds, or an
 * id saved for one kind is restored onto the other. The shader helpers report compile and link
 * failures through TextUtil.fail with the GL info log.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

/**
 * Temporary texture and framebuffer bindings: bind pushes the current binding, unbind restores
 * it. Also compiles shaders and links programs.
 */
abstract class FramebufferBinder {
    /**
     * Only 16 saved ids fit, but depth keeps counting past that: deeper pushes store nothing, and
     * their matching pops return 0, which binds the default object.
     */
    static int[] bindings = new int[16];
    static int depth = 0;

    static void push(int pname) {
        int[] current = new int[1];
        GLES20.glGetIntegerv(pname, current, 0);
        if (depth < bindings.length) {
            bindings[depth] = current[0];
        }
        depth++;
    }

    static int pop() {
        // An unbind with no matching bind gets 0, so the default object is bound and depth stays
        // at zero.
        if (depth == 0) {
            return 0;
        }
        depth--;
        return depth < bindings.length ? bindings[depth] : 0;
    }

    public static void bindTexture(int texture) {
        push(GLES20.GL_TEXTURE_BINDING_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    }

    public static void unbindTexture() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, pop());
    }

    public static void bindFramebuffer(int framebuffer) {
        push(GLES20.GL_FRAMEBUFFER_BINDING);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pop());
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            // The message carries the info log followed by the whole shader source.
            TextUtil.fail("Failed to compile shader: " + GLES20.glGetShaderInfoLog(shader) + "\n" + source);
        }
        return shader;
    }

    public static void linkProgram(int program) {
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            TextUtil.fail("Failed to link program: " + GLES20.glGetProgramInfoLog(program));
        }
    }
}
