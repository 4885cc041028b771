/*
 * Starts the camera or the gallery picker through the activity, then decodes the returned image,
 * rotates it by its recorded orientation, scales it with the chosen ScaleMode and stores it as PNG
 * bytes. pick must come first, because it records requestCode and scaleMode and, for the camera,
 * photoFile, which handleCapturedImage reads. The caller routes the activity result by
 * getRequestCode.
 */
package in.dalvino.ssz.util.image;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.game.MainActivity;

/**
 * Takes a photo with the camera (request 1) or picks one from the gallery (request 2) and leaves
 * it as a 120 pixel PNG avatar in Assets.avatarBytes.
 */
public final class PhotoPicker {
	private final MainActivity activity;
	private int requestCode;
	private ScaleMode scaleMode = ScaleMode.CROP;
	private File photoFile;

	public PhotoPicker(MainActivity activity) {
		this.activity = activity;
	}

	/** mode is the ScaleMode ordinal the picture is scaled with. */
	public void pick(int requestCode, int mode) {
		this.requestCode = requestCode;
		// mode indexes ScaleMode.values(), so a value outside its range throws before any intent
		// starts.
		this.scaleMode = ScaleMode.values()[mode];
		Intent intent;
		if (requestCode == 1) {
			photoFile = new PicturesFileResolver().resolve("avatar.jpg");
			// The DCIM location is used only when the Pictures folder neither exists nor can be
			// created.
			if (!photoFile.getParentFile().isDirectory() && !photoFile.getParentFile().mkdirs()) {
				photoFile = new DcimFileResolver().resolve("avatar.jpg");
				photoFile.getParentFile().mkdirs();
			}
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the full photo to photoFile instead of
			// returning a thumbnail.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		} else {
			// Any request code other than 1 opens the gallery.
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
		}
		activity.startActivityForResult(intent, requestCode);
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void handlePickedImage(Uri uri) {
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// The orientation is read from the file path behind the URI, since a bitmap decoded
			// from a stream carries none.
			store(bitmap, ImageUtils.readOrientation(filePath(uri)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleCapturedImage() {
		// Uses photoFile from the last pick with request 1; exceptions here reach the caller.
		Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath());
		store(bitmap, ImageUtils.readOrientation(photoFile.getPath()));
	}

	private void store(Bitmap bitmap, int degree) {
		Bitmap avatar = ImageUtils.rotateAndScale(bitmap, scaleMode, degree);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// PNG ignores the quality argument.
		avatar.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		Assets.avatarBytes = bytes.toByteArray();
	}

	private String filePath(Uri uri) {
		// A file URI already carries the path. Other URIs are looked up through the media store's
		// DATA column, which gives null when the query fails or has no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] columns = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null);
		if (cursor == null) {
			return null;
		}
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return path;
	}
}
