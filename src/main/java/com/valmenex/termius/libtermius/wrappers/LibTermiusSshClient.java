/*
 * Wraps the native SSH client with the settings and callbacks for one connection. Shell,
 * port-forwarding and SFTP options set before connecting decide which channels onConnected opens.
 * Every SFTP request goes to the Sftp handle that onSftpReady delivers, and the request does
 * nothing while that handle is null. When none of those options is set, the client runs a queue of
 * exec commands one at a time, and each command's data callback starts the next. This goes on
 * until the queue is empty or a command asks to close the connection, so the options, queue and
 * listeners belong before connect().
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IListDirCallback;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.valmenex.termius.libtermius.sftp.IReadLinkCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.ExecOptions;
import com.valmenex.termius.libtermius.wrappers.options.PortForwardingOptions;
import com.valmenex.termius.libtermius.wrappers.options.SftpOptions;
import com.valmenex.termius.libtermius.wrappers.options.ShellOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;
import com.valmenex.termius.libtermius.wrappers.sftp.OnSftpStateChanged;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import shell.CliType;
import platform.OsType;

import exec.ExecFinishedListener;
import exec.ExecResultListener;
import client.ClientStateListener;

import timber.log.Timber;

public class LibTermiusSshClient extends SshClient {
    public static final String UP_SYMBOL = "..";
    public static final String SFTP_TAG = "SFTP";

    /**
     * Commands waiting for an exec channel. setExecCommandsQueue fills it and runExecCommand
     * drains it one poll at a time, and a null poll ends the chain.
     */
    private final LinkedBlockingQueue<ExecCommand> mExecCommandsQueue;
    /**
     * This single list instance is kept for the client's lifetime, so callers of
     * getHistoryCommands also see later replacements made by updateHistoryCommands.
     */
    private final List<String> mHistoryCommands = new ArrayList<>();

    private ShellOptions mShellOptions;
    private PortForwardingOptions mPortForwardingOptions;
    private SftpOptions mSftpOptions;

    private Sftp mSftp;

    private String cliTypeRaw = "";
    private CliType mCliType = CliType.unknown;

    private OsType mOSType = OsType.Unknown;
    private ConnectionLogger connectionLogger = new ConnectionLogger();

    private OnSftpStateChanged mOnSftpStateChanged = null;

    private ExecResultListener mOnExecCommandResultListener = null;
    private ExecFinishedListener mOnExecCommandFinished;

    private Map<String, String> mEnvVariables;

    final private SshOptions mSshOptions;

    /**
     * This is an octal literal, so new directories ask for read, write and execute bits for owner,
     * group and others.
     */
    private final int DIRECTORY_PERMISSIONS = 0777;

    public LibTermiusSshClient(SshOptions sshOptions) {
        super();
        mSshOptions = sshOptions;
        // The connection state read by isConnected and the client-state listener both live in this
        // options object, not in fields of this class.
        mSshOptions.setOptionsListener(this);
        mExecCommandsQueue = new LinkedBlockingQueue<>();
    }

    public boolean canRunMultipleChannels() {
        return mSshOptions.getCanUseMultipleChannels();
    }

    public void changeMode(String path, int permissions, IGeneralCallback callback) {
        if (mSftp != null) {
            mSftp.chmod(path, permissions, callback);
        }
    }

    public void connect() {
        connect(mSshOptions);
    }

    public void forceClose() {
        close(1); // Force close SSH connection
    }

    public CliType getCliType() {
        return mCliType;
    }

    public String getCliTypeRaw() {
        return cliTypeRaw;
    }

    /**
     * Differs from getFileWrite only in the numeric argument, and both do nothing until an Sftp
     * handle exists.
     */
    public void getFileRead(Sftp.IFileReadyCallback callback) {
        if (mSftp != null) {
            mSftp.getFile(0, callback);
        }
    }

    public void getFileWrite(Sftp.IFileReadyCallback callback) {
        if (mSftp != null) {
            mSftp.getFile(1, callback);
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getHistoryCommands() {
        return mHistoryCommands;
    }

    public ConnectionLogger getLogger() {
        return connectionLogger;
    }

    public OsType getOSType() {
        return mOSType;
    }

    public PortForwardingOptions getPortForwardingOptions() {
        return mPortForwardingOptions;
    }

    /**
     * While no Sftp handle is ready this returns null and the callback is never passed on, so
     * callers have to handle a null controller.
     */
    public IFileStreamController getSftpFileReader(String path, IReadFileCallback callback) {
        IFileStreamController fileStreamController = null;
        if (mSftp != null) {
            fileStreamController = mSftp.getFileReader(path, callback);
        }

        return fileStreamController;
    }

    public IFileStreamController getSftpFileWriter(String path, int permissions, IWriteFileCallback callback) {
        IFileStreamController fileStreamController = null;
        if (mSftp != null) {
            fileStreamController = mSftp.getFileWriter(path, permissions, callback);
        }

        return fileStreamController;
    }

    public SftpOptions getSftpOptions() {
        return mSftpOptions;
    }

    public ShellOptions getShellOptions() {
        return mShellOptions;
    }

    public void getStat(String path, IStatCallback callback) {
        if (mSftp != null) {
            mSftp.stat(path, callback);
        }
    }

    public void initSftpOptions() {
        mSftpOptions = new SftpOptions(this);
    }

    public boolean isConnected() {
        return mSshOptions.isConnected();
    }

    public void listPath(String path, IListDirCallback callback) {
        if (mSftp != null) {
            mSftp.listDir(path, callback);
        }
    }

    public void makeSftpDirectory(String path, IGeneralCallback callback) {
        if (mSftp != null) {
            mSftp.makeDir(path, DIRECTORY_PERMISSIONS, callback);
        }
    }

    /**
     * Because of the else-if, a shell takes priority over port forwarding: with both set, only the
     * shell is opened. SFTP is opened whether or not either of them is.
     */
    public void onConnected() {
        if (mShellOptions != null) {
            shell(mShellOptions);
        } else if (mPortForwardingOptions != null) {
            portForwarding(mPortForwardingOptions.getRuleType(), mPortForwardingOptions);
        }

        if (mSftpOptions != null) {
            sftp(mSftpOptions);
        }

        // Exec commands start only on a bare connection with no shell, forwarding or SFTP options.
        // Only the head of the queue is taken here, and the rest are chained from runExecCommand's
        // data callback.
        if (mShellOptions == null && mPortForwardingOptions == null && mSftpOptions == null) {
            if (mExecCommandsQueue.size() > 0) {
                runExecCommand(mExecCommandsQueue.poll());
            }
        }
    }

    /**
     * The SFTP handle is disposed before the client itself.
     */
    public void onDisconnected() {
        if (mSftp != null) {
            mSftp.dispose();
        }
        dispose();
    }

    /**
     * SFTP failures are logged and then reported to the listener from setOnSftpStateChanged, which
     * has to be set before this can be called.
     */
    public void onError(int type, int code, String message) {
        Timber.d("---> Sftp. onError type: %s, code: %s, message: %s", type, code, message);
        mOnSftpStateChanged.onFailed();
    }

    /**
     * Storing the handle is what turns on every SFTP method above.
     */
    public void onSftpReady(Sftp sftp) {
        mSftp = sftp;
        mOnSftpStateChanged.onReady();
    }

    public void removeFileOrDirectory(boolean isDirectory, String path, IGeneralCallback callback) {
        if (mSftp != null) {
            if (isDirectory) {
                mSftp.removeDir(path, callback);
            } else {
                mSftp.removeFile(path, callback);
            }
        }
    }

    public void rename(String src, String dist, IGeneralCallback callback) {
        if (mSftp != null) {
            mSftp.rename(src, dist, callback);
        }
    }

    /**
     * Only stores the listener that runExecCommand calls when the queue runs dry or when a
     * close-after-execute command finishes.
     */
    public void requestMetaData(ExecFinishedListener onExecCommandFinished) {
        mOnExecCommandFinished = onExecCommandFinished;
    }

    public void requestRealPath(String path, IReadLinkCallback callback) {
        if (mSftp != null) {
            mSftp.realPath(path, callback);
        }
    }

    public void requestStat(String path, IStatCallback callback) {
        Timber.d("--- mSftp RequestStat for path: %s", path);
        if (mSftp != null) {
            mSftp.stat(path, callback);
        }
    }

    public void resizeTerminal(int width, int height) {
        if (mShellOptions != null) {
            mShellOptions.resizeTerminal(width, height);
        }
    }

    /**
     * Starts the chain with the queue head. On an empty queue poll returns null, and
     * runExecCommand goes straight to the finished and null-result callbacks.
     */
    public void runExecCommands() {
        runExecCommand(mExecCommandsQueue.poll());
    }

    public void setCliType(CliType cliType) {
        mCliType = cliType;
    }

    public void setCliTypeRaw(String cliTypeRaw) {
        this.cliTypeRaw = cliTypeRaw;
    }

    public void setEnvVariables(Map<String, String> envVariables) {
        mEnvVariables = envVariables;
    }

    /**
     * Replaces the queue instead of appending to it. The queue is unbounded, so every offer
     * succeeds, but LinkedBlockingQueue rejects null elements with NullPointerException.
     */
    public void setExecCommandsQueue(List<ExecCommand> commandsQueue) {
        mExecCommandsQueue.clear();

        for (ExecCommand command : commandsQueue) {
            mExecCommandsQueue.offer(command);
        }
    }

    public void setLogger(ConnectionLogger connectionLogger) {
        this.connectionLogger = connectionLogger;
    }

    public void setOSType(OsType osType) {
        mOSType = osType;
    }

    public void setOnClientStateChangedListener(ClientStateListener listener) {
        mSshOptions.setOnClientStateChangedListener(listener);
    }

    public void setOnExecCommandResultListener(ExecResultListener onExecCommandResultListener) {
        mOnExecCommandResultListener = onExecCommandResultListener;
    }

    public void setOnSftpStateChanged(OnSftpStateChanged sftpStateChanged) {
        mOnSftpStateChanged = sftpStateChanged;
    }

    public void setPortForwardingOptions(PortForwardingOptions pfOptions) {
        mPortForwardingOptions = pfOptions;
    }

    public void setShellOptions(ShellOptions shellOptions) {
        mShellOptions = shellOptions;
    }

    /**
     * Copies the commands into the existing list, so references handed out earlier see the new
     * contents.
     */
    public void updateHistoryCommands(List<String> commands) {
        mHistoryCommands.clear();
        mHistoryCommands.addAll(commands);
    }

    public void write(byte[] bytes) {
        if (mShellOptions != null) {
            mShellOptions.write(bytes);
        }
    }

    /**
     * Runs one command and links the next one. A null command, which is what poll returns on an
     * empty queue, ends the chain by firing the finished listener and a null result. For example,
     * with queue [A, B] and neither closing after execute, A's data callback polls B, B's callback
     * polls null, and that last call reports completion.
     */
    private void runExecCommand(ExecCommand execCommand) {
        // The back-reference is set even on a command whose text is null, and such a command then
        // takes the completion branch below.
        if (execCommand != null) {
            execCommand.setLibTermiusSshClient(this);
        }

        if (execCommand != null && execCommand.getCommand() != null) {
            // Read once before exec so that both callbacks act on the same close decision.
            final boolean shouldCloseAfterExecute = execCommand.closeAfterExecute();
            ExecOptions execCommandOptions = new ExecOptions(execCommand.getCommand(), execCommand.getShortName());
            execCommand.setExecuted(true);
            execCommandOptions.setExecDataChanged(new OnExecDataChanged() {
                @Override
                public void onError(int type, int code, String message) {
                    Timber.d("onError: %s", message);
                    execCommand.onError(type, code, message);

                    if (shouldCloseAfterExecute) {
                        LibTermiusSshClient.this.forceClose();
                    }
                }

                @Override
                public void onExecData(int channel, char[] data) {
                    // When the response is rejected and an alternative exists, the alternative
                    // runs instead of the queue advancing, and the alternative's own callback
                    // continues the queue later. When the response is rejected with no
                    // alternative, execution falls through and the queue advances as usual.
                    if (!execCommand.onResponse(channel, String.copyValueOf(data)) && execCommand.getAlternativeExecCommand() != null) {
                        runExecCommand(execCommand.getAlternativeExecCommand());
                        return;
                    }

                    // Each data delivery moves on. A non-closing command polls the next one, while
                    // a closing command reports completion and force-closes without touching the
                    // rest of the queue.
                    if (!shouldCloseAfterExecute) {
                        runExecCommand(mExecCommandsQueue.poll());
                    } else {
                        if (mOnExecCommandFinished != null) {
                            mOnExecCommandFinished.onFinished();
                        }
                        LibTermiusSshClient.this.forceClose();
                    }
                }
            });
            exec(execCommandOptions);
        } else {
            if (mOnExecCommandFinished != null) {
                mOnExecCommandFinished.onFinished();
            }
            if (mOnExecCommandResultListener != null) {
                mOnExecCommandResultListener.onResult(null);
            }
        }
    }
}
