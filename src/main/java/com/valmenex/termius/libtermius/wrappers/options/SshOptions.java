/*
 * Supplies an SSH client with the settings for one connection and answers its callbacks. Host,
 * port, username, credentials, key lists and method overrides are read through a shared
 * interactor, while known-host checks, authentication prompts and signing requests become UI
 * requests. Each prompt registers one pending callback in the nested result receiver and then
 * opens an info request. The receiver runs on the main looper and maps each returned result code
 * back to that callback or to the result listener. Failures go either to a plain failure screen
 * or, for MelsaLia connections, to passkey or hardware-key selectors that restart the connection
 * with retry data.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import app.di.ServiceContainer;
import app.di.ServiceLocator;

import app.ui.AuthPasskeysData;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.security.keystore.KeyInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.biometric.BiometricPrompt;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.transport.ssh.HostAppModel;
import com.valmenex.termius.libtermius.AuthInteractiveKeyResponse;
import com.valmenex.termius.libtermius.AuthInteractiveRequest;
import com.valmenex.termius.libtermius.KeyboardInteractiveRequest;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.KnownhostAlias;
import com.valmenex.termius.libtermius.KnownhostsRequest;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.SKKeyInfo;
import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.SshMethodInfo;
import com.valmenex.termius.libtermius.SshPrompt;
import com.valmenex.termius.libtermius.SshSessionInfo;
import com.valmenex.termius.libtermius.wrappers.FilterUnstableKexMethodsUseCase;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth;
import com.valmenex.termius.libtermius.wrappers.options.melsalia.FidoKeyDataForSigning;
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry;
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.interactors.Fido2KeyInteractor;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData;
import com.server.auditor.ssh.client.sshid.KeyPairType;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.cache.MelsaLiaRepository2;

import app.utils.ColorDefaults;
import app.utils.KnownHostsHelper;
import app.utils.SharedStateHolder;
import app.utils.SshVersionParser;

import app.connections.VaultRepository;

import app.util.ReleaseParser;

import platform.OsType;

import app.vault.sharing.VaultKeyAccessChecker;

import events.TerminalSessionEvent;

import hostinfo.request.RequestController;

import prompt.CharsetHandler;
import prompt.PromptCallback;

import kotlin.collections.ArraysKt;

import client.ClientStateListener;

import app.crashreport.Logger2;

import timber.log.Timber;

import org.apache.commons.lang3.StringUtils;

/**
 * The client-state listener is called without a null check in onError, onConnect and onDisconnect,
 * so it must be set before the client starts calling back. The options listener is null-checked
 * there, but approximateOSDetection uses it directly, so it must be set before session info
 * arrives.
 */
public class SshOptions implements SshClient.ISshOptions {

    /**
     * Together with error type 2 and passkeys still left, this code makes onError route to the
     * passkey selector instead of reporting a failure.
     */
    public static final int LIBSSH2_ERROR_PUBLICKEY_UNVERIFIED = -19;

    /**
     * Compared with the known-hosts request's check result. A match passes silently and every
     * other value leads to a yes/no prompt. Only mismatch and not-found add an analytics event.
     */
    @VisibleForTesting
    static final int KNOWNHOST_CHECK_MATCH = 0;
    @VisibleForTesting
    static final int KNOWNHOST_CHECK_MISMATCH = 1;
    @VisibleForTesting
    static final int KNOWNHOST_CHECK_NOTFOUND = 2;
    @VisibleForTesting
    static final int KNOWNHOST_CHECK_FAILURE = 3;

    /**
     * Result codes the prompt UI sends to the info receiver, and onReceiveResult switches on them.
     * Accept shares a branch with biometric accept, and decline shares one with biometric reject
     * and WebAuthn failure. Codes not listed there are ignored.
     */
    public static final int RESULT_CODE_ACCEPT_CONNECTION = 1;
    public static final int RESULT_CODE_DECLINE_CONNECTION = 2;
    public static final int RESULT_CODE_SET_PASSWORD = 3;
    public static final int RESULT_CODE_SET_PASSPHRASE = 4;
    public static final int RESULT_CODE_SET_USERNAME = 5;
    public static final int RESULT_CODE_RETRY_CONNECTION = 6;
    public static final int RESULT_CODE_CLOSE_DIALOG = 7;
    public static final int RESULT_CODE_SET_KEYBOARD_INTERACTIVE = 8;
    public static final int RESULT_CODE_CLOSE_CANCELED_DIALOG = 9;
    public static final int RESULT_CODE_CONNECTION_TYPE_SELECTED = 10;
    public static final int RESULT_CODE_HOST_CHAIN_CONNECTED = 11;
    public static final int RESULT_CODE_ACCEPT_BIOMETRIC = 12;
    public static final int RESULT_CODE_REJECT_BIOMETRIC = 13;
    public static final int RESULT_CODE_SNIPPET_VARIABLES_SKIPPED = 14;
    public static final int RESULT_CODE_SET_SSH_KEY_ID = 15;
    public static final int RESULT_CODE_WEB_AUTHN_SIGNATURE_SIGNED = 16;
    public static final int RESULT_CODE_WEB_AUTHN_AUTH_FAILED = 17;
    public static final int RESULT_CODE_ACCEPT_SSH_ID = 18;
    public static final int RESULT_CODE_RETRY_SSH_ID_CONNECTION = 19;
    public static final int RESULT_CODE_TRY_SSH_ID_HARDWARE_KEY = 20;
    public static final int RESULT_CODE_SSH_ID_SKIP_HARDWARE_KEYS = 21;

    /**
     * Bundle keys that onReceiveResult reads for the matching result codes. The
     * keyboard-interactive answer also arrives under the password key.
     */
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_IDENTITY = "identity";
    public static final String EXTRA_PASSPHRASE = "passphrase";
    public static final String EXTRA_FAILED_SESSION_ID = "failed_session_id";
    public static final String EXTRA_CONNECTION_TYPE = "connection_type";
    public static final String EXTRA_CONNECTION_PORT = "connection_port";
    public static final String EXTRA_SSH_USE_MOSH = "use_mosh";
    public static final String EXTRA_MOSH_COMMAND = "mosh_command";
    public static final String EXTRA_HOST_CHAIN_SESSION_ID = "host_chain_session_id";
    public static final String EXTRA_HOST_CHAIN_LAST_PORT = "host_chain_last_port";
    public static final String EXTRA_SSH_KEY_PRIVATE = "ssh_key_private";
    public static final String EXTRA_SSH_KEY_PUBLIC = "ssh_key_public";
    public static final String EXTRA_SSH_KEY_PASSPHRASE = "ssh_key_passphrase";
    public static final String EXTRA_SSH_KEY_CERTIFICATE = "ssh_key_certificate";
    public static final String EXTRA_SSH_KEY_DB_MODEL = "ssh_key_model";
    public static final String EXTRA_WEB_AUTHN_SIGNED_SIGNATURE_KEY = "extra_web_authn_signed_signature_key";
    public static final String EXTRA_ID_OF_SSH_ID_HARDWARE_KEY_TO_TRY = "index_of_ssh_id_hardware_key_to_try";

    public static final long DEFAULT_SESSION_LOG_SIZE = 0L;

    private static final String PROMPT_YUBIKEY_PAM = "YubiKey";

    /**
     * Substring of {@link SshPrompt#getText()} indicating what the prompt is asking for.
     */
    private static final String SSH_PROMPT_PASSWORD = "password";
    /**
     * Matching uses the lower-cased prompt text, so "Enter PASSPHRASE for key" matches this
     * substring.
     */
    private static final String SSH_PROMPT_PASSPHRASE = "passphrase";
    private static final String SSH_PROMPT_VERIFICATION_CODE = "verification code";

    /**
     * Default prompt texts shown to the user.
     */
    private static final String PASSWORD_PROMPT_MESSAGE = "Password: ";
    private static final String PASSPHRASE_PROMPT_MESSAGE = "Passphrase: ";
    private static final String VERIFICATION_CODE_PROMPT_MESSAGE = "Verification code: ";

    /**
     * A parsed server version below this turns multi-channel use off in
     * adjustMultiChannelCapabilities. For example, a parsed 7.1 turns it off and 7.2 leaves it on.
     */
    private static final double MIN_SUPPORTED_EXEC_VERSION = 7.2;

    /**
     * Method names compared with the methods the server offers in onAuthInteractive, and passed
     * back when the request is resolved.
     */
    private static final String keyboardInteractiveMethod = "keyboard-interactive";
    private static final String passwordInteractiveMethod = "password";
    private static final String publicKeyInteractiveMethod = "publickey";
    /**
     * Signature algorithm for keystore-held biometric keys, so initSign only accepts an EC private
     * key.
     */
    private static final String biometricKeySignMethodName = "SHA256withECDSA";

    /**
     * Its host id, SSH properties and charset feed the interactor and message decoding.
     * onAuthKeyState also writes MelsaLia key-usage flags and counts onto it.
     */
    private final Connection mConnection;
    /**
     * Host-chain values are only stored and returned through the accessors below.
     */
    private Integer mHostChainSessionId = null;
    private String mHostChainKnownHost = null;
    private LibTermiusSshClient mOptionsListener;
    private LibTermiusConnectListener mConnectListener;
    private ClientStateListener mOnClientStateChanged;
    private Map<String, String> mEnvironmentVariables;

    private int mSessionId;

    /**
     * Created once in the constructor and exposed through getInfoReceiver. Each prompt stores its
     * callback here before the request opens.
     */
    private LibTermiusInfoReceiver mInfoReceiver;

