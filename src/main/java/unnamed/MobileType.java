package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the sign-in protocol: the kind of mobile device that signs in.
 * A number this client does not know reads as UNRECOGNIZED.
 */
public enum MobileType implements Internal.EnumLite {
    Google(0),
    UNRECOGNIZED(-1);

    private final int number;

    MobileType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    public static MobileType forNumber(int value) {
        switch (value) {
            case 0:
                return Google;
            default:
                return null;
        }
    }
}
