/*
 * Describes three calls of the auth.AuthService gRPC service and builds an async stub that opens
 * each one as a bidirectional stream over a channel. Each descriptor is built on first use and
 * cached in a static field. The stub methods fetch the descriptors and hand them to ClientCalls
 * with the stub's call options. Messages are encoded with protobuf-lite marshallers made from each
 * type's default instance.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * The gRPC client of the account service: sign-in (loginV2), sign-up and the security token
 * exchange, each a bidirectional stream of the protobuf-lite request and response messages.
 */
public final class AuthServiceClient {
    /**
     * generateFullMethodName joins this to each method name, e.g. "auth.AuthService/LoginV2",
     * which is the path the server routes on.
     */
    public static final String SERVICE_NAME = "auth.AuthService";

    /**
     * Volatile, so other threads see a fully built descriptor. Threads that race on the first call
     * may each build one, and the later write replaces the earlier; both describe the same method.
     */
    private static volatile MethodDescriptor<Requests$GenericLoginRequest, Responses$GenericLoginResponseV2> loginV2Method;
    private static volatile MethodDescriptor<Requests$GenericSignUpRequest, Responses$GenericSignUpResponse> signUpMethod;
    private static volatile MethodDescriptor<Requests$GenericSecurityTokenRequest, Responses$GenericSecurityTokenResponse> requestSecurityTokenMethod;

    private AuthServiceClient() {
    }

    public static MethodDescriptor<Requests$GenericLoginRequest, Responses$GenericLoginResponseV2> getLoginV2Method() {
        if (loginV2Method == null) {
            loginV2Method = method("LoginV2", Requests$GenericLoginRequest.getDefaultInstance(), Responses$GenericLoginResponseV2.getDefaultInstance());
        }
        return loginV2Method;
    }

    public static MethodDescriptor<Requests$GenericSignUpRequest, Responses$GenericSignUpResponse> getSignUpMethod() {
        if (signUpMethod == null) {
            signUpMethod = method("SignUp", Requests$GenericSignUpRequest.getDefaultInstance(), Responses$GenericSignUpResponse.getDefaultInstance());
        }
        return signUpMethod;
    }

    public static MethodDescriptor<Requests$GenericSecurityTokenRequest, Responses$GenericSecurityTokenResponse> getRequestSecurityTokenMethod() {
        if (requestSecurityTokenMethod == null) {
            requestSecurityTokenMethod = method("RequestSecurityToken", Requests$GenericSecurityTokenRequest.getDefaultInstance(), Responses$GenericSecurityTokenResponse.getDefaultInstance());
        }
        return requestSecurityTokenMethod;
    }

    /**
     * The request and response arrive as Object, hence the casts. Callers pass default instances
     * of the message types named by Q and R.
     */
    @SuppressWarnings("unchecked")
    private static <Q, R> MethodDescriptor<Q, R> method(String name, Object request, Object response) {
        return MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setRequestMarshaller((MethodDescriptor.Marshaller<Q>) ProtoLiteUtils.marshaller((com.google.protobuf.MessageLite) request))
                .setResponseMarshaller((MethodDescriptor.Marshaller<R>) ProtoLiteUtils.marshaller((com.google.protobuf.MessageLite) response))
                .build();
    }

    /**
     * The factory lets AbstractAsyncStub create the stub with default call options.
     */
    public static AuthServiceStub newStub(Channel channel) {
        return AuthServiceStub.newStub(AuthServiceStub::new, channel);
    }

    public static final class AuthServiceStub extends AbstractAsyncStub<AuthServiceStub> {
        private AuthServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AuthServiceStub build(Channel channel, CallOptions callOptions) {
            return new AuthServiceStub(channel, callOptions);
        }

        /**
         * Starts the call at once. The caller sends requests to the returned observer and ends its
         * side with onCompleted, while responses, errors and completion arrive on
         * responseObserver.
         */
        public StreamObserver<Requests$GenericLoginRequest> loginV2(StreamObserver<Responses$GenericLoginResponseV2> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(getLoginV2Method(), getCallOptions()), responseObserver);
        }

        public StreamObserver<Requests$GenericSignUpRequest> signUp(StreamObserver<Responses$GenericSignUpResponse> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(getSignUpMethod(), getCallOptions()), responseObserver);
        }

        public StreamObserver<Requests$GenericSecurityTokenRequest> requestSecurityToken(StreamObserver<Responses$GenericSecurityTokenResponse> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(getChannel().newCall(getRequestSecurityTokenMethod(), getCallOptions()), responseObserver);
        }
    }
}
