package com.valmenex.termius.libtermius.wrappers.arch;

import app.util.ReleaseParser;

/**
 * Reads the login shell of the user and sets the shell type the client reports.
 */
public class CliDetectExecCommand extends ExecCommand {
    public CliDetectExecCommand() {
        super("echo $SHELL", "cli", false);
    }

    @Override
    public boolean onResponse(int exitCode, String response) {
        if (getLibTermiusSshClient() != null) {
            getLibTermiusSshClient().setCliTypeRaw(ReleaseParser.lastPathSegment(response));
            getLibTermiusSshClient().setCliType(ReleaseParser.detectShell(response));
        }
        return true;
    }
}
