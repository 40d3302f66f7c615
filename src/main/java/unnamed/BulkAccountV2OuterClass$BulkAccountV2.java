package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class BulkAccountV2OuterClass$BulkAccountV2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int ACCESS_OBJECTS_FIELD_NUMBER = 7;

    public static final int ACCOUNT_FIELD_NUMBER = 5;

    public static final int ENTERPRISE_FIELD_NUMBER = 8;

    private static volatile Parser PARSER;

    public static final int PERSONAL_SUBSCRIPTION_FIELD_NUMBER = 3;

    public static final int STUDENT_FIELD_NUMBER = 2;

    public static final int TEAM_FIELD_NUMBER = 6;

    public static final int TEAM_SUBSCRIPTION_FIELD_NUMBER = 4;

    public static final int TRIAL_FIELD_NUMBER = 1;

    private static final BulkAccountV2OuterClass$BulkAccountV2 DEFAULT_INSTANCE = new BulkAccountV2OuterClass$BulkAccountV2();

    private Internal.ProtobufList accessObjects_ = emptyProtobufList();

    private BulkAccountV2OuterClass$AccountV2 account_;

    private BulkAccountV2OuterClass$Enterprise enterprise_;

    private BulkAccountV2OuterClass$SubscriptionV2 personalSubscription_;

    private BulkAccountOuterClass$Student student_;

    private BulkAccountV2OuterClass$SubscriptionV2 teamSubscription_;

    private BulkAccountOuterClass$Team team_;

    private BulkAccountV2OuterClass$TrialV2 trial_;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                BulkAccountV2OuterClass$BulkAccountV2.class,
                DEFAULT_INSTANCE);
    }

    private BulkAccountV2OuterClass$BulkAccountV2() {}

    private void addAccessObjects(BulkAccountV2OuterClass$AccessObject value) {
        value.getClass();
        this.ensureAccessObjectsIsMutable();
        this.accessObjects_.add(value);
    }

    private void addAccessObjects(int index, BulkAccountV2OuterClass$AccessObject value) {
        value.getClass();
        this.ensureAccessObjectsIsMutable();
        this.accessObjects_.add(index, value);
    }

    private void addAllAccessObjects(Iterable<? extends BulkAccountV2OuterClass$AccessObject> values) {
        this.ensureAccessObjectsIsMutable();
        AbstractMessageLite.addAll(values, this.accessObjects_);
    }

    private void clearAccessObjects() {
        this.accessObjects_ = emptyProtobufList();
    }

    private void clearAccount() {
        this.account_ = null;
    }

    private void clearEnterprise() {
        this.enterprise_ = null;
    }

    private void clearPersonalSubscription() {
        this.personalSubscription_ = null;
    }

    private void clearStudent() {
        this.student_ = null;
    }

    private void clearTeam() {
        this.team_ = null;
    }

    private void clearTeamSubscription() {
        this.teamSubscription_ = null;
    }

    private void clearTrial() {
        this.trial_ = null;
    }

    private void ensureAccessObjectsIsMutable() {
        Internal.ProtobufList tmp = this.accessObjects_;
        if (!tmp.isModifiable()) {
            this.accessObjects_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Used by the Builder's constructor.
    static BulkAccountV2OuterClass$BulkAccountV2 accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAccount(BulkAccountV2OuterClass$AccountV2 value) {
        value.getClass();
        BulkAccountV2OuterClass$AccountV2 tmp = this.account_;
        if (tmp != null && tmp != BulkAccountV2OuterClass$AccountV2.getDefaultInstance()) {
            tmp = (BulkAccountV2OuterClass$AccountV2) ((BulkAccountV2OuterClass$AccountV2.AccountV2Builder) BulkAccountV2OuterClass$AccountV2.newBuilder(this.account_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.account_ = tmp;
    }

    private void mergeEnterprise(BulkAccountV2OuterClass$Enterprise value) {
        value.getClass();
        BulkAccountV2OuterClass$Enterprise tmp = this.enterprise_;
        if (tmp != null && tmp != BulkAccountV2OuterClass$Enterprise.getDefaultInstance()) {
            tmp = (BulkAccountV2OuterClass$Enterprise) ((BulkAccountV2OuterClass$Enterprise.Builder) BulkAccountV2OuterClass$Enterprise.newBuilder(this.enterprise_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.enterprise_ = tmp;
    }

    private void mergePersonalSubscription(BulkAccountV2OuterClass$SubscriptionV2 value) {
        value.getClass();
        BulkAccountV2OuterClass$SubscriptionV2 tmp = this.personalSubscription_;
        if (tmp != null && tmp != BulkAccountV2OuterClass$SubscriptionV2.getDefaultInstance()) {
            tmp = (BulkAccountV2OuterClass$SubscriptionV2) ((BulkAccountV2OuterClass$SubscriptionV2.Builder) BulkAccountV2OuterClass$SubscriptionV2.newBuilder(this.personalSubscription_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.personalSubscription_ = tmp;
    }

    private void mergeStudent(BulkAccountOuterClass$Student value) {
        value.getClass();
        BulkAccountOuterClass$Student tmp = this.student_;
        if (tmp != null && tmp != BulkAccountOuterClass$Student.getDefaultInstance()) {
            tmp = (BulkAccountOuterClass$Student) ((BulkAccountOuterClass$Student.StudentBuilder) BulkAccountOuterClass$Student.newBuilder(this.student_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.student_ = tmp;
    }

    private void mergeTeam(BulkAccountOuterClass$Team value) {
        value.getClass();
        BulkAccountOuterClass$Team tmp = this.team_;
        if (tmp != null && tmp != BulkAccountOuterClass$Team.getDefaultInstance()) {
            tmp = (BulkAccountOuterClass$Team) ((BulkAccountOuterClass$Team.TeamBuilder) BulkAccountOuterClass$Team.newBuilder(this.team_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.team_ = tmp;
    }

    private void mergeTeamSubscription(BulkAccountV2OuterClass$SubscriptionV2 value) {
        value.getClass();
        BulkAccountV2OuterClass$SubscriptionV2 tmp = this.teamSubscription_;
        if (tmp != null && tmp != BulkAccountV2OuterClass$SubscriptionV2.getDefaultInstance()) {
            tmp = (BulkAccountV2OuterClass$SubscriptionV2) ((BulkAccountV2OuterClass$SubscriptionV2.Builder) BulkAccountV2OuterClass$SubscriptionV2.newBuilder(this.teamSubscription_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.teamSubscription_ = tmp;
    }

    private void mergeTrial(BulkAccountV2OuterClass$TrialV2 value) {
        value.getClass();
        BulkAccountV2OuterClass$TrialV2 tmp = this.trial_;
        if (tmp != null && tmp != BulkAccountV2OuterClass$TrialV2.getDefaultInstance()) {
            tmp = (BulkAccountV2OuterClass$TrialV2) ((BulkAccountV2OuterClass$TrialV2.Builder) BulkAccountV2OuterClass$TrialV2.newBuilder(this.trial_).mergeFrom(value)).buildPartial();

        }
        else {
            tmp = value;
        }
        this.trial_ = tmp;
    }

    public static BulkAccountV2OuterClass$BulkAccountV2.Builder newBuilder() {
        return (BulkAccountV2OuterClass$BulkAccountV2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BulkAccountV2OuterClass$BulkAccountV2.Builder newBuilder(BulkAccountV2OuterClass$BulkAccountV2 prototype) {
        return (BulkAccountV2OuterClass$BulkAccountV2.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseDelimitedFrom(InputStream input) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(InputStream input) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountV2OuterClass$BulkAccountV2 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (BulkAccountV2OuterClass$BulkAccountV2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAccessObjects(int index) {
        this.ensureAccessObjectsIsMutable();
        this.accessObjects_.remove(index);
    }

    private void setAccessObjects(int index, BulkAccountV2OuterClass$AccessObject value) {
        value.getClass();
        this.ensureAccessObjectsIsMutable();
        this.accessObjects_.set(index, value);
    }

    private void setAccount(BulkAccountV2OuterClass$AccountV2 value) {
        value.getClass();
        this.account_ = value;
    }

    private void setEnterprise(BulkAccountV2OuterClass$Enterprise value) {
        value.getClass();
        this.enterprise_ = value;
    }

    private void setPersonalSubscription(BulkAccountV2OuterClass$SubscriptionV2 value) {
        value.getClass();
        this.personalSubscription_ = value;
    }

    private void setStudent(BulkAccountOuterClass$Student value) {
        value.getClass();
        this.student_ = value;
    }

    private void setTeam(BulkAccountOuterClass$Team value) {
        value.getClass();
        this.team_ = value;
    }

    private void setTeamSubscription(BulkAccountV2OuterClass$SubscriptionV2 value) {
        value.getClass();
        this.teamSubscription_ = value;
    }

    private void setTrial(BulkAccountV2OuterClass$TrialV2 value) {
        value.getClass();
        this.trial_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BulkAccountV2OuterClass$BulkAccountV2();
            }
            case NEW_BUILDER: {
                return new BulkAccountV2OuterClass$BulkAccountV2.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] fields = {"trial_", "student_", "personalSubscription_", "teamSubscription_", "account_",
                        "team_", "accessObjects_", BulkAccountV2OuterClass$AccessObject.class, "enterprise_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\u001b\b\t",
                        fields);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (BulkAccountV2OuterClass$BulkAccountV2.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                break;
            }
        }
        throw new UnsupportedOperationException();
    }

    public BulkAccountV2OuterClass$AccessObject getAccessObjects(int index) {
        return (BulkAccountV2OuterClass$AccessObject) this.accessObjects_.get(index);
    }

    public int getAccessObjectsCount() {
        return this.accessObjects_.size();
    }

    public List<BulkAccountV2OuterClass$AccessObject> getAccessObjectsList() {
        return this.accessObjects_;
    }

    public BulkAccountV2OuterClass$AccessObjectOrBuilder getAccessObjectsOrBuilder(int index) {
        return (BulkAccountV2OuterClass$AccessObjectOrBuilder) this.accessObjects_.get(index);
    }

    public List<? extends BulkAccountV2OuterClass$AccessObjectOrBuilder> getAccessObjectsOrBuilderList() {
        return this.accessObjects_;
    }

    public BulkAccountV2OuterClass$AccountV2 getAccount() {
        BulkAccountV2OuterClass$AccountV2 tmp = this.account_;
        return tmp == null ? BulkAccountV2OuterClass$AccountV2.getDefaultInstance() : tmp;
    }

    public BulkAccountV2OuterClass$Enterprise getEnterprise() {
        BulkAccountV2OuterClass$Enterprise tmp = this.enterprise_;
        return tmp == null ? BulkAccountV2OuterClass$Enterprise.getDefaultInstance() : tmp;
    }

    public BulkAccountV2OuterClass$SubscriptionV2 getPersonalSubscription() {
        BulkAccountV2OuterClass$SubscriptionV2 tmp = this.personalSubscription_;
        return tmp == null ? BulkAccountV2OuterClass$SubscriptionV2.getDefaultInstance() : tmp;
    }

    public BulkAccountOuterClass$Student getStudent() {
        BulkAccountOuterClass$Student tmp = this.student_;
        return tmp == null ? BulkAccountOuterClass$Student.getDefaultInstance() : tmp;
    }

    public BulkAccountOuterClass$Team getTeam() {
        BulkAccountOuterClass$Team tmp = this.team_;
        return tmp == null ? BulkAccountOuterClass$Team.getDefaultInstance() : tmp;
    }

    public BulkAccountV2OuterClass$SubscriptionV2 getTeamSubscription() {
        BulkAccountV2OuterClass$SubscriptionV2 tmp = this.teamSubscription_;
        return tmp == null ? BulkAccountV2OuterClass$SubscriptionV2.getDefaultInstance() : tmp;
    }

    public BulkAccountV2OuterClass$TrialV2 getTrial() {
        BulkAccountV2OuterClass$TrialV2 tmp = this.trial_;
        return tmp == null ? BulkAccountV2OuterClass$TrialV2.getDefaultInstance() : tmp;
    }

    public boolean hasAccount() {
        boolean present;
        if (this.account_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasEnterprise() {
        boolean present;
        if (this.enterprise_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasPersonalSubscription() {
        boolean present;
        if (this.personalSubscription_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasStudent() {
        boolean present;
        if (this.student_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasTeam() {
        boolean present;
        if (this.team_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasTeamSubscription() {
        boolean present;
        if (this.teamSubscription_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public boolean hasTrial() {
        boolean present;
        if (this.trial_ != null) {
            present = true;
        }
        else {
            present = false;
        }
        return present;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        private Builder() {
            super(BulkAccountV2OuterClass$BulkAccountV2.accessDefaultInstance());
        }
    }
}
