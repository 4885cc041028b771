/*
 * Helpers for photo thumbnails. readOrientation turns a file's EXIF orientation into degrees,
 * which rotateAndScale then applies before drawing a 120-pixel thumbnail. readOrientation maps
 * only the three plain rotations to degrees; flips and transposes give 0.
 */
package in.dalvino.ssz.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Log;

public final class ImageUtils {
	/**
	 * Reads the EXIF orientation of an image file as a rotation in degrees.
	 * Returns 0 when the file cannot be read.
	 */
	public static int readOrientation(String filePath) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (Exception ex) {
		}

		return degree;
	}

	/**
	 * Rotates the bitmap by the given degrees and draws it into a 120 pixel
	 * thumbnail, either cropped to a square or fitted by aspect ratio.
	 */
	public static Bitmap rotateAndScale(Bitmap source, ScaleMode scaleMode,
			int degree) {
		Matrix matrix = new Matrix();
		matrix.preRotate(degree);
		// The rotation is applied first, so all sizes below use the rotated image; for 90 or 270
		// degrees, width and height swap.
		Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0,
				source.getWidth(), source.getHeight(), matrix, true);

		// Source
		int srcWidth = rotatedBitmap.getWidth();
		int srcHeight = rotatedBitmap.getHeight();
		android.graphics.Rect srcRect = null;
		if (scaleMode == ScaleMode.CROP) {
			// Source
			float srcRatio = srcWidth / (float) srcHeight;
			float dstRatio = 1;
			if (srcRatio > dstRatio) {
				int validWidth = (int) (dstRatio * srcHeight);
				int offset = (srcWidth - validWidth) / 2;
				srcRect = new android.graphics.Rect(offset, 0, validWidth
						+ offset, srcHeight);
			} else {
				int validHeight = (int) (srcWidth / dstRatio);
				int offset = (srcHeight - validHeight) / 2;
				srcRect = new android.graphics.Rect(0, offset, srcWidth,
						validHeight + offset);
			}
		} else {
			srcRect = new android.graphics.Rect(0, 0, srcWidth, srcHeight);
		}
		Log.i("srcRect", srcRect.toString());
		// Destination
		int dstSize = 120;

		int rotatedWidth = rotatedBitmap.getWidth();
		int rotatedHeight = rotatedBitmap.getHeight();
		android.graphics.Rect dstRect = null;

		// FIT keeps the whole image and shrinks the longer side to 120. A 300x200 image becomes
		// 120x80, a 200x300 one 80x120. CROP always draws 120x120.
		if (scaleMode == ScaleMode.FIT) {
			float srcRatio = rotatedWidth / (float) rotatedHeight;
			if (srcRatio > 1) {
				int dstHeight =(int) (dstSize / srcRatio);
				dstRect = new android.graphics.Rect(0, 0, dstSize, dstHeight);
			} else {
				int dstWidth = (int) (srcRatio * dstSize);
				dstRect = new android.graphics.Rect(0, 0, dstWidth, dstSize);
			}
		} else {
			dstRect = new android.graphics.Rect(0, 0, dstSize, dstSize);
		}
		Log.i("dstRect", dstRect.toString());
		// Draw
		Bitmap result = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(rotatedBitmap, srcRect, dstRect,
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}
}
