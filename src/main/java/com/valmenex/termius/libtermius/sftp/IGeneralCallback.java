package com.valmenex.termius.libtermius.sftp;

public interface IGeneralCallback {
    void onSuccess();

    void onError(int errorCode);
}
