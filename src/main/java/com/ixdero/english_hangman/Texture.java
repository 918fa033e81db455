/*
 * Wraps one GL ES 2.0 RGBA texture, optionally with an attached framebuffer, and keeps it usable
 * across graphics context changes. upload creates the GL objects from the flag bits and stamps
 * them with GraphicsContext.contextVersion. Each id getter calls ensureUploaded, which recreates
 * the objects and re-sends the stored data once that version moves on. Textures are built through
 * createBlank, createFromData or load, and solid 1x1 colours are shared through a per-colour cache
 * plus three static shortcuts.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

class Texture extends ReferenceCounted
{
    static Texture whiteTexture;
    static Texture blackTexture;
    static Texture grayTexture;
    static IntSubtractor textureCache;
    /**
     * Bit flags: 1 is linear filtering, 2 mipmaps, 4 and 8 clamp on S and T, 16 an attached
     * framebuffer, 1024 and 2048 repeat, and 4096 and 8192 mirrored repeat. Bit 256 is read only
     * by createBlank.
     */
    int flags = 0;
    int width = 0;
    int height = 0;
    int format = 0;
    /**
     * The context version these GL ids were made in; a mismatch with
     * GraphicsContext.contextVersion marks them as stale.
     */
    int uploadVersion = 0;
    int textureId = 0;
    int framebufferId = 0;
    /**
     * The last image source, kept so ensureUploaded can re-send it after a context change.
     */
    Object data = null;

    public Texture()
    {
        this.flags = 0;
    }

    public final int getFlags()
    {
        return this.flags;
    }

    public final int getWidth()
    {
        return this.width;
    }

    public final int getHeight()
    {
        return this.height;
    }

    public final void setDimensions(int width, int height, int format, int flags)
    {
        GlState.checkContext();
        // Only format 4 passes this check, and TextUtil.fail is called before any field changes.
        if (format != 4)
            TextUtil.fail("Invalid texture format: " + String.valueOf(format));

        // Mipmapping is only kept for power-of-two sizes
        if (!GlState.isPowerOfTwo(width) || !GlState.isPowerOfTwo(height))
            flags &= -3;

        this.width = width;
        this.height = height;
        this.format = format;
        this.flags = flags;

        this.upload();
    }

    public final int getTextureId()
    {
        this.ensureUploaded();
        return this.textureId;
    }

    public final int getFramebufferId()
    {
        this.ensureUploaded();
        return this.framebufferId;
    }

    public final void ensureUploaded()
    {
        // Matching versions mean the ids are live in the current context, so nothing is redone.
        if (this.uploadVersion == GraphicsContext.contextVersion)
            return;

        this.upload();

        if (this.data != null)
        {
            // Re-sends the remembered image, because a fresh upload only allocates empty storage.
            this.uploadData(this.data);
        }
    }

    public final void uploadData(Object data)
    {
        // getTextureId runs ensureUploaded first, so this bind targets an id from the current
        // context.
        FramebufferBinder.bindTexture(this.getTextureId());
        if (TextUtil.castTo(Pixmap.class, data) != null)
            GlCalls.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (Pixmap) TextUtil.castTo(Pixmap.class, data));
        else
            GlCalls.texImage2DFromSource(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, data);

        FramebufferBinder.unbindTexture();
        this.generateMipmaps();
    }

    public final void generateMipmaps()
    {
        if ((this.flags & 2) == 0)
            return;

        if (this.uploadVersion != GraphicsContext.contextVersion)
            return;


        FramebufferBinder.bindTexture(this.getTextureId());
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        FramebufferBinder.unbindTexture();
    }

    public final void upload()
    {
        // The version is stamped first so that the uploadData call ensureUploaded makes next finds
        // the texture current instead of uploading again.
        this.uploadVersion = GraphicsContext.contextVersion;
        this.textureId = GlCalls.genTexture();
        FramebufferBinder.bindTexture(this.textureId);

        if ((this.flags & 1) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        else
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);


        // Minification combines bits 1 and 2: both set gives trilinear, 2 alone gives
        // nearest-mipmap, 1 alone gives linear, and neither gives nearest.
        if ((this.flags & 2) != 0 && (this.flags & 1) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        else if ((this.flags & 2) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST_MIPMAP_NEAREST);
        else if ((this.flags & 1) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        else
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);


        // Wrap settings are applied in order, so a later flag overrides an earlier one on the same
        // axis: flags 4|1024 leave S on repeat, and 4096 overrides both.
        if ((this.flags & 4) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);

        if ((this.flags & 8) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        if ((this.flags & 1024) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);

        if ((this.flags & 2048) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);

        if ((this.flags & 4096) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);

        if ((this.flags & 8192) != 0)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);


        // A null pixel source only reserves width x height RGBA storage; the contents arrive
        // through uploadData.
        GlCalls.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        FramebufferBinder.unbindTexture();

        if ((this.flags & 16) != 0)
        {
            // Flag 16 turns the texture into a render target by attaching it as colour attachment
            // 0 of a new framebuffer.
            this.framebufferId = GlCalls.genFramebuffer();
            FramebufferBinder.bindFramebuffer(this.framebufferId);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureId, 0);

            if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE)
            {
                TextUtil.fail("Incomplete framebuffer");
            }

            FramebufferBinder.unbindFramebuffer();
        }
    }

    public final boolean isManaged()
    {
        return false;
    }

    @Override
    public final void onReleased()
    {
        // Ids stamped with an older context version are not deleted here, and both fields are
        // zeroed in every case.
        if (this.uploadVersion == GraphicsContext.contextVersion)
        {
            if (this.textureId != 0)
                GlCalls.deleteTexture(this.textureId);

            if (this.framebufferId != 0)
                GlCalls.deleteFramebuffer(this.framebufferId);
        }

        this.textureId = 0;
        this.framebufferId = 0;
    }

    public final Texture createBlank(int width, int height, int format, int flags)
    {
        super.getSelf();
        this.setDimensions(width, height, format, flags);

        if ((flags & 256) != 0)
        {
            // There are four bytes per RGBA pixel, so a 2x2 texture gives 16 bytes, filled by four
            // pokes.
            int size = width * height * 4;
            Pixmap pixmap = new Pixmap().allocate(size, false);

            // Fill with magenta placeholder pixels
            for (int i = 0; i < size; i += 4)
            {
                pixmap.pokeInt(i, -65281);
            }

            this.data = pixmap;
        }

        return this;
    }

    public final Texture createFromData(int width, int height, int format, int flags, Object data)
    {
        super.getSelf();
        this.setDimensions(width, height, format, flags);
        this.uploadData(data);
        // Kept after the first upload so that a later context change can re-send the same image.
        this.data = data;
        return this;
    }

    public static Texture load(String name, int format, int flags)
    {
        int[] dims = new int[2];
        // The loader fills dims with the width and then the height, which become the texture size.
        Object image = ImageDataLoader.load(ResourcePaths.toResourceUrl(name), dims);

        if (image == null)
            return null;

        return new Texture().createFromData(dims[0], dims[1], format, flags, image);
    }

    public static Texture getWhiteTexture()
    {
        if (Texture.whiteTexture == null)
            Texture.whiteTexture = Texture.getSolidTexture(-1);

        return Texture.whiteTexture;
    }

    public static Texture getBlackTexture()
    {
        if (Texture.blackTexture == null)
            Texture.blackTexture = Texture.getSolidTexture(-16777216);

        return Texture.blackTexture;
    }

    public static Texture getGrayTexture()
    {
        if (Texture.grayTexture == null)
            Texture.grayTexture = Texture.getSolidTexture(-7829368);

        return Texture.grayTexture;
    }

    public static Texture getSolidTexture(int color)
    {
        // Solid textures are cached by colour int, so each colour is created only once and later
        // calls return the same instance.
        Texture cached = Texture.textureCache.get(color);
        if (cached != null)
            return cached;

        Pixmap pixmap = new Pixmap().allocate(4, false);
        pixmap.pokeInt(0, color);
        // A 1x1 texture with flags 12 clamps both axes and leaves filtering at nearest with no
        // mipmaps.
        Texture texture = new Texture().createFromData(1, 1, 4, 12, pixmap);
        Texture.textureCache.put(color, texture);
        return texture;
    }
}
