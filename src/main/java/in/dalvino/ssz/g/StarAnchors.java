/*
 * Four fixed {x, y} positions held in public mutable arrays, so any write changes them for every
 * reader.
 */
package in.dalvino.ssz.g;

public final class StarAnchors {
    // 四个位置坐标常量
    public static final float[] STAR_ANCHOR_A = new float[]{7.0f * 45, 35.0f};
    public static final float[] STAR_ANCHOR_B = new float[]{30.0f, 4.0f * 45};
    public static final float[] STAR_ANCHOR_C = new float[]{6.0f * 45, 287.0f};
    public static final float[] STAR_ANCHOR_D = new float[]{15.0f * 45, 4.0f * 45};
}
