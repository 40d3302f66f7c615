package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

import java.util.List;

import app.files.FileModel;

/** The result of listing one remote folder. */
public interface LsCallback {
    void lsFinishedSuccess(List<FileModel> entries);

    void lsFinishedError(int errorCode);
}
