package com.ixdero.english_hangman;

/**
 * Utility class for 4x4 matrix and vector operations.
 */
abstract class MatrixUtils
{
    /**
     * Copy matrix values from source to destination.
     * @param src Source matrix.
     * @param dst Destination matrix.
     */
    public static void copyMatrix(float[] src, float[] dst)
    {
        // Both arrays must hold at least 16 elements. Passing the same array as src and dst leaves
        // it unchanged.
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
        dst[4] = src[4];
        dst[5] = src[5];
        dst[6] = src[6];
        dst[7] = src[7];
        dst[8] = src[8];
        dst[9] = src[9];
        dst[10] = src[10];
        dst[11] = src[11];
        dst[12] = src[12];
        dst[13] = src[13];
        dst[14] = src[14];
        dst[15] = src[15];
    }

    /**
     * Fill matrix with new values.
     * @param m0  Matrix element 0.
     * @param m1  Matrix element 1.
     * @param m2  Matrix element 2.
     * @param m3  Matrix element 3.
     * @param m4  Matrix element 4.
     * @param m5  Matrix element 5.
     * @param m6  Matrix element 6.
     * @param m7  Matrix element 7.
     * @param m8  Matrix element 8.
     * @param m9  Matrix element 9.
     * @param m10 Matrix element 10.
     * @param m11 Matrix element 11.
     * @param m12 Matrix element 12.
     * @param m13 Matrix element 13.
     * @param m14 Matrix element 14.
     * @param m15 Matrix element 15.
     * @param dst Destination matrix.
     */
    public static void fillMatrix(float m0, float m1, float m2, float m3,
                           float m4, float m5, float m6, float m7,
                           float m8, float m9, float m10, float m11,
                           float m12, float m13, float m14, float m15,
                           float[] dst)
    {
        dst[0] = m0;
        dst[1] = m1;
        dst[2] = m2;
        dst[3] = m3;
        dst[4] = m4;
        dst[5] = m5;
        dst[6] = m6;
        dst[7] = m7;
        dst[8] = m8;
        dst[9] = m9;
        dst[10] = m10;
        dst[11] = m11;
        dst[12] = m12;
        dst[13] = m13;
        dst[14] = m14;
        dst[15] = m15;
    }

    /**
     * Multiply two matrices.
     * @param a Matrix A.
     * @param b Matrix B.
     * @param result Result matrix.
     */
    public static void multiplyMatrices(float[] a, float[] b, float[] result)
    {
        // The a locals hold a transposed: a0..a3 are row 0 of a column-major matrix (a[0], a[4],
        // a[8], a[12]). Each c column is therefore a times one column of b, so result = a * b.
        float a0 = a[0], a1 = a[4], a2 = a[8], a3 = a[12];
        float a4 = a[1], a5 = a[5], a6 = a[9], a7 = a[13];
        float a8 = a[2], a9 = a[6], a10 = a[10], a11 = a[14];
        float a12 = a[3], a13 = a[7], a14 = a[11], a15 = a[15];

        float b0 = b[0], b1 = b[1], b2 = b[2], b3 = b[3];
        
        float c0 = a0*b0 + a1*b1 + a2*b2 + a3*b3;
        float c1 = a4*b0 + a5*b1 + a6*b2 + a7*b3;
        float c2 = a8*b0 + a9*b1 + a10*b2 + a11*b3;
        float c3 = a12*b0 + a13*b1 + a14*b2 + a15*b3;

        float b4 = b[4], b5 = b[5], b6 = b[6], b7 = b[7];
        
        float c4 = a0*b4 + a1*b5 + a2*b6 + a3*b7;
        float c5 = a4*b4 + a5*b5 + a6*b6 + a7*b7;
        float c6 = a8*b4 + a9*b5 + a10*b6 + a11*b7;
        float c7 = a12*b4 + a13*b5 + a14*b6 + a15*b7;

        float b8 = b[8], b9 = b[9], b10 = b[10], b11 = b[11];
        
        float c8 = a0*b8 + a1*b9 + a2*b10 + a3*b11;
        float c9 = a4*b8 + a5*b9 + a6*b10 + a7*b11;
        float c10 = a8*b8 + a9*b9 + a10*b10 + a11*b11;
        float c11 = a12*b8 + a13*b9 + a14*b10 + a15*b11;

        float b12 = b[12], b13 = b[13], b14 = b[14], b15 = b[15];
        
        float c12 = a0*b12 + a1*b13 + a2*b14 + a3*b15;
        float c13 = a4*b12 + a5*b13 + a6*b14 + a7*b15;
        float c14 = a8*b12 + a9*b13 + a10*b14 + a11*b15;
        float c15 = a12*b12 + a13*b13 + a14*b14 + a15*b15;

        // Every product goes into a local before anything is written. This lets result be the same
        // array as a or b.
        fillMatrix(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, result);
    }

