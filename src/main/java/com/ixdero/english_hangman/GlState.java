package com.ixdero.english_hangman;

/**
 * GL-wide state: the program template and default shader, the globals that ShaderUniforms
 * uploads, and the bound shader and material.
 */
abstract class GlState {
    // Set by Config.initialize.
    static boolean initialized;
    static int width;
    static int height;
    static int activeTexture;
    static int[] attribLocations;
    static int program;
    static String extensions;
    static String vertexShader;
    static String fragmentShader;
    static ShaderUniforms shaderProgram;
    static java.nio.FloatBuffer vertexBuffer;
    static java.nio.ShortBuffer indexBuffer;
    static java.nio.FloatBuffer texCoordBuffer;
    static Texture boundTexture;
    static int blendMode;
    static Shader currentFont;
    static float[] projectionMatrix;
    static float[] textureMatrix;
    static float[] viewMatrix;
    static float[] color;
    static float[] tint;
    static float[] clearColor;
    static float[] shadowColor;
    static float[] scratchMatrix;
    static float[] resultMatrix;
    static Image renderTarget;
    static int boundFramebuffer;
    static ObjectStack stateStack;
    static ShaderCache shaderCache;

    // Uniform values uploaded by ShaderUniforms.applyUniforms.
    static float[] modelViewProjectionMatrix = MatrixUtils.identityMatrix();
    static float[] modelViewMatrix = MatrixUtils.identityMatrix();
    static float[] clipPosScale = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
    static float[] globalColor = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
    static float[] fogColor = new float[] {0.0f, 0.0f, 0.0f, 0.0f};
    static float[] ambientLight = new float[] {0.0f, 0.0f, 0.0f, 1.0f};
    static float[] lightColors = new float[16];
    static float[] lightVectors = new float[16];
    static int lightCount = 0;
    static Texture shadowTexture;

    static ShaderUniforms currentShader;
    static Material currentMaterial;
    static int activeVariant = 0;
    static String source = "";
    static ShaderLoader defaultShader;
    static int[] uniformCountBuffer = new int[1];

    /**
     * Reads the program template and builds the default shader, once.
     */
    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        source = GameBridge.encodedText("shaderprogram.glsl");
        defaultShader = new ShaderLoader().load(GameBridge.encodedText("defaultshader.glsl"));
    }

    public static void checkContext() {
        initialize();
    }

    public static boolean isPowerOfTwo(int n) {
        return n > 0 && (n & (n - 1)) == 0;
    }

    /**
     * Draws what the current canvas holds and forgets the bound shader and material.
     */
    public static void resetState() {
        if (GraphicsContext.current != null) {
            GraphicsContext.current.flush();
        }
        currentShader = null;
        currentMaterial = null;
    }
}
