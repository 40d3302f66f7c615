/*
 * Supplies a fixed list of six placeholder entries, built once during class initialization and
 * returned as the same list object on every call.
 */
package sftp.ui;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta;

import app.files.FileModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SftpPlaceholders {
    private static final List placeholderEntries;

    public static final List getPlaceholderEntries() {
        return placeholderEntries;
    }

    static {
        // The six entries differ only in that the first one passes true, not false, as the fourth
        // FileModel argument; the other five are identical.
        placeholderEntries = CollectionsKt.listOf(new FileSystemEntryWithMeta[]{new FileSystemEntryWithMeta(new FileModel("", "", 0L, true, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileModel("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileModel("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileModel("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileModel("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileModel("", "", 0L, false, 0), false, false, null, 14, null)});
    }
}
