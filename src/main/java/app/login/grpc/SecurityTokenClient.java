/*
 * Runs a two-step security-token exchange over one bidirectional gRPC stream. createCall opens the
 * stream with requestSecurityToken and attaches an Authorization header when a device token is
 * given. sendEmptyRequest writes the initial request, and sendFinalRequest writes public data and
 * a proof. Incoming messages pass through handleResponse: an initial response hands public data,
 * salt and identifier to the callback, and a final response hands over proof and token. The
 * inherited started flag is set by the first final response, server error, empty response or
 * stream error, and any later one of these is dropped.
 */
package app.login.grpc;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CommandCallbacks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.grpc.Status;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;

import unnamed.AuthServiceClient;
import unnamed.ErrorCode2;
import unnamed.Requests$Empty;
import unnamed.Requests$FinalRequest;
import unnamed.Requests$GenericSecurityTokenRequest;
import unnamed.Responses$ErrorResponse;
import unnamed.Responses$GenericSecurityTokenResponse;
import unnamed.Responses$InitialResponse;
import unnamed.Responses$SecurityTokenResponse;

import io.grpc.CallCredentials;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;

import io.grpc.stub.StreamObserver;

public final class SecurityTokenClient extends BaseSignUpPresenter {
    public static final ConstructorMarker DEFAULT_MARKER2 = new ConstructorMarker(null);

    /**
     * Reports the ErrorResponse carried in the trailers of a failed stream: onErrorMessage with
     * its text, or onUnknownError when the response or its message is null. Its caller, onError,
     * has already set started.
     */
    private void handleErrorResponse(Responses$ErrorResponse response) {
        String message = response != null ? response.getMessage() : null;
        SecurityTokenCallback callback;
        if (message != null) {
            callback = (SecurityTokenCallback) getCallback();
            if (callback != null) {
                callback.onErrorMessage(message);
            }
        } else {
            callback = (SecurityTokenCallback) getCallback();
            if (callback != null) {
                callback.onUnknownError();
            }
        }
    }

    /**
     * Handles an error sent as a normal stream message. If it is the first ending, it reports
     * onServerError with the code's text and message, then one more callback chosen by the code:
     * UNAUTHENTICATED gives onError, DELETION_IS_SCHEDULED onWarning, APP_OUTDATED onStatus,
     * INVALID_PUBLIC_DATA onStart, INVALID_PROOF onResult, INVALID_ARGUMENT onFinish, THROTTLED
     * onThrottled, UNRECOGNIZED onUnrecognizedError, UNKNOWN onUnknownError, and any other code
     * onUnexpectedResponse.
     */
    private void handleServerError(Responses$ErrorResponse response) {
        if (!getStarted().getAndSet(true)) {
            SecurityTokenCallback callback = (SecurityTokenCallback) getCallback();
            if (callback != null) {
                String code = response.getCode().toString();
                String message = response.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                callback.onServerError(code, message);
            }

            ErrorCode2 errorCode = response.getCode();
            if (errorCode == null) {
                callback = (SecurityTokenCallback) getCallback();
                if (callback != null) {
                    callback.onUnexpectedResponse();
                }

            } else {
                switch (errorCode) {
                    case UNKNOWN:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            callback.onUnknownError();
                            return;
                        }

                        return;
                    case UNAUTHENTICATED:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            String message = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                            callback.onError(message);
                            return;
                        }

                        return;
                    case DELETION_IS_SCHEDULED:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            String message = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                            callback.onWarning(message);
                            return;
                        }

                        return;
                    case UNRECOGNIZED:
                        BaseSignUpView callback1 = (SecurityTokenCallback) getCallback();
                        if (callback1 != null) {
                            String message = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                            callback1.onUnrecognizedError(message);
                            return;
                        }

                        return;
                    case THROTTLED:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            callback.onThrottled();
                            return;
                        }

