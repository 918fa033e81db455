/*
 * Describes a rectangle of a material's color texture as a drawable quad. x0..y1 are the quad
 * corners in pixels around an anchor point, and texX0..texY1 are the matching normalized texture
 * coordinates. Every builder (load, loadFrames, initBlank, subImage, init, initRegion) first sets
 * material, source offset and size, then calls updateUvs, which reads those fields and so must run
 * last. getOriginX and getOriginY recover the anchor fraction from the corners.
 */
package com.ixdero.english_hangman;

class Image {
    Material material;
    int width;
    int height;
    float x0;
    float x1;
    float y0;
    float y1;
    int sourceX;
    float texX0;
    int sourceY;
    float texY0;
    float texX1;
    float texY1;
    static int defaultFlags;

    Image() {
        this.material = null;
        this.width = 0;
        this.height = 0;
        this.x0 = -1.0f;
        this.x1 = 1.0f;
        this.y0 = -1.0f;
        this.y1 = 1.0f;
        this.sourceX = 0;
        this.texX0 = 0.0f;
        this.sourceY = 0;
        this.texY0 = 0.0f;
        this.texX1 = 1.0f;
        this.texY1 = 1.0f;
    }

    public final float getOriginX() {
        // Inverts updateUvs: x0 is -width*tx and x1-x0 is width, so this gives back tx; e.g. width
        // 64 and tx 0.5 give x0 -32 and x1 32, so 32/64 = 0.5. A zero-width image yields NaN.
        return (-this.x0) / (this.x1 - this.x0);
    }

    public final float getOriginY() {
        return (-this.y0) / (this.y1 - this.y0);
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isTransparent() {
        // Needs a material; a default-constructed Image still has a null material and throws here.
        return this.material.isTransparent();
    }

    public final Material getMaterial() {
        return this.material;
    }

    // Images load synchronously, so none is ever still loading.
    public final boolean isLoading() {
        return false;
    }

    public final boolean isPending() {
        return isLoading();
    }

    public final boolean isActive() {
        return isLoading();
    }

    public static Image load(String filename, float tx, float ty, int flags, ShaderLoader sl) {
        // The caller's flags are masked with defaultFlags and the constant bits 12 are always ORed
        // in; a failed load logs the message and returns null.
        Material m = Material.create(filename, (flags & defaultFlags) | 12, sl);
        if (m == null) {
            TextUtil.printLine("Error - Unable to load image: " + filename);
            return null;
        }
        return new Image().init(m, tx, ty);
    }

    public static Image[] loadFrames(String filename, int frameCount, boolean framePadding, float tx, float ty, int flags, ShaderLoader sl) {
        Material m = Material.create(filename, (flags & defaultFlags) | 12, sl);
        if (m == null) {
            TextUtil.printLine("Error - Unable to load image frames: " + filename);
            // Failure gives an empty array rather than null, so callers can loop over the result
            // without a check.
            return new Image[0];
        }
        // Frames sit side by side across the texture width; e.g. a 256-pixel strip with 4 frames
        // gives a stride of 64, and integer division drops leftover columns. A frameCount of zero
        // throws ArithmeticException.
        int stride = m.getColorTextureWidth() / frameCount;
        int h = m.getColorTextureHeight();
        int w = stride;
        int frameX = 0;
        // Padding trims one pixel from each side of a frame: with stride 64 each frame is 62 wide,
        // and frame 2 starts at column 2*64+1 = 129 and covers 129..190.
        if (framePadding) {
            w -= 2;
            frameX = 1;
        }
        Image[] result = new Image[frameCount];
        for (int i = 0; i < frameCount; i++) {
            result[i] = new Image().initRegion(m, ((i * stride) + frameX), 0, w, h, tx, ty);
        }
        return result;
    }

    public final Image initBlank(int width, int height, float tx, float ty, int flags, ShaderLoader sl) {
        // The new texture has exactly the requested size, and the flags are masked with
        // defaultFlags before the constant bits 28 are added.
        Texture t = new Texture().createBlank(width, height, 4, (flags & defaultFlags) | 28);
        // With no ShaderLoader the material falls back to GlState.defaultShader.
        if (sl == null) {
            this.material = new Material().init(GlState.defaultShader);
        } else {
            this.material = new Material().init(sl);
        }
        this.material.setTexture("ColorTexture", t);
        t.release();
        this.width = width;
        this.height = height;
        updateUvs(tx, ty);
        return this;
    }

    public final Image subImage(Image other, int x, int y, int width, int height, float tx, float ty) {
        // The material is shared with the other image, and offsets add up so sub-images can nest;
        // e.g. other at sourceX 32 and x 8 give sourceX 40.
        this.material = other.material;
        this.sourceX = other.sourceX + x;
        this.sourceY = other.sourceY + y;
        this.width = width;
        this.height = height;
        updateUvs(tx, ty);
        return this;
    }

    public final Image init(Material m, float tx, float ty) {
        // The color texture has to exist because updateUvs divides by its size.
        if (m.getColorTexture() == null) {
            TextUtil.fail("Material has no ColorTexture");
        }
        this.material = m;
        this.width = this.material.getColorTextureWidth();
        this.height = this.material.getColorTextureHeight();
        updateUvs(tx, ty);
        return this;
    }

    public final Image initRegion(Material m, int x, int y, int width, int height, float tx, float ty) {
        if (m.getColorTexture() == null) {
            TextUtil.fail("Material has no ColorTexture");
        }
        this.material = m;
        this.sourceX = x;
        this.sourceY = y;
        this.width = width;
        this.height = height;
        updateUvs(tx, ty);
        return this;
    }

    public final void updateUvs(float tx, float ty) {
        // The anchor (tx, ty), given as a fraction of the size, lands at the quad origin; e.g.
        // width 100 and tx 0.25 give x0 -25 and x1 75.
        this.x0 = this.width * (-tx);
        this.x1 = this.width * (1.0f - tx);
        this.y0 = this.height * (-ty);
        this.y1 = this.height * (1.0f - ty);
        // Texture coordinates are the source rectangle divided by the full texture size; e.g.
        // sourceX 64 and width 64 in a 256-wide texture give texX0 0.25 and texX1 0.5.
        this.texX0 = (float) this.sourceX / this.material.getColorTextureWidth();
        this.texY0 = (float) this.sourceY / this.material.getColorTextureHeight();
        this.texX1 = (float) (this.sourceX + this.width) / this.material.getColorTextureWidth();
        this.texY1 = (float) (this.sourceY + this.height) / this.material.getColorTextureHeight();
    }
}
