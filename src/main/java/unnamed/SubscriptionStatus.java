package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the sign-in protocol: the state of a subscription or a trial.
 * A number this client does not know reads as UNRECOGNIZED.
 */
public enum SubscriptionStatus implements Internal.EnumLite {
    STATUS_UNKNOWN(0),
    ACTIVE(1),
    CANCELED(2),
    EXPIRED(3),
    UNRECOGNIZED(-1);

    private final int number;

    SubscriptionStatus(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    public static SubscriptionStatus forNumber(int value) {
        switch (value) {
            case 0:
                return STATUS_UNKNOWN;
            case 1:
                return ACTIVE;
            case 2:
                return CANCELED;
            case 3:
                return EXPIRED;
            default:
                return null;
        }
    }
}
