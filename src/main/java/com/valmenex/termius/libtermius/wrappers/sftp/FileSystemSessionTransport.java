/*
 * Abstract base for file system transports that fixes the session type to FileSystem and declares
 * the browsing and file operations a concrete transport must supply. Results come back
 * asynchronously through the listener or callback passed to each operation rather than as return
 * values. getStat has a default body that does nothing, so its callback is never invoked unless a
 * subclass overrides it.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;

import sorting.SortMode;

import app.files.FileModel;

import sessiontype.SessionType;

import java.util.List;

public abstract class FileSystemSessionTransport extends SessionTransport {

    protected FileSystemSessionTransport() {
        super(SessionType.FileSystem);
    }

    public abstract void listPath(SortMode sortMode,
            List<FileModel> fileSystemEntries,
            String path,
            OnLibTermiusSftpSessionActionListener sftpSessionActionListener);

    public void getStat(String nameForFindGbAvailable, IStatCallback callback) {}

    public abstract void requestHomePath(final OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void getFileRead(Sftp.IFileReadyCallback callback);

    public abstract void getFileWrite(Sftp.IFileReadyCallback callback);

    public abstract String getCurrentPath();

    public abstract void changePath(final String path, final OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void makeDirectory(final String directory, final IGeneralCallback callback);

    /**
     * As the SFTP implementation shows, the two flags and the path come back unchanged through
     * onFilesListPrepared, so the caller can tell which operation the expanded list was built for.
     */
    public abstract void prepareListForDeleteAndGet(final boolean operationIsDelete,
            final boolean operationIsGet,
            final String currentPath,
            final List<FileModel> processedItems,
            final OnLibTermiusSftpSessionActionListener onLibTermiusSftpSessionActionListener);

    public abstract void remove(final String currentPath, final boolean execFlag, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void rename(final String oldName, final String newName, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public final void setOnFileSystemTransportStateChangedListener(SessionTransport.StateListener listener) {
        super.setMOnSessionTransportStateChanged(listener);
    }

}
