package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BulkAccountV2OuterClass$Enterprise extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int ICON_URL_FIELD_NUMBER = 2;
   public static final int ID_FIELD_NUMBER = 3;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private static final BulkAccountV2OuterClass$Enterprise DEFAULT_INSTANCE = new BulkAccountV2OuterClass$Enterprise();
   private int id_;
   private String name_ = "";
   private String iconUrl_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(BulkAccountV2OuterClass$Enterprise.class, DEFAULT_INSTANCE);
   }

   public static BulkAccountV2OuterClass$Enterprise.Builder newBuilder() {
      return (BulkAccountV2OuterClass$Enterprise.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static BulkAccountV2OuterClass$Enterprise parseDelimitedFrom(java.io.InputStream from) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseDelimitedFrom(DEFAULT_INSTANCE, from);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$Enterprise.Builder newBuilder(BulkAccountV2OuterClass$Enterprise prototype) {
      return (BulkAccountV2OuterClass$Enterprise.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static BulkAccountV2OuterClass$Enterprise parseDelimitedFrom(java.io.InputStream from, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseDelimitedFrom(DEFAULT_INSTANCE, from, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(java.io.InputStream input) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(CodedInputStream input) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static BulkAccountV2OuterClass$Enterprise parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BulkAccountV2OuterClass$Enterprise)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   private BulkAccountV2OuterClass$Enterprise() {
   }

   private void clearIconUrl() {
      this.iconUrl_ = getDefaultInstance().getIconUrl();
   }

   private void clearId() {
      this.id_ = 0;
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   public static BulkAccountV2OuterClass$Enterprise getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static BulkAccountV2OuterClass$Enterprise defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setIconUrl(String value) {
      value.getClass();
      this.iconUrl_ = value;
   }

   private void setIconUrlBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.iconUrl_ = value.toStringUtf8();
   }

   private void setId(int value) {
      this.id_ = value;
   }

   private void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   private void setNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new BulkAccountV2OuterClass$Enterprise();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"name_", "iconUrl_", "id_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (BulkAccountV2OuterClass$Enterprise.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public String getIconUrl() {
      return this.iconUrl_;
   }

   public ByteString getIconUrlBytes() {
      return ByteString.copyFromUtf8(this.iconUrl_);
   }

   public int getId() {
      return this.id_;
   }

   public String getName() {
      return this.name_;
   }

   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private Builder() {
         super(BulkAccountV2OuterClass$Enterprise.defaultInstanceForBuilder());
      }
   }
}