    /**
     * Don't set this variable directly, use {@link SshOptions#setKeyboardInteractive(String)}
     */
    private volatile String mKeyboardInteractive = "";

    /**
     * Volatile because the receiver sets it on the main thread while client callbacks read it.
     * Once set, known-host handling cancels requests and onFailed does nothing.
     */
    private volatile boolean mIsCanceled = false;
    /**
     * onConnect sets mIsAuthenticated together with mIsConnected and nothing clears it, so it
     * stays true after a disconnect. wasAuthAttempted turns true at the first onAuthInfo call and
     * gates the FIDO-key selector.
     */
    private boolean mIsConnected = false;
    private boolean mIsAuthenticated = false;
    private boolean wasAuthAttempted = false;
    /**
     * Filled in onPromptYesNo from the pending known-hosts request, so the prompt UI can read them
     * through the getters.
     */
    private String hostFingerprintType;
    private String hostFingerprint;

    /**
     * Both stay 0 until the setters are called, and both getter pairs return these fields.
     */
    private int mKeepAliveInterval = 0;
    private int mKeepAliveWantReply = 0;

    private boolean mIsTerminalSession;

    private BaseTerminalSession mSession = null;

    private HostAppModel mCurrentHost;

    private ProxyOptions mProxyOptions = null;

    /**
     * Starts true and changes only in adjustMultiChannelCapabilities, and only when the server
     * reports a non-empty version string.
     */
    private boolean mCanUseMultipleChannels = true;

    /**
     * Written only by the non-selector branch of onError and sent to analytics by the failure
     * paths. Before any error they hold 0, 0 and the empty string.
     */
    private int lastErrorType = 0;
    private int lastErrorCode = 0;
    private String lastErrorMessage = "";
    private String softwareVersion = "";

    /**
     * Each flag lets the stored password go out automatically once per options object. One covers
     * prompts that mention a password and the other covers empty prompts. Later prompts of the
     * same kind ask the user.
     */
    private boolean isTriedPassword = false;
    private boolean isTriedPasswordOnEmptyPrompt = false;

    /**
     * getKeys rebuilds this list in the same order as the array it returns, and onAuthKeyState
     * looks up keys here by the client's key index. When getKeys returns an empty array this list
     * is left unchanged.
     */
    List<AuthPasskeysData> keysUsesToConnect = new ArrayList<>();

    private final MelsaLiaRepository2 melsaLiaDaoRepository;
    private final SshOptionsInteractor sshOptionsInteractor;

    /**
     * Holds at most one pending banner task. A newer banner, a connect or a disconnect cancels it,
     * and the task clears the reference itself when it runs.
     */
    private Runnable authBannerRunnable;
    private static final int AUTH_BANNER_DELAY_MS = 100;

    /**
     * onAuthInfo writes these and the banner task reads them on the main looper, which is why they
     * are volatile.
     */
    private volatile int currentAuthType = 0;
    private volatile int currentAuthState = 0;

    private final Handler authBannerHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null when this attempt must use one chosen FIDO key. getKeys then offers only that key,
     * signing goes through WebAuthn, and a failed key state marks that key as failed.
     */
    private final Long melsaLiaFidoKeyIdToApply;
    private final boolean isPostQuantumCryptoAlgorithmEnabled;
    /**
     * True when this object was built for a retry after a hardware-key attempt. It turns off the
     * FIDO-key preference in getKeys and two of the selector triggers.
     */
    private final boolean isRetryAfterHardwareKey;

    /**
     * Seeds the interactor before the client reads any getter. It sets the host id and address,
     * plus the origin address and port when the connection is an ActiveConnection. With SSH
     * properties it then prepares username, password, port and key data. Without SSH properties
     * none of those property steps run.
     */
    public SshOptions(
            Connection connection,
            LibTermiusResultListener resultListener,
            int sessionId,
            boolean isTerminalSession,
            boolean isPostQuantumCryptoAlgorithmEnabled,
            boolean isRetryAfterHardwareKey,
            Long melsaLiaFidoKeyIdToApply,
            MelsaLiaDeviceBoundPasskeysDataToRetry melsaLiaDeviceBoundPasskeysDataToRetry,
            MelsaLiaFidoPasskeysDataToRetry melsaLiaFidoPasskeysDataToRetry
    ) {
        mConnection = connection;
        mSessionId = sessionId;
        mInfoReceiver = new LibTermiusInfoReceiver(this, resultListener);
        mIsTerminalSession = isTerminalSession;
        this.isPostQuantumCryptoAlgorithmEnabled = isPostQuantumCryptoAlgorithmEnabled;
        this.isRetryAfterHardwareKey = isRetryAfterHardwareKey;
        this.melsaLiaDaoRepository = MelsaLiaRepository2.Companion.getInstance(TermiusApplication.getContext());
        this.sshOptionsInteractor = new SshOptionsInteractor(
                TermiusApplication.getContext(),
                melsaLiaDaoRepository,
                ServiceContainer.getInstance().getSshCertificateDBAdapter()
        );

        this.melsaLiaFidoKeyIdToApply = melsaLiaFidoKeyIdToApply;

        sshOptionsInteractor.setHostId(connection.getHostId());

        if (connection.getHost() != null) {
            sshOptionsInteractor.updateHostAddress(connection.getHost());
        }

        if (connection instanceof ActiveConnection) {
            ActiveConnection activeConnection = (ActiveConnection) connection;

            sshOptionsInteractor.updateOriginHostAddress(activeConnection.getMetaHostAddress());
            sshOptionsInteractor.updateOriginPort(activeConnection.getMetaPort());
        }

        SshProperties sshProperties = connection.getSshProperties();
        if (sshProperties != null) {
            sshOptionsInteractor.prepareUsernameByProperties(sshProperties);
            sshOptionsInteractor.preparePasswordByProperties(sshProperties);

            // A missing port falls back to 22, the standard SSH port.
            if (sshProperties.getPort() == null) {
                sshOptionsInteractor.updatePort(22);
            } else {
                sshOptionsInteractor.updatePort(sshProperties.getPort());
            }

            // Retry data is reused only when device-bound passkey data was passed and the identity
            // has a MelsaLia mode. Otherwise key data is rebuilt from the properties, even on a
            // retry. The FIDO retry data may be null and is passed on as is.
            if (melsaLiaDeviceBoundPasskeysDataToRetry != null &&
                    sshOptionsInteractor.getMelsaLiaModeOfIdentity(sshProperties) != null
            ) {
                sshOptionsInteractor.prepareMelsaLiaKeysDataByDataFromPreviousConnection(
                        melsaLiaDeviceBoundPasskeysDataToRetry,
                        melsaLiaFidoPasskeysDataToRetry
                );
            } else {
                sshOptionsInteractor.prepareKeysDataForConnectionByProperties(sshProperties);
            }

            // A chosen FIDO key switches the interactor into WebAuthn and hardware mode.
            // onSessionInfo, onSignRequest and the selector checks later read these modes.
            if (melsaLiaFidoKeyIdToApply != null) {
                sshOptionsInteractor.updateIsWebAuthnKey(true);
                sshOptionsInteractor.updateMelsaLiaHardwareMode(true);
            }
        }
    }

    public void setHostChainSessionId(Integer hostChainSessionId) {
        mHostChainSessionId = hostChainSessionId;
    }

    public Integer getHostChainSessionId() {
        return mHostChainSessionId;
    }

    public void setHostChainKnownHost(String hostChainKnownHost) {
        mHostChainKnownHost = hostChainKnownHost;
    }

    public String getHostChainKnownHost() {
        return mHostChainKnownHost;
    }

    /**
     * The origin address and port are kept apart from the address in use, and getKnownhostAlias
     * builds the known-hosts alias from them.
     */
    public String getOriginHost() {
        return sshOptionsInteractor.getOriginHostAddress();
    }

    public void setOriginHost(String host) {
        sshOptionsInteractor.updateOriginHostAddress(host);
    }

    public String getOriginPort() {
        return sshOptionsInteractor.getOriginPort();
    }

    public void setOriginPort(String port) {
        sshOptionsInteractor.updateOriginPort(port);
    }

    public String getHostFingerprintType() {
        return hostFingerprintType;
    }

    public String getHostFingerprint() {
        return hostFingerprint;
    }

    public void setOnClientStateChangedListener(ClientStateListener listener) {
        this.mOnClientStateChanged = listener;
    }

    /**
     * Also handed to the receiver, which calls onConnect on it when the close-dialog result
     * arrives.
     */
    public void setConnectListener(LibTermiusConnectListener connectListener) {
        mConnectListener = connectListener;
        mInfoReceiver.setConnectListener(connectListener);
    }

    public LibTermiusConnectListener getConnectListener() {
        return mConnectListener;
    }

    public String getPassphrase() {
        return sshOptionsInteractor.getPassphrase();
    }

    public void setPassphrase(String passphrase) {
        sshOptionsInteractor.updatePassphrase(passphrase);
    }

    /**
     * onAuthInteractive blanks the password to an empty string after every password-method
     * resolve, so a later password request prompts again.
     */
    @Override
    public String getPassword() {
        return sshOptionsInteractor.getPassword();
    }

    public void setPassword(String password) {
        sshOptionsInteractor.updatePassword(password);
    }

    public WebAuthnAuth getWebAuthnAuth() {
        return sshOptionsInteractor.getWebAuthnKey();
    }

    public void setOptionsListener(LibTermiusSshClient optionsListener) {
        mOptionsListener = optionsListener;
    }

