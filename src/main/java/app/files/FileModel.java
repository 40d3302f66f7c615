/*
 * Holds one remote file entry built from SFTP directory data: its name, the server's long listing
 * line, its size, mode and modification time, and whether it is a directory or a symbolic link.
 * Entries are ordered by name, and the sorter relies on that order for directories and links. The
 * long line can be read column by column through a split that is made once and then cached.
 */
package app.files;

import android.text.TextUtils;

import com.valmenex.termius.libtermius.sftp.DirEntry;
import com.valmenex.termius.libtermius.sftp.FileAttributes;

import java.util.List;

public class FileModel implements Comparable {
	private final boolean directory;
	private final boolean symlink;
	private final long size;
	private final long modifiedTime;
	/**
	 * Not final, so setName changes both what getName returns and where the entry sorts.
	 */
	private String name;
	private final String longName;
	/**
	 * Filled lazily by getPart from longName and null until the first call.
	 */
	private String[] parts;
	private final int mode;

	// attribute type 1 is a directory, type 5 a symbolic link
	public FileModel(final String name, final String longName,
			final FileAttributes fileAttributes) {
		this(name, longName, fileAttributes.getSize(),
				fileAttributes.getType() == 1,
				fileAttributes.getMode(),
                fileAttributes.getType() == 5,
                fileAttributes.getMtime());
	}

    public FileModel(final String name, final String longName, final long size,
			final boolean directory, final int mode) {
        // Entries built this way are never symbolic links and have a modification time of 0.
        this(name, longName, size, directory, mode, false, 0);
    }

    public FileModel(final String name, final String longName, final long size,
                     final boolean directory, final int mode, final boolean symlink, final long modifiedTime) {
        this.name = name;
        this.longName = longName;
        this.size = size;
        this.directory = directory;
        this.mode = mode;
        this.symlink = symlink;
        this.modifiedTime = modifiedTime;
    }

	public static FileModel fromDirEntry(final DirEntry dirEntry) {
		return new FileModel(dirEntry.getName(), dirEntry.getLongName(),
				dirEntry.getFileAttributes());
	}

	/**
	 * Appends to the list given and returns that same list, so a caller can pass an existing list
	 * or a fresh one.
	 */
	public static List<FileModel> fromDirEntries(final List<DirEntry> dirEntries, final List<FileModel> files) {
		for (final DirEntry dirEntry : dirEntries) {
			files.add(FileModel.fromDirEntry(dirEntry));
		}
		return files;
	}

	public String getName() {
		return this.name;
	}

	public String getFileName() {
		return this.name;
	}

	@Override
	public int compareTo(final Object another) {
		if (!(another instanceof FileModel)) {
			throw new ClassCastException(
					"a decendent of FileModel must be given.");
		}
		// Plain case-sensitive String comparison, so "Zeta" sorts before "alpha".
		return this.name.compareTo(((FileModel) another).getName());
	}

	public long getSize() {
		return this.size;
	}

	public String getLongName() {
		return longName;
	}

    // returns the i-th non-empty space-separated column of the long name, or "" if absent
    public String getPart(int i) {
        try {
            if (parts == null) {
                // Splitting on single spaces leaves empty tokens wherever spaces repeat. Those
                // tokens are skipped and the rest are packed to the front, so the trailing slots
                // stay null. For "drwxr-xr-x  2 root" the tokens are drwxr-xr-x, "", 2 and root,
                // giving parts drwxr-xr-x, 2, root, null, so getPart(1) is "2" and getPart(3) is
                // "".
                String[] tmp = longName.split("\\ ");
                parts = new String[tmp.length];
                for (int j = 0, k = 0; j < tmp.length; j++) {
                    if (!TextUtils.isEmpty(tmp[j])) {
                        parts[k] = tmp[j];
                        k++;
                    }
                }
            }
            // A negative index or a null long name throws, and the catch turns that into an empty
            // result. With a null long name the cache is never set, so the split is tried again on
            // each call.
            if (parts.length > i && parts[i] != null)
                return parts[i];
        } catch (Exception e) {
        }
        return "";
    }

    public long getModifiedTime() {
		return modifiedTime;
	}

	public boolean isDirectory() {
		return this.directory;
	}

	public boolean isSymlink() {
		return symlink;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
