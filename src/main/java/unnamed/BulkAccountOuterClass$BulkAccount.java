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

public final class BulkAccountOuterClass$BulkAccount extends GeneratedMessageLite<BulkAccountOuterClass$BulkAccount, BulkAccountOuterClass$BulkAccount.BulkAccountBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_FIELD_NUMBER = 4;
    private static final BulkAccountOuterClass$BulkAccount DEFAULT_INSTANCE;
    private static volatile Parser<BulkAccountOuterClass$BulkAccount> PARSER = null;
    public static final int STUDENT_FIELD_NUMBER = 2;
    public static final int SUBSCRIPTION_FIELD_NUMBER = 3;
    public static final int TEAM_FIELD_NUMBER = 5;
    public static final int TRIAL_FIELD_NUMBER = 1;
    private BulkAccountOuterClass$Account account_;
    private BulkAccountOuterClass$Student student_;
    private BulkAccountOuterClass$Subscription subscription_;
    private BulkAccountOuterClass$Team team_;
    private BulkAccountOuterClass$Trial trial_;

    private BulkAccountOuterClass$BulkAccount() {
    }

    private void clearAccount() {
        this.account_ = null;
    }

    private void clearStudent() {
        this.student_ = null;
    }

    private void clearSubscription() {
        this.subscription_ = null;
    }

    private void clearTeam() {
        this.team_ = null;
    }

    private void clearTrial() {
        this.trial_ = null;
    }

    public static BulkAccountOuterClass$BulkAccount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAccount(BulkAccountOuterClass$Account value) {
        value.getClass();
        BulkAccountOuterClass$Account current = this.account_;
        if (current == null || current == BulkAccountOuterClass$Account.getDefaultInstance()) {
            this.account_ = value;
            return;
        }
        this.account_ = (BulkAccountOuterClass$Account)((BulkAccountOuterClass$Account.AccountBuilder)
                BulkAccountOuterClass$Account.newBuilder(this.account_).mergeFrom(
                        value)).buildPartial();
    }

    private void mergeStudent(BulkAccountOuterClass$Student value) {
        value.getClass();
        BulkAccountOuterClass$Student current = this.student_;
        if (current == null || current == BulkAccountOuterClass$Student.getDefaultInstance()) {
            this.student_ = value;
            return;
        }
        this.student_ = (BulkAccountOuterClass$Student)((BulkAccountOuterClass$Student.StudentBuilder)
                BulkAccountOuterClass$Student.newBuilder(this.student_).mergeFrom(
                        value)).buildPartial();
    }

    private void mergeSubscription(BulkAccountOuterClass$Subscription value) {
        value.getClass();
        BulkAccountOuterClass$Subscription current = this.subscription_;
        if (current == null || current == BulkAccountOuterClass$Subscription.getDefaultInstance()) {
            this.subscription_ = value;
            return;
        }
        this.subscription_ = (BulkAccountOuterClass$Subscription)((BulkAccountOuterClass$Subscription.Builder)
                BulkAccountOuterClass$Subscription.newBuilder(this.subscription_).mergeFrom(
                        value)).buildPartial();
    }

    private void mergeTeam(BulkAccountOuterClass$Team value) {
        value.getClass();
        BulkAccountOuterClass$Team current = this.team_;
        if (current == null || current == BulkAccountOuterClass$Team.getDefaultInstance()) {
            this.team_ = value;
            return;
        }
        this.team_ = (BulkAccountOuterClass$Team)((BulkAccountOuterClass$Team.TeamBuilder)
                BulkAccountOuterClass$Team.newBuilder(this.team_).mergeFrom(
                        value)).buildPartial();
    }

    private void mergeTrial(BulkAccountOuterClass$Trial value) {
        value.getClass();
        BulkAccountOuterClass$Trial current = this.trial_;
        if (current == null || current == BulkAccountOuterClass$Trial.getDefaultInstance()) {
            this.trial_ = value;
            return;
        }
        this.trial_ = (BulkAccountOuterClass$Trial)((BulkAccountOuterClass$Trial.TrialBuilder)
                BulkAccountOuterClass$Trial.newBuilder(this.trial_).mergeFrom(
                        value)).buildPartial();
    }

    public static BulkAccountOuterClass$BulkAccount.BulkAccountBuilder newBuilder() {
        return (BulkAccountOuterClass$BulkAccount.BulkAccountBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static BulkAccountOuterClass$BulkAccount.BulkAccountBuilder newBuilder(BulkAccountOuterClass$BulkAccount prototype) {
        return (BulkAccountOuterClass$BulkAccount.BulkAccountBuilder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BulkAccountOuterClass$BulkAccount parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$BulkAccount parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(ByteString data,
                                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(byte[] data,
                                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BulkAccountOuterClass$BulkAccount parseFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<BulkAccountOuterClass$BulkAccount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccount(BulkAccountOuterClass$Account value) {
        value.getClass();
        this.account_ = value;
    }

    private void setStudent(BulkAccountOuterClass$Student value) {
        value.getClass();
        this.student_ = value;
    }

    private void setSubscription(BulkAccountOuterClass$Subscription value) {
        value.getClass();
        this.subscription_ = value;
    }

    private void setTeam(BulkAccountOuterClass$Team value) {
        value.getClass();
        this.team_ = value;
    }

    private void setTrial(BulkAccountOuterClass$Trial value) {
        value.getClass();
        this.trial_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BulkAccountOuterClass$BulkAccount();
            }
            case NEW_BUILDER: {
                return new BulkAccountBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"trial_", "student_", "subscription_", "account_", "team_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BulkAccountOuterClass$BulkAccount> parser = PARSER;
                if (parser == null) {
                    synchronized (BulkAccountOuterClass$BulkAccount.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public BulkAccountOuterClass$Account getAccount() {
        BulkAccountOuterClass$Account account = this.account_;
        return account == null ? BulkAccountOuterClass$Account.getDefaultInstance() : account;
    }

    public BulkAccountOuterClass$Student getStudent() {
        BulkAccountOuterClass$Student student = this.student_;
        return student == null ? BulkAccountOuterClass$Student.getDefaultInstance() : student;
    }

    public BulkAccountOuterClass$Subscription getSubscription() {
        BulkAccountOuterClass$Subscription subscription = this.subscription_;
        return subscription == null ? BulkAccountOuterClass$Subscription.getDefaultInstance() : subscription;
    }

    public BulkAccountOuterClass$Team getTeam() {
        BulkAccountOuterClass$Team team = this.team_;
        return team == null ? BulkAccountOuterClass$Team.getDefaultInstance() : team;
    }

    public BulkAccountOuterClass$Trial getTrial() {
        BulkAccountOuterClass$Trial trial = this.trial_;
        return trial == null ? BulkAccountOuterClass$Trial.getDefaultInstance() : trial;
    }

    public boolean hasAccount() {
        return this.account_ != null;
    }

    public boolean hasStudent() {
        return this.student_ != null;
    }

    public boolean hasSubscription() {
        return this.subscription_ != null;
    }

    public boolean hasTeam() {
        return this.team_ != null;
    }

    public boolean hasTrial() {
        return this.trial_ != null;
    }

    public static final class BulkAccountBuilder extends GeneratedMessageLite.Builder<BulkAccountOuterClass$BulkAccount, BulkAccountOuterClass$BulkAccount.BulkAccountBuilder> implements MessageLiteOrBuilder {
        private BulkAccountBuilder() {
            super(BulkAccountOuterClass$BulkAccount.DEFAULT_INSTANCE);
        }
    }

    static {
        BulkAccountOuterClass$BulkAccount instance = new BulkAccountOuterClass$BulkAccount();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BulkAccountOuterClass$BulkAccount.class, instance);
    }
}