    public void setSession(BaseTerminalSession session) {
        mSession = session;
    }

    public BaseTerminalSession getSession() {
        return mSession;
    }

    public int getSessionId() {
        return this.mSessionId;
    }

    public void setCurrentHost(HostAppModel currentHost) {
        this.mCurrentHost = currentHost;
    }

    public HostAppModel getCurrentHost() {
        return this.mCurrentHost;
    }

    /**
     * Detect if user choose Cancel button while connecting
     *
     * @return True if connection canceled
     */
    public boolean isCanceled() {
        return mIsCanceled;
    }

    /**
     * Marks the connection as canceled
     *
     * @param isCanceled Bool, true if connection canceled
     */
    public void setCanceled(boolean isCanceled) {
        this.mIsCanceled = isCanceled;
    }

    @Override
    public String getUsername() {
        return sshOptionsInteractor.getUsername();
    }

    @Override
    public String getHost() {
        return sshOptionsInteractor.getHostAddress();
    }

    @Override
    public int getAddressType() {
        return 0;
    }

    @Override
    public int getPort() {
        return sshOptionsInteractor.getPort();
    }

    /**
     * With post-quantum algorithms enabled this returns an empty array and no filtered list is
     * supplied. Otherwise it returns one key-exchange entry followed by one host-key entry. Each
     * entry holds the client's own methods minus the ones the filter use cases remove.
     */
    @Override
    public SshMethodInfo[] getOverrideMethods() {
        if (isPostQuantumCryptoAlgorithmEnabled) {
            return new SshMethodInfo[] {};
        }

        List<SshMethodInfo> overrideMethods = new ArrayList<>();
        overrideMethods.addAll(getOverrideKexMethods());
        overrideMethods.addAll(getOverrideHostKeyMethods());

        return overrideMethods.toArray(new SshMethodInfo[] {});
    }

    /**
     * Returns a one-element list so that getOverrideMethods can append it next to the host-key
     * entry.
     */
    public List<SshMethodInfo> getOverrideKexMethods() {
        String[] availableKexMethods = new FilterUnstableKexMethodsUseCase().invoke(
                SshClient.getClientMethods(SshMethodInfo.SSH_METHOD_TYPE_KEX)
        );

        List<SshMethodInfo> kexMethods = new ArrayList<>();
        kexMethods.add(new SshMethodInfo(SshMethodInfo.SSH_METHOD_TYPE_KEX, availableKexMethods));
        return kexMethods;
    }

    public List<SshMethodInfo> getOverrideHostKeyMethods() {
        String[] availableHostKeyMethods = new FilterUnstableHostKeyMethodsUseCase().invoke(
                SshClient.getClientMethods(SshMethodInfo.SSH_METHOD_TYPE_HOSTKEY)
        );

        List<SshMethodInfo> hostKeyMethods = new ArrayList<>();
        hostKeyMethods.add(new SshMethodInfo(SshMethodInfo.SSH_METHOD_TYPE_HOSTKEY, availableHostKeyMethods));
        return hostKeyMethods;
    }

    /**
     * Three cases are checked in order. If FIDO keys are preferred, no FIDO key is chosen yet and
     * not every hardware key is skipped, the array is empty so no key is offered. A MelsaLia
     * connection with a chosen FIDO key offers only that key's pairs, tagged as hardware.
     * Otherwise device-bound passkeys are offered, limited to the biometric one when the
     * interactor asks for that.
     */
    @Override
    public SshAuthKeyPair[] getKeys() {
        if (
            shouldPreferFidoKeysForMelsaLiaConnection()
                && melsaLiaFidoKeyIdToApply == null
                && !sshOptionsInteractor.allHardwareKeysAreSkipped()
        ) {
            return new SshAuthKeyPair[] {};
        }

        if (isConnectionViaMelsaLia() && melsaLiaFidoKeyIdToApply != null) {
            keysUsesToConnect = Arrays.stream(
                    sshOptionsInteractor.getMelsaLiaFidoKeyToConnect(melsaLiaFidoKeyIdToApply)
                )
                .map(keyPair -> new AuthPasskeysData(keyPair, KeyPairType.HARDWARE))
                .collect(Collectors.toList());
        } else {
            keysUsesToConnect = sshOptionsInteractor.getDeviceBoundPasskeysReadyToConnect(
                sshOptionsInteractor.needCollectOnlyBiometricMelsaLiaKey()
            );
        }

        // The array order matches keysUsesToConnect, and onAuthKeyState relies on that when it
        // looks up a key by its index.
        return keysUsesToConnect.stream()
            .map(AuthPasskeysData::getSshAuthKeyPair)
            .collect(Collectors.toList())
            .toArray(new SshAuthKeyPair[] {});
    }

    public List<SshIdAuthData> getAllPasskeysData() {
        return sshOptionsInteractor.getPasskeys();
    }

    public List<HardwareSshIdKeyData> getAllHardwarePasskeysForSelector() {
        return sshOptionsInteractor.getHardwarePasskeysForSelector();
    }

    public List<HardwareSshIdKeyData> getAllHardwarePasskeysData() {
        return sshOptionsInteractor.getMelsaLiaFidoPasskeys();
    }

    @Override
    public String[] getKnownhosts() {
        return ServiceContainer.getInstance().getKnownHostsLines();
    }

    /**
     * Returns null when either the origin address or the origin port is missing.
     */
    @Nullable
    @Override
    public KnownhostAlias getKnownhostAlias() {
        String hostAddress = sshOptionsInteractor.getOriginHostAddress();
        String port = sshOptionsInteractor.getOriginPort();

        if (hostAddress != null && port != null) {
            return new KnownhostAlias(hostAddress, port);
        }

        return null;
    }

    /**
     * These return the same fields as the camel-case getters further down. These ones satisfy the
     * client interface.
     */
    @Override
    public int getKeepaliveInterval() {
        return mKeepAliveInterval;
    }

    @Override
    public int getKeepaliveWantReply() {
        return mKeepAliveWantReply;
    }

    public int getKeepAliveInterval() {
        return mKeepAliveInterval;
    }

    public int getKeepAliveWantReply() {
        return mKeepAliveWantReply;
    }

    @Override
    public boolean autoDisconnect() {
        return true;
    }

    @Override
    public boolean showSessionInfo() {
        return true;
    }

    @Override
    public Map<String, String> getEnvironmentVariables() {
        return mEnvironmentVariables;
    }

    public void setEnvironmentVariables(Map<String, String> environmentVariables) {
        mEnvironmentVariables = environmentVariables;
    }

    public Connection getConnection() {
        return mConnection;
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.mKeepAliveInterval = keepAliveInterval;
    }

    public void setKeepAliveWantReply(int keepAliveWantReply) {
        this.mKeepAliveWantReply = keepAliveWantReply;
    }

    public void setProxyOptions(ProxyOptions proxyOptions) {
        this.mProxyOptions = proxyOptions;
    }

    @Nullable
    @Override
    public ProxyOptions getProxyOptions() {
        return this.mProxyOptions;
    }

    @Override
    public boolean enableLogging() {
        return true;
    }

    public boolean getCanUseMultipleChannels() {
        return mCanUseMultipleChannels;
    }

