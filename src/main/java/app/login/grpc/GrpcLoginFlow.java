/*
 * Runs one streaming gRPC login exchange and turns each server message into calls on the attached
 * view. createCall opens the loginV2 stream, passing the response observer. sendInitialRequest
 * sends the email, OTP token and device details, and the server's InitialResponse hands
 * publicData, salt and identifier to the view through storeKeys. sendFinalRequest then sends
 * publicData and a proof, and the FinalResponse reaches the view as onAccountLoaded. Terminal
 * outcomes (final response, error response, empty or unset response, transport error) all share
 * the finished flag through getAndSet(true), so only the first of them reaches the view.
 */
package app.login.grpc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.accountsync.AccountSyncCallbacks;
import app.accountsync.BulkAccountMapperKt;
import app.accountsync.BulkAccountResponse;
import app.accountsync.PersonalKeySetMapperKt;
import app.accountsync.SyncResult;

import errors.ErrorCallbacks;

import io.grpc.Metadata;
import io.grpc.Status;

import io.grpc.protobuf.lite.ProtoLiteUtils;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AuthServiceClient;
import unnamed.BulkAccountV2OuterClass$BulkAccountV2;
import unnamed.CredentialsOuterClass$PersonalKeySet;
import unnamed.DeviceInfo$DeviceInfoRequest;
import unnamed.ErrorCode2;
import unnamed.MobileType;
import unnamed.Requests$FinalRequest;
import unnamed.Requests$GenericLoginRequest;
import unnamed.Requests$InitialRequest;
import unnamed.Responses$ErrorResponse;
import unnamed.Responses$FinalLoginResponseV2;
import unnamed.Responses$GenericLoginResponseV2;
import unnamed.Responses$InitialResponse;

import io.grpc.stub.StreamObserver;

public final class GrpcLoginFlow extends BaseSignUpPresenter {
    public static final Companion companion = new Companion(null);

    @Override
    public void onMessage (Object obj) {
        // The cast assumes the stream only delivers GenericLoginResponseV2 messages; any other
        // type throws ClassCastException here, before handleResponse runs.
        handleResponse((Responses$GenericLoginResponseV2) obj);
    }

    @Override
    protected void onError (Throwable th) {
        // getAndSet returns the old value, so if a final, error or unexpected-response handler has
        // already finished the flow, this transport error is dropped, and it also blocks any later
        // terminal handler.
        if (getFinished().getAndSet(true)) {
            return;
        }
        // fromThrowable extracts the gRPC status from the throwable, and trailersFromThrowable
        // gives its trailing metadata, which is null when the throwable carries none.
        Status gRPCErrorHeaders = Status.fromThrowable(th);
        Metadata gRPCErrorTrailers = Status.trailersFromThrowable(th);
        // A failed call may carry an ErrorResponse in its trailers
        Metadata.Key key = Metadata.Key.of("grpc-status-details-bin", ProtoLiteUtils.metadataMarshaller(Responses$ErrorResponse.getDefaultInstance()));
        // The status is used only when there are no trailers, or when the trailers lack the
        // error-details key, so a structured ErrorResponse in the trailers takes priority over the
        // bare status code.
        if (gRPCErrorTrailers == null || !gRPCErrorTrailers.containsKey(key)) {
            // checkNotNull throws NullPointerException rather than passing a null status on to
            // handleStatus.
            Intrinsics.checkNotNull(gRPCErrorHeaders);
            handleStatus(gRPCErrorHeaders);
            return;
        }
        // handleErrorMessage does not test the finished flag itself; that is safe only because the
        // check above has already set it on this path.
        handleErrorMessage((Responses$ErrorResponse) gRPCErrorTrailers.get(key));
    }

    @Override
    protected void onCompleted () {}

    @Override
    protected StreamObserver createCall (String str) {
        StreamObserver methodCall;
        AuthServiceClient.AuthServiceStub stub = getStub();
        // The assignment inside the condition runs only when a stub exists. A null stub and a null
        // result from loginV2 both fall through to the error path below.
        if (stub != null && (methodCall = stub.loginV2(getResponseObserver())) != null) {
            return methodCall;
        }
        // In this failure case the view gets onUnknownError and the caller receives null, so it
        // has no stream to send requests on.
        BaseSignUpView view = (AccountSyncCallbacks) getView();
        if (view != null) {
            view.onUnknownError();
        }
        return null;
    }

