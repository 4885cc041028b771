/*
 * Resolves a name inside the shared public Pictures directory on external storage.
 */
package in.dalvino.ssz.util.image;

import android.os.Environment;

import java.io.File;

public final class PicturesFileResolver extends FileResolver {
	public final File resolve(String name) {
		return new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				name);
	}
}
