/*
 * Builds GLES 2.0 programs from a shader snippet spliced into the template text in GlState.source.
 * setSource stores the snippet and calls buildVariants, which scans the snippet for uniform
 * declarations and gl_ or b3d_ identifiers, turns the identifiers into #define lines, splits the
 * template at its //@vertex and //@fragment markers and compiles one program per light count from
 * 0 to 4. current rebuilds everything when the graphics context version changes and returns the
 * variant for GlState.activeVariant, and bind makes that program current. getMaterial creates a
 * single Material for the loader on first use.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

class ShaderLoader {
    String source = "";
    String vertexSource = "";
    String fragmentSource = "";
    StringSet uniformNames = new StringSet().init();
    /**
     * Slot i holds the program compiled with NUM_LIGHTS set to i.
     */
    ShaderUniforms[] variants = new ShaderUniforms[5];
    Material material = null;
    int lastVersion = 0;

    public final ShaderLoader load(String source) {
        this.setSource(source);
        return this;
    }

    public final ShaderLoader builder() {
        return this;
    }

    /**
     * Nothing is reapplied when the chosen program is already current; a switch also clears
     * GlState.currentMaterial.
     */
    public final void bind() {
        ShaderUniforms current = this.current();
        if (current == GlState.currentShader) {
            return;
        }
        GlState.currentShader = current;
        GlState.currentMaterial = null;
        current.applyUniforms();
    }

    public final ShaderUniforms compile(int numLights) {
        // For example compile(2) prefixes both stages with "#define NUM_LIGHTS 2" and a newline.
        String prefix = "#define NUM_LIGHTS " + String.valueOf(numLights) + "\n";
        int vertex = FramebufferBinder.compileShader(GLES20.GL_VERTEX_SHADER, prefix + this.vertexSource);
        int fragment = FramebufferBinder.compileShader(GLES20.GL_FRAGMENT_SHADER, prefix + this.fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        // GL only flags attached shaders for deletion, so the program keeps them until it is
        // deleted itself.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // Attribute locations must be bound before linking to take effect.
        GLES20.glBindAttribLocation(program, 0, "Position");
        GLES20.glBindAttribLocation(program, 1, "Texcoord0");
        GLES20.glBindAttribLocation(program, 2, "Tangent");
        GLES20.glBindAttribLocation(program, 3, "Color");
        FramebufferBinder.linkProgram(program);
        ShaderInputList inputs = new ShaderInputList().reset();
        int[] sizeOut = new int[1];
        int[] typeOut = new int[1];
        String[] nameOut = TextUtil.newEmptyStrings(1);
        GlCalls.getProgramiv(program, GLES20.GL_ACTIVE_UNIFORMS, GlState.uniformCountBuffer);
        for (int j = 0; j < GlState.uniformCountBuffer[0]; j++) {
            GlCalls.getActiveUniform(program, j, sizeOut, typeOut, nameOut);
            // Only active uniforms that the snippet declared and that have a location become
            // shader inputs.
            if (this.uniformNames.contains(nameOut[0])) {
                int loc = GLES20.glGetUniformLocation(program, nameOut[0]);
                if (loc != -1) {
                    inputs.add(new ShaderInput().set(nameOut[0], loc, sizeOut[0], typeOut[0]));
                }
            }
        }
        return new ShaderUniforms().setProgram(program, inputs.toArray());
    }

    public final void buildVariants() {
        String code;
        GlState.resetState();
        TextBox reader = new TextBox().setText(this.source);
        Command defines = new StringSet().init();
        // collect declared uniforms and the built-ins the shader refers to
        while (reader.peekToken().length() != 0) {
            if (reader.consume("uniform")) {
                reader.skipType();
                String identifier = reader.readName();
                reader.skipTo(";");
                this.uniformNames.add(identifier);
            } else {
                code = reader.readIdentifier();
                if (code.length() != 0) {
                    if (code.startsWith("gl_")) {
                        // Identifiers are upper-cased into define names: gl_FragCoord becomes
                        // B3D_GL_FRAGCOORD and b3d_Diffuse becomes B3D_DIFFUSE.
                        defines.add(this.normalizeIdentifier("B3D_" + code));
                    } else if (code.startsWith("b3d_")) {
                        defines.add(this.normalizeIdentifier(code));
                    }
                } else {
                    reader.skipToken();
                }
            }
        }
        ElementQueue it = defines.keys();
        String prelude = "";
        while (it.hasItems()) {
            // Each name becomes a line such as "#define B3D_DIFFUSE 1".
            prelude = prelude + "#define " + it.pop() + " 1\n";
        }
        String full = GlState.source;
        int vertIdx = full.indexOf("//@vertex", 0);
        if (vertIdx == -1) {
            TextUtil.fail("Can't find //@vertex chunk");
        }
        int fragIdx = full.indexOf("//@fragment", 0);
        if (fragIdx == -1) {
            TextUtil.fail("Can't find //@fragment chunk");
        }
        // The defines and the template text before //@vertex form a header shared by both stages;
        // the vertex stage runs up to //@fragment, and only the fragment stage receives the
        // snippet, in place of ${SHADER}.
        String header = prelude + TextUtil.substringRange(full, 0, vertIdx);
        String vertexBody = TextUtil.substringRange(full, vertIdx, fragIdx);
        this.vertexSource = header + vertexBody;
        this.fragmentSource = header + TextUtil.replaceLiteral(TextUtil.substringFrom(full, fragIdx), "${SHADER}", this.source);
        // i is both the NUM_LIGHTS value and the slot index.
        for (int i = 0; i <= 4; i++) {
            this.variants[i] = this.compile(i);
            // without diffuse or specular lighting every light count shares the first program
            if (i == 0 && !defines.contains("B3D_DIFFUSE") && !defines.contains("B3D_SPECULAR")) {
                for (int j = 1; j <= 4; j++) {
                    this.variants[j] = this.variants[0];
                }
                return;
            }
        }
    }

    public final void setSource(String source) {
        this.source = source;
        this.buildVariants();
    }

    public final Material getMaterial() {
        if (this.material == null) {
            this.material = new Material().init(this);
        }
        return this.material;
    }

    public final ShaderUniforms current() {
        // A changed contextVersion rebuilds all variants and clears currentShader so that bind
        // reapplies uniforms.
        if (this.lastVersion != GraphicsContext.contextVersion) {
            this.lastVersion = GraphicsContext.contextVersion;
            GlState.currentShader = null;
            this.buildVariants();
        }
        // GlState.activeVariant must lie in 0 to 4 to index variants.
        return this.variants[GlState.activeVariant];
    }

    public void applyDefaults(Material mat) {
        mat.setTexture("ColorTexture", Texture.getWhiteTexture());
    }

    public Material applyTexture(Material mat, String path, int flags) {
        // When Texture.load returns null, the material is left unchanged and null is returned.
        Texture tex = Texture.load(path, 4, flags);
        if (tex == null) {
            return null;
        }
        mat.setTexture("ColorTexture", tex);
        // The loader's own reference is released once the material has been given the texture.
        tex.release();
        return mat;
    }

    public final String normalizeIdentifier(String name) {
        int[] codes = TextUtil.stringToCodes(name);
        for (int i = 0; i < TextUtil.lengthOf(codes); i++) {
            // Characters above 127 reach TextUtil.fail.
            if (codes[i] > 127) {
                TextUtil.fail("Shader Parse: Non utf-8 ASCII character detected in identifier " + name);
            }
            int code = codes[i];
            // upper-case ASCII letters
            if (code >= 97) {
                if (code <= 122) {
                    // XOR with 32 maps lower-case ASCII to upper case, e.g. 97 ('a') to 65 ('A');
                    // other codes pass through.
                    codes[i] = code ^ 32;
                }
            }
        }
        return TextUtil.intsToString(codes);
    }
}
