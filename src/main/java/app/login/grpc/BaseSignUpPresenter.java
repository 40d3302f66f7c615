/*
 * Runs the setup and error mapping shared by streaming exchanges with an account service over
 * gRPC. start builds the channel from createChannel, then the stub from that channel, then the
 * outgoing call from createCall; setup failures go to the view instead of being thrown. Server
 * events reach the subclass through responseObserver's three hooks, and handleStatus turns a gRPC
 * status into one view callback. The started flag is cleared at each start and is handed to
 * subclasses, which use it to report a single ending. cancel, onReset and close each complete the
 * outgoing stream and shut the channel down.
 */
package app.login.grpc;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.grpc.Status;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import android.content.SharedPreferences;

import java.net.InetAddress;

import com.server.auditor.ssh.client.app.TermiusStorage;

import unnamed.AuthServiceClient;

import io.grpc.stub.StreamObserver;

public abstract class BaseSignUpPresenter {
    public static final ConstructorMarker DEFAULT_MARKER = new ConstructorMarker(null);

    private ManagedChannel channel;
    private AuthServiceClient.AuthServiceStub stub;
    /**
     * Outgoing request stream from createCall; it stays null until start succeeds, or when
     * createCall returns null, and the subclass send methods then skip sending.
     */
    private StreamObserver call;

    /**
     * Cleared at each start; subclasses set it with getAndSet(true) so that only the first
     * terminating response or error reaches the view.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Set at the start of start, before anything can fail, so that the catch block there and later
     * responses can report to it.
     */
    private BaseSignUpView callback;

    /**
     * Given to the stub by subclasses as the receiver of server messages; each event is forwarded
     * unchanged to the matching abstract hook.
     */
    private final StreamObserver responseObserver = new StreamObserver() {
        @Override
        public void onError(Throwable status) {
            BaseSignUpPresenter.this.onError(status);
        }

        @Override
        public void onCompleted() {
            BaseSignUpPresenter.this.onCompleted();
        }

        @Override
        public void onNext(Object message) {
            BaseSignUpPresenter.this.onMessage(message);
        }
    };

    // Completes the outgoing stream and shuts the channel down if it is still open.
    public void cancel() {
        // Completing the outgoing stream tells the server that no more requests follow; this is
        // skipped when start never produced a call.
        if (call != null) {
            call.onCompleted();
        }
        ManagedChannel channel = this.channel;
        if (channel != null) {
            // A channel that is already shut down or terminated is left alone, so shutdown is
            // requested only for a live channel.
            if (!channel.isShutdown()) {
                if (!channel.isTerminated()) channel.shutdown();
            }
        }
    }

    protected final AuthServiceClient.AuthServiceStub getStub() {
        return stub;
    }

    protected final BaseSignUpView getCallback() {
        return callback;
    }

    protected final StreamObserver getCall() {
        return call;
    }

    protected final StreamObserver getResponseObserver() {
        return responseObserver;
    }

