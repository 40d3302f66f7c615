/*
 * Opens a saved host as an SFTP session through SessionManager and checks the listing of the
 * loopback server's root folder. The connect listener collects each connected FileSystemSession
 * into a CopyOnWriteArrayList. The wait loop then polls the first collected session's file-entries
 * state until it is a Presented listing that contains the written file. That same listing must
 * also hold the created folder.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.di.ServiceContainer;
import app.ime.TerminalSessionListener;

/**
 * A saved host is opened as an SFTP session through the session engine and the native SFTP
 * channel against the loopback server; the session lists the server's home folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseRemoteFilesOverSftpTest {

    @Test
    public void sftpSessionListsTheServersHomeFolder() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer(null)) {
            // Both entries are created before connecting, so the first listing can already hold
            // them.
            Files.write(server.root.resolve("notes.txt"), "hello".getBytes());
            Files.createDirectory(server.root.resolve("docs"));
            Robolectric.buildActivity(MainActivity.class).setup();
            ServiceContainer db = ServiceContainer.getInstance();
            long hostId = server.saveHost(LoopbackSshServer.PASSWORD, true);

            // A copy-on-write list lets the listener add a session while the wait loop reads the
            // list without locking.
            List<FileSystemSession> sessions = new CopyOnWriteArrayList<>();
            SessionManager.getInstance().connectSftpSession(db.getHostMapper2().getHostById(hostId), new TerminalSessionListener() {
                @Override
                public void onSessionConnected(BaseTerminalSession session) {
                    if (session instanceof FileSystemSession) sessions.add((FileSystemSession) session);
                }

                @Override
                public void onSessionConnectFailed(int state) {
                }
            });

            List<String> names = LoopbackSshServer.waitFor("the home folder's listing", () -> {
                // Null while no session has connected yet.
                Object state = sessions.isEmpty() ? null : sessions.get(0).getFileEntries().getValue();
                // Any state other than a presented listing means "not yet", and returning null
                // makes waitFor poll again.
                if (!(state instanceof FileItemsStateWithMeta.Presented)) return null;
                List<String> listed = ((FileItemsStateWithMeta.Presented) state).getItems().stream()
                        .map(FileSystemEntryWithMeta::getFileSystemEntry)
                        .map(entry -> entry.getName())
                        .collect(Collectors.toList());
                // An early listing without the written file is not accepted, so the folder check
                // below runs on a complete one.
                return listed.contains("notes.txt") ? listed : null;
            });
            // The listing as the message shows every name found when the folder is missing.
            assertTrue(names.toString(), names.contains("docs"));
            SessionManager.getInstance().disconnectAllSftpSessions();
        }
    }
}