    /**
     * Create identity matrix.
     * @return Identity matrix (4x4).
     */
    public static float[] identityMatrix()
    {
        // A new array is built on each call, so callers may modify the returned matrix freely.
        return new float[] {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
        };
    }

    /**
     * Create orthographic projection matrix.
     * @param left   Left plane coordinate.
     * @param right  Right plane coordinate.
     * @param bottom Bottom plane coordinate.
     * @param top    Top plane coordinate.
     * @param zNear  Near plane coordinate.
     * @param zFar   Far plane coordinate.
     * @param result Result matrix.
     */
    public static void orthoMatrix(float left, float right, float bottom, float top,
                            float zNear, float zFar, float[] result)
    {
        float width = right - left;
        float height = top - bottom;
        float depth = zFar - zNear;
        
        // If left equals right, bottom equals top or zNear equals zFar, float division by zero
        // gives Infinity or NaN instead of throwing. Example: left 0, right 800 gives scaleX 2/800
        // = 0.0025 and transX -800/800 = -1, so x 0 maps to -1 and x 800 maps to 1.
        float scaleX = 2.0f / width;
        float scaleY = 2.0f / height;
        float scaleZ = 2.0f / depth;
        
        // Calculate translations
        float transX = -(right + left) / width;
        float transY = -(top + bottom) / height;
        // With this sign, z = zNear maps to -1 and z = zFar maps to +1. Example: zNear -1, zFar 1
        // gives scaleZ 1 and transZ 0.
        float transZ = -(zFar + zNear) / depth;
        
        // The layout is column-major, so the translation goes in elements 12 to 14 and is read
        // with the vector's w.
        fillMatrix(
            scaleX, 0, 0, 0,
            0, scaleY, 0, 0,
            0, 0, scaleZ, 0,
            transX, transY, transZ, 1,
            result
        );
    }

    /**
     * Transform a vector by a matrix.
     * @param matrix Transformation matrix (4x4).
     * @param vector Input vector (4D).
     * @param result Result vector.
     */
    public static void transformVector(float[] matrix, float[] vector, float[] result)
    {
        float x = vector[0], y = vector[1], z = vector[2], w = vector[3];
        
        // Elements 12 to 14 are multiplied by w. A point with w = 1 is translated, and a direction
        // with w = 0 is not.
        float resultX = matrix[0] * x + matrix[4] * y + matrix[8] * z + matrix[12] * w;
        float resultY = matrix[1] * x + matrix[5] * y + matrix[9] * z + matrix[13] * w;
        float resultZ = matrix[2] * x + matrix[6] * y + matrix[10] * z + matrix[14] * w;
        float resultW = matrix[3] * x + matrix[7] * y + matrix[11] * z + matrix[15] * w;
        
        // All components are read before writing, so result may be the same array as vector.
        fillVector(resultX, resultY, resultZ, resultW, result);
    }

    /**
     * Copy vector from source to destination.
     * @param src Source vector.
     * @param dst Destination vector.
     */
    public static void copyVector(float[] src, float[] dst)
    {
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
    }

    /**
     * Fill vector with new values.
     * @param x Vector component x.
     * @param y Vector component y.
     * @param z Vector component z.
     * @param w Vector component w.
     * @param dst Destination vector.
     */
    public static void fillVector(float x, float y, float z, float w, float[] dst)
    {
        dst[0] = x;
        dst[1] = y;
        dst[2] = z;
        dst[3] = w;
    }
}