    /**
     * Routes a response by its ResponseCase. Initial responses keep the flow open, and the other
     * cases end it through the finished flag.
     */
    protected void handleResponse (Responses$GenericLoginResponseV2 responses$GenericLoginResponseV2) {
        Responses$GenericLoginResponseV2.ResponseCase responseCase;
        if (responses$GenericLoginResponseV2 != null) {
            responseCase = responses$GenericLoginResponseV2.getResponseCase();
        } else {
            responseCase = null;
        }
        // A null message and a null case both end up in handleNoResponse. Both terminal helpers
        // for malformed input send the same onUnexpectedResponse to the view.
        if (responseCase == null) {
            handleNoResponse();
            return;
        }
        switch (responseCase) {
            case INITIAL_RESPONSE:
                // The checkNotNullExpressionValue calls throw if a protobuf getter returns null.
                // Generated protobuf getters normally return a default instance instead.
                Responses$InitialResponse initialResponse = responses$GenericLoginResponseV2.getInitialResponse();
                Intrinsics.checkNotNullExpressionValue(initialResponse, "getInitialResponse(...)");
                handleInitialResponse(initialResponse);
                return;
            case FINAL_RESPONSE:
                Responses$FinalLoginResponseV2 finalResponse = responses$GenericLoginResponseV2.getFinalResponse();
                Intrinsics.checkNotNullExpressionValue(finalResponse, "getFinalResponse(...)");
                handleFinalResponse(finalResponse);
                return;
            case ERROR:
                Responses$ErrorResponse error = responses$GenericLoginResponseV2.getError();
                Intrinsics.checkNotNullExpressionValue(error, "getError(...)");
                handleErrorCode(error);
                return;
            case RESPONSE_NOT_SET:
                handleResponseNotSet();
                return;
            default:
                // Reached only for a ResponseCase constant not listed above, which throws rather
                // than silently ignoring the message.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each of the ten strings must be non-null; the first null makes Intrinsics throw before a
     * request is built or sent.
     */
    public final void sendInitialRequest (String email, String otpToken, String firebaseToken, String domainSsoToken, String deviceName, String deviceSubName, String deviceToken, String deviceOsVersion, String deviceAppVersion, String devicePushToken) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(otpToken, "otpToken");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(domainSsoToken, "domainSsoToken");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceSubName, "deviceSubName");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(deviceOsVersion, "deviceOsVersion");
        Intrinsics.checkNotNullParameter(deviceAppVersion, "deviceAppVersion");
        Intrinsics.checkNotNullParameter(devicePushToken, "devicePushToken");
        // Wraps an InitialRequest inside the GenericLoginRequest envelope, carrying the email, OTP
        // token, Firebase token, domain SSO token and a DeviceInfoRequest. The device's MobileType
        // is always set to Google, whatever the caller passes.
        Requests$GenericLoginRequest build = (Requests$GenericLoginRequest) Requests$GenericLoginRequest.newBuilder().setInitialRequest(Requests$InitialRequest.newBuilder().setEmail3(email).setOtpToken2(otpToken).setDevice2(DeviceInfo$DeviceInfoRequest.newBuilder().setName(deviceName).setSubName(deviceSubName).setToken(deviceToken).setMobileType(MobileType.Google).setPushToken(devicePushToken).setOsVersion(deviceOsVersion).setAppVersion(deviceAppVersion)).setFirebaseToken3(firebaseToken).setDomainSsoToken2(domainSsoToken)).build();
        StreamObserver streamObserver = getRequestObserver();
        // If no request observer exists, for example because createCall returned null, the request
        // is dropped without any error or view callback.
        if (streamObserver != null) {
            streamObserver.onNext(build);
        }
    }

