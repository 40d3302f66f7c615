/*
 * Builds SFTP transfer tasks directly from their constructors and checks, without any connection,
 * four things. The first is the string resource that qualifiedName picks for each kind and status,
 * and the second is the short title taken from the target side. The third is the counter
 * IncrementFileNameSftpUseCase adds to a taken name, and the fourth is what SftpOpenTargetResolver
 * offers to open.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.HelpMessage;

import org.junit.Test;

import app.session2.SftpOpenTargetResolver;
import app.session2.SftpOpenTargetResolver.OpenTarget;

/**
 * How a queued transfer is labelled as its status moves, the next name tried when
 * the target name is taken, and which finished downloads can be opened in another app.
 */
public class TransferFilesTest {
    /**
     * Only the status and the local path vary; the id 1, the remote path, 7, null, 0L and
     * ConflictResolve.Ask stay fixed.
     */
    private static SftpTransferTask download(TransferTaskStatus status, String localPath) {
        return new SftpTransferTask.Download(1, status, "/home/tester/notes.txt", localPath, 7, null, 0L, ConflictResolve.Ask);
    }

    /**
     * qualifiedName returns a HelpMessage; the cast throws ClassCastException, failing the test,
     * for any kind other than ResourceTextLabel.
     */
    private static int label(SftpTransferTask task) {
        return ((HelpMessage.ResourceTextLabel) task.qualifiedName()).getTextResId();
    }

    @Test
    public void queuedTasksAreLabelledByKindAndStatus() {
        // A download's label follows its status: Pending reads as download, InProgress(40) as
        // downloading, and Conflict as already exists.
        assertEquals(R.string.sftp_transfer_task_status_download, label(download(TransferTaskStatus.Pending.INSTANCE, "/sdcard/notes.txt")));
        assertEquals(R.string.sftp_transfer_task_status_downloading, label(download(new TransferTaskStatus.InProgress(40), "/sdcard/notes.txt")));
        assertEquals(R.string.sftp_transfer_task_status_already_exists, label(download(TransferTaskStatus.Conflict.INSTANCE, "/sdcard/notes.txt")));
        SftpTransferTask upload = new SftpTransferTask.Upload(2, TransferTaskStatus.Canceled.INSTANCE, "/sdcard/a.log", "/srv/logs/a.log", 7, ConflictResolve.Overwrite);
        assertEquals(R.string.sftp_transfer_task_status_upload_canceled, label(upload));
        // A TransferFolder with Failed status is labelled as a failed copy; its reason string
        // plays no part in the label id.
        SftpTransferTask copy = new SftpTransferTask.TransferFolder(3, new TransferTaskStatus.Failed("lost"), "/srv/a", "/backup/a", 7, 8, ConflictResolve.Rename);
        assertEquals(R.string.sftp_transfer_task_status_copy_failed, label(copy));

        // titles come from the target side: the remote path for uploads and copies, the local name for downloads
        assertEquals("a.log", upload.shortTitle());
        assertEquals("a", copy.shortTitle());
        assertEquals("notes-1.txt", download(TransferTaskStatus.Pending.INSTANCE, "/sdcard/Download/notes-1.txt").shortTitle());
    }

    @Test
    public void aTakenNameIsRetriedWithACounter() {
        IncrementFileNameSftpUseCase increment = new IncrementFileNameSftpUseCase();
        // The counter goes before the extension: notes.txt becomes notes (1).txt, an existing (2)
        // rises to (3), a name without a dot gets the suffix at its end, and .bashrc is treated as
        // having no extension.
        assertEquals("notes (1).txt", increment.invoke("notes.txt"));
        assertEquals("/srv/notes (3).txt", increment.invoke("/srv/notes (2).txt"));
        assertEquals("/srv/docs (1)", increment.invoke("/srv/docs"));
        assertEquals(".bashrc (1)", increment.invoke(".bashrc"));
    }

    @Test
    public void onlyCompletedDownloadsOpen() {
        SftpOpenTargetResolver resolver = new SftpOpenTargetResolver();
        // A completed file download opens its local path as a file; a completed folder download
        // opens its local folder.
        OpenTarget file = resolver.resolveOpenTarget(download(TransferTaskStatus.Completed.INSTANCE, "/sdcard/notes.txt"));
        assertEquals(new OpenTarget.OpenFile("/sdcard/notes.txt"), file);
        OpenTarget folder = resolver.resolveOpenTarget(new SftpTransferTask.DownloadFolder(4, TransferTaskStatus.Completed.INSTANCE, "/srv/a", "/sdcard/a", 7, null, ConflictResolve.Ask));
        assertEquals(new OpenTarget.OpenFolder("/sdcard/a"), folder);

        // Null comes back for a failed download, for a completed download with an empty local
        // path, and for an upload even when it has completed.
        assertNull(resolver.resolveOpenTarget(download(new TransferTaskStatus.Failed("denied"), "/sdcard/notes.txt")));
        assertNull(resolver.resolveOpenTarget(download(TransferTaskStatus.Completed.INSTANCE, "")));
        assertNull(resolver.resolveOpenTarget(new SftpTransferTask.Upload(5, TransferTaskStatus.Completed.INSTANCE, "/sdcard/a.log", "/srv/a.log", 7, ConflictResolve.Ask)));
    }
}
