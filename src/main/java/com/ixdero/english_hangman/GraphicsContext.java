/*
 * Draw calls transform points by the current matrix and append 8-float vertices to one growable
 * array. Each vertex holds position, texcoord and premultiplied RGBA, and runs of vertices that
 * share material, primitive, blend mode and scissor are grouped into DrawOps. Colour, alpha and
 * matrix are baked in at queue time, while blend and scissor are recorded per op. flush uploads
 * all vertices once, binds the target, and draws each op's range with its own blend, scissor and
 * material. Changing the target or clearing flushes first, and popping any empty stack throws from
 * ArrayList.remove.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * The canvas: a 2D affine matrix, colour, alpha, blend mode, scissor and font, each with a stack,
 * a render target (null = the screen, or an Image made by initBlank) and a draw list that flush
 * renders with GLES20. Vertices are transformed on the CPU.
 */
class GraphicsContext {
    /** The canvas whose GL state is bound. */
    static GraphicsContext current;
    /** The GL context counter: textures and programs made under an older value are rebuilt. */
    static int contextVersion;

    static final int FLOATS_PER_VERTEX = 8;

    Image target;
    /**
     * Affine matrix stored as basis vectors i = (ix, iy) and j = (jx, jy) plus translation t. A
     * local point (x, y) maps to x*i + y*j + t, as vertex computes it.
     */
    float ix = 1.0f, iy = 0.0f, jx = 0.0f, jy = 1.0f, tx = 0.0f, ty = 0.0f;
    float red = 1.0f, green = 1.0f, blue = 1.0f, alpha = 1.0f;
    /**
     * Starts at 1, premultiplied alpha blending in applyBlend.
     */
    int blendMode = 1;
    /**
     * The default spans 2^20 pixels each way, and applyScissor clamps it to the target, so it
     * covers a target of any size.
     */
    int[] scissor = new int[] {0, 0, 1 << 20, 1 << 20};
    /** null means the default font, GameRenderer.activeFont. */
    Shader font;

    ArrayList<float[]> matrixStack = new ArrayList<float[]>();
    ArrayList<float[]> colorStack = new ArrayList<float[]>();
    ArrayList<Float> alphaStack = new ArrayList<Float>();
    ArrayList<Integer> blendStack = new ArrayList<Integer>();
    ArrayList<int[]> scissorStack = new ArrayList<int[]>();
    ArrayList<Shader> fontStack = new ArrayList<Shader>();

    /**
     * Starts with room for 256 vertices. vertex doubles the array as needed, and it never shrinks.
     */
    float[] vertices = new float[FLOATS_PER_VERTEX * 256];
    int vertexCount = 0;
    ArrayList<DrawOp> ops = new ArrayList<DrawOp>();
    /**
     * Set for the duration of flush so a nested flush call returns at once instead of re-entering.
     */
    boolean flushing = false;

    /** A run of vertices drawn with one material, primitive, blend mode and scissor. */
    static class DrawOp {
        Material material;
        int primitive;
        int blendMode;
        int[] scissor;
        int first;
        int count;
    }

    public final GraphicsContext init(Image target) {
        this.target = target;
        return this;
    }

    public final GraphicsContext withTexture(Image target) {
        return init(target);
    }

    public final void setRenderTarget(Image target) {
        flush();
        this.target = target;
    }

    // ----- matrix -----

    public final void pushMatrix() {
        // Saves a new array, so later matrix changes leave the saved copy alone.
        matrixStack.add(new float[] {ix, iy, jx, jy, tx, ty});
    }

    public final void popMatrix() {
        float[] m = matrixStack.remove(matrixStack.size() - 1);
        ix = m[0];
        iy = m[1];
        jx = m[2];
        jy = m[3];
        tx = m[4];
        ty = m[5];
    }

    /** Post-multiplies the current matrix by the given one. */
    final void multiply(float ix2, float iy2, float jx2, float jy2, float tx2, float ty2) {
        // Computes current times given: i' = ix2*i + iy2*j, j' = jx2*i + jy2*j and t' = tx2*i +
        // ty2*j + t. The new transform therefore applies in local space before the existing one.
        // Example: translate(10, 0) then scale(2, 2) maps local (1, 0) to 2*(1, 0) + (10, 0) =
        // (12, 0).
        float nix = ix2 * ix + iy2 * jx;
        float niy = ix2 * iy + iy2 * jy;
        float njx = jx2 * ix + jy2 * jx;
        float njy = jx2 * iy + jy2 * jy;
        float ntx = tx2 * ix + ty2 * jx + tx;
        float nty = tx2 * iy + ty2 * jy + ty;
        ix = nix;
        iy = niy;
        jx = njx;
        jy = njy;
        tx = ntx;
        ty = nty;
    }

