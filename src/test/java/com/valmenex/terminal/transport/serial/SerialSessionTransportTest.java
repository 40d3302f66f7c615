/*
 * Runs a serial transport against a CDC ACM device built from Robolectric's USB classes. Two
 * shadows stand for the adapter's end: Adapter replaces the device connection, and AdapterRequest
 * replaces the read request. On the read side, a buffer is queued through AdapterRequest.queue and
 * the reader blocks in Adapter.requestWait, which takes the next chunk the test put in fromDevice,
 * copies it into that buffer and hands the request back. Writes arrive through bulkTransfer and
 * collect in toDevice. openConsole registers the device with permission and connects; the tests
 * then exchange bytes, or end the session with a detach broadcast.
 */
package com.valmenex.terminal.transport.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Looper;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import usb.serial.UsbSerialPort;

/**
 * A serial console over a USB serial adapter (CDC ACM) that Robolectric's USB shadows stand
 * for: bytes from the device reach the terminal, typed bytes reach the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SerialSessionTransportTest.Adapter.class, SerialSessionTransportTest.AdapterRequest.class})
public class SerialSessionTransportTest {

    /**
     * The adapter at the other end of the cable, in place of Robolectric's USB connection shadow
     * (whose request queueing blocks, where Android's returns at once and requestWait waits).
     */
    @Implements(UsbDeviceConnection.class)
    public static class Adapter {
        /**
         * Chunks the test adds for the device to send; each requestWait call takes the next one,
         * in order.
         */
        final BlockingQueue<byte[]> fromDevice = new LinkedBlockingQueue<>();
        final ByteArrayOutputStream toDevice = new ByteArrayOutputStream();
        /**
         * The request last initialized on this connection, set by AdapterRequest.initialize;
         * requestWait fills it and returns it.
         */
        UsbRequest request;

        @Implementation protected boolean claimInterface(UsbInterface i, boolean force) { return true; }
        @Implementation protected boolean releaseInterface(UsbInterface i) { return true; }
        /**
         * Every control transfer reports its full length as transferred.
         */
        @Implementation protected int controlTransfer(int type, int request, int value, int index, byte[] b, int length, int timeout) { return length; }
        @Implementation protected void close() { }

        @Implementation
        protected UsbRequest requestWait() {
            try {
                byte[] data = fromDevice.take();
                // Finds the shadow of the initialized request, then polls every 5 ms until queue
                // has handed it a buffer, because a chunk can arrive before the buffer is queued.
                AdapterRequest queued = Shadow.extract(request);
                while (queued.buffer == null) Thread.sleep(5);
                // A chunk larger than the buffer's remaining space would make put throw
                // BufferOverflowException.
                queued.buffer.put(data);
                return request;
            } catch (InterruptedException e) {
                // An interrupt while blocked returns null instead of a request.
                return null;
            }
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Synchronized on toDevice because the test reads it from another thread.
            synchronized (toDevice) {
                toDevice.write(buffer, 0, length);
            }
            return length;
        }
    }

    @Implements(UsbRequest.class)
    public static class AdapterRequest {
        @RealObject
        private UsbRequest request;
        /**
         * Volatile, so requestWait's polling loop sees a buffer that queue sets from any thread.
         */
        volatile ByteBuffer buffer;

        @Implementation
        protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint) {
            // The shadowed initialize skips the real one, so the endpoint is written into the real
            // request's field for getEndpoint to return. The request is then registered with the
            // connection's Adapter, and a later initialize replaces it.
            ReflectionHelpers.setField(request, "mEndpoint", endpoint);
            ((Adapter) Shadow.extract(connection)).request = request;
            return true;
        }

        @Implementation
        protected boolean queue(ByteBuffer buffer, int length) {
            // Only keeps the buffer; requestWait fills it when a chunk arrives.
            this.buffer = buffer;
            return true;
        }

        @Implementation protected void close() { }
    }

    // Polls the condition for up to 20 seconds and throws AssertionError past that deadline. Each
    // round runs the pending main-looper tasks so that callbacks posted there execute, and the 10
    // ms sleep gives background threads time to progress.
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    // Builds one configuration with a communication-class interface and a CDC data interface, the
    // data one carrying a bulk IN and a bulk OUT endpoint. It is package-private so the
    // new-connection test plugs in the same device.
    static UsbDevice cdcAdapter() {
        UsbInterface comm = new UsbInterface(0, 0, "comm", UsbConstants.USB_CLASS_COMM, 2, 1);
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{cdcEndpoint(UsbConstants.USB_DIR_IN), cdcEndpoint(UsbConstants.USB_DIR_OUT)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 100);
        configuration.setInterfaces(new Parcelable[]{comm, data});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x2341, 0x0043, UsbConstants.USB_CLASS_COMM, 0, 0,
                "maker", "board", "1.0", new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override public String getSerial(String packageName) { return "1"; }
                });
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static UsbEndpoint cdcEndpoint(int direction) {
        // Bit 7 of an endpoint address marks IN, so 0x81 is endpoint 1 IN and 0x02 is endpoint 2
        // OUT; both are bulk endpoints with 64-byte packets.
        return new UsbEndpoint(direction == UsbConstants.USB_DIR_IN ? 0x81 : 0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
    }

    /** The adapter plugged in and a console opened on it, its output going to screen. */
    private static SerialSessionTransport openConsole(UsbDevice device, ByteArrayOutputStream screen) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The true argument grants permission, so opening the device needs no permission request.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        SerialSessionTransport transport = new SerialSessionTransport(device, 115200, 8, 1, 0, 0);
        transport.setOutputStream(screen);
        transport.connect();
        // Waits, running main-looper tasks, until the transport reports that it is connected.
        idleUntil(transport::isConnected);
        return transport;
    }

    @Test
    public void consoleExchangesBytesWithTheAdapter() throws Exception {
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        SerialSessionTransport transport = openConsole(cdcAdapter(), screen);

        Field portField = field(SerialSessionTransport.class, "port");
        // Reads the private port, and then the port's connection, by reflection to reach the
        // Adapter shadow on that connection.
        UsbDeviceConnection connection = (UsbDeviceConnection) field(UsbSerialPort.class, "connection").get(portField.get(transport));
        Adapter adapter = Shadow.extract(connection);

        adapter.fromDevice.add("login: ".getBytes(StandardCharsets.UTF_8));
        // "login: " is 7 bytes in UTF-8, so a size of 7 means the whole chunk reached the screen.
        idleUntil(() -> screen.size() == 7);
        assertEquals("login: ", screen.toString(StandardCharsets.UTF_8));

        transport.write("root\r".getBytes(StandardCharsets.UTF_8));
        // "root\r" is 5 bytes; the size is read under the same lock that bulkTransfer writes
        // under.
        idleUntil(() -> { synchronized (adapter.toDevice) { return adapter.toDevice.size() == 5; } });
        assertArrayEquals("root\r".getBytes(StandardCharsets.UTF_8), adapter.toDevice.toByteArray());

        transport.disconnect();
        transport.dispose();
        assertFalse(transport.isConnected());
    }

    @Test
    public void unpluggedAdapterThenClosedConsoleEndsOnce() throws Exception {
        UsbDevice device = cdcAdapter();
        SerialSessionTransport transport = openConsole(device, new ByteArrayOutputStream());

        // The cable is pulled: the detach broadcast ends the session; then the user closes it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // Idling delivers the detach broadcast to its receiver before the user's disconnect and
        // dispose. Those calls then meet an already-ended session, and the test passes only if
        // they do not throw and the transport reports not connected.
        shadowOf(Looper.getMainLooper()).idle();
        transport.disconnect();
        transport.dispose();
        assertFalse(transport.isConnected());
    }
}