    /**
     * The second message of the exchange: publicData and proof go in a FinalRequest inside the
     * same envelope, sent on the same request observer as the initial request.
     */
    public final void sendFinalRequest (String publicData, String proof) {
        Intrinsics.checkNotNullParameter(publicData, "publicData");
        Intrinsics.checkNotNullParameter(proof, "proof");
        Requests$GenericLoginRequest build = (Requests$GenericLoginRequest) Requests$GenericLoginRequest.newBuilder().setFinalRequest(Requests$FinalRequest.newBuilder().setPublicData2(publicData).setProof2(proof).build()).build();
        StreamObserver streamObserver = getRequestObserver();
        if (streamObserver != null) {
            streamObserver.onNext(build);
        }
    }

    private final void handleNoResponse () {
        // Terminal: this callback goes to the view only when this call is the first to set the
        // finished flag.
        if (!getFinished().getAndSet(true)) {
            BaseSignUpView view = (AccountSyncCallbacks) getView();
            if (view != null) {
                view.onUnexpectedResponse();
            }
        }
    }

    private final void handleResponseNotSet () {
        // Runs for a message whose oneof has no case set. It behaves exactly like
        // handleNoResponse, including consuming the finished flag.
        if (!getFinished().getAndSet(true)) {
            BaseSignUpView view = (AccountSyncCallbacks) getView();
            if (view != null) {
                view.onUnexpectedResponse();
            }
        }
    }

