package app.login.grpc;

/**
 * The sign-up stream as the sign-up flow drives it: connect, send the email and tokens, answer the
 * salt with the SRP value, close. {@link SignUpPresenter} is the one implementation.
 */
public interface SignUpGrpcRepository {
    void connect(String target, String pushToken, BaseSignUpPresenter.BaseSignUpView callback);

    void signUp(String email, String playIntegrityToken, String reCaptchaToken, String firebaseToken, String emailVerificationCode, boolean grantTrialAccess, boolean confirmTrialAccess);

    void sendClientPublicValue(String value);

    void close();

    interface SignUpView extends SignUpPresenter.SignUpView {
    }
}
