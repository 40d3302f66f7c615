package com.server.auditor.ssh.client.utils.binaries;

import com.server.auditor.ssh.client.app.TermiusApplication;

import java.io.File;

/**
 * Where the terminfo database for local and Mosh sessions lives: "terminfo" in the app's files.
 */
public final class TerminfoBinaries {
    private TerminfoBinaries() {
    }

    public static String getTerminfoPath() {
        return new File(TermiusApplication.getAppContext().getFilesDir(), "terminfo").getAbsolutePath();
    }
}
