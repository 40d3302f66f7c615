package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Requests$GenericSecurityTokenRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int FINAL_REQUEST_FIELD_NUMBER = 2;
   public static final int INITIAL_REQUEST_FIELD_NUMBER = 1;
   private static final Requests$GenericSecurityTokenRequest DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   // Value of the "request" oneof; requestCase_ tells which member it holds (0 = none).
   private Object request_;
   private int requestCase_ = 0;

   static {
      Requests$GenericSecurityTokenRequest instance = new Requests$GenericSecurityTokenRequest();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Requests$GenericSecurityTokenRequest.class, instance);
   }

   private Requests$GenericSecurityTokenRequest() {
   }

   private void clearFinalRequest() {
      if (this.requestCase_ == 2) {
         this.requestCase_ = 0;
         this.request_ = null;
      }

   }

   private void clearInitialRequest() {
      if (this.requestCase_ == 1) {
         this.requestCase_ = 0;
         this.request_ = null;
      }

   }

   private void clearRequest() {
      this.requestCase_ = 0;
      this.request_ = null;
   }

   public static Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder newBuilder() {
      return (Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder newBuilder(Requests$GenericSecurityTokenRequest prototype) {
      return (Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Requests$GenericSecurityTokenRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericSecurityTokenRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Requests$GenericSecurityTokenRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static Requests$GenericSecurityTokenRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Lets the builder set the oneof on the message it is editing.
   static void applyFinalRequest(Requests$GenericSecurityTokenRequest message, Requests$FinalRequest value) {
      message.setFinalRequest(value);
   }

   static void applyInitialRequest(Requests$GenericSecurityTokenRequest message, Requests$Empty empty) {
      message.setInitialRequest(empty);
   }

   static Requests$GenericSecurityTokenRequest defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   private void mergeFinalRequest(Requests$FinalRequest request) {
      request.getClass();
      if (this.requestCase_ == 2 && this.request_ != Requests$FinalRequest.getDefaultInstance()) {
         this.request_ = Requests$FinalRequest.newBuilder((Requests$FinalRequest)this.request_).mergeFrom(request).buildPartial();
      } else {
         this.request_ = request;
      }

      this.requestCase_ = 2;
   }

   private void mergeInitialRequest(Requests$Empty request) {
      request.getClass();
      if (this.requestCase_ == 1 && this.request_ != Requests$Empty.getDefaultInstance()) {
         this.request_ = Requests$Empty.newBuilder((Requests$Empty)this.request_).mergeFrom(request).buildPartial();
      } else {
         this.request_ = request;
      }

      this.requestCase_ = 1;
   }

   private void setFinalRequest(Requests$FinalRequest request) {
      request.getClass();
      this.request_ = request;
      this.requestCase_ = 2;
   }

   private void setInitialRequest(Requests$Empty request) {
      request.getClass();
      this.request_ = request;
      this.requestCase_ = 1;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
         return new Requests$GenericSecurityTokenRequest();
      case NEW_BUILDER:
         return new Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"request_", "requestCase_", Requests$Empty.class, Requests$FinalRequest.class};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser parser = PARSER;
         if (parser == null) {
            Parser created;
            synchronized (Requests$GenericSecurityTokenRequest.class) {
               created = PARSER;
               if (created == null) {
                  created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }
            return created;
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public Requests$FinalRequest getFinalRequest() {
      return this.requestCase_ == 2 ? (Requests$FinalRequest)this.request_ : Requests$FinalRequest.getDefaultInstance();
   }

   public Requests$Empty getInitialRequest() {
      return this.requestCase_ == 1 ? (Requests$Empty)this.request_ : Requests$Empty.getDefaultInstance();
   }

   public Requests$GenericSecurityTokenRequest.SecurityTokenRequestCase getRequestCase() {
      return Requests$GenericSecurityTokenRequest.SecurityTokenRequestCase.fromNumber(this.requestCase_);
   }

   public boolean hasFinalRequest() {
      boolean present;
      if (this.requestCase_ == 2) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasInitialRequest() {
      boolean present;
      if (this.requestCase_ == 1) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class SecurityTokenRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private SecurityTokenRequestBuilder() {
         super(Requests$GenericSecurityTokenRequest.defaultInstanceForBuilder());
      }

      public Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder setFinalRequest(Requests$FinalRequest request) {
         this.copyOnWrite();
         Requests$GenericSecurityTokenRequest.applyFinalRequest((Requests$GenericSecurityTokenRequest)this.instance, request);
         return this;
      }

      public Requests$GenericSecurityTokenRequest.SecurityTokenRequestBuilder setInitialRequest(Requests$Empty empty) {
         this.copyOnWrite();
         Requests$GenericSecurityTokenRequest.applyInitialRequest((Requests$GenericSecurityTokenRequest)this.instance, empty);
         return this;
      }
   }

   public static enum SecurityTokenRequestCase {
      INITIAL_REQUEST(1),
      FINAL_REQUEST(2),
      REQUEST_NOT_SET(0);

      private final int number;

      private SecurityTokenRequestCase(int number) {
         this.number = number;
      }

      public static Requests$GenericSecurityTokenRequest.SecurityTokenRequestCase fromNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : FINAL_REQUEST;
            } else {
               return INITIAL_REQUEST;
            }
         } else {
            return REQUEST_NOT_SET;
         }
      }
   }
}
