/*
 * Chooses how rotateAndScale fills its thumbnail: CROP takes a centred square, FIT keeps the whole
 * image.
 */
package in.dalvino.ssz.util.image;

public enum ScaleMode {
    CROP,
    FIT
}
