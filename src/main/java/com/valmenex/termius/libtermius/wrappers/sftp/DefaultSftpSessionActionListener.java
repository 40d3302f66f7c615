/*
 * No-op implementation of the SFTP action listener in which every callback has an empty body, so
 * it can be passed wherever a listener is required but no result needs handling, or subclassed to
 * override only the callbacks of interest.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.view.View;

import app.files.FileModel;

import java.util.List;

public class DefaultSftpSessionActionListener implements OnLibTermiusSftpSessionActionListener {

	@Override
	public void onLsRequestFinished(List<FileModel> fileEntries, String errorMessage) {

	}

	@Override
	public void onGetPathRequestFinished(String result) {

	}

	@Override
	public void onGetHomePathRequestFinished(String result) {

	}

	@Override
	public void onRmRequestFinished(String errorMessage, String path) {

	}

	@Override
	public void onRmDirRequestFinished(String errorMessage, String path, View.OnClickListener listener) {

	}

	@Override
	public void onRenameRequestFinished(String errorMessage) {

	}

	@Override
	public void showErrorMessage(String message) {

	}

	@Override
	public void onFilesListPrepared(boolean operationIsDelete, boolean operationIsGet, String currentPath, List<FileModel> fileSystemEntries) {

	}

	@Override
	public void onError(int errorCode) {

	}
}
