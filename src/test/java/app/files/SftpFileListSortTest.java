/*
 * Checks how FileListSorter.sortForDisplay reorders a listing in place for a given directory path
 * and sort mode. A fixed listing holds a regular file, the "." and ".." entries, a large file, a
 * folder, a dot file, and an entry named link built with the longer constructor. names() reduces
 * the sorted list to its names so it can be compared with the expected order.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import sorting.SortMode;

/**
 * Browse remote files: the order and filtering of a directory listing.
 */
public class SftpFileListSortTest {

    private static List<FileModel> listing() {
        List<FileModel> files = new ArrayList<>();
        files.add(new FileModel("notes.txt", "", 10, false, 0));
        files.add(new FileModel(".", "", 0, true, 0));
        files.add(new FileModel("..", "", 0, true, 0));
        files.add(new FileModel("big.iso", "", 5000, false, 0));
        files.add(new FileModel("src", "", 0, true, 0));
        files.add(new FileModel(".bashrc", "", 1, false, 0));
        // This entry is built with the longer constructor; the expected orders place it after
        // folders and before files.
        files.add(new FileModel("link", "", 0, false, 0, true, 0));
        return files;
    }

    private static List<String> names(List<FileModel> files) {
        List<String> names = new ArrayList<>();
        for (FileModel file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void listingShowsParentThenFoldersLinksAndFilesByName() {
        List<FileModel> files = listing();
        // The list is sorted in place: "." is dropped, ".." leads, then come the folder and the
        // link, then files by name. ".bashrc" comes before "big.iso" because '.' sorts before
        // letters.
        FileListSorter.sortForDisplay(files, "/home/user", SortMode.Abc_show);
        assertEquals(List.of("..", "src", "link", ".bashrc", "big.iso", "notes.txt"), names(files));
    }

    @Test
    public void sizeOrderPutsLargestFileFirstAndHideModeDropsDotFiles() {
        List<FileModel> files = listing();
        // Size order puts the 5000-byte file before the 10-byte one, and the hide mode drops
        // .bashrc. The folder and link keep their places ahead of the files.
        FileListSorter.sortForDisplay(files, "/home/user", SortMode.Size_hide);
        assertEquals(List.of("..", "src", "link", "big.iso", "notes.txt"), names(files));
    }

    @Test
    public void rootHasNoParentEntryAndAMissingOneIsAddedElsewhere() {
        List<FileModel> atRoot = listing();
        // At "/" the ".." entry is removed along with ".".
        FileListSorter.sortForDisplay(atRoot, "/", SortMode.Abc_hide);
        assertEquals(List.of("src", "link", "big.iso", "notes.txt"), names(atRoot));

        List<FileModel> withoutParent = new ArrayList<>();
        withoutParent.add(new FileModel("a", "", 1, false, 0));
        // Away from the root, a listing without ".." gets one added in front.
        FileListSorter.sortForDisplay(withoutParent, "/tmp", SortMode.Abc_show);
        assertEquals(List.of("..", "a"), names(withoutParent));
    }
}