    /**
     * This handler is terminal: it sets the finished flag, so any responses after it are ignored.
     * The view always gets onServerError with the raw code string and message first. It then
     * gets a second, code-specific callback, so one error produces two view calls.
     */
    private final void handleErrorCode (Responses$ErrorResponse responses$ErrorResponse) {
        if (!getFinished().getAndSet(true)) {
            BaseSignUpView view = (AccountSyncCallbacks) getView();
            if (view != null) {
                // toString on the enum gives the constant name, e.g. "THROTTLED" for a throttled
                // error, and that name is passed to onServerError.
                String code = responses$ErrorResponse.getCode().toString();
                String message = responses$ErrorResponse.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                view.onServerError(code, message);
            }
            // The code is read again, so the second dispatch does not depend on the view being
            // present for the first callback.
            ErrorCode2 errorCode = responses$ErrorResponse.getCode();
            // A missing code is handled like an unmapped one
            if (errorCode == null) {
                BaseSignUpView fallbackView = (AccountSyncCallbacks) getView();
                if (fallbackView != null) {
                    fallbackView.onUnexpectedResponse();
                }
                return;
            }
            // Every branch re-fetches the view and does nothing if it is null, so a detached view
            // simply misses the specific callback after the finished flag is already set.
            switch (errorCode) {
                case UNKNOWN:
                    BaseSignUpView loginCallbacks3 = (AccountSyncCallbacks) getView();
                    if (loginCallbacks3 != null) {
                        loginCallbacks3.onUnknownError();
                    }
                    return;
                case APP_OUTDATED:
                    // APP_OUTDATED, DELETION_IS_SCHEDULED, INVALID_PROOF and UNAUTHENTICATED
                    // forward the server message, while INVALID_ARGUMENT and INVALID_PUBLIC_DATA
                    // call message-less callbacks.
                    ErrorCallbacks errorCallbacks = (AccountSyncCallbacks) getView();
                    if (errorCallbacks != null) {
                        String message2 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message2, "getMessage(...)");
                        errorCallbacks.onAppOutdated(message2);
                        return;
                    }
                    return;
                case DELETION_IS_SCHEDULED:
                    ErrorCallbacks errorCallbacks2 = (AccountSyncCallbacks) getView();
                    if (errorCallbacks2 != null) {
                        String message3 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message3, "getMessage(...)");
                        errorCallbacks2.onDeletionScheduled(message3);
                        return;
                    }
                    return;
                case INACTIVE_TRIAL:
                    AccountSyncCallbacks callbacks2 = (AccountSyncCallbacks) getView();
                    if (callbacks2 != null) {
                        String message4 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message4, "getMessage(...)");
                        callbacks2.onError(message4);
                        return;
                    }
                    return;
                case INVALID_ARGUMENT:
                    ErrorCallbacks errorCallbacks3 = (AccountSyncCallbacks) getView();
                    if (errorCallbacks3 != null) {
                        errorCallbacks3.onInvalidArgument();
                        return;
                    }
                    return;
                case INVALID_PROOF:
                    ErrorCallbacks errorCallbacks4 = (AccountSyncCallbacks) getView();
                    if (errorCallbacks4 != null) {
                        String message5 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message5, "getMessage(...)");
                        errorCallbacks4.onInvalidProof(message5);
                        return;
                    }
                    return;
                case INVALID_PUBLIC_DATA:
                    ErrorCallbacks errorCallbacks5 = (AccountSyncCallbacks) getView();
                    if (errorCallbacks5 != null) {
                        errorCallbacks5.onInvalidPublicData();
                        return;
                    }
                    return;
                case LOGIN_APPROVE_REQUIRED:
                    AccountSyncCallbacks callbacks3 = (AccountSyncCallbacks) getView();
                    if (callbacks3 != null) {
                        String message6 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message6, "getMessage(...)");
                        callbacks3.onInfo(message6);
                        return;
                    }
                    return;
                case LOGIN_BLOCKED_BY_USER:
                    AccountSyncCallbacks callbacks4 = (AccountSyncCallbacks) getView();
                    if (callbacks4 != null) {
                        String message7 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message7, "getMessage(...)");
                        callbacks4.onPasswordChanged(message7);
                        return;
                    }
                    return;
                case NOT_MIGRATED:
                    AccountSyncCallbacks callbacks5 = (AccountSyncCallbacks) getView();
                    if (callbacks5 != null) {
                        // NOT_MIGRATED is reported as onSyncStarted with no message, unlike most
                        // other codes, which pass the server text along.
                        callbacks5.onSyncStarted();
                        return;
                    }
                    return;
                // OTP_TOKEN_ERROR and OTP_TOKEN_REQUIRED both go to onEmailChanged. The view can
                // only tell them apart by the message, or by the code string it already received
                // in onServerError.
                case OTP_TOKEN_ERROR:
                    AccountSyncCallbacks callbacks6 = (AccountSyncCallbacks) getView();
                    if (callbacks6 != null) {
                        String message8 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message8, "getMessage(...)");
                        callbacks6.onEmailChanged(message8);
                        return;
                    }
                    return;
                case OTP_TOKEN_REQUIRED:
                    AccountSyncCallbacks callbacks7 = (AccountSyncCallbacks) getView();
                    if (callbacks7 != null) {
                        String message9 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message9, "getMessage(...)");
                        callbacks7.onEmailChanged(message9);
                        return;
                    }
                    return;
                case TEAM_SSO_REQUIRED:
                    AccountSyncCallbacks callbacks8 = (AccountSyncCallbacks) getView();
                    if (callbacks8 != null) {
                        String message10 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message10, "getMessage(...)");
                        callbacks8.onSyncFailed(message10);
                        return;
                    }
                    return;
                case TEAM_SSO_UNAVAILABLE_FOR_USER:
                    AccountSyncCallbacks callbacks9 = (AccountSyncCallbacks) getView();
                    if (callbacks9 != null) {
                        String message11 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message11, "getMessage(...)");
                        callbacks9.onWarning(message11);
                        return;
                    }
                    return;
                case THROTTLED:
                    BaseSignUpView loginCallbacks = (AccountSyncCallbacks) getView();
                    if (loginCallbacks != null) {
                        loginCallbacks.onThrottled();
                        return;
                    }
                    return;
                case UNAUTHENTICATED:
                    ErrorCallbacks errorCallbacks6 = (AccountSyncCallbacks) getView();
                    if (errorCallbacks6 != null) {
                        String message12 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message12, "getMessage(...)");
                        errorCallbacks6.onUnauthenticated(message12);
                        return;
                    }
                    return;
                // UNRECOGNIZED is what protobuf returns for a numeric code missing from this enum,
                // and here it still forwards the server message.
                case UNRECOGNIZED:
                    BaseSignUpView loginCallbacks2 = (AccountSyncCallbacks) getView();
                    if (loginCallbacks2 != null) {
                        String message13 = responses$ErrorResponse.getMessage();
                        Intrinsics.checkNotNullExpressionValue(message13, "getMessage(...)");
                        loginCallbacks2.onUnrecognizedError(message13);
                        return;
                    }
                    return;
                default:
                    // Any enum constant without its own case is reported as an unexpected
                    // response.
                    BaseSignUpView loginCallbacks4 = (AccountSyncCallbacks) getView();
                    if (loginCallbacks4 != null) {
                        loginCallbacks4.onUnexpectedResponse();
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Handles a structured error taken from the trailers of a failed call. A non-null message goes
     * to onErrorMessage, and a null response or null message falls back to onUnknownError.
     */
    private final void handleErrorMessage (Responses$ErrorResponse responses$ErrorResponse) {
        String message = responses$ErrorResponse != null ? responses$ErrorResponse.getMessage() : null;
        if (message != null) {
            BaseSignUpView view = (AccountSyncCallbacks) getView();
            if (view != null) {
                view.onErrorMessage(message);
                return;
            }
            return;
        }
        BaseSignUpView view2 = (AccountSyncCallbacks) getView();
        if (view2 != null) {
            view2.onUnknownError();
        }
    }

    /**
     * Non-terminal: it leaves the finished flag alone so the stream can go on to the final
     * exchange. The three values are handed to storeKeys for the next step, and they are lost if
     * no view is attached.
     */
    private final void handleInitialResponse (Responses$InitialResponse responses$InitialResponse) {
        String publicData = responses$InitialResponse.getPublicData();
        String salt = responses$InitialResponse.getSalt();
        String identifier = responses$InitialResponse.getIdentifier();
        AccountSyncCallbacks callbacks = (AccountSyncCallbacks) getView();
        if (callbacks != null) {
            // Each checkNotNull throws NullPointerException before storeKeys if a getter returned
            // null.
            Intrinsics.checkNotNull(publicData);
            Intrinsics.checkNotNull(salt);
            Intrinsics.checkNotNull(identifier);
            callbacks.storeKeys(publicData, salt, identifier);
        }
    }

    /**
     * Converts the final response into view data. The proof, token, salts, mapped key set and
     * mapped bulk account all go to onAccountLoaded in that argument order.
     */
    private final void handleFinalResponse (Responses$FinalLoginResponseV2 responses$FinalLoginResponseV2) {
        String proof = responses$FinalLoginResponseV2.getProof();
        String token = responses$FinalLoginResponseV2.getCredentials().getToken();
        CredentialsOuterClass$PersonalKeySet personalKeyset = responses$FinalLoginResponseV2.getCredentials().getPersonalKeyset();
        Intrinsics.checkNotNullExpressionValue(personalKeyset, "getPersonalKeyset(...)");
        // The mappers run before the finished check, so they also run for a response that will be
        // dropped. An exception from them propagates with the flag still unset.
        SyncResult personalKeySet = PersonalKeySetMapperKt.toPersonalKeySet(personalKeyset);
        String salt = responses$FinalLoginResponseV2.getCredentials().getSalt();
        String hmacSalt = responses$FinalLoginResponseV2.getCredentials().getHmacSalt();
        // The session salt comes from the top-level response, while salt and hmacSalt come from
        // its credentials message.
        String sessionSalt = responses$FinalLoginResponseV2.getSessionSalt();
        BulkAccountV2OuterClass$BulkAccountV2 bulkAccount = responses$FinalLoginResponseV2.getBulkAccount();
        Intrinsics.checkNotNullExpressionValue(bulkAccount, "getBulkAccount(...)");
        BulkAccountResponse bulkAccount2 = BulkAccountMapperKt.toBulkAccount(bulkAccount);
        // Only the first terminal event delivers the account. If an error or transport failure has
        // already finished the flow, this result is discarded.
        if (getFinished().getAndSet(true)) {
            return;
        }
        AccountSyncCallbacks callbacks = (AccountSyncCallbacks) getView();
        if (callbacks != null) {
            Intrinsics.checkNotNull(proof);
            Intrinsics.checkNotNull(token);
            Intrinsics.checkNotNull(salt);
            Intrinsics.checkNotNull(hmacSalt);
            Intrinsics.checkNotNull(sessionSalt);
            callbacks.onAccountLoaded(proof, token, personalKeySet, salt, hmacSalt, sessionSalt, bulkAccount2);
        }
    }

    /**
     * Holds no state of its own. The public constructor with DefaultConstructorMarker just
     * delegates to the private no-argument one, and the static companion field above is created
     * through it.
     */
    public static final class Companion {
        public Companion (DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion () {
        }
    }
}
