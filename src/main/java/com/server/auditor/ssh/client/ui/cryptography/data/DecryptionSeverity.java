/*
 * Defines a two-valued severity, Fatal or Recoverable, that kotlinx.serialization can encode; the
 * Companion hands out a single serializer that is built lazily and then shared by every caller.
 */
package com.server.auditor.ssh.client.ui.cryptography.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public enum DecryptionSeverity {
    Fatal,
    Recoverable;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but only the first stored
     * result is returned from then on.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

    // Builds the serializer for this enum on first use.
    private static final KSerializer createSerializer() {
        // The serial name is the fully qualified enum name, and constants are encoded by their
        // names, so renaming a constant changes its encoded form.
        return EnumsKt.createSimpleEnumSerializer("com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity", values());
    }

    public static final class Companion {
        private Companion() {
        }

        private final KSerializer getCachedSerializer() {
            return (KSerializer) DecryptionSeverity.cachedSerializerDelegate.getValue();
        }

        /**
         * This constructor ignores its marker and only delegates to the private one; the static
         * Companion field passes null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return getCachedSerializer();
        }
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