    /**
     * Maps a gRPC status to one view callback. UNKNOWN, a null code and any unlisted code give
     * onUnknownError, RESOURCE_EXHAUSTED gives onThrottled, and UNAVAILABLE gives
     * onServiceUnavailable. When no view is set, nothing happens.
     */
    protected final void handleStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        Status.Code code = status.getCode();
        BaseSignUpView view;
        if (code == null) {
            view = callback;
            if (view != null) {
                view.onUnknownError();
            }
            return;
        } else {
            switch (code) {
                case UNKNOWN:
                    view = callback;
                    if (view != null) {
                        view.onUnknownError();
                        return;
                    }

                    return;
                case RESOURCE_EXHAUSTED:
                    view = callback;
                    if (view != null) {
                        view.onThrottled();
                        return;
                    }

                    return;
                case UNAVAILABLE:
                    view = callback;
                    if (view != null) {
                        view.onServiceUnavailable();
                        return;
                    }

                    return;
            }
        }
        // Reached by every code without a case above, e.g. DEADLINE_EXCEEDED.
        view = callback;
        if (view != null) {
            view.onUnknownError();
        }
    }

    public void start(String target, String pushToken, BaseSignUpView callback) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(callback, "callback");

        try {
            // Cleared first so that an ending reported by a previous exchange does not silence
            // this one.
            started.set(false);
            this.callback = callback;
            // The order matters: createStub reads the channel field and createCall reads the stub,
            // so these three steps must stay in this sequence.
            channel = createChannel(target).build();
            stub = createStub();
            call = createCall(pushToken);
        } catch (Exception e) {
            // IOException may be thrown here without being declared.
            if (e instanceof IOException) {
                // An IOException counts as an unreachable service; any other exception is passed
                // to the view as it is.
                callback.onServiceUnavailable();
            } else {
                callback.onException(e);
            }
        }
    }

    protected final AtomicBoolean getStarted() {
        return started;
    }

    protected abstract void onCompleted();

    protected abstract void onError(Throwable error);

    protected abstract void onMessage(Object message);

    /**
     * Reads the channel field, so this works only after start has assigned it.
     */
    protected AuthServiceClient.AuthServiceStub createStub() {
        AuthServiceClient.AuthServiceStub stub = AuthServiceClient.newStub(channel);
        Intrinsics.checkNotNullExpressionValue(stub, "newStub(...)");
        return stub;
    }

    /**
     * Default transport built from the target string, with the loopback rule of
     * withTransportSecurity; subclasses may replace it.
     */
    protected ManagedChannelBuilder createChannel(String target) {
        Intrinsics.checkNotNullParameter(target, "target");
        ManagedChannelBuilder builder = withTransportSecurity(ManagedChannelBuilder.forTarget(target), target);
        Intrinsics.checkNotNullExpressionValue(builder, "useTransportSecurity(...)");
        return builder;
    }

    /**
     * Called last in start, when getStub already returns the new stub; the returned observer
     * becomes the call that requests are written to.
     */
    protected abstract StreamObserver createCall(String token);

    public interface BaseSignUpView {
        void onUnexpectedResponse();

        void onErrorMessage(String message);

        void onUnrecognizedError(String errorMessage);

        void onServerError(String code, String message);

        void onUnknownError();

        void onThrottled();

        void onServiceUnavailable();

        void onException(Exception exception);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }

        private ConstructorMarker() {
        }
    }

    /** The callback of the running exchange, as the subclasses name it. */
    protected final BaseSignUpView getView() {
        return callback;
    }

    protected final AtomicBoolean getFinished() {
        // Returns the same flag as getStarted.
        return started;
    }

    protected final StreamObserver getRequestObserver() {
        return call;
    }

    /** Ends the exchange: the outgoing stream is completed and the channel shut down. */
    public final void onReset() {
        cancel();
    }

    public final void close() {
        cancel();
    }

    /** Starts the exchange with the account service: the grpc_target setting's address, else [target]. */
    public void connect(String target, String pushToken, BaseSignUpView callbacks) {
        start(grpcTarget(target), pushToken, callbacks);
    }

    /** connect with its push token left out (bit 2 of the mask), as Kotlin's default arguments call it. */
    public static void connectWithDefaults(SignUpGrpcRepository repository, String target, String pushToken, BaseSignUpView callbacks, int mask, Object marker) {
        // E.g. mask 2 sends null as the token, while mask 0 passes pushToken through.
        repository.connect(target, (mask & 2) != 0 ? null : pushToken, callbacks);
    }

    /** The preference that holds the account service's address (host:port), e.g. 127.0.0.1:50051. */
    public static final String GRPC_TARGET_KEY = "grpc_target";

    /** The account service's address: the grpc_target setting, else the given default. */
    public static String grpcTarget(String defaultTarget) {
        // The setting is read on every connect, so a changed setting applies to the next exchange;
        // a missing key yields defaultTarget.
        SharedPreferences preferences = TermiusStorage.getInstance().getPreferences();
        return preferences.getString(GRPC_TARGET_KEY, defaultTarget);
    }

    /** Transport security, except for a service on this machine's loopback address, which speaks plain text. */
    protected static ManagedChannelBuilder withTransportSecurity(ManagedChannelBuilder builder, String target) {
        String host = target.lastIndexOf(':') > 0 ? target.substring(0, target.lastIndexOf(':')) : target;
        try {
            // getByName resolves the name when the host is not a literal address, so this call may
            // block on a lookup.
            if (InetAddress.getByName(host).isLoopbackAddress()) {
                return builder.usePlaintext();
            }
        } catch (java.net.UnknownHostException e) {
            // an unknown host keeps transport security; the connection reports the failure
        }
        return builder.useTransportSecurity();
    }
}
