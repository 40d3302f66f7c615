/*
 * Connects one terminal transport to a screen emulator and carries bytes in both directions. The
 * transport writes received bytes into a pipe, and a decoding reader turns them into text. A
 * parser thread reads that text, hands it to the screen parser, asks the emulator to redraw,
 * updates the activity time and lets the optional input context re-read the screen. Typed keys,
 * strings and control characters pass through the input context, are encoded with the session
 * encoding and are written to the transport, while replies the emulator produces are written to
 * the transport directly. Transport events start the parser thread on connect, end the session log
 * on disconnect or failure, and are passed on to the base session's listeners; disconnect
 * processing stops the parser thread and waits for it to finish.
 */
package app.terminal;

import android.text.TextUtils;

import app.terminal4.TerminalModelFactory;
import app.terminal4.TerminalEmulator;
import app.terminal4.TerminalCallback;

import app.utils.SharedStateHolder;

import autocomplete.InputContext;
import autocomplete.KeySource;

import sessiontype.SessionType;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.SessionLogWriter;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.ssh.terminal.TerminalEvents.TextEvent;

import sessionlog.SessionLogConfig;
import sessionlog.SessionLogFormat;

import platform.OsType;
import app.emulation.EmulationType;
import terminaltype.TransportProtocol;

import transportlistener.TransportStateListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.crashreport.Logger2;

import terminal.ScreenElement;
import terminal.TerminalParser;

import terminal.keys.KeyBinding;
import terminal.keys.KeyCode;
import terminal.keys.KeySequences;
import terminal.keys.TerminalCallbacks;

import upload.UploadStatusStore;

public final class TerminalSession extends BaseTerminalSession {
    /**
     * Charset name used both to decode received bytes and to encode typed text; the constructor
     * replaces it only when given a non-null name, and sets it back to UTF-8 if that name is not
     * supported.
     */
    private String encoding = "UTF-8";
    /**
     * Holds the transport width argument, not the screen column count;
     * onConnectProcessingSuccessful passes it to the transport resize.
     */
    private int columns;
    /**
     * Holds the transport height argument, which is sent alongside the width when the connection
     * is made.
     */
    private int rows;
    /**
     * Turns decoded text into changes on the emulator; it is also where the session log writer is
     * attached and where the byte count comes from.
     */
    private TerminalParser screen;
    private TerminalEmulator terminal;
    private OutputParser parser = new OutputParser();
    /**
     * Created once, with the parser; onConnected starts it only while it is in the NEW state,
     * because a Java thread can be started at most once.
     */
    private Thread parserThread = new Thread(this.parser);
    /**
     * Only stored and returned; nothing in this class checks it before sending.
     */
    private boolean inputEnabled = false;
    private InputContext emulator;
    /**
     * Nanosecond time of construction or of the last received chunk; atomic because the parser
     * thread writes it while getLastActivity hands the same object to other code.
     */
    private AtomicLong lastActivity = new AtomicLong();
    /**
     * stopSessionLog ends this writer but leaves the reference in place, so it is replaced only
     * when a new log starts.
     */
    private SessionLogWriter sessionLogWriter = null;
    private final UploadStatusStore outputBuffer = new UploadStatusStore();
    private boolean paused = false;
    private KeySource sizeProvider;

    /**
     * Decoding end of the pipe the transport writes into; only the parser thread reads it.
     */
    private final InputStreamReader outputReader;

    /**
     * Receives the emulator's resize requests; setListener also hands it to the emulator.
     */
    private TerminalCallback listener;