                        return;
                    case APP_OUTDATED:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            String message = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                            callback.onStatus(message);
                            return;
                        }

                        return;
                    case INVALID_PUBLIC_DATA:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            callback.onStart();
                            return;
                        }

                        return;
                    case INVALID_PROOF:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            String message = response.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                            callback.onResult(message);
                            return;
                        }

                        return;
                    case INVALID_ARGUMENT:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            callback.onFinish();
                            return;
                        }

                        return;
                    default:
                        callback = (SecurityTokenCallback) getCallback();
                        if (callback != null) {
                            callback.onUnexpectedResponse();
                        }

                        return;
                }
            }
        }
    }

    /**
     * Sets started, so a later error is not reported after the final response.
     */
    private void handleFinalResponse(Responses$SecurityTokenResponse response) {
        if (getStarted().getAndSet(true)) {
            return;
        }
        // The proof is passed first and the token second, matching onFinalResponse(proof, token).
        String identityProof = response.getProof();
        String sessionToken = response.getToken();
        SecurityTokenCallback callback = (SecurityTokenCallback) getCallback();
        if (callback != null) {
            callback.onFinalResponse(identityProof, sessionToken);
        }

    }

    /**
     * Leaves started unset. It only passes the public data, salt and identifier on.
     */
    private void handleInitialResponse(Responses$InitialResponse response) {
        String publicData = response.getPublicData();
        String salt = response.getSalt();
        String identifier = response.getIdentifier();
        // Because the flag is untouched, a final response or error that follows is still reported.
        SecurityTokenCallback callback = (SecurityTokenCallback) getCallback();
        if (callback != null) {
            callback.onInitialResponse(publicData, salt, identifier);
        }

    }

    /**
     * Reached when handleResponse gets a null message; it counts as an ending and reports
     * onUnexpectedResponse once.
     */
    private void handleNoResponse() {
        if (!getStarted().getAndSet(true)) {
            SecurityTokenCallback callback = (SecurityTokenCallback) getCallback();
            if (callback != null) {
                callback.onUnexpectedResponse();
            }
        }

    }

    /**
     * A message with no oneof field set is treated like a null one: it counts as an ending and
     * reports onUnexpectedResponse.
     */
    private void handleResponseNotSet() {
        if (!getStarted().getAndSet(true)) {
            SecurityTokenCallback callback = (SecurityTokenCallback) getCallback();
            if (callback != null) {
                callback.onUnexpectedResponse();
            }
        }

    }

    @Override
    protected void onCompleted() {
    }

    @Override
    protected void onError(Throwable error) {
        // A stream failure counts as an ending only if no ending has been reported yet.
        if (!getStarted().getAndSet(true)) {
            Status status = Status.fromThrowable(error);
            Metadata trailers = Status.trailersFromThrowable(error);
            // The server may put an ErrorResponse in the grpc-status-details-bin trailer; this key
            // parses it with the protobuf-lite marshaller.
            Metadata.Key errorKey = Metadata.Key.of("grpc-status-details-bin",
                    ProtoLiteUtils.metadataMarshaller(Responses$ErrorResponse.getDefaultInstance()));

            // With that trailer present, the server's own message is reported. Without it,
            // handleStatus maps the gRPC status, e.g. UNAVAILABLE becomes onServiceUnavailable.
            if ((trailers != null) && trailers.containsKey(errorKey)) {
                Responses$ErrorResponse response = (Responses$ErrorResponse) trailers.get(errorKey);
                handleErrorResponse(response);
            } else {
                Intrinsics.checkNotNull(status);
                handleStatus(status);
            }
        }
    }

    @Override
    public void onMessage(Object response) {
        // Any message that is not a GenericSecurityTokenResponse fails here with a
        // ClassCastException.
        this.handleResponse((Responses$GenericSecurityTokenResponse) response);
    }

    @Override
    protected ManagedChannelBuilder createChannel(String target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // OkHttp transport with a single-thread executor created for this channel, plus the
        // loopback rule of withTransportSecurity.
        ManagedChannelBuilder builder = withTransportSecurity(OkHttpChannelBuilder.forTarget(target).executor(Executors.newSingleThreadExecutor()), target);
        Intrinsics.checkNotNullExpressionValue(builder, "useTransportSecurity(...)");
        return builder;
    }

    @Override
    protected StreamObserver createCall(String deviceToken) {
        StreamObserver call = null;
        // The device token, when given, is attached to the call as credentials.
        DeviceTokenInterceptor credentials = null;
        // Without a token the credentials stay null, and the stub is derived with null call
        // credentials.
        if (deviceToken != null) {
            credentials = new DeviceTokenInterceptor(deviceToken);
        }

        AbstractStub stub = this.getStub();
        AuthServiceClient.AuthServiceStub authorizedStub = stub != null
                ? (AuthServiceClient.AuthServiceStub) stub.withCallCredentials(credentials) : null;

        if (authorizedStub != null) {
            // Opens the bidirectional stream. Responses arrive on the shared response observer,
            // and requests are written to the returned observer.
            call = authorizedStub.requestSecurityToken(getResponseObserver());
        }

        // A missing stub or call is reported as onUnknownError. start then stores null, so later
        // sends are skipped.
        if (call == null) {
            BaseSignUpView callback = (SecurityTokenCallback) this.getCallback();
            if (callback != null) {
                callback.onUnknownError();
            }

            return null;
        } else {
            return call;
        }
    }

    /**
     * Second step of the exchange: wraps the public data and proof in a FinalRequest inside the
     * generic request and writes it to the stream. Both arguments must be non-null, and nothing is
     * sent when there is no call.
     */
    public final void sendFinalRequest(String publicData, String proof) {
        Intrinsics.checkNotNullParameter(publicData, "publicData");
        Intrinsics.checkNotNullParameter(proof, "proof");
        Requests$FinalRequest finalRequest = Requests$FinalRequest.newBuilder()
                .setPublicData2(publicData)
                .setProof2(proof)
                .build();
        StreamObserver call = this.getCall();
        Requests$GenericSecurityTokenRequest request = (Requests$GenericSecurityTokenRequest) Requests$GenericSecurityTokenRequest.newBuilder()
                .setFinalRequest(finalRequest)
                .build();
        if (call != null) {
            call.onNext(request);
        }
    }

    /**
     * First step of the exchange: writes an Empty message as the initial request; nothing is sent
     * when there is no call.
     */
    public final void sendEmptyRequest() {
        Requests$Empty empty = Requests$Empty.newBuilder().build();
        StreamObserver call = this.getCall();
        Requests$GenericSecurityTokenRequest request = (Requests$GenericSecurityTokenRequest) Requests$GenericSecurityTokenRequest.newBuilder()
                .setInitialRequest(empty)
                .build();
        if (call != null) {
            call.onNext(request);
        }
    }

    /**
     * Dispatches on the oneof field the message carries. A null message or RESPONSE_NOT_SET
     * reports onUnexpectedResponse, ERROR goes to handleServerError, and the two success cases go
     * to their own handlers; an unmatched case value throws NoWhenBranchMatchedException.
     */
    protected void handleResponse(Responses$GenericSecurityTokenResponse response) {
        Responses$GenericSecurityTokenResponse.ResponseCase responseCase = response != null
                ? response.getResponseCase() : null;
        if (responseCase == null) {
            handleNoResponse();
            return;
        }
        switch (responseCase) {
            case FINAL_RESPONSE:
                Responses$SecurityTokenResponse finalResponse = response.getFinalResponse();
                Intrinsics.checkNotNullExpressionValue(finalResponse, "getFinalResponse(...)");
                this.handleFinalResponse(finalResponse);
                break;
            case ERROR:
                Responses$ErrorResponse error = response.getError();
                Intrinsics.checkNotNullExpressionValue(error, "getError(...)");
                this.handleServerError(error);
                break;
            case INITIAL_RESPONSE:
                Responses$InitialResponse initialResponse = response.getInitialResponse();
                Intrinsics.checkNotNullExpressionValue(initialResponse, "getInitialResponse(...)");
                this.handleInitialResponse(initialResponse);
                break;
            case RESPONSE_NOT_SET:
                this.handleResponseNotSet();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Adds the two success steps to the base view; CommandCallbacks must supply the other methods
     * used above, such as onError, onWarning and onStatus.
     */
    public interface SecurityTokenCallback extends CommandCallbacks, BaseSignUpView {
        void onInitialResponse(String publicData, String salt, String identifier);

        void onFinalResponse(String proof, String token);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    /**
     * Call credentials that add a single Authorization header, e.g. the token abc gives the value
     * "DeviceToken abc"; a fresh Metadata is built for each request.
     */
    public static final class DeviceTokenInterceptor extends CallCredentials {
        private final String token;

        public DeviceTokenInterceptor(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
        }

        @Override
        public void applyRequestMetadata(CallCredentials.RequestInfo requestInfo, Executor executor, CallCredentials.MetadataApplier applier) {

            Metadata.Key stringKey = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER);

            Metadata metadata = new Metadata();

            metadata.put(stringKey, "DeviceToken " + token);

            // Nothing is applied when no applier is given.
            if (applier != null) {
                applier.apply(metadata);
            }
        }
    }
}
