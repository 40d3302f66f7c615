package com.valmenex.termius.libtermius.wrappers.arch;

import app.util.ReleaseParser;

import shell.CliType;

/**
 * Reads the shell history of the user, newest first, into the client's history commands. The
 * history file is the one of the shell the client detected.
 */
public class FetchHistoryExecCommand extends ExecCommand {
    public FetchHistoryExecCommand() {
        super(null, "history", false);
    }

    @Override
    public String getCommand() {
        if (getLibTermiusSshClient() != null && getLibTermiusSshClient().getCliType() == CliType.zsh) {
            return "tail -n 500 ~/.zsh_history";
        }
        if (getLibTermiusSshClient() != null && getLibTermiusSshClient().getCliType() == CliType.fish) {
            return "tail -n 500 ~/.local/share/fish/fish_history";
        }
        return "tail -n 500 ~/.bash_history";
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onResponse(int exitCode, String response) {
        if (getLibTermiusSshClient() != null && exitCode == 0) {
            getLibTermiusSshClient().updateHistoryCommands(ReleaseParser.parseLines(response));
        }
        return true;
    }
}