    /*
     * Опредление наблюдателя за событиями транспорта - осноного нашего подключения
     */
    private final TransportStateListener transportListener = new TransportStateListener() {
        @Override
        public void onConnected() {
            // The transport is resized to the current screen before the parser starts and before
            // listeners hear of the connection.
            onConnectProcessingSuccessful();

            if (parserThread.getState() == Thread.State.NEW) {
                parserThread.start();
            }
            notifyOnConnect();
        }

        @Override
        public void onMetadata() {
            notifyOnMetadataUpdate();
        }

        @Override
        public void onDisconnected() {
            // The log writer is ended before listeners are told of the disconnect.
            stopSessionLog();
            notifyOnDisconnect();
        }

        @Override
        public void onFail(int error_type, int error_code, String message) {
            // As with a disconnect, the log is ended before the failure is passed on.
            stopSessionLog();
            notifyFailed(error_type, error_code, message);
        }

        @Override
        public void onPause() {
            notifyOnPause();
        }

        @Override
        public void onResume() {
            notifyOnResume();
        }
    };

    /*
     * Слушатель событий от эмулятора
     */
    private final TerminalCallbacks emulatorListener = new TerminalCallbacks() {
        // Bytes the emulator generates on its own go straight to the transport, without the
        // connection check or the input context that sendChars uses.
        @Override
        public void write(byte[] data) {
            ((TerminalTransport) mTransport).write(data);
        }

        @Override
        public void resize(int rows, int cols) {
            // Resize requests are dropped while no listener is set.
            if (listener != null) {
                listener.onResize(rows, cols);
            }
        }
    };

    /**
     * Parsing thread for raw transport output
     *
     */
    class OutputParser implements Runnable {
        /**
         * Volatile because the parser thread reads it on every loop pass, while stop and
         * onDisconnectProcessingSuccessful clear it from other threads.
         */
        volatile boolean running;
        /**
         * Starts at 0, so the first chunk read always passes the once-per-second check.
         */
        long lastLogTime = 0;

        /**
         * Clears the loop flag, wakes any thread waiting on the reader's monitor, then closes the
         * reader in the finally block so it is closed even if the notify throws; the loop ends
         * when it next checks the flag, when a read fails or at end of stream.
         */
        public void stop() {
            running = false;

            try {
                synchronized (outputReader) {
                    outputReader.notifyAll();
                }
            } catch (IllegalMonitorStateException e) {
                Logger2.captureThrowable(e);
            } finally {
                try {
                    outputReader.close();
                } catch (IOException e) {
                    Logger2.captureThrowable(e);
                }
            }
        }

