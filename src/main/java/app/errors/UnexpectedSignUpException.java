package app.errors;

/** The sign-up stream answered with something the app does not expect (reported to the crash reporter). */
public final class UnexpectedSignUpException extends Exception {
}
