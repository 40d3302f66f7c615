/*
 * Drives the SFTP layer of SshClient with no app code around it. openSftp connects using
 * RecordingSshOptions, waits for its connect event, then asks for an SFTP channel whose ready
 * callback hands the Sftp object through the same results queue every later callback uses; stop
 * disposes the client and closes the server after each test. Each request is followed at once by
 * next, so answers match requests by order alone: success markers, error codes, attributes,
 * entries and read results all share that one queue of Object.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.sftp.DirEntry;
import com.valmenex.termius.libtermius.sftp.File;
import com.valmenex.termius.libtermius.sftp.FileAttributes;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IListDirCallback;
import com.valmenex.termius.libtermius.sftp.IReadLinkCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Transfers through the native SFTP channel of an SshClient, against the loopback server:
 * upload and download of a file in pieces, the folder requests, and the error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class SftpTransferTest {
    /**
     * With the Linux open(2) values O_WRONLY 1, O_CREAT 64 and O_TRUNC 512, the sum is 577.
     */
    private static final int O_WRONLY_CREAT_TRUNC = 577;

    private LoopbackSshServer server;
    private SshClient client;
    private Sftp sftp;
    /**
     * Typed Object because each kind of callback puts its own kind of result on it; callers cast
     * what next returns.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void openSftp() throws Exception {
        server = new LoopbackSshServer(null);
        RecordingSshOptions options = new RecordingSshOptions(server.port());
        client = new SshClient();
        client.connect(options);
        options.await("connect");
        client.sftp(new SshClient.ISftpOptions() {
            @Override public void onReady(Sftp s) { results.add(s); }
            @Override public void onError(int type, int code, String message) { results.add(message); }
            @Override public void onDisconnect() { results.add("sftp disconnect"); }
        });
        // If the channel fails, the queued item is the error message, a String, and the cast
        // throws.
        sftp = (Sftp) next();
    }

    @After
    public void stop() throws Exception {
        client.dispose();
        server.close();
    }

    private Object next() throws InterruptedException {
        Object o = results.poll(20, TimeUnit.SECONDS);
        if (o == null) throw new AssertionError("no answer");
        return o;
    }

    /**
     * Success becomes "ok" and an error its boxed int code, so assertEquals(18, next()) compares
     * two Integers.
     */
    private final IGeneralCallback general = new IGeneralCallback() {
        @Override public void onSuccess() { results.add("ok"); }
        @Override public void onError(int code) { results.add(code); }
    };

    private final IStatCallback stat = new IStatCallback() {
        @Override public void onSuccess(FileAttributes attributes) { results.add(attributes); }
        @Override public void onError(int code) { results.add(code); }
    };

    /**
     * Each call asks the channel for a fresh file handle and takes it off the queue.
     */
    private File file() throws InterruptedException {
        sftp.getFile(0, results::add);
        return (File) next();
    }

    @Test
    public void uploadsAndDownloadsFiles() throws Exception {
        byte[] data = new byte[100_000];
        // i * 31 cut to a byte varies from byte to byte, so a chunk written at the wrong offset
        // would not match.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);

        File upload = file();
        upload.open("/up.bin", O_WRONLY_CREAT_TRUNC, 0644, results::add);
        assertEquals(0, next());
        // 100,000 bytes go in chunks starting at 0, 32768, 65536 and 98304, the last holding 1696
        // bytes; each write is confirmed with 0 before the next is sent.
        for (int off = 0; off < data.length; off += 32768) {
            upload.write(Arrays.copyOfRange(data, off, Math.min(data.length, off + 32768)), true, results::add);
            assertEquals(0, next());
        }
        upload.close(results::add);
        assertEquals(0, next());
        // The server's root folder is the SFTP "/", so the upload is checked on disk.
        assertArrayEquals(data, Files.readAllBytes(server.root.resolve("up.bin")));

        // stat reports the uploaded size, 100,000, and the mode 0644 given at open.
        sftp.stat("/up.bin", stat);
        FileAttributes attributes = (FileAttributes) next();
        assertEquals(0, attributes.getType());
        assertEquals(data.length, attributes.getSize());
        assertEquals(0644, attributes.getMode());

        File download = file();
        // Flags 0 are O_RDONLY, the read-only open.
        download.open("/up.bin", 0, 0, results::add);
        assertEquals(0, next());
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        boolean eof = false;
        // Reads of up to 32768 bytes repeat until one reports end of file; each must report error
        // 0, and its bytes are added to got.
        while (!eof) {
            download.read(32768, (bytes, isEof, error) -> results.add(new Object[]{bytes, isEof, error}));
            Object[] r = (Object[]) next();
            assertEquals(0, r[2]);
            got.write((byte[]) r[0]);
            eof = (Boolean) r[1];
        }
        download.close(results::add);
        assertEquals(0, next());
        assertArrayEquals(data, got.toByteArray());
    }

    @Test
    public void folderRequestsAndTheirErrors() throws Exception {
        sftp.realPath(".", new IReadLinkCallback() {
            @Override public void onSuccess(String path) { results.add(path); }
            @Override public void onError(int code) { results.add(code); }
        });
        // "." resolves to the server's root.
        assertEquals("/", next());

        sftp.makeDir("/docs", 0755, general);
        assertEquals("ok", next());
        // The file is put in place on disk, so rename acts on a file the client did not create.
        Files.write(server.root.resolve("docs/a.txt"), "a".getBytes());
        sftp.rename("/docs/a.txt", "/docs/b.txt", general);
        assertEquals("ok", next());
        sftp.chmod("/docs/b.txt", 0600, general);
        assertEquals("ok", next());
        sftp.listDir("/docs", new IListDirCallback() {
            @Override public void onSuccess(DirEntry[] entries) { results.add(entries); }
            @Override public void onError(int code) { results.add(code); }
        });
        // The entry is found by name rather than by its position in the listing.
        DirEntry b = Arrays.stream((DirEntry[]) next()).filter(e -> e.getName().equals("b.txt")).findFirst().orElseThrow();
        assertEquals(0600, b.getFileAttributes().getMode());
        assertTrue(b.getLongName(), b.getLongName().contains("b.txt"));

        // Removing the folder fails while b.txt is still in it.
        sftp.removeDir("/docs", general);
        assertEquals(18, next()); // the server's status: directory not empty
        sftp.removeFile("/docs/b.txt", general);
        assertEquals("ok", next());
        sftp.removeDir("/docs", general);
        assertEquals("ok", next());
        // The removal is confirmed on disk, not only by the "ok" answer.
        assertFalse(Files.exists(server.root.resolve("docs")));
        sftp.stat("/docs", stat);
        assertEquals(2, next()); // no such file

        File missing = file();
        missing.open("/nothing/here", 0, 0, results::add);
        // Opening a path under a missing folder also gives code 2.
        assertEquals(2, next());
    }
}
