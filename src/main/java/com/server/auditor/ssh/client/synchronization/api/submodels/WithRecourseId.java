/*
 * Holds one integer id and lets kotlinx.serialization read and write it. The companion returns the
 * single $serializer, whose descriptor lists one optional element, "id". serialize opens a
 * structure and hands the work to write$Self. deserialize reads the fields into a bit mask of
 * which ones were seen, then passes that mask to the serialization constructor, which uses it to
 * fill in the field.
 */
package com.server.auditor.ssh.client.synchronization.api.submodels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class WithRecourseId {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private int id;

    static {
        $stable = 8;
    }

    public WithRecourseId() {
    }

    public static void getId$annotations() {
    }

    // Used by the serializer; bit 0 of seen tells whether "id" was present in the input.
    public WithRecourseId(int seen, int id, SerializationConstructorMarker serializationConstructorMarker) {
        // A set bit keeps the decoded value; otherwise id falls back to 0, so an input with no
        // "id" gives an instance whose id is 0.
        if (1 == (seen & 1)) {
            this.id = id;
        } else {
            this.id = 0;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<WithRecourseId> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final int getId() {
        return this.id;
    }

    protected final void setId(int id) {
        this.id = id;
    }

    public static final void write$Self$Termius_app_googleProductionRelease(WithRecourseId self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // An id of 0 equals the default, so it is written only when shouldEncodeElementDefault
        // returns true; for example, id 5 is always written, while id 0 may be left out.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != 0) {
            output.encodeIntElement(serialDesc, 0, self.id);
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<WithRecourseId> {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the descriptor declares
            // exactly one element.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId", serializer, 1);
            // The true flag marks "id" as optional, which lets deserialize accept input that
            // leaves it out.
            serialDescriptor.addElement("id", true);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.super.typeParametersSerializers();
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The only child serializer is IntSerializer at index 0, in the same order as the
            // descriptor's elements.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, WithRecourseId value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Element writing lives in the static write$Self, with beginStructure and endStructure
            // wrapped around it here.
            WithRecourseId.write$Self$Termius_app_googleProductionRelease(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final WithRecourseId deserialize(Decoder decoder) {
            int id;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // In sequential mode the format delivers every element in descriptor order, so id is
            // read directly and marked as seen without the index loop.
            if (input.decodeSequentially()) {
                id = input.decodeIntElement(serialDesc, 0);
                seen = 1;
            } else {
                int seenInLoop = 0;
                boolean readNext = true;
                id = 0;
                while (readNext) {
                    // decodeElementIndex returns -1 when no elements remain and 0 for "id"; any
                    // other index throws UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        id = input.decodeIntElement(serialDesc, 0);
                        // If "id" appears more than once, the last value wins and bit 0 stays set.
                        seenInLoop |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenInLoop;
            }
            // The structure is closed only after all elements are read, and before the instance is
            // built.
            input.endStructure(serialDesc);
            // The null marker only chooses the serialization constructor overload, which applies
            // the seen mask.
            return new WithRecourseId(seen, id, (SerializationConstructorMarker) null);
        }
    }
}
