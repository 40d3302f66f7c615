/*
 * Drives a streaming gRPC sign-up call and turns its messages and failures into SignUpView
 * callbacks. The caller first sends an initial request with signUp and receives salt and
 * identifier through onInitialResponse. It then answers with sendClientPublicValue on the same
 * request stream. handleResponse routes incoming messages by their response case. Final, error,
 * empty and unset responses, and stream errors, are endings: they pass through a shared finished
 * flag so the view hears only the first one, and every view call is skipped when getView returns
 * null.
 */
package app.login.grpc;

import kotlin.NoWhenBranchMatchedException;

import io.grpc.Metadata;
import io.grpc.Status;

import kotlin.jvm.internal.Intrinsics;

import io.grpc.protobuf.lite.ProtoLiteUtils;

import io.grpc.stub.StreamObserver;

import unnamed.AuthServiceClient;
import unnamed.Requests$FinalSignUpRequest;
import unnamed.Requests$GenericSignUpRequest;
import unnamed.Requests$InitialSignUpRequest;
import unnamed.Responses$GenericSignUpResponse;
import unnamed.Responses$InitialSignUpResponse;
import unnamed.Responses$SignUpErrorResponse;
import unnamed.ErrorCode;

public final class SignUpPresenter extends BaseSignUpPresenter implements SignUpGrpcRepository {
    /**
     * Used for stream errors whose trailers carry a sign-up error, and it reads only the message,
     * not the code. A null response or a null message reaches onUnknownError instead. There is no
     * finished check here because onError has already set the flag before calling this.
     */
    private final void handleErrorMessage(Responses$SignUpErrorResponse errorResponse) {
        String message = errorResponse != null ? errorResponse.getMessage() : null;
        if (message != null) {
            SignUpView signUpView = (SignUpView) getView();
            if (signUpView != null) {
                signUpView.onErrorMessage(message);
                return;
            }
            return;
        }
        SignUpView signUpView2 = (SignUpView) getView();
        if (signUpView2 != null) {
            signUpView2.onUnknownError();
        }
    }

