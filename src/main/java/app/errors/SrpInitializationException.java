package app.errors;

/** The SRP client session could not be set up for a sign-up (reported to the crash reporter). */
public final class SrpInitializationException extends Exception {
}
