/*
 * Pairs one FieldCryptor for remote annotations with a TeamCryptors set and manages them as a
 * unit: callers fetch either part through its getters, and closing this object closes both. It
 * behaves as a value type, with equality, hashing and the string form all derived from the two
 * held parts.
 */
package app.crypto2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationCryptors implements AutoCloseable {
    @NotNull
    private final FieldCryptor remoteAnnotationCryptor;

    @NotNull
    private final TeamCryptors teamAnnotationCryptors;

    public AnnotationCryptors(@NotNull FieldCryptor remoteAnnotationCryptor, @NotNull TeamCryptors teamAnnotationCryptors) {
        Intrinsics.checkNotNullParameter(remoteAnnotationCryptor, "remoteAnnotationCryptor");
        Intrinsics.checkNotNullParameter(teamAnnotationCryptors, "teamAnnotationCryptors");
        this.remoteAnnotationCryptor = remoteAnnotationCryptor;
        this.teamAnnotationCryptors = teamAnnotationCryptors;
    }

    @NotNull
    public final FieldCryptor getRemoteAnnotationCryptor() {
        return this.remoteAnnotationCryptor;
    }

    @NotNull
    public final TeamCryptors getTeamAnnotationCryptors() {
        return this.teamAnnotationCryptors;
    }

    @Override
    public void close() {
        // The finally block makes sure the team cryptors are closed even when closing the remote
        // cryptor throws; that exception still propagates after the second close.
        try {
            remoteAnnotationCryptor.close();
        } finally {
            this.teamAnnotationCryptors.close();
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotationCryptors)) {
            return false;
        }
        AnnotationCryptors annotationCryptors = (AnnotationCryptors) other;
        if (!Intrinsics.areEqual(this.remoteAnnotationCryptor, annotationCryptors.remoteAnnotationCryptor)) {
            return false;
        }
        return Intrinsics.areEqual(this.teamAnnotationCryptors, annotationCryptors.teamAnnotationCryptors);
    }

    @NotNull
    public final FieldCryptor getRemoteCryptor() {
        return this.remoteAnnotationCryptor;
    }

    @Override
    public int hashCode() {
        // Combines the two part hashes as remote * 31 + team, so objects that are equal under
        // equals produce the same hash.
        return this.remoteAnnotationCryptor.hashCode() * 31 + this.teamAnnotationCryptors.hashCode();
    }

    @NotNull
    public final TeamCryptors getTeamCryptors() {
        return this.teamAnnotationCryptors;
    }

    @NotNull
    @Override
    public String toString() {
        return "AnnotationCryptors(remoteAnnotationCryptor=" + this.remoteAnnotationCryptor + ", teamAnnotationCryptors=" + this.teamAnnotationCryptors + ')';
    }
}
