package com.valmenex.termius.libtermius.wrappers.arch;

import app.util.ReleaseParser;

import platform.OsType;

/**
 * Reads the NAME line of the host's os-release (ReleaseParser.matchPlatform takes its first word),
 * or the system's name where there is none (a BSD's uname), and sets the operating system the
 * client reports.
 */
public class OsDetectExecCommand extends ExecCommand {
    public OsDetectExecCommand() {
        super("grep ^NAME= /etc/os-release 2>/dev/null || uname -s", "os", false);
    }

    @Override
    public boolean onResponse(int exitCode, String response) {
        OsType osType = ReleaseParser.matchPlatform(response);
        if (getLibTermiusSshClient() != null && osType != OsType.Unknown) {
            getLibTermiusSshClient().setOSType(osType);
        }
        return true;
    }
}