    private final void handleSignUpError(Responses$SignUpErrorResponse errorResponse) {
        // getAndSet(true) returns the previous value, so only the first ending gets past this
        // point. Later ones return here, including a stream error that arrives after this message.
        if (getFinished().getAndSet(true)) {
            return;
        }
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            // The view hears of every server error through onServerError, with the code's enum
            // name and the message, before the code-specific callback below. So one error gives
            // two view calls when a view is present.
            String signUpErrorCode = errorResponse.getCode().toString();
            String message = errorResponse.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            signUpView.onServerError(signUpErrorCode, message);
        }
        ErrorCode code = errorResponse.getCode();
        // A null code gets the same onUnexpectedResponse as a constant the switch does not list,
        // instead of an error message.
        if (code == null) {
            SignUpView signUpView2 = (SignUpView) getView();
            if (signUpView2 != null) {
                signUpView2.onUnexpectedResponse();
                return;
            }
            return;
        }
        // Most codes pass the server message to their own view method. Integrity-check and
        // email-verification failures share showVerificationFailedError. UNRECOGNIZED, protobuf's
        // value for a code number this enum lacks, goes to onUnrecognizedError. SIGNUP_UNKNOWN
        // drops the message, and any other constant falls to onUnexpectedResponse.
        switch (code) {
            case SIGNUP_UNKNOWN:
                SignUpView signUpView3 = (SignUpView) getView();
                if (signUpView3 != null) {
                    signUpView3.onUnknownError();
                    return;
                }
                return;
            case SIGNUP_INVALID_RECAPTCHA:
                SignUpView signUpView4 = (SignUpView) getView();
                if (signUpView4 != null) {
                    String message2 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message2, "getMessage(...)");
                    signUpView4.showInvalidRecaptchaError(message2);
                    return;
                }
                return;
            case SIGNUP_INVALID_SSO_TOKEN:
                SignUpView signUpView5 = (SignUpView) getView();
                if (signUpView5 != null) {
                    String message3 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message3, "getMessage(...)");
                    signUpView5.showInvalidSsoTokenError(message3);
                    return;
                }
                return;
            case SIGNUP_USER_ALREADY_EXISTS:
                SignUpView signUpView6 = (SignUpView) getView();
                if (signUpView6 != null) {
                    String message4 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message4, "getMessage(...)");
                    signUpView6.showUserAlreadyExistsError(message4);
                    return;
                }
                return;
            case UNRECOGNIZED:
                SignUpView signUpView7 = (SignUpView) getView();
                if (signUpView7 != null) {
                    String message5 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message5, "getMessage(...)");
                    signUpView7.onUnrecognizedError(message5);
                    return;
                }
                return;
            case SIGNUP_INTEGRITY_CHECK_FAILED:
                SignUpView signUpView8 = (SignUpView) getView();
                if (signUpView8 != null) {
                    String message6 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message6, "getMessage(...)");
                    signUpView8.showVerificationFailedError(message6);
                    return;
                }
                return;
            case SIGNUP_EMAIL_VERIFICATION_FAILED:
                SignUpView signUpView9 = (SignUpView) getView();
                if (signUpView9 != null) {
                    String message7 = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message7, "getMessage(...)");
                    signUpView9.showVerificationFailedError(message7);
                    return;
                }
                return;
            default:
                SignUpView signUpView10 = (SignUpView) getView();
                if (signUpView10 != null) {
                    signUpView10.onUnexpectedResponse();
                    return;
                }
                return;
        }
    }

    /**
     * This sets the finished flag, so a later stream error does not reach the view.
     */
    private final void notifyFinalResponse() {
        // A repeated FINAL_RESPONSE, or one that arrives after an error, is dropped here.
        if (getFinished().getAndSet(true)) {
            return;
        }
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            signUpView.onSignUpCompleted();
        }
    }

    /**
     * An initial response is not an ending: the flag stays unset and the stream stays open so that
     * sendClientPublicValue can send the verifier.
     */
    private final void handleInitialResponse(Responses$InitialSignUpResponse initialResponse) {
        String salt = initialResponse.getSalt();
        String identifier = initialResponse.getIdentifier();
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            // These null checks throw only when a view is attached; with no view, the initial
            // response is read and discarded.
            Intrinsics.checkNotNull(salt);
            Intrinsics.checkNotNull(identifier);
            signUpView.onInitialResponse(salt, identifier);
        }
    }

    /**
     * Reached when the stream delivers a null message, which is treated as an ending in the same
     * way as an unset response case.
     */
    private final void handleEmptyResponse() {
        if (getFinished().getAndSet(true)) {
            return;
        }
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            signUpView.onUnexpectedResponse();
        }
    }

    /**
     * Handles a message whose oneof holds none of its cases; the view gets the same
     * onUnexpectedResponse as for a null message.
     */
    private final void handleUnsetResponse() {
        if (getFinished().getAndSet(true)) {
            return;
        }
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            signUpView.onUnexpectedResponse();
        }
    }

    /**
     * Stream completion carries no result of its own. Success reaches the view only through a
     * FINAL_RESPONSE message, and failure through onError.
     */
    @Override
    protected void onCompleted() {
    }

    @Override
    protected void onError(Throwable ex) {
        // A stream error after an ending message is ignored, so the view never gets a second
        // ending from this path.
        if (getFinished().getAndSet(true)) {
            return;
        }
        Status streamHeaders = Status.fromThrowable(ex);
        Metadata trailers = Status.trailersFromThrowable(ex);
        // The -bin suffix marks a binary trailer, and the marshaller parses its bytes as a
        // SignUpErrorResponse message.
        Metadata.Key<Responses$SignUpErrorResponse> key = Metadata.Key.of("grpc-status-details-bin", ProtoLiteUtils.metadataMarshaller(Responses$SignUpErrorResponse.getDefaultInstance()));
        // Prefer the server's sign-up error details carried in the trailers
        if (trailers != null && trailers.containsKey(key)) {
            handleErrorMessage(trailers.get(key));
            return;
        }
        // Without that trailer, the gRPC status goes to handleStatus. Status.fromThrowable returns
        // UNKNOWN rather than null for a throwable that carries no status, so this check holds for
        // any throwable.
        Intrinsics.checkNotNull(streamHeaders);
        handleStatus(streamHeaders);
    }

    @Override
    public void onMessage(Object response) {
        // Each stream message is cast to GenericSignUpResponse, so a message of any other type
        // throws ClassCastException before it is routed.
        handleResponse((Responses$GenericSignUpResponse) response);
    }

    /**
     * Opens the sign-up call on the stub, with the base response observer receiving server
     * messages, and returns the stream used for outgoing requests.
     */
    @Override
    protected StreamObserver<Requests$GenericSignUpRequest> createCall(String token) {
        StreamObserver<Requests$GenericSignUpRequest> signUp;
        AuthServiceClient.AuthServiceStub authStub = getStub();
        if (authStub != null && (signUp = authStub.signUp(getResponseObserver())) != null) {
            return signUp;
        }
        // With no stub, or no stream from the stub, the view gets onUnknownError and null is
        // returned.
        SignUpView signUpView = (SignUpView) getView();
        if (signUpView != null) {
            signUpView.onUnknownError();
        }
        return null;
    }

    public interface SignUpView extends BaseSignUpPresenter.BaseSignUpView {
        void showInvalidRecaptchaError(String message);

        void showInvalidSsoTokenError(String message);

        void showVerificationFailedError(String message);

        void onInitialResponse(String salt, String identifier);

        void onSignUpCompleted();

        void showUserAlreadyExistsError(String message);
    }

    public final void sendClientPublicValue(String verifier) {
        Intrinsics.checkNotNullParameter(verifier, "verifier");
        // The verifier goes in a final request on the same stream as the initial one, and belongs
        // after onInitialResponse has delivered salt and identifier. With no request stream,
        // nothing is sent and no view callback fires.
        Requests$GenericSignUpRequest request = Requests$GenericSignUpRequest.newBuilder().setFinalRequest4(Requests$FinalSignUpRequest.newBuilder().setVerifier2(verifier)).build();
        StreamObserver<Requests$GenericSignUpRequest> requestObserver = getRequestObserver();
        if (requestObserver != null) {
            requestObserver.onNext(request);
        }
    }

    /**
     * All five strings are checked for null first, so a null one throws before any request is
     * built.
     */
    public final void signUp(String email, String playIntegrityToken, String reCaptchaToken, String firebaseToken, String emailVerificationCode, boolean grantTrialAccess, boolean confirmTrialAccess) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(reCaptchaToken, "reCaptchaToken");
        Intrinsics.checkNotNullParameter(playIntegrityToken, "playIntegrityToken");
        Intrinsics.checkNotNullParameter(emailVerificationCode, "emailVerificationCode");
        // The proto fields are negated flags. For example, grantTrialAccess true sends
        // doNotGrantTrialAccess false, and confirmTrialAccess false sends doNotConfirmTrialAccess
        // true.
        Requests$GenericSignUpRequest request = Requests$GenericSignUpRequest.newBuilder().setInitialRequest4(Requests$InitialSignUpRequest.newBuilder().setEmail2(email).setFirebaseToken2(firebaseToken).setEmailVerificationCode2(emailVerificationCode).setRecaptcha2(reCaptchaToken).setIntegrityToken2(playIntegrityToken).setDoNotGrantTrialAccess2(!grantTrialAccess).setDoNotConfirmTrialAccess2(!confirmTrialAccess)).build();
        StreamObserver<Requests$GenericSignUpRequest> requestObserver = getRequestObserver();
        if (requestObserver != null) {
            requestObserver.onNext(request);
        }
    }

    protected void handleResponse(Responses$GenericSignUpResponse signUpResponse) {
        Responses$GenericSignUpResponse.ResponseCase responseCase;
        if (signUpResponse != null) {
            responseCase = signUpResponse.getResponseCase();
        } else {
            responseCase = null;
        }
        // A null message gives a null case and goes to handleEmptyResponse without reaching the
        // switch.
        if (responseCase == null) {
            handleEmptyResponse();
            return;
        }
        switch (responseCase) {
            case INITIAL_RESPONSE:
                // Only the initial case leaves the finished flag unset; every other listed case
                // ends the exchange.
                Responses$InitialSignUpResponse initialResponse = signUpResponse.getInitialResponse();
                Intrinsics.checkNotNullExpressionValue(initialResponse, "getInitialResponse(...)");
                handleInitialResponse(initialResponse);
                return;
            case FINAL_RESPONSE:
                notifyFinalResponse();
                return;
            case ERROR:
                Responses$SignUpErrorResponse error = signUpResponse.getError();
                Intrinsics.checkNotNullExpressionValue(error, "getError(...)");
                handleSignUpError(error);
                return;
            case RESPONSE_NOT_SET:
                handleUnsetResponse();
                return;
            // Reached only for a response case not listed above, which throws rather than being
            // ignored.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
