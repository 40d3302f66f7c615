/*
 * Exercises the session log writer and decoder directly. options builds writer options around a
 * file, a key and an overflow limit and turns each overflow and finish callback into a text event
 * on a queue, which next reads in order, failing after 20 s. A log written from 200 lines decodes
 * back to the same bytes; the same bytes then give a distinct result under a fresh key, cut short,
 * empty, with a 3-byte key and with a changed first byte.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The encrypted session log: written by SessionLogWriter with a key from
 * SessionLogKeyGenerator, read back by SessionLogDecoder, and the decoder's and writer's failures.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionLogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Callbacks may come from the writer's own thread, so events cross to the test through a
     * blocking queue.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    private SessionLogWriter.ISessionLogWriterOptions options(File file, byte[] key, int limit) {
        return new SessionLogWriter.ISessionLogWriterOptions() {
            @Override public String getFilename() { return file.getPath(); }
            @Override public byte[] getEncryptionKey() { return key; }
            @Override public int getOverflowLimit() { return limit; }
            // Only the queue type and the limit are recorded; the size argument is dropped.
            @Override public void queueOverflowed(int type, int l, int size) { events.add("overflow " + type + " " + l); }
            @Override public void finished(int result) { events.add("finished " + result); }
        };
    }

    private String next() throws InterruptedException {
        String e = events.poll(20, TimeUnit.SECONDS);
        if (e == null) throw new AssertionError("no event");
        return e;
    }

    @Test
    public void recordsAndDecodesASessionLog() throws Exception {
        byte[] key = SessionLogKeyGenerator.generateSecretStreamKey();
        // Generated keys are 32 bytes long.
        assertEquals(32, key.length);
        File file = folder.newFile("session.log");
        // With limit 0 all 200 lines go through here: the first event to arrive is "finished 0",
        // with no overflow before it.
        SessionLogWriter writer = new SessionLogWriter(options(file, key, 0));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        for (int i = 0; i < 200; i++) {
            byte[] line = ("$ ls -l line " + i + "\r\n").getBytes(StandardCharsets.UTF_8);
            writer.append(line);
            written.write(line);
        }
        writer.end();
        // The file is read only after the finish event, so it holds everything the writer wrote.
        assertEquals("finished 0", next());
        byte[] log = Files.readAllBytes(file.toPath());

        SessionLogDecoderResult result = new SessionLogDecoder(key).decode(log);
        assertEquals(SessionLogDecoderResult.SUCCESS, result.getResult());
        assertArrayEquals(written.toByteArray(), result.getData());

        // A freshly generated key differs from the one the log was written with, so decryption
        // fails as corrupted.
        assertEquals(SessionLogDecoderResult.CORRUPTED_CIPHER_TEXT,
                new SessionLogDecoder(SessionLogKeyGenerator.generateSecretStreamKey()).decode(log).getResult());
        // Dropping the last 5 bytes leaves the log incomplete.
        assertEquals(SessionLogDecoderResult.INCOMPLETE_CIPHER_TEXT,
                new SessionLogDecoder(key).decode(Arrays.copyOf(log, log.length - 5)).getResult());
        assertEquals(SessionLogDecoderResult.EMPTY_INPUT, new SessionLogDecoder(key).decode(new byte[0]).getResult());
        assertEquals(SessionLogDecoderResult.INVALID_KEY, new SessionLogDecoder(new byte[3]).decode(log).getResult());
        // Changing the first byte is checked last, as it alters the log in place; the value 9 is
        // reported as an unsupported schema version.
        log[0] = 9;
        assertEquals(SessionLogDecoderResult.UNSUPPORTED_SCHEMA_VERSION, new SessionLogDecoder(key).decode(log).getResult());
    }

    @Test
    public void writerReportsItsFailures() throws Exception {
        byte[] key = SessionLogKeyGenerator.generateSecretStreamKey();
        // The path runs through folders that do not exist, so the file cannot be opened.
        new SessionLogWriter(options(new File(folder.getRoot(), "no/such/dir/log"), key, 0)).end();
        assertEquals("finished " + SessionLogWriter.ISessionLogWriterOptions.RESULT_FILE_OPEN_ERROR, next());
        // A 5-byte key is rejected as an argument error.
        new SessionLogWriter(options(folder.newFile("short-key.log"), new byte[5], 0)).end();
        assertEquals("finished " + SessionLogWriter.ISessionLogWriterOptions.RESULT_ARGUMENT_ERROR, next());
        // Nothing is appended before end, so the file is reported empty.
        new SessionLogWriter(options(folder.newFile("empty.log"), key, 0)).end();
        assertEquals("finished " + SessionLogWriter.ISessionLogWriterOptions.RESULT_EMPTY_FILE, next());
        SessionLogWriter bounded = new SessionLogWriter(options(folder.newFile("bounded.log"), key, 10));
        // 100 bytes exceed the limit of 10, so the overflow event reports the encode queue and the
        // limit.
        bounded.append(new byte[100]); // more than the queue may hold: dropped and reported
        assertEquals("overflow " + SessionLogWriter.ISessionLogWriterOptions.QUEUE_ENCODE + " 10", next());
        bounded.end();
        // The dropped bytes were the only data, so this log also ends empty.
        assertEquals("finished " + SessionLogWriter.ISessionLogWriterOptions.RESULT_EMPTY_FILE, next());
    }
}