    public final void translate(float x, float y) {
        multiply(1.0f, 0.0f, 0.0f, 1.0f, x, y);
    }

    public final void scale(float sx, float sy) {
        multiply(sx, 0.0f, 0.0f, sy, 0.0f, 0.0f);
    }

    public final void rotate(float deg) {
        float c = (float) Math.cos(Math.toRadians(deg));
        float s = (float) Math.sin(Math.toRadians(deg));
        // From identity, rotate(90) maps local (1, 0) to (0, -1), which points up on the y-down
        // screen.
        multiply(c, -s, s, c, 0.0f, 0.0f);
    }

    public final void translateRotate(float x, float y, float deg) {
        translate(x, y);
        rotate(deg);
    }

    public final void transform(float x, float y, float deg, float sx, float sy) {
        // Because each call post-multiplies, a point is scaled first, then rotated, then placed at
        // (x, y).
        translate(x, y);
        rotate(deg);
        scale(sx, sy);
    }

    public final void rotateScale(float deg, float sx, float sy) {
        rotate(deg);
        scale(sx, sy);
    }

    /** Maps a device point to local coordinates with the inverse of the current matrix. */
    public final float[] mapPoint(float[] xy) {
        float det = ix * jy - iy * jx;
        float dx = xy[0] - tx;
        float dy = xy[1] - ty;
        // A zero determinant, as after scale(0, ...), has no inverse, so the origin is returned
        // instead of dividing by zero.
        if (det == 0.0f) {
            return new float[] {0.0f, 0.0f};
        }
        // Solves x*i + y*j = d by Cramer's rule. Example: with scale 2 and translation (10, 0),
        // device (12, 4) gives d = (2, 4) and det = 4, so the result is (2*2/4, 4*2/4) = (1, 2).
        return new float[] {(dx * jy - dy * jx) / det, (dy * ix - dx * iy) / det};
    }

    /** The x and y scale of the current matrix. */
    public final float[] getViewScale() {
        // Only the diagonal terms are returned, so after a rotation these are not the true scale
        // factors; at 90 degrees both are 0.
        return new float[] {ix, jy};
    }

    // ----- colour, alpha, blend -----

    public final void setColor(float r, float g, float b) {
        // Takes effect for vertices queued afterwards only, because vertex copies the colour into
        // each vertex.
        red = r;
        green = g;
        blue = b;
    }

    public final void pushColor() {
        colorStack.add(new float[] {red, green, blue});
    }

    public final void popColor() {
        float[] c = colorStack.remove(colorStack.size() - 1);
        setColor(c[0], c[1], c[2]);
    }

    public final void setAlpha(float a) {
        alpha = a;
    }

    public final void pushAlpha() {
        alphaStack.add(alpha);
    }

    public final void popAlpha() {
        alpha = alphaStack.remove(alphaStack.size() - 1);
    }

    /** 0 opaque, 1 alpha, 2 additive, 3 multiply. */
    public final void setBlendMode(int mode) {
        // The mode is recorded per DrawOp at queue time. applyBlend treats any value other than 0,
        // 2 or 3 like 1.
        blendMode = mode;
    }

    public final void pushBlend() {
        blendStack.add(blendMode);
    }

    public final void popBlend() {
        blendMode = blendStack.remove(blendStack.size() - 1);
    }

    // ----- scissor -----

    /** The scissor in device pixels of the target, top-left origin. */
    public final void setClip(int x, int y, int w, int h) {
        // A new array is made every time, so the previous scissor saved by beginClip is never
        // changed in place.
        scissor = new int[] {x, y, w, h};
    }

    public final void beginClip() {
        scissorStack.add(scissor);
    }

    public final void endClip() {
        scissor = scissorStack.remove(scissorStack.size() - 1);
    }

    // ----- font -----

    /** Sets the font; null selects the default font (GameRenderer.activeFont). */
    public final void setFont(Shader font) {
        this.font = font;
    }

    public final Shader getFont() {
        return font != null ? font : GameRenderer.activeFont;
    }

    public final void pushFont() {
        fontStack.add(font);
    }

    public final void popFont() {
        font = fontStack.remove(fontStack.size() - 1);
    }

    // ----- drawing -----

