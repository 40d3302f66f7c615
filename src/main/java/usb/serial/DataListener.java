/*
 * Receives byte arrays read from a USB serial port.
 */
package usb.serial;

public interface DataListener {
  void onData(byte[] data);
}
