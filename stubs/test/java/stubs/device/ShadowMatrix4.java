// Device stand-in: Matrix4's native math in plain Java. Matrices are column-major: the entry in
// row r, column c is at index c * 4 + r.
package stubs.device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {
    @Implementation
    public static void mul(float[] mata, float[] matb) {
        float[] product = new float[16];
        for (int c = 0; c < 4; c++) {
            for (int r = 0; r < 4; r++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += mata[k * 4 + r] * matb[c * 4 + k];
                }
                product[c * 4 + r] = sum;
            }
        }
        System.arraycopy(product, 0, mata, 0, 16);
    }

    // Multiplies (x, y, z, 1) by the matrix; w is the product's fourth row, or 1 for a rotation.
    private static void transform(float[] mat, float[] vecs, int offset, boolean translate, boolean divide) {
        float x = vecs[offset], y = vecs[offset + 1], z = vecs[offset + 2];
        float t = translate ? 1 : 0;
        float w = divide ? x * mat[3] + y * mat[7] + z * mat[11] + mat[15] : 1;
        for (int r = 0; r < 3; r++) {
            vecs[offset + r] = (x * mat[r] + y * mat[4 + r] + z * mat[8 + r] + t * mat[12 + r]) / w;
        }
    }

    private static void transform(float[] mat, float[] vecs, int offset, int numVecs, int stride,
            boolean translate, boolean divide) {
        for (int i = 0; i < numVecs; i++) {
            transform(mat, vecs, offset + i * stride, translate, divide);
        }
    }

    @Implementation
    public static void mulVec(float[] mat, float[] vec) {
        transform(mat, vec, 0, true, false);
    }

    @Implementation
    public static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        transform(mat, vecs, offset, numVecs, stride, true, false);
    }

    @Implementation
    public static void prj(float[] mat, float[] vec) {
        transform(mat, vec, 0, true, true);
    }

    @Implementation
    public static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        transform(mat, vecs, offset, numVecs, stride, true, true);
    }

    @Implementation
    public static void rot(float[] mat, float[] vec) {
        transform(mat, vec, 0, false, false);
    }

    @Implementation
    public static void rot(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        transform(mat, vecs, offset, numVecs, stride, false, false);
    }

    // Gauss-Jordan elimination with partial pivoting on [m | I]; false and m unchanged if singular.
    @Implementation
    public static boolean inv(float[] values) {
        double[][] m = new double[4][8];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                m[r][c] = values[c * 4 + r];
            }
            m[r][4 + r] = 1;
        }
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int r = col + 1; r < 4; r++) {
                if (Math.abs(m[r][col]) > Math.abs(m[pivot][col])) {
                    pivot = r;
                }
            }
            if (m[pivot][col] == 0) {
                return false;
            }
            double[] swap = m[col];
            m[col] = m[pivot];
            m[pivot] = swap;
            double p = m[col][col];
            for (int c = 0; c < 8; c++) {
                m[col][c] /= p;
            }
            for (int r = 0; r < 4; r++) {
                if (r != col && m[r][col] != 0) {
                    double f = m[r][col];
                    for (int c = 0; c < 8; c++) {
                        m[r][c] -= f * m[col][c];
                    }
                }
            }
        }
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                values[c * 4 + r] = (float) m[r][4 + c];
            }
        }
        return true;
    }

    // Product of the pivots of an elimination with row swaps, each swap changing the sign.
    @Implementation
    public static float det(float[] values) {
        double[][] m = new double[4][4];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                m[r][c] = values[c * 4 + r];
            }
        }
        double det = 1;
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int r = col + 1; r < 4; r++) {
                if (Math.abs(m[r][col]) > Math.abs(m[pivot][col])) {
                    pivot = r;
                }
            }
            if (m[pivot][col] == 0) {
                return 0;
            }
            if (pivot != col) {
                double[] swap = m[col];
                m[col] = m[pivot];
                m[pivot] = swap;
                det = -det;
            }
            det *= m[col][col];
            for (int r = col + 1; r < 4; r++) {
                double f = m[r][col] / m[col][col];
                for (int c = col; c < 4; c++) {
                    m[r][c] -= f * m[col][c];
                }
            }
        }
        return (float) det;
    }
}
