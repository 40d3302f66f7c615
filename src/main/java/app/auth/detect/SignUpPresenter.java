/*
 * Runs account sign-up through SignUpGrpcRepository and SrpClientSession, and turns each
 * repository outcome into a call on SignUpCallback. signUp builds credentials from the
 * authentication model and keeps them in pendingSignUp. It then connects the repository with this
 * presenter as its view and sends the request. The repository calls back into this class.
 * onInitialResponse supplies salt and identifier, the SRP session is configured with the stored
 * password, and its generated value is sent back; onSignUpCompleted ends the flow. Every callback
 * except onServerError closes the repository before notifying, and signUp connects afresh on each
 * call.
 */
package app.auth.detect;

import android.util.Base64;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.SecurityToken;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import app.login.grpc.BaseSignUpPresenter;
import app.login.grpc.SignUpGrpcRepository;

import app.sync2.SrpClientSession;

import app.errors.SrpInitializationException;
import app.errors.UnexpectedSignUpException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.crashreport.Logger2;

public final class SignUpPresenter implements SignUpGrpcRepository.SignUpView {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Credentials of the latest signUp call, null before the first one. onInitialResponse reads
     * the password from it and onSignUpCompleted reads the Firebase token. Nothing in this class
     * resets it.
     */
    private LoginInteractor.AuthenticationCredentials pendingSignUp;
    private final SignUpGrpcRepository signUpRepository;
    /**
     * Configured in onInitialResponse and disposed only in onSignUpCompleted, after the success
     * callback.
     */
    private final SrpClientSession srpSession;
    /**
     * Records false when the user already exists, and true only for a completed sign-up whose
     * credentials carry a Firebase token.
     */
    private final AnalyticsTracker analytics;
    private final SignUpCallback callback;

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Repository outcomes map onto these methods as follows: throttling to onDismissed, service
     * unavailable to onComplete, unknown errors and SRP setup failure to onSessionExpired,
     * exceptions and unexpected responses to onFailure, and an existing user to onGrpcError.
     */
    public interface SignUpCallback {
        void onComplete();
        void onSignUpSucceeded();
        void onErrorMessage(String message);
        void onInfoMessage(String message);
        void onWarning(String message);
        void onFailure();
        void onDismissed();
        void onGrpcError(String message);
        void onSessionExpired();
    }

    public SignUpPresenter(SignUpGrpcRepository signUpGrpcRepository, SrpClientSession srpSessionRepo, AnalyticsTracker avoAnalytics, SignUpCallback callback) {
        this.signUpRepository = signUpGrpcRepository;
        this.srpSession = srpSessionRepo;
        this.analytics = avoAnalytics;
        this.callback = callback;
    }

    @Override
    public void showVerificationFailedError(String message) {
        signUpRepository.close();
        callback.onInfoMessage(message);
    }

    /**
     * An unknown error is handled like a failed SRP setup: it is logged as
     * SrpInitializationException and shown as an expired session.
     */
    @Override
    public void onUnknownError() {
        Logger2.INSTANCE.logException(new SrpInitializationException());
        signUpRepository.close();
        callback.onSessionExpired();
    }

    @Override
    public void onErrorMessage(String message) {
        signUpRepository.close();
        callback.onErrorMessage(message);
    }

    @Override
    public void onThrottled() {
        signUpRepository.close();
        callback.onDismissed();
    }

