/*
 * Reorders a directory listing in place for display. Entries are split into directories, symbolic
 * links and other files, each group is sorted, and the groups are written back in that order. The
 * "." and ".." entries are dropped, hidden entries are also dropped in the hide modes, and outside
 * the root a ".." entry is put back at the top.
 */
package app.files;

import sorting.SortMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class FileListSorter {

    /**
     * The caller's list is cleared and refilled, so it must be mutable. Entries named "." and ".."
     * are also collected as hidden, because both names start with a dot.
     */
    public static void sortForDisplay(final List<FileModel> files, final String currentDirectory, final SortMode sortMode) {
        List<FileModel> shortFiles = new ArrayList<>();
        List<FileModel> mediumFiles = new ArrayList<FileModel>();
        List<FileModel> largeFiles = new ArrayList<>();
        List<FileModel> hiddenFiles = new ArrayList<>();
        FileModel currentDir = null;
        FileModel parentDir = null;
        for (final FileModel file : files) {
            if (file.getName().startsWith(".")) {
                hiddenFiles.add(file);
            }
            if (file.getName().equals(".")) {
                currentDir = file;
            }
            if (file.getName().equals("..")) {
                parentDir = file;
            }
            if (file.isDirectory()) {
                shortFiles.add(file);
            } else if (file.isSymlink()) {
                mediumFiles.add(file);
            } else {
                largeFiles.add(file);
            }
        }

        files.clear();

        switch (sortMode) {
            case Size_show:
            case Size_hide:
                Collections.sort(largeFiles, new Comparator<FileModel>() {
                    @Override
                    public int compare(FileModel lhs, FileModel rhs) {
                        // The sign of the long difference is used instead of casting the
                        // difference to int, which could overflow. For sizes 300 and 10 the
                        // difference is 290, so the result is -1 and the 300-byte file comes
                        // first, giving largest first.
                        return (int) -Math.signum(lhs.getSize() - rhs.getSize());
                    }
                });
                // Directories and links stay in name order even in the size modes.
                Collections.sort(shortFiles);
                Collections.sort(mediumFiles);
                files.addAll(shortFiles);
                files.addAll(mediumFiles);
                files.addAll(largeFiles);
                break;
            case Abc_show:
            case Abc_hide:
                Collections.sort(shortFiles);
                Collections.sort(mediumFiles);
                Collections.sort(largeFiles);
                files.addAll(shortFiles);
                files.addAll(mediumFiles);
                files.addAll(largeFiles);
                break;
        }
        //removing special sorting directories
        files.remove(currentDir);
        files.remove(parentDir);

        switch (sortMode) {
            case Size_hide:
            case Abc_hide:
                files.removeAll(hiddenFiles);
        }

        if (currentDirectory != null && !currentDirectory.equals("/")) {
            // In a hide mode the listed ".." was removed along with the hidden entries, so it is
            // put back here. When the listing has no ".." entry, a directory entry with size 0 and
            // mode 0 is made.
            files.add(0, parentDir == null ? new FileModel("..", "", 0, true, 0) : parentDir);
        }
    }
}
