/*
 * Maps a file name to a File; each subclass chooses the folder.
 */
package in.dalvino.ssz.util.image;

import java.io.File;

abstract class FileResolver {
	public abstract File resolve(String name);
}
