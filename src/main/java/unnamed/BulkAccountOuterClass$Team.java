package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class BulkAccountOuterClass$Team extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ENCRYPTION_SCHEMA_FIELD_NUMBER = 7;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_OWNER_FIELD_NUMBER = 4;
    public static final int IS_REGENERATE_KEYS_REQUIRED_FIELD_NUMBER = 13;
    public static final int MEMBERS_COUNT_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 8;
    public static final int OWNER_FIELD_NUMBER = 2;
    public static final int OWNER_ID_FIELD_NUMBER = 11;
    public static final int OWNER_LATEST_ACTIVITY_FIELD_NUMBER = 14;
    public static final int OWNER_NAME_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PENDING_ACTION_FIELD_NUMBER = 15;
    public static final int REALTIME_COLLABORATION_FIELD_NUMBER = 12;
    public static final int SLOTS_COUNT_FIELD_NUMBER = 9;
    public static final int TEAM_PERMISSIONS_FIELD_NUMBER = 6;
    public static final int TWO_FACTOR_AUTH_FIELD_NUMBER = 10;
    private static final BulkAccountOuterClass$Team DEFAULT_INSTANCE = new BulkAccountOuterClass$Team();
    private int encryptionSchema_;
    private int id_;
    private boolean isOwner_;
    private boolean isRegenerateKeysRequired_;
    private int membersCount_;
    private String owner_ = "";
    private int ownerId_;
    private String ownerLatestActivity_ = "";
    private String ownerName_ = "";
    private String pendingAction_ = "";
    private boolean realtimeCollaboration_;
    private String name_ = "";
    private int slotsCount_;
    private Internal.ProtobufList teamPermissions_ = GeneratedMessageLite.emptyProtobufList();
    private boolean twoFactorAuth_;

    
    public static final class TeamBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private TeamBuilder() {
            super(BulkAccountOuterClass$Team.builderDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$Team.class, DEFAULT_INSTANCE);
    }

    private BulkAccountOuterClass$Team() {
    }

    private void addAllTeamPermissions(Iterable<String> iterable) {
        ensureTeamPermissionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.teamPermissions_);
    }

    private void addTeamPermissions(String value) {
        value.getClass();
        ensureTeamPermissionsIsMutable();
        this.teamPermissions_.add(value);
    }

    private void addTeamPermissionsBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        ensureTeamPermissionsIsMutable();
        this.teamPermissions_.add(bytes.toStringUtf8());
    }

    private void clearEncryptionSchema() {
        this.encryptionSchema_ = 0;
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearIsOwner() {
        this.isOwner_ = false;
    }

    private void clearIsRegenerateKeysRequired() {
        this.isRegenerateKeysRequired_ = false;
    }

    private void clearMembersCount() {
        this.membersCount_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOwner() {
        this.owner_ = getDefaultInstance().getOwner();
    }

    private void clearOwnerId() {
        this.ownerId_ = 0;
    }

    private void clearOwnerLatestActivity() {
        this.ownerLatestActivity_ = getDefaultInstance().getOwnerLatestActivity();
    }

    private void clearOwnerName() {
        this.ownerName_ = getDefaultInstance().getOwnerName();
    }

    private void clearPendingAction() {
        this.pendingAction_ = getDefaultInstance().getPendingAction();
    }

    private void clearRealtimeCollaboration() {
        this.realtimeCollaboration_ = false;
    }

    private void clearSlotsCount() {
        this.slotsCount_ = 0;
    }

    private void clearTeamPermissions() {
        this.teamPermissions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearTwoFactorAuth() {
        this.twoFactorAuth_ = false;
    }

    private void ensureTeamPermissionsIsMutable() {
        Internal.ProtobufList permissions = this.teamPermissions_;
        if (!permissions.isModifiable()) {
            this.teamPermissions_ = GeneratedMessageLite.mutableCopy(permissions);
        }
    }

    public static BulkAccountOuterClass$Team getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance handed to the builder's constructor.
    static BulkAccountOuterClass$Team builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TeamBuilder newBuilder() {
        return (TeamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TeamBuilder newBuilder(BulkAccountOuterClass$Team prototype) {
        return (TeamBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountOuterClass$Team parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Team parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Team parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Team parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$Team parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$Team parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$Team parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BulkAccountOuterClass$Team parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BulkAccountOuterClass$Team parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BulkAccountOuterClass$Team parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static BulkAccountOuterClass$Team parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$Team parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEncryptionSchema(EncryptionSchema encryptionSchema) {
        this.encryptionSchema_ = encryptionSchema.getNumber();
    }

    private void setEncryptionSchemaValue(int value) {
        this.encryptionSchema_ = value;
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setIsOwner(boolean value) {
        this.isOwner_ = value;
    }

    private void setIsRegenerateKeysRequired(boolean value) {
        this.isRegenerateKeysRequired_ = value;
    }

    private void setMembersCount(int value) {
        this.membersCount_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setOwner(String value) {
        value.getClass();
        this.owner_ = value;
    }

    private void setOwnerBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.owner_ = bytes.toStringUtf8();
    }

    private void setOwnerId(int value) {
        this.ownerId_ = value;
    }

    private void setOwnerLatestActivity(String value) {
        value.getClass();
        this.ownerLatestActivity_ = value;
    }

    private void setOwnerLatestActivityBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.ownerLatestActivity_ = bytes.toStringUtf8();
    }

    private void setOwnerName(String value) {
        value.getClass();
        this.ownerName_ = value;
    }

    private void setOwnerNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.ownerName_ = bytes.toStringUtf8();
    }

    private void setPendingAction(String value) {
        value.getClass();
        this.pendingAction_ = value;
    }

    private void setPendingActionBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.pendingAction_ = bytes.toStringUtf8();
    }

    private void setRealtimeCollaboration(boolean value) {
        this.realtimeCollaboration_ = value;
    }

    private void setSlotsCount(int value) {
        this.slotsCount_ = value;
    }

    private void setTeamPermissions(int index, String value) {
        value.getClass();
        ensureTeamPermissionsIsMutable();
        this.teamPermissions_.set(index, value);
    }

    private void setTwoFactorAuth(boolean value) {
        this.twoFactorAuth_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BulkAccountOuterClass$Team();
            case NEW_BUILDER:
                return new TeamBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\0\u0001\u000f\u000f\0\u0001\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0004\u0006\u021a\u0007\f\b\u0208\t\u0004\n\u0007\u000b\u0004\f\u0007\r\u0007\u000e\u0208\u000f\u0208", new Object[]{"id_", "owner_", "ownerName_", "isOwner_", "membersCount_", "teamPermissions_", "encryptionSchema_", "name_", "slotsCount_", "twoFactorAuth_", "ownerId_", "realtimeCollaboration_", "isRegenerateKeysRequired_", "ownerLatestActivity_", "pendingAction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountOuterClass$Team.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public EncryptionSchema getEncryptionSchema() {
        EncryptionSchema schema = EncryptionSchema.forNumber(this.encryptionSchema_);
        return schema == null ? EncryptionSchema.UNRECOGNIZED : schema;
    }

    public int getEncryptionSchemaValue() {
        return this.encryptionSchema_;
    }

    public int getId() {
        return this.id_;
    }

    public boolean getIsOwner() {
        return this.isOwner_;
    }

    public boolean getIsRegenerateKeysRequired() {
        return this.isRegenerateKeysRequired_;
    }

    public int getMembersCount() {
        return this.membersCount_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getOwner() {
        return this.owner_;
    }

    public ByteString getOwnerBytes() {
        return ByteString.copyFromUtf8(this.owner_);
    }

    public int getOwnerId() {
        return this.ownerId_;
    }

    public String getOwnerLatestActivity() {
        return this.ownerLatestActivity_;
    }

    public ByteString getOwnerLatestActivityBytes() {
        return ByteString.copyFromUtf8(this.ownerLatestActivity_);
    }

    public String getOwnerName() {
        return this.ownerName_;
    }

    public ByteString getOwnerNameBytes() {
        return ByteString.copyFromUtf8(this.ownerName_);
    }

    public String getPendingAction() {
        return this.pendingAction_;
    }

    public ByteString getPendingActionBytes() {
        return ByteString.copyFromUtf8(this.pendingAction_);
    }

    public boolean getRealtimeCollaboration() {
        return this.realtimeCollaboration_;
    }

    public int getSlotsCount() {
        return this.slotsCount_;
    }

    public String getTeamPermissions(int index) {
        return (String) this.teamPermissions_.get(index);
    }

    public ByteString getTeamPermissionsBytes(int index) {
        return ByteString.copyFromUtf8((String) this.teamPermissions_.get(index));
    }

    public int getTeamPermissionsCount() {
        return this.teamPermissions_.size();
    }

    public List<String> getTeamPermissionsList() {
        return this.teamPermissions_;
    }

    public boolean getTwoFactorAuth() {
        return this.twoFactorAuth_;
    }
}
