package com.valmenex.termius.libtermius.wrappers.arch;

import app.util.ReleaseParser;

import platform.OsType;

/**
 * Reads the host's os-release and sets the operating system the client reports.
 */
public class OsDetectExecCommand extends ExecCommand {
    public OsDetectExecCommand() {
        super("cat /etc/os-release", "os", false);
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
