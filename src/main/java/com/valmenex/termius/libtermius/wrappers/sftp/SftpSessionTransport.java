/*
 * Implements the file system transport over SFTP by delegating to an SSH client wrapper and
 * adapting its callbacks to the action listener. Connection is reported only once the SSH client
 * has connected and the SFTP subsystem is ready, in either order, tracked by sshState and
 * sftpReady. mChannelPath holds the last resolved working path; requestHomePath and changePath set
 * it and getCurrentPath reads it. For delete and download, prepareListForDeleteAndGet walks the
 * selected folders level by level, issuing the listings of one level together and descending only
 * after every listing of that level has returned.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.text.TextUtils;

import com.valmenex.termius.libtermius.sftp.DirEntry;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IListDirCallback;
import com.valmenex.termius.libtermius.sftp.IReadLinkCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.LsCallback;
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.ScanFolderCallback;
import com.valmenex.termius.libtermius.wrappers.sftp.callbacks.ScanFolderErrorCallback;

import sorting.SortMode;

import app.files.FileListSorter;
import app.files.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import client.ClientStateListener;

import timber.log.Timber;

public class SftpSessionTransport extends FileSystemSessionTransport {
    private final LibTermiusSshClient mSftpClient;
    /**
     * Last real path returned by the server; it stays empty until requestHomePath or changePath
     * succeeds.
     */
    private String mChannelPath = "";

    /**
     * Guards a recursive scan: it is set when a scan starts, cleared when the scan finishes or a
     * listing fails, and checked at each level so that a stopped scan does not go on.
     */
    private boolean isTransferActive = false;

    private enum SshState {
        CONNECTED,
        DISCONNECTED,
        FAILED
    }

    /**
     * Together with sftpReady, decides when notifyOnConnected fires; disconnect and failure reset
     * it.
     */
    private SshState sshState = SshState.DISCONNECTED;

    private boolean sftpReady = false;

    /**
     * Both state listeners are attached here, before connect can be called, so the ready/connected
     * pairing below sees the client's events.
     */
    public SftpSessionTransport(SshOptions sshOptions) {
        mSftpClient = new LibTermiusSshClient(sshOptions);
        mSftpClient.initSftpOptions();

        mSftpClient.setOnSftpStateChanged(mOnSftpStateChanged);
        mSftpClient.setOnClientStateChangedListener(mOnClientStateChanged);
    }

    @Override
    public void connect() {
        mSftpClient.connect();
    }

    @Override
    public void disconnect() throws Exception {
        mSftpClient.forceClose();
    }

    @Override
    public void dispose() {
        mSftpClient.dispose();
    }

    @Override
    public void setLogger(ConnectionLogger logger) {
        mSftpClient.setLogger(logger);
    }

    @Override
    public ConnectionLogger getLogger() {
        return mSftpClient.getLogger();
    }

    @Override
    public boolean isConnected() {
        return mSftpClient.isConnected();
    }

    @Override
    public void listPath(SortMode sortType, final List<FileModel> fileSystemEntries,
            final String path,
            final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // The callback fills the caller's list in place, sorts it for display and reports that
        // same list. On error the list is passed back unchanged with the error text from
        // SftpOptions.
        final IListDirCallback callback = new IListDirCallback() {
            @Override
            public void onSuccess(final DirEntry[] dirEntries) {
                final List<DirEntry> entries = Arrays.asList(dirEntries);
                // Conversion is skipped when the server returns no entries, but the list is still
                // sorted and reported.
                if (entries.size() != 0) FileModel.fromDirEntries(entries, fileSystemEntries);
                FileListSorter.sortForDisplay(fileSystemEntries, path, sortType);
                sftpActionsListener.onLsRequestFinished(fileSystemEntries, "");
            }

            @Override
            public void onError(int code) {
                sftpActionsListener.onLsRequestFinished(fileSystemEntries, SftpOptions.Companion.getErrorByCode(code));
            }
        };
        // The escaped path goes to the server, while the unescaped path is used for sorting.
        mSftpClient.listPath(updatePath(path), callback);
    }

    @Override
    public void getStat(final String path, IStatCallback callback) {
        if (mSftpClient != null) {
            mSftpClient.getStat(path, callback);
        }
    }

    /**
     * Backslashes are doubled first so that the backslashes later added before ? and * are not
     * doubled again. For example, a\b?c becomes a\\b\?c. Empty or null paths are returned as they
     * are.
     */
    private String updatePath(final String path) {
        // escape the symbols "\", "?" and "*"
        return !TextUtils.isEmpty(path) ? path.replaceAll("\\\\", "\\\\\\\\").replaceAll("\\?", "\\\\?").replaceAll("\\*", "\\\\*") : path;
    }

    @Override
    public void getFileRead(Sftp.IFileReadyCallback callback) {
        if (mSftpClient != null) {
            mSftpClient.getFileRead(callback);
        }
    }

    @Override
    public void getFileWrite(Sftp.IFileReadyCallback callback) {
        if (mSftpClient != null) {
            mSftpClient.getFileWrite(callback);
        }
    }

    public void requestHomePath(final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // "." asks the server for the real path of the start directory, and a successful result
        // becomes the current path. On error only a debug log line is written.
        mSftpClient.requestRealPath(".", new IReadLinkCallback() {
            @Override
            public void onError(final int exitCode) {
                Timber.d("Error during request sftp 'home' path. Error: %s", SftpOptions.Companion.getErrorByCode(exitCode));
            }

            @Override
            public void onSuccess(final String result) {
                mChannelPath = result;
                // A null listener is allowed; the path is still stored.
                if (sftpActionsListener != null) {
                    sftpActionsListener.onGetHomePathRequestFinished(result);
                }
            }
        });
    }

    @Override
    public String getCurrentPath() {
        return mChannelPath;
    }

    public void changePath(final String path, final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // mChannelPath changes only on success, so a failed change keeps the previous current path
        // and reports the raw error code through onError.
        mSftpClient.requestRealPath(updatePath(path), new IReadLinkCallback() {
            @Override
            public void onError(final int errorCode) {
                sftpActionsListener.onError(errorCode);
            }

            @Override
            public void onSuccess(final String result) {
                mChannelPath = result;
                sftpActionsListener.onGetPathRequestFinished(result);
            }
        });
    }

    @Override
    public void makeDirectory(final String directory, final IGeneralCallback callback) {
        mSftpClient.makeSftpDirectory(directory, callback);
    }

    @Override
    public void prepareListForDeleteAndGet(final boolean operationIsDelete,
            final boolean operationIsGet,
            final String currentPath,
            final List<FileModel> processedItems,
            final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // The flag must be set before scanning, because scanEntries returns at once when it is
        // false.
        isTransferActive = true;
        // This list is shared by every level of the scan and handed to onFilesListPrepared once a
        // level has no directories left.
        List<FileModel> resultList = new ArrayList<>();
        //process recursively all subfolders
        scanEntries(currentPath,
                resultList,
                processedItems,
                () -> sftpActionsListener.onFilesListPrepared(operationIsDelete,
                        operationIsGet,
                        currentPath,
                        resultList),
                sftpActionsListener::onError
        );
    }

    /**
     * Lists one child directory and renames its children to paths relative to absPath. For
     * example, entry docs with child a.txt becomes docs/a.txt, so the next level lists
     * absPath/docs/... using the prefixed name.
     */
    private void lsDirectory(final String absPath, final FileModel entry, final LsCallback lsCallback) {
        final List<FileModel> entriesByLs = new ArrayList<>();
        mSftpClient.listPath(absPath + '/' + entry.getName(), new IListDirCallback() {
            @Override
            public void onSuccess(DirEntry[] dirEntries) {
                // Dropping . and .. keeps the scan from descending into the same or the parent
                // directory again.
                for (DirEntry dirEntry : dirEntries) {
                    // do not process the "." and ".." items
                    if (!".".equals(dirEntry.getName()) && !"..".equals(dirEntry.getName())) {
                        FileModel newEntry = FileModel.fromDirEntry(dirEntry);
                        newEntry.setName(entry.getName() + File.separator + dirEntry.getName());
                        entriesByLs.add(newEntry);
                    }
                }
                lsCallback.lsFinishedSuccess(entriesByLs);
            }

            @Override
            public void onError(int errorCode) {
                lsCallback.lsFinishedError(errorCode);
            }
        });
    }

    /**
     * Each call adds every pending entry to resultList, then issues a listing for each pending
     * directory. When all directoryCount listings succeed, their combined children become the
     * pending entries of the next call. For example, selecting dirs A and B and file f adds A, B
     * and f, lists A and B, and recurses on their children after the second success.
     */
    private void scanEntries(final String absPath,
            final List<FileModel> resultList,
            final List<FileModel> pendingEntries,
            final ScanFolderCallback scanFolderCallback,
            final ScanFolderErrorCallback scanFolderErrorCallback) {
        // Stops work once the scan has been ended, for example after a listing error.
        if (!isTransferActive) {
            return;
        }
        final List<FileModel> entriesForNextStep = new ArrayList<>();

        final List<FileModel> directoryEntries = new ArrayList<>();
        for (FileModel entry : pendingEntries) {
            if (entry.isDirectory()) {
                resultList.add(entry);
                directoryEntries.add(entry);
            } else {
                resultList.add(entry);
            }
        }
        // A level with no directories, including an empty selection, ends the scan and reports
        // success.
        final int directoryCount = directoryEntries.size();
        if (directoryCount == 0) {
            // End of recursion
            if (isTransferActive) {
                isTransferActive = false;
                scanFolderCallback.scanFinished();
            }
            return;
        }

        // One callback instance serves every listing of this level. Its counter compares completed
        // successes with directoryCount, so the next level starts only after every directory at
        // this level has been listed.
        final LsCallback lsCallback = new LsCallback() {
            int callbacksCounter = 0;

            @Override
            public void lsFinishedSuccess(final List<FileModel> entries) {
                // Children from all directories of the level are merged into one list for the next
                // call.
                entriesForNextStep.addAll(entries);
                callbacksCounter++;
                if (callbacksCounter == directoryCount) {
                    //descend down
                    scanEntries(absPath,
                            resultList,
                            entriesForNextStep,
                            scanFolderCallback,
                            scanFolderErrorCallback);
                }
            }

            @Override
            public void lsFinishedError(final int errorCode) {
                // A failed listing ends the whole scan: clearing the flag stops further levels,
                // and the error code goes to the listener's onError.
                isTransferActive = false;
                scanFolderErrorCallback.onError(errorCode);
            }
        };

        for (FileModel entry : directoryEntries) {
            lsDirectory(absPath,
                    entry,
                    lsCallback);
        }
    }

    @Override
    public void remove(final String currentPath,
            final boolean execFlag,
            final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // execFlag selects the directory callbacks, which report through onRmDirRequestFinished
        // with a no-op click listener, instead of the file callbacks; the same flag is passed to
        // the client's remove call.
        final IGeneralCallback callback = execFlag ? new IGeneralCallback() {
            @Override
            public void onError(int errorCode) {
                sftpActionsListener.onRmDirRequestFinished("Error: " + SftpOptions.Companion.getErrorByCode(errorCode), currentPath, v -> {

                });
            }

            @Override
            public void onSuccess() {
                // On success both message and path are empty strings; on error the path is the one
                // that failed and the message carries an "Error: " prefix.
                sftpActionsListener.onRmDirRequestFinished("", "", v -> {
                });
            }
        } : new IGeneralCallback() {
            @Override
            public void onError(int errorCode) {
                sftpActionsListener.onRmRequestFinished("Error: " + SftpOptions.Companion.getErrorByCode(errorCode), currentPath);
            }

            @Override
            public void onSuccess() {
                sftpActionsListener.onRmRequestFinished("", "");
            }
        };
        mSftpClient.removeFileOrDirectory(execFlag, currentPath, callback);
    }

    @Override
    public void rename(final String oldName, final String newName, final OnLibTermiusSftpSessionActionListener sftpActionsListener) {
        // Renaming to the same name skips the server call and reports success with an empty
        // message.
        if (!newName.equals(oldName)) {
            mSftpClient.rename(oldName, newName, new IGeneralCallback() {
                @Override
                public void onError(int errorCode) {
                    sftpActionsListener.onRenameRequestFinished("Rename error: " + SftpOptions.Companion.getErrorByCode(errorCode));
                }

                @Override
                public void onSuccess() {
                    sftpActionsListener.onRenameRequestFinished("");
                }
            });
        } else {
            sftpActionsListener.onRenameRequestFinished("");
        }
    }


    /**
     * SFTP readiness and the SSH connection can arrive in either order, and whichever comes second
     * triggers notifyOnConnected.
     */
    private final OnSftpStateChanged mOnSftpStateChanged = new OnSftpStateChanged() {
        @Override
        public void onReady() {
            sftpReady = true;
            if (sshState == SshState.CONNECTED) {
                notifyOnConnected();
            }
        }

        @Override
        public void onFailed() {
            // Reports failure with exit status 0, error code 0 and a fixed message.
            notifyOnFail(0, 0, "Sftp connection was failed");
        }
    };

    private final ClientStateListener mOnClientStateChanged = new ClientStateListener() {
        @Override
        public void onConnected() {
            sshState = SshState.CONNECTED;
            if (sftpReady) {
                notifyOnConnected();
            }
        }

        @Override
        public void onDisconnected() {
            // Disconnect and failure both clear sftpReady, so after a reconnect the transport
            // waits for a new ready event before reporting connected.
            sshState = SshState.DISCONNECTED;
            sftpReady = false;
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int exitStatus, int errorCode, String message) {
            sshState = SshState.FAILED;
            sftpReady = false;
            notifyOnFail(exitStatus, errorCode, message);
        }
    };

}
