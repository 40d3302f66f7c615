/*
 * Stand-in for the USB serial library's worker thread (the library of usb.serial.UsbSerialPort
 * isn't served by a registry this project reaches): runs runOnce until stopped.
 */
package usb.serial;

abstract class UsbThread extends Thread {
    private volatile boolean keep = true;

    UsbThread() {
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (keep) {
            runOnce();
        }
    }

    public abstract void runOnce();

    void stopThread() {
        keep = false;
        interrupt();
    }
}
