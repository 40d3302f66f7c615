/*
 * Turns the result of a Google sign-in screen into a Firebase sign-in, then into a Firebase ID
 * token and an email, which it reports through Callback. The path runs from handleSignInResult,
 * which reads the Google account from the returned Intent, to firebaseAuthWithGoogle, which signs
 * in to the shared FirebaseAuth. On success the current user goes to fetchIdToken, and that ends
 * in onTokenReady. A failure at any of these steps goes to handleSignInError, which sorts
 * exceptions into cancel, network, in-progress or error callbacks. The Intent passed to
 * handleSignInResult is expected to come from the client that getSignInClient builds.
 */
package app.inappmessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.crashreport.Logger2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.interactors.PlayServicesHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;

public final class GoogleSignInHelper {

    public static final int MAX_ATTEMPTS = 8;

    public static final Companion INSTANCE = new Companion(null);

    private final Activity activity;
    private final Callback callback;
    /**
     * Shared FirebaseAuth used for the credential sign-in, the current-user lookup after it, and
     * signOut.
     */
    private final FirebaseAuth auth;

    /**
     * Both arguments are checked through Intrinsics, so a null one throws before any field is set.
     */
    public GoogleSignInHelper(Activity activity, Callback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.auth = instance;
    }

    /**
     * Maps each failure to exactly one callback. ApiException is matched by status first; the
     * other exceptions are matched by Firebase type.
     */
    private final void handleSignInError(Exception exception) {
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            int statusCode = apiException.getStatusCode();
            // A RESULT_CANCELED status or code 12501 is reported as a user cancel, with no logging
            // and no message.
            if (Intrinsics.areEqual(apiException.getStatus(), Status.RESULT_CANCELED) || statusCode == 12501) {
                this.callback.onUserCancelled();
                return;
            }
            // For code 12500 the message depends on whether Play services are available. The
            // exception is logged only when they are present.
            if (statusCode == 12500) {
                PlayServicesHelper.Availability availability = PlayServicesHelper.INSTANCE;
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String string;
                if (availability.isPlayServicesAvailable(applicationContext)) {
                    Logger2.captureThrowable(exception);
                    string = this.activity.getString(R.string.google_sign_in_is_temporarily_unavailable_please_try_again_later);
                } else {
                    string = this.activity.getString(R.string.google_play_services_unavailable_error_message);
                }
                Intrinsics.checkNotNull(string);
                this.callback.onError(string);
                return;
            }
            // RESULT_INTERNAL_ERROR gets the generic try-later message and is not logged.
            if (Intrinsics.areEqual(apiException.getStatus(), Status.RESULT_INTERNAL_ERROR)) {
                Callback errorCallback = this.callback;
                String string2 = this.activity.getString(R.string.something_went_wrong_try_again_later);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                errorCallback.onError(string2);
                return;
            }
            // Any other ApiException status is logged and reported as a generic sign-in error.
            if (statusCode == 12502) {
                this.callback.showSignInInProgress("Sign-in is already in progress!");
                return;
            } else if (statusCode == 7) {
                this.callback.onNetworkError();
                return;
            } else {
                Logger2.captureThrowable(exception);
                this.callback.onError("Cannot use Google Sign-In");
                return;
            }
        }
        // FirebaseNetworkException extends FirebaseException, so it has to be tested first or
        // network failures would surface as auth errors.
        if (exception instanceof FirebaseNetworkException) {
            this.callback.onNetworkError();
        } else if (exception instanceof FirebaseException) {
            Logger2.captureThrowable(exception);
            this.callback.onError("Unable to auth with firebase");
        } else {
            Logger2.captureThrowable(exception);
            this.callback.onError("Cannot use Google Sign-In");
        }
    }

    /**
     * Builds the credential from the Google ID token only, with a null access token. The token
     * exists because getSignInClient calls requestIdToken.
     */
    private final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
        final GoogleSignInHelper googleSignInHelper = this;
        // The complete listener acts only on success and the failure listener acts only on
        // failure, so each outcome is handled once.
        this.auth.signInWithCredential(credential).addOnCompleteListener(task -> GoogleSignInHelper.firebaseAuthWithGoogle$lambda$0(googleSignInHelper, task)).addOnFailureListener(exc -> GoogleSignInHelper.firebaseAuthWithGoogle$lambda$1(googleSignInHelper, exc));
    }

    /**
     * An unsuccessful task is ignored here because the failure listener handles it. A missing
     * current user after success counts as a generic error.
     */
    private static final void firebaseAuthWithGoogle$lambda$0(GoogleSignInHelper googleSignInHelper, Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            FirebaseUser user = googleSignInHelper.auth.getCurrentUser();
            if (user != null) {
                googleSignInHelper.fetchIdToken(user);
            } else {
                googleSignInHelper.callback.onError("Cannot use Google Sign-In");
            }
        }
    }

    private static final void firebaseAuthWithGoogle$lambda$1(GoogleSignInHelper googleSignInHelper, Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        googleSignInHelper.handleSignInError(e);
    }

    /**
     * getIdToken(false) returns the cached token unless it has expired. Failures go to
     * handleSignInError, just like sign-in failures.
     */
    private final void fetchIdToken(FirebaseUser user) {
        final GoogleSignInHelper googleSignInHelper = this;
        user.getIdToken(false).addOnCompleteListener(task -> GoogleSignInHelper.fetchIdToken$lambda$0(user, googleSignInHelper, task)).addOnFailureListener(e -> GoogleSignInHelper.fetchIdToken$lambda$1(googleSignInHelper, e));
    }

    /**
     * Reports a token only when the result, the token and the user's email are all non-null.
     * Otherwise it reports one of two error messages.
     */
    private static final void fetchIdToken$lambda$0(FirebaseUser firebaseUser, GoogleSignInHelper googleSignInHelper, Task currentTask) {
        Intrinsics.checkNotNullParameter(currentTask, "currentTask");
        if (currentTask.isSuccessful()) {
            GetTokenResult getTokenResultTask = (GetTokenResult) currentTask.getResult();
            if (getTokenResultTask == null) {
                googleSignInHelper.callback.onError("Unable to auth with firebase");
                return;
            }
            String accessToken = getTokenResultTask.getToken();
            String email = firebaseUser.getEmail();
            if (accessToken == null || email == null) {
                googleSignInHelper.callback.onError("Unable to get token or email");
            } else {
                googleSignInHelper.callback.onTokenReady(accessToken, email);
            }
        }
    }

    private static final void fetchIdToken$lambda$1(GoogleSignInHelper googleSignInHelper, Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        googleSignInHelper.handleSignInError(e);
    }

    /**
     * Entry point for the Intent returned by the sign-in screen. A null account without an
     * exception becomes a generic error.
     */
    public final void handleSignInResult(Intent data) {
        try {
            Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(completedTask, "getSignedInAccountFromIntent(...)");
            // getResult(ApiException.class) rethrows a failed task's ApiException. The catch below
            // sends it, like any other exception, to handleSignInError.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                firebaseAuthWithGoogle(account);
            } else {
                this.callback.onError("Cannot use Google Sign-In");
            }
        } catch (Exception e) {
            handleSignInError(e);
        }
    }

    /**
     * Builds fresh options on each call, asking for an ID token for the default_web_client_id web
     * client and for the email. Both are needed later by firebaseAuthWithGoogle and fetchIdToken.
     */
    public final GoogleSignInClient getSignInClient() {
        GoogleSignInOptions gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(this.activity.getString(R.string.default_web_client_id)).requestEmail().build();
        Intrinsics.checkNotNullExpressionValue(gsoBuilder, "build(...)");
        GoogleSignInClient client = GoogleSignIn.getClient(this.activity, gsoBuilder);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        return client;
    }

    /**
     * Signs out of Firebase only; the GoogleSignInClient is not touched here.
     */
    public final void signOut() {
        this.auth.signOut();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Receives the outcome of handleSignInResult. onTokenReady gets the Firebase ID token first
     * and the account email second.
     */
    public interface Callback {
        void onUserCancelled();

        void onTokenReady(String str, String str2);

        void onError(String str);

        void onNetworkError();

        void showSignInInProgress(String str);
    }
}
