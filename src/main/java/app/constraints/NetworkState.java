/*
 * Holds an immutable snapshot of five network flags (connected, validated, metered, not roaming,
 * blocked) and compares snapshots by value. No instance is ever modified. copy builds a fresh
 * state from five explicit values, and copyDefaults uses a bit mask to choose which values to
 * carry over from an existing state before it delegates to copy. equals, hashCode and toString all
 * cover the same five flags, so equal snapshots always hash alike.
 */
package app.constraints;

public final class NetworkState {

    /* Fields */

    private final boolean isConnected;

    private final boolean isValidated;

    private final boolean isMetered;

    private final boolean isNotRoaming;

    private final boolean isBlocked;

    /* Factory */

    public NetworkState(boolean isConnected,
                        boolean isValidated,
                        boolean isMetered,
                        boolean isNotRoaming,
                        boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    // Each set bit in defaultsMask keeps the state's current value instead of the argument.
    public static NetworkState copyDefaults(NetworkState state,
                                            boolean isConnected,
                                            boolean isValidated,
                                            boolean isMetered,
                                            boolean isNotRoaming,
                                            boolean isBlocked,
                                            int defaultsMask,
                                            Object defaultsMarker) {
        // Bits map in declaration order: 1 is connected, 2 validated, 4 metered, 8 not roaming and
        // 16 blocked. For example, mask 5 (1 | 4) keeps connected and metered from state and takes
        // the other three from the arguments.
        if ((defaultsMask & 1) != 0) {
            isConnected = state.isConnected;
        }

        if ((defaultsMask & 2) != 0) {
            isValidated = state.isValidated;
        }

        if ((defaultsMask & 4) != 0) {
            isMetered = state.isMetered;
        }

        if ((defaultsMask & 8) != 0) {
            isNotRoaming = state.isNotRoaming;
        }

        if ((defaultsMask & 16) != 0) {
            isBlocked = state.isBlocked;
        }

        // The result is a new object, and the passed state is left unchanged.
        return state.copy(isConnected, isValidated, isMetered, isNotRoaming, isBlocked);
    }

    public final boolean getConnected() {
        return isConnected;
    }

    public final boolean getValidated() {
        return isValidated;
    }

    public final boolean getMetered() {
        return isMetered;
    }

    public final boolean getNotRoaming() {
        return isNotRoaming;
    }

    public final boolean getBlocked() {
        return isBlocked;
    }

    public final NetworkState copy(boolean isConnected,
                                   boolean isValidated,
                                   boolean isMetered,
                                   boolean isNotRoaming,
                                   boolean isBlocked) {
        // Always allocates, so two copies with the same values are equal but not identical.
        return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming, isBlocked);
    }

    /* Public */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NetworkState)) {
            return false;
        } else {
            NetworkState networkState = (NetworkState) o;

            // Flags are checked in declaration order, and the first mismatch returns false.
            if (this.isConnected != networkState.isConnected) {
                return false;
            } else if (this.isValidated != networkState.isValidated) {
                return false;
            } else if (this.isMetered != networkState.isMetered) {
                return false;
            } else if (this.isNotRoaming != networkState.isNotRoaming) {
                return false;
            } else {
                return this.isBlocked == networkState.isBlocked;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag is folded in with the multiplier 31, so swapping two flag values generally
        // changes the hash.
        int result = Boolean.hashCode(this.isConnected);
        result = result * 31 + Boolean.hashCode(this.isValidated);
        result = result * 31 + Boolean.hashCode(this.isMetered);
        result = result * 31 + Boolean.hashCode(this.isNotRoaming);
        result = result * 31 + Boolean.hashCode(this.isBlocked);

        return result;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected +
            ", isValidated=" + this.isValidated +
            ", isMetered=" + this.isMetered +
            ", isNotRoaming=" + this.isNotRoaming +
            ", isBlocked=" + this.isBlocked +
            ")";
    }
}
