/*
 * Bridges one exec request of the SSH client to an OnExecDataChanged listener. The client reads
 * the command and short name, then reports either completion or failure. A report is passed on
 * only if a listener was set before it arrives.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.OnExecDataChanged;

import java.nio.charset.StandardCharsets;

/**
 * One exec command of a connection; its output and exit code, or its error, go to the listener.
 */
public class ExecOptions implements SshClient.IExecOptions {
    private final String command;
    private final String shortName;
    /**
     * Set after construction; while it is null, completions and errors are dropped.
     */
    private OnExecDataChanged execDataChanged;

    public ExecOptions(String command, String shortName) {
        this.command = command;
        this.shortName = shortName;
    }

    public void setExecDataChanged(OnExecDataChanged execDataChanged) {
        this.execDataChanged = execDataChanged;
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public void onComplete(int returnCode, byte[] stdout) {
        if (execDataChanged != null) {
            // Decodes stdout as UTF-8, and a null stdout gives an empty string, so the listener
            // always gets a non-null array. The return code goes in the first argument of
            // onExecData.
            String output = stdout == null ? "" : new String(stdout, StandardCharsets.UTF_8);
            execDataChanged.onExecData(returnCode, output.toCharArray());
        }
    }

    @Override
    public void onError(int errorCode, int libErrorCode, String message) {
        if (execDataChanged != null) {
            execDataChanged.onError(errorCode, libErrorCode, message);
        }
    }
}