    /**
     * authenticationModel must be an EmailAuthentication or a FirebaseSingleSignOnAuthentication.
     * Enterprise SSO throws IllegalStateException and any other type throws
     * NoWhenBranchMatchedException, both before anything is connected. encodedPassword is not sent
     * here; it is used once the salt arrives.
     */
    public final void signUp(AuthenticationModel authenticationModel, byte[] encodedPassword, boolean optIn) {
        boolean isEmailAuthentication = authenticationModel instanceof EmailAuthentication;
        String reCaptchaToken;
        // A reCAPTCHA token exists only for an email model whose security token is a
        // ReCaptchaToken. A Play Integrity token, or a Firebase model, leaves it null.
        if (isEmailAuthentication) {
            SecurityToken securityToken = ((EmailAuthentication) authenticationModel).getSecurityToken();
            SecurityToken.ReCaptchaToken captchaToken;
            if (securityToken instanceof SecurityToken.ReCaptchaToken) {
                captchaToken = (SecurityToken.ReCaptchaToken) securityToken;
            } else {
                captchaToken = null;
            }
            if (captchaToken != null) {
                reCaptchaToken = captchaToken.getToken();
            } else {
                reCaptchaToken = null;
            }
        } else {
            reCaptchaToken = null;
        }
        String emailVerificationCode;
        if (isEmailAuthentication) {
            emailVerificationCode = ((EmailAuthentication) authenticationModel).getEmailVerificationCode();
        } else {
            emailVerificationCode = null;
        }
        LoginInteractor.AuthenticationCredentials credentials;
        // Email credentials carry the Play Integrity token, if that is the security token, and the
        // verification code, but no Firebase token.
        if (isEmailAuthentication) {
            EmailAuthentication authentication = (EmailAuthentication) authenticationModel;
            String email = authentication.getEmail();
            SecurityToken securityToken = authentication.getSecurityToken();
            SecurityToken.PlayIntegrityToken integrityToken;
            if (securityToken instanceof SecurityToken.PlayIntegrityToken) {
                integrityToken = (SecurityToken.PlayIntegrityToken) securityToken;
            } else {
                integrityToken = null;
            }
            String playIntegrityToken = integrityToken != null ? integrityToken.getToken() : null;
            credentials = new LoginInteractor.AuthenticationCredentials(email, encodedPassword, null, null, null, playIntegrityToken, emailVerificationCode, 28, null);
        } else {
            if (authenticationModel instanceof EnterpriseSingleSignOnAuthentication) {
                throw new IllegalStateException("SAML SSO is not supported Sign Up. Check your code!");
            }
            if (!(authenticationModel instanceof FirebaseSingleSignOnAuthentication)) {
                throw new NoWhenBranchMatchedException();
            }
            FirebaseSingleSignOnAuthentication authentication = (FirebaseSingleSignOnAuthentication) authenticationModel;
            credentials = new LoginInteractor.AuthenticationCredentials(authentication.getEmail(),
                    encodedPassword, null, authentication.getFirebaseToken(), null, null, null, 116, null);
        }
        // Stored before connecting so that onInitialResponse can find the password. If it were
        // still null when the salt arrives, the expired-session path would run.
        pendingSignUp = credentials;
        BaseSignUpPresenter.connectWithDefaults(signUpRepository, "grpc.signup.example:443", null, this, 2, null);
        SignUpGrpcRepository repository = signUpRepository;
        String email = credentials.getUsername();
        String integrityTokenValue = credentials.getPlayIntegrityToken();
        // Missing values are sent as empty strings, not null. For example, an email sign-up with a
        // reCAPTCHA token sends an empty integrity token, that token, an empty Firebase token, and
        // the verification code.
        String integrityTokenOrEmpty = integrityTokenValue == null ? "" : integrityTokenValue;
        String reCaptchaTokenOrEmpty = reCaptchaToken == null ? "" : reCaptchaToken;
        String firebaseToken = credentials.getFirebaseToken();
        repository.signUp(email, integrityTokenOrEmpty, reCaptchaTokenOrEmpty, firebaseToken == null ? "" : firebaseToken,
                emailVerificationCode == null ? "" : emailVerificationCode, optIn, true);
    }

    @Override
    public void onServerError(String code, String message) {
    }

    @Override
    public void onException(Exception exception) {
        Logger2.INSTANCE.logException(exception);
        signUpRepository.close();
        callback.onFailure();
    }

    @Override
    public void showUserAlreadyExistsError(String message) {
        // Counted as a failed sign-up for every authentication type.
        analytics.trackSignUpResult(false);
        signUpRepository.close();
        callback.onGrpcError(message);
    }

    @Override
    public void showInvalidRecaptchaError(String message) {
        signUpRepository.close();
        callback.onErrorMessage(message);
    }

    @Override
    public void onUnexpectedResponse() {
        Logger2.INSTANCE.logException(new UnexpectedSignUpException());
        signUpRepository.close();
        callback.onFailure();
    }

    @Override
    public void onInitialResponse(String salt, String identifier) {
        LoginInteractor.AuthenticationCredentials credentials = this.pendingSignUp;
        if (credentials != null) {
            SrpClientSession session = srpSession;
            byte[] password = credentials.getEncodedPasswordByteArray();
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here.
            byte[] saltBytes = Base64.decode(salt, Base64.DEFAULT);
            // On success the repository stays open for the completion callback; a false result
            // falls through to the failure path below.
            if (session.configure(identifier, password, saltBytes)) {
                String clientPublicValue = srpSession.generateVerifier();
                signUpRepository.sendClientPublicValue(clientPublicValue);
                return;
            }
            // The repository is closed on this path and the caller is told the session
            // expired.
            Logger2 logger = Logger2.INSTANCE;
            logger.logException(new SrpInitializationException());
            logger.log("Srp could not initialize");
            signUpRepository.close();
            callback.onSessionExpired();
            return;
        }
        // No pending credentials means signUp never ran on this presenter. The outcome is the same
        // expired session, without the extra log line.
        Logger2.INSTANCE.logException(new SrpInitializationException());
        signUpRepository.close();
        callback.onSessionExpired();
    }

    @Override
    public void onServiceUnavailable() {
        signUpRepository.close();
        callback.onComplete();
    }

    @Override
    public void onSignUpCompleted() {
        LoginInteractor.AuthenticationCredentials credentials = this.pendingSignUp;
        // Only Firebase sign-ups record a success; email sign-ups complete without an analytics
        // event.
        if ((credentials != null ? credentials.getFirebaseToken() : null) != null) {
            analytics.trackSignUpResult(true);
        }
        signUpRepository.close();
        callback.onSignUpSucceeded();
        srpSession.dispose();
    }

    /**
     * Unlike onUnexpectedResponse, this passes the server message on instead of calling onFailure.
     */
    @Override
    public void onUnrecognizedError(String message) {
        Logger2.INSTANCE.logException(new UnexpectedSignUpException());
        signUpRepository.close();
        callback.onErrorMessage(message);
    }

    @Override
    public void showInvalidSsoTokenError(String message) {
        signUpRepository.close();
        callback.onWarning(message);
    }
}
