/*
 * Caches the uniform locations of one GL ES 2.0 program and pushes the shared GlState matrices,
 * colours, lights and shadow texture into it on each applyUniforms call. setProgram must run
 * first: it stores the program and looks up every location once. applyUniforms then binds that
 * program and writes only the uniforms it actually has.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

class ShaderUniforms
{
    int program = 0;
    ShaderInput[] shaderInputs;
    int mvpMatrixLoc = 0;
    int modelViewMatrixLoc = 0;
    int clipPosScaleLoc = 0;
    int globalColorLoc = 0;
    int fogColorLoc = 0;
    int ambientLightLoc = 0;
    int lightColorsLoc = 0;
    int lightVectorsLoc = 0;
    int shadowTextureLoc = 0;

    public ShaderUniforms()
    {
        this.shaderInputs = new ShaderInput[0];
    }

    public final ShaderUniforms setProgram(int program, ShaderInput[] shaderInputs)
    {
        this.program = program;
        this.shaderInputs = shaderInputs;
        // glGetUniformLocation returns -1 for a name the program does not declare or that the
        // driver dropped as unused, and applyUniforms skips any location equal to -1.
        this.mvpMatrixLoc = GLES20.glGetUniformLocation(program, "ModelViewProjectionMatrix");
        this.modelViewMatrixLoc = GLES20.glGetUniformLocation(program, "ModelViewMatrix");
        this.clipPosScaleLoc = GLES20.glGetUniformLocation(program, "ClipPosScale");
        this.globalColorLoc = GLES20.glGetUniformLocation(program, "GlobalColor");
        this.fogColorLoc = GLES20.glGetUniformLocation(program, "FogColor");
        this.ambientLightLoc = GLES20.glGetUniformLocation(program, "AmbientLight");
        this.lightColorsLoc = GLES20.glGetUniformLocation(program, "LightColors");
        this.lightVectorsLoc = GLES20.glGetUniformLocation(program, "LightVectors");
        this.shadowTextureLoc = GLES20.glGetUniformLocation(program, "ShadowTexture");

        return this;
    }

    public final void applyUniforms()
    {
        GLES20.glUseProgram(this.program);

        if (this.mvpMatrixLoc != -1)
            GlCalls.setUniformMatrices(this.mvpMatrixLoc, 1, false, GlState.modelViewProjectionMatrix);

        if (this.modelViewMatrixLoc != -1)
            GlCalls.setUniformMatrices(this.modelViewMatrixLoc, 1, false, GlState.modelViewMatrix);

        if (this.clipPosScaleLoc != -1)
            GlCalls.setUniformVectors(this.clipPosScaleLoc, 1, GlState.clipPosScale);

        if (this.globalColorLoc != -1)
            GlCalls.setUniformVectors(this.globalColorLoc, 1, GlState.globalColor);

        if (this.fogColorLoc != -1)
            GlCalls.setUniformVectors(this.fogColorLoc, 1, GlState.fogColor);

        if (this.ambientLightLoc != -1)
            GlCalls.setUniformVectors(this.ambientLightLoc, 1, GlState.ambientLight);

        // The light arrays upload GlState.lightCount elements rather than one, so both light
        // arrays need at least that many entries.
        if (this.lightColorsLoc != -1)
            GlCalls.setUniformVectors(this.lightColorsLoc, GlState.lightCount, GlState.lightColors);

        if (this.lightVectorsLoc != -1)
            GlCalls.setUniformVectors(this.lightVectorsLoc, GlState.lightCount, GlState.lightVectors);

        // Unit 7 carries the shadow map. Whenever the program lacks that uniform or GlState has no
        // shadow texture, the white texture is bound there instead.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE7);

        if (this.shadowTextureLoc != -1 && GlState.shadowTexture != null)
        {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GlState.shadowTexture.getTextureId());
        }
        else
        {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, Texture.getWhiteTexture().getTextureId());
        }

        if (this.shadowTextureLoc != -1)
        {
            GLES20.glUniform1i(this.shadowTextureLoc, 7);
        }

        // Switching back to unit 0 keeps texture binds made elsewhere from landing on unit 7.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