    /**
     * @return Returns the decoded message or empty string on decoding failure
     */
    @Override
    @NonNull
    public String encodeMessage(byte[] data) {
        try {
            return new String(data, mConnection.getCharset());
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Messages are dropped while no session, or no connection logger, is attached.
     */
    @Override
    public void onLogMessage(int facility, int severityLevel, String message) {
        if (mSession != null && mSession.getConnectionLogger() != null) {
            mSession.getConnectionLogger().log(facility, severityLevel, message);
        }
    }

    /**
     * When a WebAuthn key is in use and the FIDO2 interactor rejects the parsed server version, a
     * warning line goes to the connection log. An unparsable version writes nothing. Multi-channel
     * and OS detection then run for every session info.
     */
    @Override
    public void onSessionInfo(SshSessionInfo info) {
        if (sshOptionsInteractor.isWebAuthnKey()) {
            Double version = SshVersionParser.companion.parseVersion(info.getSoftwareVersion());

            if (version != null && !Fido2KeyInteractor.Companion.isOpenSshVersionSupported(version)) {
                onLogMessage(1, 2, TermiusApplication.getContext().getString(
                        R.string.connection_log_message_fido2_detected_unsupported_open_ssh_version,
                        version.toString()
                ));
            }
        }

        adjustMultiChannelCapabilities(info);
        approximateOSDetection(info);
    }

    /**
     * A non-empty version string first decides by name: if any listed name appears in the
     * lower-cased string, multi-channel use is off, otherwise on. A parsed version below 7.2 then
     * turns it off even when no name matched. A null or empty string leaves the value unchanged.
     */
    private void adjustMultiChannelCapabilities(SshSessionInfo info) {
        String softwareVersion = info.getSoftwareVersion();

        if (softwareVersion != null && !softwareVersion.isEmpty()) {
            Double version = SshVersionParser.companion.parseVersion(softwareVersion);

            // Multiple channels are disabled for these servers and for older versions
            String[] singleChannelServers = {"cisco", "tinyssh", "windows", "winsshd"};
            // indexOfAny gives -1 only when none of the four names occurs, which is the only case
            // that yields true here.
            mCanUseMultipleChannels = StringUtils.indexOfAny(softwareVersion.toLowerCase(), singleChannelServers) == -1;

            if (version != null && version < MIN_SUPPORTED_EXEC_VERSION) {
                mCanUseMultipleChannels = false;
            }
        }
    }

    /**
     * Stores the raw version string. It then guesses the OS only when the connection has no OS
     * model set and the listener still reports Unknown. An Unknown guess is never written back.
     */
    private void approximateOSDetection(SshSessionInfo info) {
        softwareVersion = info.getSoftwareVersion();

        if (mConnection.getOsModelType() == null || mConnection.getOsModelType() == HostIconUtil.OsModelType.none) {
            OsType currentOsType = mOptionsListener.getOSType();

            if (currentOsType == OsType.Unknown) {
                OsType detectedOsType = ReleaseParser.detectOsType(softwareVersion);

                if (detectedOsType != OsType.Unknown) {
                    mOptionsListener.setOSType(detectedOsType);
                }
            }
        }
    }

    /**
     * When the passkey selector applies, the error goes to onFailedContainedDetails. The
     * last-error fields, the state listener and the disconnect callback do not see it, so the flow
     * can offer another key. Any other error is recorded for later failure analytics, reported to
     * the state listener and followed by a disconnect.
     */
    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {
        if (needShowMelsaliaPasskeySelector(errorType, errorCode)) {
            onFailedContainedDetails(errorMessage, errorType, errorCode);
        } else {
            lastErrorType = errorType;
            lastErrorCode = errorCode;
            lastErrorMessage = errorMessage;
            mOnClientStateChanged.onFailed(errorType, errorCode, errorMessage);

            if (mOptionsListener != null) {
                mOptionsListener.onDisconnected();
            }
        }
    }

    /**
     * True only for error type 2 with the unverified-public-key code, on a MelsaLia connection
     * that still has passkeys not marked as failed.
     */
    private boolean needShowMelsaliaPasskeySelector(int errorType, int errorCode) {
        return errorType == 2 &&
            errorCode == LIBSSH2_ERROR_PUBLICKEY_UNVERIFIED &&
            isMelsaLiaConnectionWhichHasKeysReadyToConnect();
    }

    private boolean isMelsaLiaConnectionWhichHasKeysReadyToConnect() {
        return isConnectionViaMelsaLia() &&
            sshOptionsInteractor.getCountOfNotFailedPasskeys() != 0;
    }

    /**
     * After a cancel the request is cancelled at once. Without a public key the failure screen
     * shows the SHA256 fingerprint and the request is cancelled. Otherwise the check result
     * decides. A match returns and leaves the request for the client, and other results prompt the
     * user.
     */
    @Override
    public void onKnownhostsRequest(KnownhostsRequest request) {
        if (isCanceled()) {
            if (request != null) {
                request.cancel();
            }
            return;
        }

        String publicKey = request.getPublicKey();
        String fingerprint = request.getFingerprint();

        if (publicKey == null) {
            onFailed("Could not get host's public key.\n\nFingerprint is SHA256:"
                    + request.getFingerprint());
            request.cancel();
            return;
        }

        int result = request.getCheckResult();

        String uuid = mConnection != null ? mConnection.getUUID() : null;

        // Mismatch and not-found only add an analytics event before the prompt. Failure and any
        // unlisted value prompt without logging.
        switch (result) {
            case KNOWNHOST_CHECK_MATCH:
                return;
            case KNOWNHOST_CHECK_MISMATCH:
                AnalyticsTracker.getInstance().logRequestedConnectionProperty(Avo.RequestedConnectionProperty.FINGERPRINT_CHANGED, uuid);
                break;
            case KNOWNHOST_CHECK_NOTFOUND:
                AnalyticsTracker.getInstance().logRequestedConnectionProperty(Avo.RequestedConnectionProperty.NEW_FINGERPRINT, uuid);
                break;
            case KNOWNHOST_CHECK_FAILURE:
                break;
        }
        // The prompt text uses the request's alias when there is one, so host "myhost" with port
        // "2222" gives "myhost:2222". Without an alias it formats getHost and getPort the same
        // way.
        KnownhostAlias alias = request.getKnownhostAlias();
        String message = alias != null
                ? String.format("%s:%s", alias.getHost(), alias.getPort())
                : String.format("%s:%d", getHost(), getPort());

        // accept re-reads the public key and the cancel flag, because the user may answer after
        // the connection was refused or cancelled. In that case the failure screen opens and the
        // request is cancelled instead of storing the key.
        onPromptYesNo(message, request, new PromptCallback() {
            @Override
            public void accept() {
                String publicKey = request.getPublicKey();

                if (publicKey != null && !isCanceled()) {
                    addPublicKeyToKnownHosts(publicKey, request.getKnownhostAlias());
                    request.resolve();
                } else {
                    onFailed("Could not get host's public key.\nIt seems that"
                            + " connection has already refused.\n\nFingerprint is SHA256:"
                            + fingerprint);
                    request.cancel();
                }
            }

            @Override
            public void decline() {
                request.cancel();
            }
        });
    }

    /**
     * Stores the entry under a bracketed host:port key, so alias host "myhost" with port "22"
     * becomes "[myhost]:22". Without an alias it uses getHost and getPort. The key text is trimmed
     * before it is saved.
     */
    private void addPublicKeyToKnownHosts(String publicKey, KnownhostAlias knownhostAlias) {
        String hostAlias = getHost();
        String hostPort = String.valueOf(getPort());

        if (knownhostAlias != null) {
            hostAlias = knownhostAlias.getHost();
            hostPort = knownhostAlias.getPort();
        }

        String host = String.format("[%s]:%s", hostAlias, hostPort);
        KnownHostsDBModel model = new KnownHostsDBModel(host, publicKey.trim());
        updateEncryptedWithOfKnownHost(model);

        KnownHostsHelper.addKnownHost(model);
    }

    /**
     * Copies the host's vault key id onto the new entry only if the connection has a local host
     * id, that host row exists and the access check passes. Otherwise the entry keeps the value it
     * was built with.
     */
    private void updateEncryptedWithOfKnownHost(@NonNull KnownHostsDBModel knownHostsDBModel) {
        @Nullable Long hostId = mConnection.getHostId();

        if (hostId != null) {
            HostDBModel hostDBModel = ServiceContainer.getInstance().getHostsDBAdapter().getItemByLocalId(hostId);

            if (hostDBModel != null && canUserEditDependentHost(hostDBModel)) {
                knownHostsDBModel.setVaultKeyId(hostDBModel.getVaultKeyId());
            }
        }
    }

    /**
     * Runs the vault access check synchronously for the host's vault key id and returns its
     * result.
     */
    private boolean canUserEditDependentHost(HostDBModel hostDBModel) {
        return (new VaultKeyAccessChecker(
                VaultRepository.Companion.getInstance(),
                ServiceLocator.INSTANCE.getCacheDispatcher(),
                TermiusStorage.getInstance()
        )).checkVaultAccessBlocking(hostDBModel.getVaultKeyId());
    }

    /**
     * Marks the connection both connected and authenticated, notifies both listeners, then drops
     * any banner still queued so it is not shown after connecting.
     */
    @Override
    public void onConnect() {
        mIsConnected = true;
        mIsAuthenticated = true;
        mOnClientStateChanged.onConnected();
        if (mOptionsListener != null) {
            mOptionsListener.onConnected();
        }

        invokeAuthInfoHandler();
    }

    /**
     * Clears connected but leaves the authenticated flag set, then cancels any pending banner.
     */
    @Override
    public void onDisconnect() {
        mIsConnected = false;
        mOnClientStateChanged.onDisconnected();
        if (mOptionsListener != null) {
            mOptionsListener.onDisconnected();
        }

        invokeAuthInfoHandler();
    }

    /**
     * Only logs the reason code with the connection id, or with null when there is no connection.
     * The message and language are not used.
     */
    @Override
    public void onDisconnectMessageReceived(int reasonCode, String message, String language) {
        String uuid;

        if (mConnection != null) {
            uuid = mConnection.getUUID();
        } else {
            uuid = null;
        }

        AnalyticsTracker.getInstance().logDisconnectMessage(reasonCode, uuid, 0L);
    }

    /**
     * Port forwarding is logged as the connection type only when the flag is present and true. It
     * then opens the success request and notifies the connect listener, which is read once into a
     * local.
     */
    public void onSuccess() {
        final LibTermiusConnectListener connectListener = mConnectListener;

        if (mConnection.getSafeSshProperties().isIsPortForwarding() != null &&
                mConnection.getSafeSshProperties().isIsPortForwarding()
        ) {
            AnalyticsTracker.getInstance().logConnectionType(
                mConnection,
                Avo.Type.PORT_FORWARDING.toString()
            );
        }

        openInfoActivity("action_success", "");

        if (connectListener != null) {
            connectListener.onConnect();
        }
    }

    /**
     * Does nothing once cancelled. Otherwise later checks override earlier ones when the analytics
     * label is chosen: SSH, then Telnet or Local by type, then Mosh, then PortForwarding, then
     * SFTP when the options listener has SFTP options. For example, a Mosh connection with port
     * forwarding set is logged as PortForwarding. Failed MelsaLia keys are counted only for
     * MelsaLia connections.
     */
    public void onFailed(String message) {
        if (!isCanceled()) {
            SshProperties sshProperties = mConnection.getSafeSshProperties();
            String connectingType = "SSH";

            if (mConnection.getType() == ConnectionType.telnet) {
                connectingType = "Telnet";
            } else if (mConnection.getType() == ConnectionType.local) {
                connectingType = "Local";
            }

            if (sshProperties.isUseMosh()) {
                connectingType = "Mosh";
            }

            if (sshProperties.isIsPortForwarding() != null &&
                    sshProperties.isIsPortForwarding()) {
                connectingType = "PortForwarding";
            }

            if (mOptionsListener != null && mOptionsListener.getSftpOptions() != null) {
                connectingType = "SFTP";
            }

            int countOfFailedMelsaLiaKeys = 0;
            if (isConnectionViaMelsaLia()) {
                countOfFailedMelsaLiaKeys = sshOptionsInteractor.getCountOfFailedMelsaLiaKeys();
            }

            AnalyticsTracker.getInstance().logConnectionFailed(mConnection, connectingType, lastErrorType, lastErrorCode, countOfFailedMelsaLiaKeys);

            openInfoActivity("action_failed", message);
        }
    }

    /**
     * Picks the selector order by whether security-key auth is the MelsaLia default. The two
     * methods test the same two conditions in opposite order and fall back to onFailed when
     * neither holds.
     */
    public void onFailedContainedDetails(String message, int lastErrorType, int lastErrorCode) {
        if (sshOptionsInteractor.isSecurityKeyAuthDefaultForMelsaLia()) {
            onFailedWithMELSALIAModeResolvedSK(message, lastErrorType, lastErrorCode);
        } else {
            onFailedWithMELSALIAModeResolvedNotSK(message, lastErrorType, lastErrorCode);
        }
    }

    /**
     * Passkey selector first. With the unverified-key error and passkeys left, the SSH ID key
     * screen opens, and otherwise the hardware-key suggestion is tried. Analytics get the stored
     * last-error fields, not the parameters.
     */
    private void onFailedWithMELSALIAModeResolvedNotSK(
            String message,
            int lastErrorType,
            int lastErrorCode
    ) {
        if (needShowMelsaliaPasskeySelector(lastErrorType, lastErrorCode)) {
            AnalyticsTracker.getInstance().logConnectionFailed(mConnection, "SSH", this.lastErrorType, this.lastErrorCode, sshOptionsInteractor.getCountOfFailedMelsaLiaKeys());
            openInfoActivity("action_failed_ssh_id_key", message);
        } else if (needShowMelsaliaFidoKeysSelector()) {
            AnalyticsTracker.getInstance().logConnectionFailed(mConnection, "SSH", this.lastErrorType, this.lastErrorCode, sshOptionsInteractor.getCountOfFailedMelsaLiaKeys());
            openInfoActivity("action_suggest_hardware_keys_for_melsalia", message);
        } else {
            onFailed(message);
        }
    }

    /**
     * Here the hardware-key suggestion comes first, so a security-key default offers FIDO keys
     * before any other passkeys.
     */
    private void onFailedWithMELSALIAModeResolvedSK(
            String message,
            int lastErrorType,
            int lastErrorCode
    ) {
        if (needShowMelsaliaFidoKeysSelector()) {
            AnalyticsTracker.getInstance().logConnectionFailed(mConnection, "SSH", this.lastErrorType, this.lastErrorCode, sshOptionsInteractor.getCountOfFailedMelsaLiaKeys());
            openInfoActivity("action_suggest_hardware_keys_for_melsalia", message);
        } else if (needShowMelsaliaPasskeySelector(lastErrorType, lastErrorCode)) {
            AnalyticsTracker.getInstance().logConnectionFailed(mConnection, "SSH", this.lastErrorType, this.lastErrorCode, sshOptionsInteractor.getCountOfFailedMelsaLiaKeys());
            openInfoActivity("action_failed_ssh_id_key", message);
        } else {
            onFailed(message);
        }
    }

    /**
     * Answers with the first method that applies, in a fixed order: password, then
     * keyboard-interactive, then a public key from saved keys. An empty method list, or no method
     * that applies, cancels the request.
     */
    @Override
    public void onAuthInteractive(AuthInteractiveRequest request) {
        String[] methods = request.getMethods();

        if (methods.length == 0) {
            request.cancel();
            return;
        }

        // A stored password is sent at once, and without one the user is asked first. Either way
        // the stored password is blanked after resolving, so the next password request prompts.
        if (ArraysKt.contains(methods, passwordInteractiveMethod)) {
            if (TextUtils.isEmpty(getPassword())) {
                onPromptPassword(PASSWORD_PROMPT_MESSAGE, new PromptCallback() {
                    @Override
                    public void accept() {
                        request.resolve(passwordInteractiveMethod, getPassword(), new AuthInteractiveKeyResponse(""));
                        sshOptionsInteractor.updatePassword("");
                    }

                    @Override
                    public void decline() {
                        request.cancel();
                    }
                });
                return;
            }

            request.resolve(passwordInteractiveMethod, getPassword(), new AuthInteractiveKeyResponse(""));
            sshOptionsInteractor.updatePassword("");
            return;
        }

        // Only selects keyboard-interactive. Its prompts arrive later through
        // onKeyboardInteractive.
        if (ArraysKt.contains(methods, keyboardInteractiveMethod)) {
            request.resolve(keyboardInteractiveMethod, "", new AuthInteractiveKeyResponse(""));
            return;
        }

        // Saved-key auth is offered only when at least one non-deleted key exists and the
        // connection does not use MelsaLia. The set-key result stores the picked key in the
        // interactor and then runs this acceptor.
        if (ServiceContainer.getInstance().getSshKeysDBAdapter().getItemsCountWhichNotDeleted() > 0
                && !isConnectionViaMelsaLia()) {
            mInfoReceiver.addAcceptor(new PromptCallback() {
                @Override
                public void accept() {
                    AuthInteractiveKeyResponse response;

                    // A private key goes out with its public key and passphrase, and a public key
                    // alone goes out by itself. With neither, the request is cancelled. Both key
                    // cases also pass the stored password.
                    if (!sshOptionsInteractor.getPrivateKey().isEmpty()) {
                        response = new AuthInteractiveKeyResponse(
                                sshOptionsInteractor.getPrivateKey(),
                                sshOptionsInteractor.getPublicKey(),
                                sshOptionsInteractor.getPassphrase()
                        );
                    } else if (!sshOptionsInteractor.getPublicKey().isEmpty()) {
                        response = new AuthInteractiveKeyResponse(sshOptionsInteractor.getPublicKey());
                    } else {
                        response = null;
                    }

                    if (response != null) {
                        request.resolve(publicKeyInteractiveMethod, sshOptionsInteractor.getPassword(), response);
                        return;
                    }

                    request.cancel();
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });

            openInfoActivity("action_prompt_ssh_key_interactive", "");
            return;
        }

        request.cancel();
    }

    @Override
    public void onKeyboardInteractive(KeyboardInteractiveRequest request) {
        // Each prompt is handled in turn, and each one may resolve the request, cancel it or open
        // a user prompt.
        for (SshPrompt prompt: request.getPrompts()) {
            handleKeyboardInteractivePrompt(prompt, request);
        }
    }

    /**
     * Prompt kinds are tested in this order: verification code, password, passphrase, then empty.
     * So a text naming both a verification code and a password counts as a verification code. An
     * empty prompt gets the stored password once. Anything else, including a second empty prompt,
     * shows the server's text to the user.
     */
    private void handleKeyboardInteractivePrompt(SshPrompt prompt, KeyboardInteractiveRequest request) {
        String currentPassword = getPassword();

        if (isPromptAskingForVerificationCode(prompt)) {
            handleVerificationCodePrompt(request);
        } else if (isPromptAskingForPassword(prompt)) {
            handlePasswordPrompt(currentPassword, request, prompt.getText());
        } else if (isPromptAskingForPassphrase(prompt)) {
            handlePassphrasePrompt(request);
        } else if (isPromptIsEmpty(prompt)
                && !isTriedPasswordOnEmptyPrompt
                && !TextUtils.isEmpty(currentPassword)
        ) {
            isTriedPasswordOnEmptyPrompt = true;

            request.resolve(currentPassword);
        } else {
            // The answer is read from mKeyboardInteractive when accept runs. The receiver must
            // therefore store it through the set-keyboard-interactive result before the accept
            // result arrives.
            onPromptKeyboardInteractive(prompt.getText(), new PromptCallback() {
                @Override
                public void accept() {
                    request.resolve(mKeyboardInteractive);
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
        }
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    private boolean isPromptIsEmpty(SshPrompt prompt) {
        return TextUtils.isEmpty(prompt.getText().trim());
    }

    /**
     * Always asks the user, showing the fixed verification-code message instead of the server's
     * text.
     */
    private void handleVerificationCodePrompt(KeyboardInteractiveRequest request) {
        onPromptKeyboardInteractive(VERIFICATION_CODE_PROMPT_MESSAGE, new PromptCallback() {
            @Override
            public void accept() {
                request.resolve(mKeyboardInteractive);
            }

            @Override
            public void decline() {
                request.cancel();
            }
        });
    }

    private boolean isPromptAskingForVerificationCode(SshPrompt prompt) {
        return prompt.getText().toLowerCase().contains(SSH_PROMPT_VERIFICATION_CODE);
    }

    /**
     * Passphrase prompts are never answered from stored values. The user is always asked, with the
     * fixed passphrase message.
     */
    private void handlePassphrasePrompt(KeyboardInteractiveRequest request) {
        onPromptKeyboardInteractive(PASSPHRASE_PROMPT_MESSAGE, new PromptCallback() {
            @Override
            public void accept() {
                request.resolve(mKeyboardInteractive);
            }

            @Override
            public void decline() {
                request.cancel();
            }
        });
    }

    private boolean isPromptAskingForPassphrase(SshPrompt prompt) {
        return prompt.getText().toLowerCase().contains(SSH_PROMPT_PASSPHRASE);
    }

    /**
     * The stored password answers only the first password prompt. Later prompts, or a blank stored
     * password, ask the user with the server's text, or with the default message when that text is
     * null or blank.
     */
    private void handlePasswordPrompt(
            String currentPassword,
            KeyboardInteractiveRequest request,
            String promptMessage
    ) {
        if (!isTriedPassword && !TextUtils.isEmpty(currentPassword)) {
            isTriedPassword = true;

            request.resolve(currentPassword);
        } else {
            String message = ColorDefaults.isNullOrBlank(promptMessage)
                    ? PASSWORD_PROMPT_MESSAGE
                    : promptMessage;

            onPromptKeyboardInteractive(message, new PromptCallback() {
                @Override
                public void accept() {
                    request.resolve(mKeyboardInteractive);
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
        }
    }

    private boolean isPromptAskingForPassword(SshPrompt prompt) {
        return prompt.getText().toLowerCase().contains(SSH_PROMPT_PASSWORD);
    }

    /**
     * The receiver writes this through the setter, and decline and cancel results set it to null.
     */
    public final String getKeyboardInteractive() {
        return mKeyboardInteractive;
    }

    public final void setKeyboardInteractive(String keyboardInteractive) {
        this.mKeyboardInteractive = keyboardInteractive;
    }

    public void unlock() {
    }

    /**
     * Receives the prompt UI's results on the main looper. It keeps at most one pending acceptor
     * and each new prompt replaces it. Only the latest prompt's callback is answered, and earlier
     * callbacks get no call.
     */
    @SuppressLint("HandlerLeak")
    private final class LibTermiusInfoReceiver extends ResultReceiver {
        private SshOptions mParent;
        private LibTermiusConnectListener mConnectListener;
        private LibTermiusResultListener mResultListener;
        private PromptCallback mAcceptor;
        /**
         * Set by requestWebAuthnKeySigning. It gets the signed bundle, or null on decline so the
         * pending sign request is cancelled.
         */
        private CharsetHandler infoResultListener;

        public LibTermiusInfoReceiver(
                SshOptions parent,
                LibTermiusResultListener resultListener
        ) {
            super(new Handler(Looper.getMainLooper()));

            this.mParent = parent;
            this.mResultListener = resultListener;
        }

        public void addAcceptor(PromptCallback callback) {
            this.mAcceptor = callback;
        }

        public void setConnectListener(LibTermiusConnectListener connectListener) {
            this.mConnectListener = connectListener;
        }

        public void setInfoResultListener(CharsetHandler listener) {
            this.infoResultListener = listener;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case RESULT_CODE_ACCEPT_CONNECTION:
                case RESULT_CODE_ACCEPT_BIOMETRIC:
                    mAcceptor.accept();
                    break;

                // Decline-like results wipe the keyboard-interactive answer, the passphrase and
                // the password before answering the acceptor. They also pass null to the WebAuthn
                // listener.
                case RESULT_CODE_DECLINE_CONNECTION:
                case RESULT_CODE_REJECT_BIOMETRIC:
                case RESULT_CODE_WEB_AUTHN_AUTH_FAILED:
                    setKeyboardInteractive(null);
                    setPassphrase(null);
                    setPassword(null);

                    if (mAcceptor != null) {
                        mAcceptor.decline();
                    }
                    if (infoResultListener != null) {
                        this.infoResultListener.handle(null);
                    }
                    break;

                // Only stores the password. Nothing is resolved until an accept result runs the
                // acceptor, which reads it.
                case RESULT_CODE_SET_PASSWORD:
                    String password = resultData.getString(EXTRA_PASSWORD);

                    mParent.setPassword(password);

                    break;

                case RESULT_CODE_SET_KEYBOARD_INTERACTIVE:
                    // InfoActivity will set mKeyboardInteractive field to the values (password) needed to connect
                    final String kia = resultData.getString(EXTRA_PASSWORD);
                    // The answer is read from the password key, the same key the set-password
                    // result uses.
                    mParent.setKeyboardInteractive(kia);
                    break;

                // The passphrase goes to the result listener and is not stored through this
                // object's setter.
                case RESULT_CODE_SET_PASSPHRASE:
                    String passphrase = resultData.getString(EXTRA_PASSPHRASE);

                    mResultListener.onSetPassphrase(passphrase);

                    break;

                case RESULT_CODE_SET_USERNAME:
                    Identity username = resultData.getParcelable(EXTRA_IDENTITY);

                    mResultListener.onSetIdentity(username);

                    break;

                case RESULT_CODE_RETRY_CONNECTION:
                    int oldSessionId = resultData.getInt(EXTRA_FAILED_SESSION_ID);
                    mResultListener.onRetry(oldSessionId);

                    break;

                // Retries with the current passkey data, without skipping hardware keys and
                // without a chosen FIDO key.
                case RESULT_CODE_RETRY_SSH_ID_CONNECTION:
                    mResultListener.onRetryMelsaLia(
                            mSessionId,
                            MelsaLiaDeviceBoundPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                            MelsaLiaFidoPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                            false,
                            null
                    );

                    break;

                // Switches to hardware mode and retries with the chosen FIDO key id. A missing
                // extra reads as 0, and an id the interactor does not hold means no retry happens,
                // although hardware mode stays on.
                case RESULT_CODE_TRY_SSH_ID_HARDWARE_KEY:
                    sshOptionsInteractor.updateMelsaLiaHardwareMode(true);

                    long indexOfKeyToTry = resultData.getLong(EXTRA_ID_OF_SSH_ID_HARDWARE_KEY_TO_TRY, 0);

                    if (sshOptionsInteractor.isMelsaLiaContainsFidoKeyWithId(indexOfKeyToTry)) {
                        mResultListener.onRetryMelsaLia(
                                mSessionId,
                                MelsaLiaDeviceBoundPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                                MelsaLiaFidoPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                                false,
                                indexOfKeyToTry
                        );
                    }

                    break;

                // Marks every FIDO passkey as skipped and leaves hardware mode. If no key is left
                // selected and the recent-connections store is not idle, the connection fails with
                // that request's message instead of retrying. Otherwise it retries with the skip
                // flag set.
                case RESULT_CODE_SSH_ID_SKIP_HARDWARE_KEYS:
                    sshOptionsInteractor.updateMelsaLiaHardwareMode(false);
                    sshOptionsInteractor.markAllMelsaLiaFidoPasskeysAsSkipped();

                    RequestController.RequestStatus status = ServiceLocator.INSTANCE.getRecentConnectionsStore().getStatus();
                    if (sshOptionsInteractor.isNoSelectedKeys() && !(status instanceof RequestController.RequestStatus.Idle)) {
                        mParent.onFailed(status.getRequest().getMessage());
                        return;
                    }

                    mResultListener.onRetryMelsaLia(
                            mSessionId,
                            MelsaLiaDeviceBoundPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                            MelsaLiaFidoPasskeysDataToRetry.Companion.fromSshOptions(mParent),
                            true,
                            null
                    );

                    break;

                // Closing the dialog is reported to the connect listener as a connect.
                case RESULT_CODE_CLOSE_DIALOG:
                    final LibTermiusConnectListener connectListener = mConnectListener;

                    if (connectListener != null) {
                        connectListener.onConnect();
                    }

                    break;

                // Sets the cancel flag before wiping secrets and telling the listener, so later
                // known-host and failure callbacks stop early.
                case RESULT_CODE_CLOSE_CANCELED_DIALOG:
                    AnalyticsTracker.getInstance().logCancelDialog(mConnection, mConnection.getType().name(), mConnection.getCountOfFailedMelsaLiaKeys());

                    mParent.setCanceled(true);
                    setKeyboardInteractive(null);
                    setPassphrase(null);
                    setPassword(null);
                    mResultListener.onCancel();

                    break;

                // Any type name other than telnet's maps to SSH. The mosh command is read only
                // when mosh is on and stays null otherwise.
                case RESULT_CODE_CONNECTION_TYPE_SELECTED:
                    String connectionType = resultData.getString(EXTRA_CONNECTION_TYPE);
                    int connectionPort = resultData.getInt(EXTRA_CONNECTION_PORT);
                    boolean useMosh = resultData.getBoolean(EXTRA_SSH_USE_MOSH, false);
                    String moshCommand = null;

                    if (useMosh) {
                        moshCommand = resultData.getString(EXTRA_MOSH_COMMAND);
                    }

                    ConnectionType type;

                    if (ConnectionType.telnet.name().equals(connectionType)) {
                        type = ConnectionType.telnet;
                    } else {
                        type = ConnectionType.ssh;
                    }

                    mResultListener.onConnectionTypeSelected(type, connectionPort, useMosh, moshCommand);

                    break;

                case RESULT_CODE_HOST_CHAIN_CONNECTED:
                    int sessionId = resultData.getInt(EXTRA_HOST_CHAIN_SESSION_ID);
                    int lastPort = resultData.getInt(EXTRA_HOST_CHAIN_LAST_PORT);

                    mResultListener.onChainConnected(sessionId, lastPort);

                    break;

                // Skipping removes the startup snippet from SSH or local properties. Other
                // connection types only notify the listener.
                case RESULT_CODE_SNIPPET_VARIABLES_SKIPPED:
                    ConnectionProperties properties = null;

                    switch (mConnection.getType()) {
                        case ssh:
                            properties = mConnection.getSshProperties();
                            break;

                        case local:
                            properties = mConnection.getLocalProperties();
                            break;

                        default:
                            break;
                    }

                    if (properties != null) {
                        properties.setStartupSnippet(null);
                    }

                    mResultListener.onStartupSnippetVariablesChanged();

                    break;

                // Applies the picked key to the interactor before accepting, so the saved-key
                // acceptor from onAuthInteractive reads it.
                case RESULT_CODE_SET_SSH_KEY_ID:
                    sshOptionsInteractor.applyKeySelectedFromConnectionFlow(resultData);

                    mAcceptor.accept();
                    break;

                case RESULT_CODE_WEB_AUTHN_SIGNATURE_SIGNED:
                    if (this.infoResultListener != null) {
                        this.infoResultListener.handle(resultData);
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     *
     *  Provide the state of each individual authentication method
     *
     * param type Type of authentication method
     * param state State of authentication
     * */
    @Override
    public void onAuthInfo(int type, int state) {
        // The last reported type and state are what the delayed banner check compares.
        currentAuthType = type;
        currentAuthState = state;
        wasAuthAttempted = true;

        Timber.d("onAuthInfo: type %d, state %d", type, state);
    }

    /**
     * Cancels and forgets a queued banner. Both onConnect and onDisconnect call it.
     */
    private void invokeAuthInfoHandler() {
        if (authBannerRunnable != null) {
            authBannerHandler.removeCallbacks(authBannerRunnable);
            authBannerRunnable = null;
        }
    }

    /**
     * Debounces banners. Any pending one is removed, and the newest message is checked 100 ms
     * later by showAuthBannerIfNoAuthStarted.
     */
    @Override
    public void onAuthBanner(final String message) {
        if (authBannerRunnable != null) {
            authBannerHandler.removeCallbacks(authBannerRunnable);
        }

        authBannerRunnable = () -> showAuthBannerIfNoAuthStarted(message);
        authBannerHandler.postDelayed(authBannerRunnable, AUTH_BANNER_DELAY_MS);
    }

    /**
     * Clears the pending reference first. It opens the banner only when the last reported auth
     * type and state are both 1, and any other pair drops the message.
     */
    private void showAuthBannerIfNoAuthStarted(String message) {
        authBannerRunnable = null;

        if (currentAuthType == 1 && currentAuthState == 1) {
            openInfoActivity("action_prompt_auth_banner", message);
        }
    }

    /**
     * The interactor records the key state first. Then, for MelsaLia connections only, the
     * connection is marked as using MelsaLia keys. State 4 with a chosen FIDO key flags FIDO2 use.
     * State 3 updates the failed-key count, may switch to hardware mode after a biometric key and
     * marks the chosen FIDO key as failed.
     */
    @Override
    public void onAuthKeyState(int keyIndex, int keyState) {
        sshOptionsInteractor.handleAuthKeyState(
            keyIndex,
            keyState,
            keysUsesToConnect,
            melsaLiaFidoKeyIdToApply != null
        );

        if (isConnectionViaMelsaLia()) {
            mConnection.setIsMelsaLiaKeyConnection(true);

            if (melsaLiaFidoKeyIdToApply != null && keyState == 4) {
                mConnection.setIsFido2MelsaLiaKeyUsed(true);
            }

            if (keyState == 3) {
                if (!keysUsesToConnect.isEmpty()) {
                    // keyIndex refers into keysUsesToConnect, which getKeys built in the same
                    // order as the array the client received.
                    KeyPairType keyPairTypeOfKey = keysUsesToConnect.get(keyIndex).getKeyType();

                    mConnection.setCountOfFailedMelsaLiaKeys(sshOptionsInteractor.getCountOfFailedMelsaLiaKeys());

                    if (needSetMelsaLiaHardwareMode(keyPairTypeOfKey)) {
                        sshOptionsInteractor.updateMelsaLiaHardwareMode(true);
                    }
                }

                if (melsaLiaFidoKeyIdToApply != null) {
                    sshOptionsInteractor.markMelsaLiaFidoKeyAsFailed(melsaLiaFidoKeyIdToApply);
                }
            }
        }
    }

    /**
     * Cancels when there is no connection or no SSH properties. On MelsaLia connections without a
     * chosen FIDO key, the biometric MelsaLia key signs. With a chosen key, that key's signing
     * data drives a WebAuthn prompt, or the request is cancelled when no data is found.
     */
    @Override
    public void onSignRequest(final SignRequest request) {
        if (mConnection == null) {
            request.cancel();
            return;
        }

        SshProperties properties = mConnection.getSshProperties();

        if (properties == null) {
            request.cancel();
            return;
        }

        // Outside SSH ID, the key is the one picked during the connection flow, else the
        // properties' key. A WebAuthn key is signed through the security-key prompt. Any other key
        // is signed with its Android Keystore alias, and without an alias the request is
        // cancelled.
        if (!sshOptionsInteractor.isConnectionViaMelsaLia()) {
            SshKeyDBModel key = sshOptionsInteractor.getSelectedSshKey();
            if (key == null) {
                key = properties.getSshKey();
            }

            if (key == null) {
                request.cancel();
                return;
            } else {
                if (sshOptionsInteractor.isWebAuthnKey()) {
                    FidoKeyDataForSigning fidoKeyData = FidoKeyDataForSigning.Companion.fromSshKeyDBModel(key);

                    requestWebAuthnKeySigning(fidoKeyData, request);

                    return;
                }

                String keyAlias = key.getBiometricAlias();

                if (keyAlias == null) {
                    request.cancel();
                    return;
                }

                // Every keystore or signature exception is logged and cancels the request, so this
                // branch answers the request on every path.
                try {
                    KeyStore.PrivateKeyEntry privateKeyEntry = openBiometricKeyFromAndroidKeyStore(keyAlias);

                    if (privateKeyEntry != null) {
                        startBiometricSignatureSign(privateKeyEntry, request);
                    } else {
                        request.cancel();
                    }
                } catch (
                    KeyStoreException |
                    NoSuchAlgorithmException |
                    UnrecoverableEntryException |
                    NoSuchProviderException |
                    InvalidKeyException |
                    SignatureException |
                    InvalidKeySpecException e
                ) {
                    Logger2.INSTANCE.logError(e);

                    request.cancel();
                }
            }
        } else {
            if (melsaLiaFidoKeyIdToApply == null) {
                handleMelsaLiaBiometricSignRequest(request);

                return;
            }

            FidoKeyDataForSigning fidoKeyDataForSigning = sshOptionsInteractor.getFidoKeyDataForSigning(melsaLiaFidoKeyIdToApply);

            if (fidoKeyDataForSigning != null) {
                requestWebAuthnKeySigning(fidoKeyDataForSigning, request);
            } else {
                request.cancel();
            }
        }
    }

    /**
     * Handles failures like the non-MelsaLia keystore path, but the entry comes from the
     * interactor.
     */
    private void handleMelsaLiaBiometricSignRequest(SignRequest request) {
        try {
            KeyStore.PrivateKeyEntry entry = sshOptionsInteractor.getBiometricPrivateKeyEntryForMelsaLia();

            if (entry != null) {
                startBiometricSignatureSign(entry, request);
            } else {
                request.cancel();
            }
        } catch (
                KeyStoreException |
                        NoSuchAlgorithmException |
                        UnrecoverableEntryException |
                        NoSuchProviderException |
                        InvalidKeyException |
                        SignatureException |
                        InvalidKeySpecException e
        ) {
            Logger2.INSTANCE.logError(e);

            request.cancel();
        }
    }

    /**
     * Initialises the signature with the private key first. A key that needs user authentication
     * goes to the biometric prompt unsigned. Any other key signs the request data and resolves at
     * once.
     */
    private void startBiometricSignatureSign(
            KeyStore.PrivateKeyEntry privateKeyEntry,
            SignRequest request
    ) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchProviderException,
            SignatureException {
        Signature signature = Signature.getInstance(biometricKeySignMethodName);

        signature.initSign(privateKeyEntry.getPrivateKey());

        if (isBiometricUserAuthenticationRequired(privateKeyEntry)) {
            // If the key requires full authentication, upgrading it to crypto object
            // and requesting the user to authenticate
            requestUserSignForBiometricKey(request, signature);
        } else {
            signature.update(request.getData());
            request.resolve(signature.sign());
        }
    }

    /**
     * Registers the result listener before opening the prompt, so the signed result can resolve
     * the request. Key info is read from the key metadata using this object's passphrase. If the
     * application, the encoded key handle or the encoded data is empty, the request is cancelled
     * and no prompt opens. The stored WebAuthnAuth is what getWebAuthnAuth later returns.
     */
    private void requestWebAuthnKeySigning(
            final FidoKeyDataForSigning fidoKeyDataForSigning,
            final SignRequest request
    ) {
        mInfoReceiver.setInfoResultListener(bundle -> {
            // A null bundle from a decline, or a missing signature, cancels the request. A
            // signature resolves it and, if already connected, reopens the success screen.
            byte[] signedSignatureKey = bundle != null
                ? bundle.getByteArray(EXTRA_WEB_AUTHN_SIGNED_SIGNATURE_KEY)
                : null;

            if (signedSignatureKey != null) {
                request.resolve(signedSignatureKey);

                if (isConnected()) {
                    openInfoActivity("action_success", "");
                }

                return;
            }
            request.cancel();
        });

        SKKeyInfo keyInfo = Keygen.getSKKeyInfoFromOpenSSHPrivateKey(
                fidoKeyDataForSigning.getMetadata(),
                this.getPassphrase()
        );

        String application = keyInfo.getApplication();
        String keyHandle = ColorDefaults.encodeToString(keyInfo.getKeyHandle());
        String signedData = ColorDefaults.encodeToString(request.getData());

        if (TextUtils.isEmpty(application) || TextUtils.isEmpty(keyHandle) || TextUtils.isEmpty(signedData)) {
            request.cancel();

            return;
        }

        sshOptionsInteractor.updateWebAuthnKey(
            new WebAuthnAuth(application, keyHandle, signedData, fidoKeyDataForSigning.getLabel(), fidoKeyDataForSigning.getKeyType())
        );

        openInfoActivity("action_prompt_web_authn_auth", "");
    }

    /**
     * Reads KeyInfo through a key factory from the Android Keystore provider and reports whether
     * use of the key needs user authentication.
     */
    private boolean isBiometricUserAuthenticationRequired(
            KeyStore.PrivateKeyEntry entry
    ) throws
            NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidKeySpecException {
        KeyFactory factory = KeyFactory.getInstance(
            entry.getPrivateKey().getAlgorithm(),
            TermiusApplication.ANDROID_KEY_STORE
        );
        KeyInfo keyInfo = factory.getKeySpec(entry.getPrivateKey(), KeyInfo.class);

        return keyInfo.isUserAuthenticationRequired();
    }

    /**
     * Puts the initialised signature into shared storage as the biometric crypto object and
     * captures the data to sign. The registered acceptor signs after the user authenticates, and
     * declining cancels. A SignatureException while signing is logged and cancels.
     */
    private void requestUserSignForBiometricKey(final SignRequest request, final Signature signature) {
        TermiusStorage.getInstance().setCryptoObject(new BiometricPrompt.CryptoObject(signature));

        final byte[] data = request.getData();

        if (mInfoReceiver != null) {
            mInfoReceiver.addAcceptor(new PromptCallback() {
                @Override
                public void accept() {
                    try {
                        signature.update(data);

                        request.resolve(signature.sign());

                        if (isConnected()) {
                            openInfoActivity("action_success", "");
                        }
                    } catch (SignatureException e) {
                        Logger2.INSTANCE.logError(e);

                        request.cancel();
                    }
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
        }

        openInfoActivity("action_prompt_biometric_auth", "");
    }

    /**
     * Reads the entry by alias with no protection parameter. Anything that is not a private-key
     * entry, including a missing alias, gives null.
     */
    private KeyStore.PrivateKeyEntry openBiometricKeyFromAndroidKeyStore(
            String keyName
    ) throws
            UnrecoverableEntryException,
            KeyStoreException,
            NoSuchAlgorithmException {
        TermiusApplication context = (TermiusApplication) TermiusApplication.getContext();
        KeyStore keyStore = context.getKeyStore();
        KeyStore.Entry entry = keyStore.getEntry(keyName, null);

        if (entry instanceof KeyStore.PrivateKeyEntry) {
            return (KeyStore.PrivateKeyEntry) entry;
        }

        return null;
    }

    /**
     * Hands the action and data to the recent-connections store. If the store refuses a success
     * request, the flow queue finishes the terminal flow, or the port-forwarding and SFTP flows,
     * and a session event is posted. If it refuses any other action, the result of opening the
     * dialog is returned. Every other case, including an accepted request, returns false.
     */
    private boolean openInfoActivity(String action, String data) {
        if (data == null) {
            data = "";
        }

        InfoActivityRequest request = new InfoActivityRequest(action, data, mIsTerminalSession, this);

        boolean success = ServiceLocator.INSTANCE.getRecentConnectionsStore().startRequest(request);

        if (!success && action.equals("action_success")) {
            if (mIsTerminalSession) {
                NewConnectionFlowQueue.INSTANCE.onFinishTerminalSessionConnecting();
            } else {
                NewConnectionFlowQueue.INSTANCE.onFinishPortForwardingConnecting();
                NewConnectionFlowQueue.INSTANCE.onFinishSftpConnecting();
            }

            SharedStateHolder.getInstance().post(new TerminalSessionEvent());
        }

        if (!success && !action.equals("action_success")) {
            return NewConnectionFlowActivity.openDialog();
        }

        return false;
    }

    /**
     * Prompt for username
     */
    public void onPromptUsername() {
        // Shows the alias, or the host when the alias is empty.
        String alias = mConnection.getAlias();

        openInfoActivity("action_prompt_username", TextUtils.isEmpty(alias)
            ? mConnection.getHost()
            : alias);
    }

    /**
     * Prompt for keyboard-interactive response
     */
    protected void onPromptKeyboardInteractive(String data, PromptCallback callback) {
        // The callback is registered before the request opens, because the UI's answer goes to
        // whichever acceptor is current.
        mInfoReceiver.addAcceptor(callback);
        openInfoActivity("action_prompt_keyboard_interactive", data);
    }

    /**
     * Prompt for password
     */
    public void onPromptPassword(String data, PromptCallback callback) {
        mInfoReceiver.addAcceptor(callback);
        openInfoActivity("action_prompt_password", data);
    }

    /**
     * Prompt for yes or no
     * @param data - text content of info window
     */
    public void onPromptYesNo(String data, KnownhostsRequest request, PromptCallback callback) {
        // The acceptor is registered only when a receiver exists. The fingerprint values are
        // stored before the request opens so the UI can read them.
        if (mInfoReceiver != null) {
            mInfoReceiver.addAcceptor(callback);
        }
        hostFingerprintType = request.getKeyType();
        hostFingerprint = request.getFingerprint();

        openInfoActivity("action_prompt_yes_no", data);
    }

    /**
     * Prompt for SSH passphrase
     */
    public void onPromptPassphrase(String data) {
        // Registers no acceptor. The answer comes back as a set-passphrase result for the result
        // listener.
        openInfoActivity("action_prompt_passphrase", data);
    }

    /**
     * Prompt for connection type
     */
    public void onPromptConnectionType() {
        openInfoActivity("action_prompt_connection_type", null);
    }

    /**
     * Connects the sessions of the host chain
     */
    public void onPromptHostChain(ChainingHost chainingHost) {
        // Does not go through openInfoActivity. The request carries the chaining host, and the
        // session manager connects its host list directly.
        InfoActivityRequest request = new InfoActivityRequest("action_prompt_host_chain", "", mIsTerminalSession, this, chainingHost);

        List<Host> hostList = request.getChainingHost().getHostList();
        SessionManager.getInstance().connectHostChainSession(hostList, request);
    }

    public void onPromptStartupSnippetVariablesRestricted() {
        openInfoActivity("action_prompt_snippet_variables", null);
    }

    /**
     * True only for a biometric key when security keys are the MelsaLia default, hardware passkeys
     * exist and not all of them are skipped.
     */
    private boolean needSetMelsaLiaHardwareMode(KeyPairType currentKeyType) {
        return currentKeyType == KeyPairType.BIOMETRIC
            && sshOptionsInteractor.isSecurityKeyAuthDefaultForMelsaLia()
            && !sshOptionsInteractor.getHardwarePasskeysForMelsaLia().isEmpty()
            && !sshOptionsInteractor.allHardwareKeysAreSkipped();
    }

    /**
     * True on a MelsaLia connection that is not a hardware-key retry and that has hardware
     * passkeys not all skipped.
     */
    private boolean needShowFidoSelectorWhenSoftwarePasskeyDefault() {
        return isConnectionViaMelsaLia() &&
                !isRetryAfterHardwareKey &&
                !sshOptionsInteractor.getHardwarePasskeysForMelsaLia().isEmpty() &&
                !sshOptionsInteractor.allHardwareKeysAreSkipped();
    }

    /**
     * True when hardware keys are not all skipped and device-bound passkeys ready to connect
     * exist.
     */
    private boolean needShowSelectorAfterFailByAttemptsEnd() {
        return !sshOptionsInteractor.allHardwareKeysAreSkipped() &&
                !sshOptionsInteractor.getDeviceBoundPasskeysReadyToConnect(false).isEmpty();
    }

    /**
     * Never true before the first onAuthInfo call. After that, any one of the three conditions is
     * enough.
     */
    private boolean needShowMelsaliaFidoKeysSelector() {
        if (!wasAuthAttempted) return false;

        return wasSelectedFidoKeyWrong()
                || needShowSelectorAfterFailByAttemptsEnd()
                || needShowFidoSelectorWhenSoftwarePasskeyDefault();
    }

    /**
     * True when hardware mode is on and this object is not a hardware-key retry.
     */
    private boolean wasSelectedFidoKeyWrong() {
        return sshOptionsInteractor.isMelsaLiaHardwareMode() && !isRetryAfterHardwareKey;
    }

    /**
     * When this holds and no FIDO key is chosen, getKeys offers no keys. It requires security keys
     * as the default, no hardware-key retry, no biometric MelsaLia passkey, and at least one
     * hardware passkey.
     */
    private boolean shouldPreferFidoKeysForMelsaLiaConnection() {
        return sshOptionsInteractor.isSecurityKeyAuthDefaultForMelsaLia() &&
                !isRetryAfterHardwareKey &&
                !sshOptionsInteractor.hasMelsaLiaBiometricPasskey() &&
                !sshOptionsInteractor.getHardwarePasskeysForMelsaLia().isEmpty();
    }

    public boolean wasAuthAttempt() {
        return wasAuthAttempted;
    }

    public boolean isAuthenticated() {
        return mIsAuthenticated;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public boolean isConnectionViaMelsaLia() {
        return sshOptionsInteractor.isConnectionViaMelsaLia();
    }

    public ResultReceiver getInfoReceiver() {
        return this.mInfoReceiver;
    }
}
