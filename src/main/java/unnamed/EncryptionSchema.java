package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the sign-in protocol: the encryption schema of a team's or an account's shared data.
 * A number this client does not know reads as UNRECOGNIZED.
 */
public enum EncryptionSchema implements Internal.EnumLite {
    v3(0),
    v5(1),
    UNRECOGNIZED(-1);

    private final int number;

    EncryptionSchema(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    public static EncryptionSchema forNumber(int value) {
        switch (value) {
            case 0:
                return v3;
            case 1:
                return v5;
            default:
                return null;
        }
    }
}
