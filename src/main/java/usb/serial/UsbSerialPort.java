/*
 * Base class for USB serial drivers. create picks a concrete driver, and subclasses implement
 * open, close and line settings. Writes pass from queueWrite into ioBuffer, and WriteThread
 * bulk-transfers them to the device. In request mode, startReading queues a UsbRequest;
 * RequestReadThread waits for it, hands the data to the listener and queues it again.
 * onRequestComplete passes endpoints and the request to the threads, so the threads must be
 * started before it runs, and it must run before startReading.
 */
package usb.serial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import matchers.DeviceClassMatcher;
import matchers.VendorProductMatcherA;
import matchers.VendorProductMatcherB;
import matchers.VendorProductMatcherE;

public abstract class UsbSerialPort {

  /**
   * Selects the request reader or the bulk reader everywhere in this class; ioBuffer is built for
   * the same mode.
   */
  static final boolean useRequestMode = true;

  protected final UsbDevice device;
  protected final UsbDeviceConnection connection;
  protected WriteThread writer;
  protected BulkReadThread bulkReader;
  protected RequestReadThread requestReader;
  protected boolean open;
  protected boolean running;
  protected BaseCopyTask ioBuffer;
  private String description = "";

  public UsbSerialPort(UsbDevice device, UsbDeviceConnection connection) {
    this.device = device;
    this.connection = connection;
    open = true;
    ioBuffer = new BaseCopyTask(useRequestMode);
  }

  public static UsbSerialPort open(UsbDevice device, UsbDeviceConnection connection) {
    return create(device, connection, -1);
  }

  /**
   * Matchers are tried in a fixed order and the first match wins, so a DeviceClassMatcher hit
   * skips the vendor/product checks. A CDC data interface is the last resort, and null means no
   * driver fits.
   */
  public static UsbSerialPort create(UsbDevice device,
                                     UsbDeviceConnection connection,
                                     int interfaceNumber) {
    final int vendorId = device.getVendorId();
    final int productId = device.getProductId();
    if (DeviceClassMatcher.matches(device)) {
      return new ActionBarBinding(device, connection, interfaceNumber);
    } else if (VendorProductMatcherB.matches(vendorId, productId)) {
      return new VariantPortD(device, connection, interfaceNumber);
    } else if (VendorProductMatcherE.matches(vendorId, productId)) {
      return new CalculateSessionLogFileChecksumUseCase(device, connection, interfaceNumber);
    } else if (VendorProductMatcherA.matches(vendorId, productId)) {
      return new VariantPortC(device, connection, interfaceNumber);
    } else if (hasCdcInterface(device)) {
      return new CdcDataPort(device, connection, interfaceNumber);
    }

    return null;
  }

