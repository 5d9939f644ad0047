/*
 * Unpacks a zip stream into a destination directory and creates any missing parent directories
 * along the way. Before any file or directory is made, each entry's path is checked, and an entry
 * that resolves outside the destination is rejected.
 */
package com.bellenor.more;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
	// Unpacks every entry of the archive below destPath, byte by byte.
	public static void extract(ZipInputStream zipInputStream, String destPath) throws IOException {
		while (true) {
			ZipEntry entry = zipInputStream.getNextEntry();
			if (entry == null)
				break;
			if (entry.isDirectory()) {
				resolveEntry(destPath, entry.getName()).mkdir();
			} else {
				File file = resolveEntry(destPath, entry.getName());
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();

				OutputStream fos = new FileOutputStream(file);
				try {
					while (true) {
						// read() returns -1 at the end of the current entry, not the whole
						// archive, so the outer loop then moves on to the next entry.
						int b = zipInputStream.read();
						if (b == -1)
							break;
						fos.write(b);
					}
				} finally {
					// Closing in finally releases the file handle even when reading the entry
					// throws.
					fos.close();
				}
			}
		}
	}

	/**
	 * Both paths are canonicalised so ".." segments are resolved before comparing. For example,
	 * base /sd/.more and name ../x give /sd/x, which fails the check and throws.
	 */
	private static File resolveEntry(String destPath, String name) throws IOException {
		String base = new File(destPath + File.separator).getCanonicalPath();
		// The trailing separator stops a sibling such as /sd/.more2 from counting as inside
		// /sd/.more.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		File file = new File(destPath + File.separator + name);
		String target = file.getCanonicalPath();
		if (!target.equals(base) && !target.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return file;
	}
}
