package com.valmenex.termius.libtermius.wrappers;

/**
 * Output of one exec command: its data with the channel's exit code, or an error.
 */
public interface OnExecDataChanged {
    void onError(int type, int code, String message);

    void onExecData(int channel, char[] data);
}
