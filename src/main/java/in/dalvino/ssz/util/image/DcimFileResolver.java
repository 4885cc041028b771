/*
 * Resolves a name under the external storage root's dcim folder; for example, "a.jpg" becomes
 * root/dcim/a.jpg.
 */
package in.dalvino.ssz.util.image;

import android.os.Environment;

import java.io.File;

public final class DcimFileResolver extends FileResolver {
	public final File resolve(String name) {
		return new File(Environment.getExternalStorageDirectory() + "/dcim/"
				+ name);
	}
}
