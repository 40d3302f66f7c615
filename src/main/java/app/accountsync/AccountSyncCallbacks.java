/*
 * Callback contract for the account sync flow. It joins the shared error callbacks and the sign-up
 * view with events for sync start, loaded account data, failure, messages of several severities,
 * and changed email, password or keys.
 */
package app.accountsync;

import app.login.grpc.BaseSignUpPresenter;
import errors.ErrorCallbacks;

public interface AccountSyncCallbacks extends ErrorCallbacks, BaseSignUpPresenter.BaseSignUpView {
    void onEmailChanged(String email);

    void storeKeys(String key1, String key2, String key3);

    void onSyncStarted();

    void onAccountLoaded(String personalKey, String masterPassword, SyncResult personalKeySet, String userId, String sessionToken, String session, BulkAccountResponse bulkAccount);

    void onError(String errorMessage);

    void onInfo(String infoMessage);

    void onPasswordChanged(String password);

    void onSyncFailed(String errorMessage);

    void onWarning(String warningMessage);
}