  /**
   * A device with no interfaces gives false.
   */
  public static boolean hasCdcInterface(UsbDevice device) {
    int interfaceCount = device.getInterfaceCount();
    for (int i = 0; i <= interfaceCount - 1; ++i) {
      UsbInterface iface = device.getInterface(i);
      if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
        return true;
      }
    }
    return false;
  }

  private boolean isActionBarBindingPort() {
    return this instanceof ActionBarBinding;
  }

  public abstract boolean open();

  public abstract void close();

  public boolean isRunning() {
    return running;
  }

  /**
   * Stops and drops only the current mode's reader, so startReaders can create a fresh one later.
   */
  protected void stopReaders() {
    if (useRequestMode)
      if (requestReader != null) {
        requestReader.stopThread();
        requestReader = null;
      }
    if (!useRequestMode)
      if (bulkReader != null) {
        bulkReader.stopThread();
        bulkReader = null;
      }
  }

  protected void stopWriter() {
    if (writer != null) {
      writer.stopThread();
      writer = null;
    }
  }
  public abstract boolean isConnected();

  /**
   * Returns -1 when open is false and 0 otherwise. The 16384-byte read is queued on the reader's
   * request, so onRequestComplete must have set that request already. With no reader, the listener
   * is not stored.
   */
  public int startReading(DataListener listener) {
    if (!open) {
      return -1;
    }
    if (useRequestMode) {
      if (requestReader != null) {
        requestReader.setListener(listener);
        requestReader.getRequest().queue(ioBuffer.getRequestBuffer(), 16384);
       }
    } else
      bulkReader.setListener(listener);

    return 0;

  }

  /**
   * Spins until the new thread is alive, so the caller returns only after it has started; an
   * existing reader is kept.
   */
  protected void startReaders() {
    if (useRequestMode) {
      if (requestReader == null) {
        requestReader = new RequestReadThread(this);
        requestReader.start();
        while (!requestReader.isAlive()){}
      }
    } else if (bulkReader == null) {
      bulkReader = new BulkReadThread(this);
      bulkReader.start();
      while (!bulkReader.isAlive()){}
    }
  }

  protected void startWriter() {
    if (writer == null) {
      writer = new WriteThread();
      writer.start();
      while (!writer.isAlive()){}
    }
  }

  public abstract void setBaudRate(int baudRate);

  public abstract void setDataBits(int dataBits);

  public abstract void setStopBits(int stopBits);

  public abstract void setParity(int parity);

  public abstract void setFlowControl(int flowControl);

  /**
   * Assumes the writer and the current reader already exist. The endpoint argument goes to the
   * writer, while the bulk reader takes the request's own endpoint.
   */
  protected void onRequestComplete(UsbRequest request, UsbEndpoint endpoint) {
    writer.setEndpoint(endpoint);
    if (useRequestMode)
      requestReader.setRequest(request);
    else
      bulkReader.setEndpoint(request.getEndpoint());
  }

  /**
   * Only buffers the bytes for WriteThread to send; calls are dropped while open is false.
   */
  public void queueWrite(byte[] bytes) {
    if (open)
      ioBuffer.putWriteData(bytes);
  }

  protected class RequestReadThread extends UsbThread {

    private DataListener listener;
    private UsbRequest request;
    private final UsbSerialPort owner;

    public RequestReadThread(UsbSerialPort owner) {
      this.owner = owner;
    }

    private void dispatch(byte[] bytes) {
      if (listener != null)
        listener.onData(bytes);
    }

    /**
     * requestWait blocks until a queued request completes. Only bulk IN completions are handled,
     * and after each one the next read is queued on the stored request.
     */
    @Override
    public void runOnce() {
      final UsbRequest request = connection.requestWait();
      if (request == null) {
        return;
      }
      if (request.getEndpoint().getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
          && request.getEndpoint().getDirection() == UsbConstants.USB_DIR_IN){
    	  byte[] data = ioBuffer.getRequestData();
          // ActionBarBinding ports first pass the raw bytes to rawDataListener. The listener gets
          // the stripStatusBytes output only for reads longer than 2 bytes, so a 2-byte read
          // reaches only the raw listener.
          if (isActionBarBindingPort()) {
            ((ActionBarBinding) owner).rawDataListener.onData(data);
            ioBuffer.clearRequestBuffer();
            if (data.length > 2) {
              dispatch(ActionBarBinding.stripStatusBytes(data));
            }
          } else {
              ioBuffer.clearRequestBuffer();
              dispatch(data);
          }
           this.request.queue(ioBuffer.getRequestBuffer(), 16384);
         }

      }


    public UsbRequest getRequest() {
      return request;
    }

    public void setListener(DataListener listener) {
      this.listener = listener;
    }

    public void setRequest(UsbRequest request) {
      this.request = request;
    }
  }

  protected class BulkReadThread extends UsbThread {

    private DataListener listener;
    private UsbEndpoint endpoint;
    private final UsbSerialPort owner;

    public BulkReadThread(UsbSerialPort owner) {
      this.owner = owner;
    }

    private void dispatch(byte[] bytes) {
      if (listener != null)
        listener.onData(bytes);
    }

    /**
     * A timeout of 0 makes bulkTransfer wait with no limit. A null endpoint, or a result of zero
     * or below, dispatches nothing.
     */
    @Override
    public void runOnce() {
      int bytesRead = 0;
      if (endpoint != null)
        bytesRead = connection.bulkTransfer(
                endpoint,
                ioBuffer.getBulkBuffer(),//in
                16384,
                0);
      if (bytesRead > 0) {
        byte[] data = ioBuffer.getBulkData(bytesRead);
        if (isActionBarBindingPort()) {
          ((ActionBarBinding) owner).rawDataListener.onData(data);
          if (data.length > 2) {
            dispatch(ActionBarBinding.stripStatusBytes(data));
          }
        } else {
          dispatch(data);
        }
      }
    }

    public void setListener(DataListener listener) {
      this.listener = listener;
    }

    public void setEndpoint(UsbEndpoint endpoint) {
      this.endpoint = endpoint;
    }
  }

  private class WriteThread extends UsbThread {

    private UsbEndpoint endpoint;

    /**
     * An empty array from takeWriteData means nothing is waiting to be sent. Otherwise the whole
     * array goes in one bulk transfer to the endpoint set by onRequestComplete.
     */
    @Override
    public void runOnce() {
      byte[] bytes = ioBuffer.takeWriteData();
      if (bytes.length > 0)
        connection.bulkTransfer(
                endpoint,//to
                bytes,
                bytes.length,
                0);

    }
    public void setEndpoint(UsbEndpoint endpoint) {
      this.endpoint = endpoint;
    }
  }
}