        @Override
        public void run() {
            // Reads decoded text in blocks of up to 65536 chars; each block is written to the
            // screen parser before notifyChanged is called, so the redraw follows the applied
            // text.
            Thread.currentThread().setName("Parser Thread");
            int readedBytes;
            int bufferSize = 65536;
            char[] buffer = new char[bufferSize];
            running = true;

            try {
                while (running && !Thread.currentThread().isInterrupted()) {
                    // Blocks until the pipe has data and returns the number of chars decoded,
                    // which may be fewer than the buffer holds.
                    readedBytes = outputReader.read(buffer);

                    // -1 marks end of stream, which ends the loop and the thread.
                    if (-1 == readedBytes) {
                        break;
                    }

                    String charSeq = new String(buffer, 0, readedBytes);
                    screen.write(charSeq);

                    // check and log event on session log if Session Log Mode activated
                    // session log events are posted at most once per second
                    if (System.currentTimeMillis() - lastLogTime >= 1000){
                        lastLogTime = System.currentTimeMillis();
                        if (TermiusStorage.getInstance().isSessionLogsEnabled()) {
                            SharedStateHolder.getInstance().post(new TextEvent(terminal.getText()));
                        }
                    }

                    terminal.notifyChanged();
                    // Taken with System.nanoTime, so it is meaningful only when compared with
                    // other nanoTime readings.
                    lastActivity.set(System.nanoTime());

                    // The field is read once into a local variable, so a concurrent
                    // setEmulator(null) between the check and the call cannot cause a null
                    // dereference.
                    InputContext emulator = TerminalSession.this.emulator;
                    if (emulator != null) {
                        emulator.tryUpdate();
                    }
                }
            } catch (IOException e) {
                Logger2.captureThrowable(e);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * rows and cols size the emulator screen, while columns and rows1 are the transport width and
     * height. The pipe and reader must exist before the transport gets its output stream. An
     * IOException from connecting the pipe is rethrown unchecked, so the constructor declares no
     * exception.
     */
    public TerminalSession(int rows, int cols, int columns, int rows1, TerminalTransport transport, String encoding)  {
        super(SessionType.Terminal, transport);

        if (encoding != null) {
            this.encoding = encoding;
        }

        // The pipe buffer holds 65536 bytes; the transport's writes block when it is full, until
        // the parser thread reads.
        PipedInputStream pin = new PipedInputStream(65536);

        try {
            PipedOutputStream pout = new PipedOutputStream(pin);
            InputStreamReader reader1;

            try {
                // Bytes are decoded with the session encoding. An unsupported name falls back to
                // UTF-8 here, and the encoding field too, so typed text is encoded the same way.
                reader1 = new InputStreamReader(pin, this.encoding);
            } catch (UnsupportedEncodingException e) {
                this.encoding = "UTF-8";
                reader1 = new InputStreamReader(pin, StandardCharsets.UTF_8);
            }

            this.outputReader = reader1;
            // From here on, transport output fills the pipe; the parser thread starts only on
            // connect, so any earlier bytes wait in the pipe buffer.
            transport.setOutputStream(pout);

            initTerminal(rows, cols, columns, rows1, transport);

            // Gives getLastActivity a value before any output arrives.
            lastActivity.set(System.nanoTime());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Закрыть текущую запись для журнала сессии
     */
    private void stopSessionLog() {
        SessionLogWriter sessionLogWriter = this.sessionLogWriter;
        if (sessionLogWriter != null) {
            sessionLogWriter.end();
        }
    }

    /**
     * Создать конфигурацию для журнала сессии
     * @param filePath Путь к файлу журнала
     * @param logData Данные журнала
     * @param format Формат журнала
     * @return Конфигурация для начала записи в журнал сессии
     */
    private SessionLogConfig createLogConfig(String filePath, byte[] logData, SessionLogFormat format) {
        // TextUtils.isEmpty is true for both null and "", and either one yields null, in which
        // case callers leave the current log untouched.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        return new SessionLogConfig(filePath, logData, format);
    }

    /**
     * Инициализировать эмулятор терминала
     * @param rows Кол-во строк видимого экрана
     * @param cols Кол-во символов в строке
     * @param transport Транспорт для обмена информацией с сервером
     */
    private void initTerminal(int rows, int cols, int transport_width, int transport_height, TerminalTransport transport) {
        // The transport size goes into the columns and rows fields, while the screen size goes to
        // the emulator factory.
        columns = transport_width;
        this.rows = transport_height;

        int screen_rows = rows;
        int screen_cols = cols;
        EmulationType type = transport.getTerminalSessionType();

        // Инстанцировать эмулятор терминала
        terminal = TerminalModelFactory.create(type.getValue(), screen_rows, screen_cols);
        // Назначить эмулятору обработчик записи данных и изменения размера
        terminal.setDisplay(emulatorListener);

        // Запоминаем транспорт для работы с ним
        this.mTransport = transport;

        // Здесь же регистрируем слушатель для событий транспорта
        // чтобы:
        //  - изменить размеры транспорта при успешном подключении (onConnect)
        //  - закрыть запись сессионного журнала при получении событий разрыва подключения (onDisconnect, onFail)
        transport.setOnTransportStateChangedListener(transportListener);

        // Built after the emulator because it wraps it; sizeProvider comes last because its
        // methods read terminal.
        screen = new TerminalParser(terminal);
        sizeProvider = createSizeProvider();
    }

    /**
     * Создать источник символов экрана и позиции курсора для контекста ввода
     */
    private KeySource createSizeProvider() {
        return new KeySource() {
            @Override
            public ScreenElement[] getKeys() {
                return terminal.getCells();
            }

            @Override
            public int getCursor() {
                // Gives a linear index into the cells array: with width 80, row 2 and column 5 the
                // result is 2 * 80 + 5 = 165.
                int lineWidth = terminal.getBuffer().getWidth();
                return terminal.getCursorRow() * lineWidth + terminal.getCursorCol();
            }
        };
    }

    //
    // PUBLIC GETTERS AND SETTERS
    //

    public InputContext getEmulator()      { return emulator; }
    public TerminalEmulator getTerminal()  { return terminal; }

    /** The terminal's text style (font, size, colours), as the session helpers set it up. */
    public app.terminal2.TerminalSettings getTerminalView() {
        return terminal.getTextStyle();
    }
    public boolean isPaused()              { return paused; }
    public boolean isInputEnabled()        { return inputEnabled; }
    public String getEncoding()            { return encoding; }
    public void setPaused(boolean paused)  { this.paused = paused; }

    /**
     * Passes the transport's OS type to the input context as its mode; does nothing while no
     * context is set.
     */
    public void reportOsType2() {
        InputContext emulator = this.emulator;
        if (emulator != null) {
            emulator.setMode(getOSType());
        }
    }

    /**
     * A width or height of -1 means no pixel size, so the method changes nothing and returns
     * false, as it also does without a transport. Otherwise it resizes both emulator and transport
     * when any of the four values differ; for example, the same rows and cols with height 600
     * instead of 580 still resize.
     */
    public boolean resize2(int rows, int cols, int width, int height) {
        if (width != -1 && height != -1) {
            if (mTransport == null) {
                return false;
            }
            int prevRows = terminal.getLineCount();
            int prevCols = terminal.getColumns();
            int prevWidth = ((TerminalTransport) mTransport).getWidth();
            int prevHeight = ((TerminalTransport) mTransport).getHeight();
            if (prevRows != rows || prevCols != cols
                    || width != prevWidth || height != prevHeight) {
                terminal.resize(rows, cols);
                ((TerminalTransport) mTransport).resize(rows, cols, width, height);

                return true;
            }
        }

        return false;
    }

    /**
     * The context gets this session's cell and cursor source; null detaches it from both typed
     * input and output updates.
     */
    public void setEmulator(InputContext emulator) {
        this.emulator = emulator;

        if (emulator != null) {
            emulator.setKeySource(sizeProvider);
        }
    }

    public OsType getOSType() {
        return ((TerminalTransport) mTransport).getOSType();
    }

    /**
     * terminal is created in the constructor, so it is never null here.
     */
    public void setListener(TerminalCallback listener) {
        this.listener = listener;
        this.terminal.setListener(listener);
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    /**
     * Nothing is sent while disconnected, and keys with no sequence are ignored.
     */
    public void sendSpecialKey(KeyCode key) {
        if (!((TerminalTransport) mTransport).isConnected()) {
            return;
        }

        char[] keySequence = KeySequences.getSequence(key);

        if (keySequence != null) {
            sendChars(keySequence);
        }
    }

    /**
     * Raw bytes skip encoding and the input context, but the context's pending input is reset
     * first; write errors are logged rather than thrown.
     */
    public void sendBytes(byte[] bytes) {
        if (!((TerminalTransport) mTransport).isConnected()) {
            return;
        }

        InputContext emulator = this.emulator;
        if (emulator != null) {
            emulator.resetInput();
        }

        try {
            ((TerminalTransport) mTransport).write(bytes);
        } catch (Exception e) {
            Logger2.captureThrowable(e);
        }
    }

    public void sendChars(char[] characters) {
        if (!((TerminalTransport) mTransport).isConnected()) {
            return;
        }

        String text = new String(characters), sub = text;

        if (emulator != null) {
            // A single char may be consumed by the input context, in which case it returns true
            // and nothing is sent; the cursor index here uses the emulator's column count.
            if (characters.length == 1) {
                int cur = terminal.getColumns() * terminal.getCursorRow() + terminal.getCursorCol();
                boolean intercept;
                intercept = emulator.handleChar(characters[0], cur);

                if (intercept) {
                    return;
                }
            } else {
                // Several chars are reported to the input context, using a cursor based on buffer
                // width, and are then always sent.
                int columns = terminal.getBuffer().getWidth();
                int cursorPosition = terminal.getCursorRow() * columns + terminal.getCursorCol();
                emulator.handleChars(characters, cursorPosition);
            }
        }

        // Encoded with the session encoding, so "é" becomes two bytes under UTF-8; any write error
        // other than an unsupported encoding propagates to the caller.
        try {
            ((TerminalTransport) mTransport).write(sub.getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
            Logger2.captureThrowable(e);
        }
    }

    /**
     * An empty path changes nothing. Otherwise the previous writer is ended before it is replaced.
     * The path is not recorded, so getLogSize keeps reporting an earlier path, or 0.
     */
    public void startSessionLog(String filePath, byte[] logData, SessionLogFormat formatPlain) {
        SessionLogConfig sessionLogConfig = createLogConfig(filePath, logData, formatPlain);

        // create the session log writer and attach it to the parser
        if (sessionLogConfig != null) {
            stopSessionLog();
            sessionLogWriter = new SessionLogWriter(sessionLogConfig);

            if (screen != null) {
                screen.setSessionLog(sessionLogWriter);
            }
        }
    }

    /**
     * Set only by startSessionLogWriting, and only when its path is not empty.
     */
    private String sessionLogFilePath;

    /** The size in bytes of the session's log file so far; 0 when the session writes none. */
    public long getLogSize() {
        // File.length also returns 0 for a file that does not exist.
        return sessionLogFilePath == null ? 0 : new java.io.File(sessionLogFilePath).length();
    }

    /**
     * Starts the session's encrypted log in this file; the listener hears when the writer is done.
     */
    public void startSessionLogWriting(String filePath, byte[] secretKey, sessionlog.SessionLogWriterListener listener) {
        // The secret key travels as the log data in the ENCRYPTED format; the listener is put on
        // the config before the writer is built from it.
        SessionLogConfig sessionLogConfig = createLogConfig(filePath, secretKey, SessionLogFormat.ENCRYPTED);
        if (sessionLogConfig != null) {
            sessionLogFilePath = filePath;
            sessionLogConfig.setListener(listener);
            stopSessionLog();
            sessionLogWriter = new SessionLogWriter(sessionLogConfig);
            if (screen != null) {
                screen.setSessionLog(sessionLogWriter);
            }
        }
    }

    /**
     * Callback при неудачной попытке подключения - передать это событие слушателю
     */
    @Override
    protected void onConnectProcessingFailed(int errorType, int errorCode, String message) {
        notifyFailed(errorType, errorCode, message);
    }
    /**
     * Sends the emulator's current line count and columns together with the stored transport width
     * and height.
     */
    protected void onConnectProcessingSuccessful() {
        ((TerminalTransport) mTransport).resize(terminal.getLineCount(), terminal.getColumns(), columns, rows);
    }

    @Override
    protected void onDisconnectProcessingSuccessful() {
        // Ends the log first, then clears the parser flag, closes the reader via stop and joins
        // the thread, so screen writes have ended once the join returns. An interrupt during the
        // join is logged and the wait is abandoned.
        stopSessionLog();

        // Skipped when the loop is not running, for example when the thread never started.
        if (parser.running) {
            parser.running = false;

            try {
                parser.stop();
                parserThread.join();
            } catch (InterruptedException e) {
                Logger2.captureThrowable(e);
            }
        }
    }

    public String getShellType2() {
        return ((TerminalTransport) mTransport).getShellType();
    }

    public final EmulationType getTerminalSessionType2() {
        return ((TerminalTransport) mTransport).getTerminalSessionType();
    }

    public TransportProtocol getTransportType2() {
        return ((TerminalTransport) mTransport).getTransportType();
    }

    /**
     * The connection is checked before the text is copied into a char array.
     */
    public void sendString(String text) {
        if (!((TerminalTransport) mTransport).isConnected()) {
            return;
        }

        char[] characters = text.toCharArray();
        sendChars(characters);
    }

    public void sendChar(char character)  {
        sendChars(new char[]{character});
    }

    /**
     * With ctrl set, the char is mapped through toControlChar. With alt set, ESC (27) is sent
     * first as a separate char, so alt+'b' sends 27 and then 'b', each through the input context.
     */
    public void sendControlChar(char c, boolean ctrl, boolean alt, boolean shift) {
        if (ctrl) {
            c = KeySequences.toControlChar(c);
        }

        if (alt) {
            sendChar((char) 27);
        }

        sendChar(c);
    }

    /**
     * Terminal keys become escape sequences through sendSpecialKey; other keys become single
     * chars, control chars or the Tab and ShiftTab sequences; any unmatched kind or key sends
     * nothing.
     */
    public void sendKeyEvent(KeyBinding key) {
        if (key.getKind() == KeyBinding.KeyKind.Terminal_Key) {
            sendSpecialKey(key.getTerminalKey());
        } else if (key.getKind() == KeyBinding.KeyKind.Other_Key) {
            KeyBinding.OtherKey otherKey = key.getOtherKey();

            if (otherKey == KeyBinding.OtherKey.Tab) {
                sendSpecialKey(KeyCode.Key_Tab);
            } else if(otherKey == KeyBinding.OtherKey.Colon) {
                sendChar(':');
            } else if(otherKey == KeyBinding.OtherKey.Dot) {
                sendChar('.');
            } else if(otherKey == KeyBinding.OtherKey.Slash) {
                sendChar('/');
            } else if(otherKey == KeyBinding.OtherKey.Space) {
                sendChar(' ');
            } else if(otherKey == KeyBinding.OtherKey.Dollar) {
                sendChar('$');
            } else if(otherKey == KeyBinding.OtherKey.Minus) {
                sendChar('-');
            } else if(otherKey == KeyBinding.OtherKey.Question) {
                sendChar('?');
            } else if(otherKey == KeyBinding.OtherKey.CtrlC) {
                // Control combinations pass through sendControlChar with only ctrl set.
                sendControlChar('c', true, false, false);
            } else if(otherKey == KeyBinding.OtherKey.CtrlL) {
                sendControlChar('l', true, false, false);
            } else if(otherKey == KeyBinding.OtherKey.CtrlX) {
                sendControlChar('x', true, false, false);
            } else if(otherKey == KeyBinding.OtherKey.CtrlZ) {
                sendControlChar('z', true, false, false);
            } else if(otherKey == KeyBinding.OtherKey.ShiftTab) {
                sendSpecialKey(KeyCode.Key_ShiftTab);
            }
        }
    }

    public List getHistory() {
        return ((TerminalTransport) mTransport).getHistoryCommands();
    }

    public UploadStatusStore getOutputBuffer() {
        return outputBuffer;
    }

    public AtomicLong getLastActivity() {
        return lastActivity;
    }

    /**
     * The field is read once; the result is 0 while no screen parser exists.
     */
    public long getBytesWritten() {
        TerminalParser screen = this.screen;
        return screen != null ? screen.getBytesWritten() : 0L;
    }


    public TerminalTransport getTransport() {
        return (TerminalTransport) mTransport;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked at run time, so the original checked exception is
        // thrown unchanged; the return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }    public long getSessionLogSize() {
        return getLogSize();
    }
    /** The log size again, by the name the session start reports it with. */
    public long getSessionGroup() {
        return getLogSize();
    }
}