    final DrawOp op(Material material, int primitive) {
        // Extends the last op only when all four keys match. Scissor is compared by reference, so
        // even an identical setClip starts a new op. Colour, alpha and matrix changes never split
        // a run, because they are baked into the vertices.
        DrawOp last = ops.isEmpty() ? null : ops.get(ops.size() - 1);
        if (last != null && last.material == material && last.primitive == primitive
                && last.blendMode == blendMode && last.scissor == scissor) {
            return last;
        }
        DrawOp op = new DrawOp();
        op.material = material;
        op.primitive = primitive;
        op.blendMode = blendMode;
        op.scissor = scissor;
        // Ops cover contiguous, consecutive ranges, since vertices are only ever appended.
        op.first = vertexCount;
        ops.add(op);
        return op;
    }

    final void vertex(DrawOp op, float x, float y, float u, float v) {
        // Grows before writing if the next vertex would not fit. Example: at 2048 floats, the
        // 257th vertex needs 2056, so the array becomes 4096.
        if ((vertexCount + 1) * FLOATS_PER_VERTEX > vertices.length) {
            vertices = java.util.Arrays.copyOf(vertices, vertices.length * 2);
        }
        int i = vertexCount * FLOATS_PER_VERTEX;
        // Position is transformed now, so later matrix changes do not move vertices already
        // queued.
        vertices[i] = x * ix + y * jx + tx;
        vertices[i + 1] = x * iy + y * jy + ty;
        vertices[i + 2] = u;
        vertices[i + 3] = v;
        // Colours are premultiplied by alpha, like the decoded images.
        vertices[i + 4] = red * alpha;
        vertices[i + 5] = green * alpha;
        vertices[i + 6] = blue * alpha;
        vertices[i + 7] = alpha;
        vertexCount++;
        op.count++;
    }

    final void quad(Material m, float x0, float y0, float x1, float y1, float s0, float t0, float s1, float t1) {
        // Two triangles sharing the (x0, y0)-(x1, y1) diagonal, six vertices with no index buffer.
        DrawOp op = op(m, GLES20.GL_TRIANGLES);
        vertex(op, x0, y0, s0, t0);
        vertex(op, x1, y0, s1, t0);
        vertex(op, x1, y1, s1, t1);
        vertex(op, x0, y0, s0, t0);
        vertex(op, x1, y1, s1, t1);
        vertex(op, x0, y1, s0, t1);
    }

    public final void drawImage(Image img, float x, float y) {
        // The image's x0..y1 offsets place the quad relative to (x, y), and texX0..texY1 select
        // its region of the material's texture.
        quad(img.material, x + img.x0, y + img.y0, x + img.x1, y + img.y1, img.texX0, img.texY0, img.texX1, img.texY1);
    }

    public final void drawImageScaled(Image img, float x, float y, float deg, float sx, float sy) {
        // The push and pop leave the caller's matrix unchanged.
        pushMatrix();
        transform(x, y, deg, sx, sy);
        drawImage(img, 0.0f, 0.0f);
        popMatrix();
    }

    public final void drawImageRotated(Image img, float x, float y, float deg) {
        drawImageScaled(img, x, y, deg, 1.0f, 1.0f);
    }

    /** A filled rectangle; a null material draws it in the flat colour. */
    public final void drawRect(float x, float y, float w, float h, Material m, float s0, float t0, float s1, float t1) {
        quad(m, x, y, x + w, y + h, s0, t0, s1, t1);
    }

    public final void drawLine(float x0, float y0, float x1, float y1, Material m, float s0, float t0, float s1, float t1) {
        DrawOp op = op(m, GLES20.GL_LINES);
        vertex(op, x0, y0, s0, t0);
        vertex(op, x1, y1, s1, t1);
    }

