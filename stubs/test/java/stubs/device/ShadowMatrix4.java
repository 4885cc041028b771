// Device stand-in: Matrix4's native math in plain Java. Matrices are column-major: the entry in
// row r, column c is at index c * 4 + r.
package stubs.device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Inversion here works in doubles by elimination, while libGDX's native inv uses a float
 * determinant and cofactors.
 */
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

    // Projects each (x, y, z, 1) by the matrix: the product's first three rows divided by its fourth.
    @Implementation
    public static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
        for (int i = offset; i < offset + numVecs * stride; i += stride) {
            float x = vecs[i], y = vecs[i + 1], z = vecs[i + 2];
            float w = x * mat[3] + y * mat[7] + z * mat[11] + mat[15];
            for (int r = 0; r < 3; r++) {
                vecs[i + r] = (x * mat[r] + y * mat[4 + r] + z * mat[8 + r] + mat[12 + r]) / w;
            }
        }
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
            // Only an exact zero pivot counts as singular, so a matrix whose float determinant
            // rounds to zero in libGDX can still be inverted here.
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
}
