package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BulkAccountV2OuterClass$AccessObject extends GeneratedMessageLite implements BulkAccountV2OuterClass$AccessObjectOrBuilder {
   public static final int TITLE_FIELD_NUMBER = 1;
   public static final int PERIOD_FIELD_NUMBER = 2;
   private static final BulkAccountV2OuterClass$AccessObject DEFAULT_INSTANCE = new BulkAccountV2OuterClass$AccessObject();
   private String title_;
   private BulkAccountV2OuterClass$Period period_;
   private static volatile Parser PARSER;

   private BulkAccountV2OuterClass$AccessObject() {
      this.title_ = "";
   }

   public String getTitle() {
      return this.title_;
   }

   public ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(this.title_);
   }

   private void setTitle(String value) {
      value.getClass();
      this.title_ = value;
   }

   private void clearTitle() {
      this.title_ = getDefaultInstance().getTitle();
   }

   private void setTitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.title_ = value.toStringUtf8();
   }

   public boolean hasPeriod() {
      return this.period_ != null;
   }

   public BulkAccountV2OuterClass$Period getPeriod() {
      return this.period_ == null ? BulkAccountV2OuterClass$Period.getDefaultInstance() : this.period_;
   }

   private void setPeriod(BulkAccountV2OuterClass$Period value) {
      value.getClass();
      this.period_ = value;
   }

   private void clearPeriod() {
      this.period_ = null;
   }

   private void mergePeriod(BulkAccountV2OuterClass$Period value) {
      value.getClass();
      if (this.period_ != null && this.period_ != BulkAccountV2OuterClass$Period.getDefaultInstance()) {
         this.period_ = (BulkAccountV2OuterClass$Period)((BulkAccountV2OuterClass$Period.Builder)BulkAccountV2OuterClass$Period.newBuilder(this.period_)
            .mergeFrom(value))
            .buildPartial();
      } else {
         this.period_ = value;
      }
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject parseDelimitedFrom(InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccessObject parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(CodedInputStream input) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$AccessObject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$AccessObject)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$AccessObject.AccessObjectBuilder newBuilder() {
      return (BulkAccountV2OuterClass$AccessObject.AccessObjectBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BulkAccountV2OuterClass$AccessObject.AccessObjectBuilder newBuilder(BulkAccountV2OuterClass$AccessObject prototype) {
      return (BulkAccountV2OuterClass$AccessObject.AccessObjectBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BulkAccountV2OuterClass$AccessObject getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static BulkAccountV2OuterClass$AccessObject getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   // Answers the operations the protobuf runtime asks of this message type.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$AccessObject();
         case NEW_BUILDER:
            return new BulkAccountV2OuterClass$AccessObject.AccessObjectBuilder();
         case BUILD_MESSAGE_INFO: {
            Object[] objects = {"title_", "period_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
               "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t", objects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // Lazily created once, guarded by the class lock.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (BulkAccountV2OuterClass$AccessObject.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$AccessObject.class, DEFAULT_INSTANCE);
   }

   public static final class AccessObjectBuilder extends GeneratedMessageLite.Builder implements BulkAccountV2OuterClass$AccessObjectOrBuilder {
      private AccessObjectBuilder() {
         super(BulkAccountV2OuterClass$AccessObject.getDefaultInstanceForBuilder());
      }
   }
}