    public final void fillCircle(float x, float y, float r, Material m) {
        // The segment count is |r| clamped to 12..64. Example: r = 30 gives 30 segments, r = 5
        // gives 12 and r = 200 gives 64. Texcoords map the circle onto the unit square centred at
        // (0.5, 0.5).
        int segments = Math.max(12, Math.min(64, (int) Math.abs(r)));
        DrawOp op = op(m, GLES20.GL_TRIANGLES);
        for (int i = 0; i < segments; i++) {
            double a0 = Math.PI * 2.0 * i / segments;
            double a1 = Math.PI * 2.0 * (i + 1) / segments;
            float c0 = (float) Math.cos(a0), n0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), n1 = (float) Math.sin(a1);
            vertex(op, x, y, 0.5f, 0.5f);
            vertex(op, x + c0 * r, y + n0 * r, 0.5f + c0 / 2.0f, 0.5f + n0 / 2.0f);
            vertex(op, x + c1 * r, y + n1 * r, 0.5f + c1 / 2.0f, 0.5f + n1 / 2.0f);
        }
    }

    /** A filled convex polygon from x,y pairs. */
    public final void drawPolygon(float[] xy, Material m) {
        DrawOp op = op(m, GLES20.GL_TRIANGLES);
        // Builds a fan from the first point, n points giving n - 2 triangles. Example: a square of
        // 8 floats makes (p0, p1, p2) at i = 2 and (p0, p2, p3) at i = 4, then stops at i = 6
        // since 9 is not less than 8. Fewer than three points draw nothing.
        for (int i = 2; i + 3 < xy.length; i += 2) {
            vertex(op, xy[0], xy[1], 0.0f, 0.0f);
            vertex(op, xy[i], xy[i + 1], 0.0f, 0.0f);
            vertex(op, xy[i + 2], xy[i + 3], 0.0f, 0.0f);
        }
    }

    /** Text in the current font, moved left by width * hx and up by height * hy. */
    public final void drawString(String text, float x, float y, float hx, float hy) {
        Shader f = getFont();
        // With no font set and no default font, nothing is drawn.
        if (f == null) {
            return;
        }
        // Example: text 100 wide with hx = 0.5 starts 50 units left of x, which centres it.
        x -= f.measureWidth(text) * hx;
        y -= f.measureHeight(text) * hy;
        for (int i = 0; i < text.length(); i++) {
            Shader.Glyph g = f.getGlyph(text.charAt(i));
            // Characters with no glyph are skipped without advancing. A glyph with no image still
            // advances the pen.
            if (g == null) {
                continue;
            }
            if (g.image != null) {
                drawImage(g.image, x + g.xoffset, y + g.yoffset);
            }
            x += g.xadvance;
        }
    }

    /**
     * Nine-part image: stretched to its size times sx, sy about its handle, with corners of border
     * pixels kept unscaled.
     */
    public final void drawFrame(Image img, float x, float y, int border, float deg, float sx, float sy) {
        pushMatrix();
        translateRotate(x, y, deg);
        // The size is scaled here in coordinates rather than through the matrix, so corners stay
        // border pixels in size.
        float w = img.width * sx;
        float h = img.height * sy;
        // The border is clamped to half the scaled size so opposite corners never overlap.
        // Example: w = 20 with border 16 gives bx = 10.
        float bx = Math.min(border, Math.abs(w) / 2.0f);
        float by = Math.min(border, Math.abs(h) / 2.0f);
        float left = img.x0 * sx;
        float top = img.y0 * sy;
        float[] xs = {left, left + bx, left + w - bx, left + w};
        float[] ys = {top, top + by, top + h - by, top + h};
        // Texture units per source pixel, so border * du is the border's width in texture space.
        // Math.max avoids dividing by a zero size.
        float du = (img.texX1 - img.texX0) / Math.max(img.width, 1);
        float dv = (img.texY1 - img.texY0) / Math.max(img.height, 1);
        float[] us = {img.texX0, img.texX0 + border * du, img.texX1 - border * du, img.texX1};
        float[] vs = {img.texY0, img.texY0 + border * dv, img.texY1 - border * dv, img.texY1};
        // Nine quads row by row: the corners keep size bx by by, the edges stretch along one axis
        // and the centre stretches along both.
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                quad(img.material, xs[i], ys[j], xs[i + 1], ys[j + 1], us[i], vs[j], us[i + 1], vs[j + 1]);
            }
        }
        popMatrix();
    }

    // ----- output -----

    final int targetWidth() {
        // A null target means the screen, measured through GameBridge.
        return target == null ? GameBridge.getWidth() : target.getWidth();
    }

    final int targetHeight() {
        return target == null ? GameBridge.getHeight() : target.getHeight();
    }

    /** Binds the target's framebuffer, viewport and projection. */
    final void bindTarget() {
        // Recording current lets GlState.resetState flush this canvas.
        current = this;
        int w = targetWidth();
        int h = targetHeight();
        if (target == null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // Device pixels, y down.
            MatrixUtils.orthoMatrix(0.0f, w, h, 0.0f, -1.0f, 1.0f, GlState.modelViewProjectionMatrix);
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.getMaterial().getColorTexture().getFramebufferId());
            // Row 0 of a texture is its top as the images are sampled, and the framebuffer's bottom.
            MatrixUtils.orthoMatrix(0.0f, w, 0.0f, h, -1.0f, 1.0f, GlState.modelViewProjectionMatrix);
        }
        // The viewport always covers the whole target; clipping is left to the scissor.
        GLES20.glViewport(0, 0, w, h);
        // The projection changed, so the next bind uploads the uniforms again.
        GlState.currentShader = null;
        GlState.currentMaterial = null;
    }

    final void applyScissor(int[] s) {
        int w = targetWidth();
        int h = targetHeight();
        // Intersects the rectangle with the target's bounds; a rectangle wholly outside gets zero
        // size.
        int x0 = Math.max(s[0], 0);
        int y0 = Math.max(s[1], 0);
        int x1 = Math.min(s[0] + s[2], w);
        int y1 = Math.min(s[1] + s[3], h);
        int sw = Math.max(x1 - x0, 0);
        int sh = Math.max(y1 - y0, 0);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        if (target == null) {
            // GL counts scissor rows from the bottom. Example: screen height 800 with y = 100 and
            // height 200 gives a GL y of 800 - 100 - 200 = 500.
            GLES20.glScissor(x0, h - y0 - sh, sw, sh);
        } else {
            // Offscreen targets already put y = 0 at framebuffer row 0, so y passes through
            // unchanged.
            GLES20.glScissor(x0, y0, sw, sh);
        }
    }

    final void applyBlend(int mode) {
        if (mode == 0) {
            GLES20.glDisable(GLES20.GL_BLEND);
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        if (mode == 2) {
            // Additive: result = src + dst.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        } else if (mode == 3) {
            // result = src * dst + dst * (1 - srcAlpha).
            GLES20.glBlendFunc(GLES20.GL_DST_COLOR, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            // Premultiplied over: result = src + dst * (1 - srcAlpha), matching the premultiplied
            // vertex colours.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }

    /** Clears the target (inside the scissor) to the colour. */
    public final void clear(float r, float g, float b, float a) {
        // Queued draws are rendered first so they are not wiped out. The scissor test is enabled
        // by applyScissor, so only the scissor area is cleared.
        flush();
        bindTarget();
        applyScissor(scissor);
        GLES20.glClearColor(r, g, b, a);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    /** Renders the draw list to the target and empties it. */
    public final void flush() {
        // An empty list returns without binding anything.
        if (flushing || ops.isEmpty()) {
            return;
        }
        flushing = true;
        // Makes sure the default shader exists, because ops with a null material draw with its
        // material.
        GlState.initialize();
        bindTarget();
        // A new direct buffer sized exactly to the queued vertices is built on every flush and
        // used as a client-side array. Example: 6 vertices give 48 floats, 192 bytes, with a
        // stride of 32.
        FloatBuffer data = ByteBuffer.allocateDirect(vertexCount * FLOATS_PER_VERTEX * Float.BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(vertices, 0, vertexCount * FLOATS_PER_VERTEX);
        int stride = FLOATS_PER_VERTEX * Float.BYTES;
        // Attributes: Position 0, Texcoord0 1, Tangent 2 (constant), Color 3.
        data.position(0);
        GLES20.glEnableVertexAttribArray(0);
        // duplicate() copies the current position, so each attribute pointer keeps its own start
        // (float 0, 2 or 4) while data's position moves on.
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, stride, data.duplicate());
        data.position(2);
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, stride, data.duplicate());
        data.position(4);
        GLES20.glEnableVertexAttribArray(3);
        GLES20.glVertexAttribPointer(3, 4, GLES20.GL_FLOAT, false, stride, data.duplicate());
        // The tangent array is disabled, so every vertex reads the constant value set on the next
        // line.
        GLES20.glDisableVertexAttribArray(2);
        GLES20.glVertexAttrib4f(2, 1.0f, 0.0f, 0.0f, 1.0f);
        for (DrawOp op : ops) {
            applyBlend(op.blendMode);
            applyScissor(op.scissor);
            Material m = op.material != null ? op.material : GlState.defaultShader.getMaterial();
            // If binding fails, the op is skipped, but its vertices stay in the shared buffer, so
            // the other ops' first indices remain valid.
            if (m.bind()) {
                GLES20.glDrawArrays(op.primitive, op.first, op.count);
            }
        }
        // Resetting after the draw lets the next frame reuse the vertex array at its grown
        // capacity.
        ops.clear();
        vertexCount = 0;
        flushing = false;
    }
}
