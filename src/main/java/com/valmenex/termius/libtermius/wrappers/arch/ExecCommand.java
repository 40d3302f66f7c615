package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

/**
 * One command run over an exec channel of a client. The client calls onResponse with the exit
 * code and output; a command that rejects its output may name another one to run instead.
 */
public abstract class ExecCommand {
    private final String command;
    private final String shortName;
    private final boolean closeAfterExecute;
    private boolean executed = false;
    private LibTermiusSshClient libTermiusSshClient;

    protected ExecCommand(String command, String shortName, boolean closeAfterExecute) {
        this.command = command;
        this.shortName = shortName;
        this.closeAfterExecute = closeAfterExecute;
    }

    public String getCommand() {
        return command;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean closeAfterExecute() {
        return closeAfterExecute;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public LibTermiusSshClient getLibTermiusSshClient() {
        return libTermiusSshClient;
    }

    public void setLibTermiusSshClient(LibTermiusSshClient libTermiusSshClient) {
        this.libTermiusSshClient = libTermiusSshClient;
    }

    /**
     * Another command to run when this one rejects its output; none by default.
     */
    public ExecCommand getAlternativeExecCommand() {
        return null;
    }

    /**
     * Returns false when the output is not what the command expects.
     */
    public abstract boolean onResponse(int exitCode, String response);

    public void onError(int type, int code, String message) {
    }
}
