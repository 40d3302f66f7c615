package app.login.grpc;

import aw.t_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import grpc.internal.g1_2;
import grpc.internal.r0_2;
import grpc.internal.s0_2;

import unnamed.AuthServiceClient;

import us.f_2;

/**
 * start builds a channel, then a stub, then the streaming call. Events on responseObserver are
 * forwarded to the abstract onError, onCompleted and onMessage.
 */
public abstract class BaseSignUpPresenter {
    public static final ConstructorMarker DEFAULT_MARKER = new ConstructorMarker(null);

    private r0_2 channel;
    private AuthServiceClient.AuthServiceStub stub;
    private f_2 call;

    /**
     * Subclasses call getAndSet(true) on this before reporting a terminal outcome, so only the
     * first one reaches the callback. start resets it.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    private BaseSignUpView callback;

    /**
     * Routes a to onError, b to onCompleted and c to onMessage.
     */
    private final f_2 responseObserver = new f_2() {
        @Override
        public void a(Throwable status) {
            BaseSignUpPresenter.this.onError(status);
        }

        @Override
        public void b() {
            BaseSignUpPresenter.this.onCompleted();
        }

        @Override
        public void c(Object message) {
            BaseSignUpPresenter.this.onMessage(message);
        }
    };

    // Completes the outgoing stream and shuts the channel down if it is still open.
    public void cancel() {
        if (call != null) {
            call.b();
        }
        r0_2 channel = this.channel;
        if (channel != null) {
            if (!channel.j()) {
                if (!channel.i()) channel.k();
            }
        }
    }

    protected final AuthServiceClient.AuthServiceStub getStub() {
        return stub;
    }

    protected final BaseSignUpView getCallback() {
        return callback;
    }

    protected final f_2 getCall() {
        return call;
    }

    protected final f_2 getResponseObserver() {
        return responseObserver;
    }

    /**
     * Maps RESOURCE_EXHAUSTED to onThrottled and UNAVAILABLE to onServiceUnavailable. UNKNOWN, a
     * null code and every other code go to onUnknownError. Nothing is reported when no callback is
     * set.
     */
    protected final void handleStatus(g1_2 status) {
        t_2.g(status, "status");
        g1_2.b_2 code = status.n();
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
        // Reached only for codes the switch above does not list.
        view = callback;
        if (view != null) {
            view.onUnknownError();
        }
    }

    public void start(String target, String pushToken, BaseSignUpView callback) {
        t_2.g(target, "target");
        t_2.g(callback, "callback");

        try {
            // The order matters. createStub reads the channel field and createCall reads the stub,
            // so each must be assigned before the next step. Resetting started lets a new session
            // report its outcome again.
            started.set(false);
            this.callback = callback;
            channel = createChannel(target).a();
            stub = createStub();
            call = createCall(pushToken);
        } catch (Exception e) {
            // IOException may be thrown here without being declared.
            if (e instanceof IOException) {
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

    protected AuthServiceClient.AuthServiceStub createStub() {
        AuthServiceClient.AuthServiceStub stub = AuthServiceClient.newStub(channel);
        t_2.f(stub, "newStub(...)");
        return stub;
    }

    /**
     * The default builder enables transport security. Subclasses may build their own.
     */
    protected s0_2 createChannel(String target) {
        t_2.g(target, "target");
        s0_2 builder = s0_2.c(target).d();
        t_2.f(builder, "useTransportSecurity(...)");
        return builder;
    }

    protected abstract f_2 createCall(String token);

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
}
