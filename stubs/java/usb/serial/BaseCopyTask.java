/*
 * Stand-in for the USB serial library's buffer (the library of usb.serial.UsbSerialPort isn't
 * served by a registry this project reaches): the buffer a queued read request fills, the buffer
 * of bulk reads, and the queue of data waiting to be written.
 */
package usb.serial;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

class BaseCopyTask {
    private static final int SIZE = 16384;

    private final ByteBuffer requestBuffer = ByteBuffer.allocate(SIZE);
    private final byte[] bulkBuffer = new byte[SIZE];
    private final LinkedBlockingQueue<byte[]> writes = new LinkedBlockingQueue<>();

    BaseCopyTask(boolean requestMode) {
    }

    ByteBuffer getRequestBuffer() {
        return requestBuffer;
    }

    /** What the completed request read: the bytes up to the buffer's position. */
    byte[] getRequestData() {
        return Arrays.copyOf(requestBuffer.array(), requestBuffer.position());
    }

    void clearRequestBuffer() {
        requestBuffer.clear();
    }

    byte[] getBulkBuffer() {
        return bulkBuffer;
    }

    byte[] getBulkData(int length) {
        return Arrays.copyOf(bulkBuffer, length);
    }

    void putWriteData(byte[] data) {
        if (data != null && data.length > 0) {
            writes.offer(data.clone());
        }
    }

    /** The next data to write; waits for it, and gives nothing when the writer is stopped. */
    byte[] takeWriteData() {
        try {
            return writes.take();
        } catch (InterruptedException e) {
            return new byte[0];
        }
    }
}
