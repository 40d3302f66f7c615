package errors;

/**
 * The errors the account service reports on a sign-in stream that every sign-in view handles: an
 * outdated app, an account scheduled for deletion, a rejected argument, proof or public value, and
 * a failed authentication.
 */
public interface ErrorCallbacks {
    void onAppOutdated(String message);

    void onDeletionScheduled(String message);

    void onInvalidArgument();

    void onInvalidProof(String message);

    void onInvalidPublicData();

    void onUnauthenticated(String message);
}
