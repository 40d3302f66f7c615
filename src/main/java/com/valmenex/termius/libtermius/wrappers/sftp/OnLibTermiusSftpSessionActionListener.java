/*
 * Callback contract for asynchronous file system results, one method per kind of completion. In
 * the SFTP transport, listing, removal and rename use an empty error string for success and a
 * non-empty one for the error text.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.view.View;

import app.files.FileModel;

import java.util.List;

public interface OnLibTermiusSftpSessionActionListener {
    void onLsRequestFinished(List<FileModel> fileEntries, String errorMessage);

    void onGetPathRequestFinished(String result);

    void onGetHomePathRequestFinished(String result);

    void onRmRequestFinished(String errorMessage, String path);

    void onRmDirRequestFinished(String errorMessage, String path, View.OnClickListener listener);

    void onRenameRequestFinished(String errorMessage);

    void showErrorMessage(String message);

    void onFilesListPrepared(boolean operationIsDelete, boolean operationIsGet, String currentPath, List<FileModel> fileSystemEntries);

    void onError(int errorCode);
}
