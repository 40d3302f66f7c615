/*
 * Carries a nullable object type string and two nullable Long ids, one local and one remote, and
 * moves them through both kotlinx.serialization and Android Parcel. The nested $serializer maps
 * the fields to the keys "object_set", "local_id" and "id". It decodes them either in one ordered
 * pass or by element index, collecting a presence bitmask that the synthetic constructor uses to
 * null out absent fields. The Parcel path writes the string first, then for each id a 0/1 presence
 * int followed by the long when present, and Creator reads back in that same order.
 */
package com.server.auditor.ssh.client.synchronization.api.models.bulk;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class ProblematicObject implements Parcelable {

    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<ProblematicObject> CREATOR = new ProblematicObject.Creator();
    public static final int $stable;
    private final String objectType;
    private final Long localId;
    private final Long remoteId;

    static {
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both encoding and decoding go through this single shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the generated deserializer; bits in seen0 mark which fields were present.
    public ProblematicObject(int seen0, String objectType, Long localId, Long remoteId, SerializationConstructorMarker serializationConstructorMarker) {
        // Each unset bit forces its field to null even if an argument was passed. For example,
        // seen0 = 5 (bits 1 and 4) keeps objectType and remoteId and leaves localId null.
        if ((seen0 & 1) == 0) {
            this.objectType = null;
        } else {
            this.objectType = objectType;
        }
        if ((seen0 & 2) == 0) {
            this.localId = null;
        } else {
            this.localId = localId;
        }
        if ((seen0 & 4) == 0) {
            this.remoteId = null;
        } else {
            this.remoteId = remoteId;
        }
    }

    public static void getObjectType$annotations() {
    }

    public static void getLocalId$annotations() {
    }

    public static void getRemoteId$annotations() {
    }

    public ProblematicObject() {
        // Mask 7 sets all three bits, so every field falls back to null, the same result as
        // passing three nulls directly.
        this(null, null, null, 7, null);
    }

    public ProblematicObject(String objectType, Long localId, Long remoteId) {
        this.objectType = objectType;
        this.localId = localId;
        this.remoteId = remoteId;
    }

    // Bits in mask select which arguments fall back to null.
    public ProblematicObject(String objectType, Long localId, Long remoteId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces only localId with null and keeps the other two arguments as
        // given.
        this((mask & 1) != 0 ? null : objectType, (mask & 2) != 0 ? null : localId, (mask & 4) != 0 ? null : remoteId);
    }

    public final Long getLocalId() {
        return this.localId;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    public final Long getRemoteId() {
        return this.remoteId;
    }

    public static final void write$Self$Termius_app_googleProductionRelease(ProblematicObject self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A null field is treated as a default and omitted unless the format asks for defaults.
        // Because every element is optional, a decoder sees the missing key and rebuilds the null,
        // so the round trip stays consistent.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.objectType != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.objectType);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.localId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, self.localId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.remoteId != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, self.remoteId);
        }
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors or other special contents are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.objectType);
        Long localIdValue = this.localId;
        // A presence int precedes each id so that null can be told apart from a real value.
        // createFromParcel must read the fields in exactly this order: string, int, optional long,
        // int, optional long.
        if (localIdValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(localIdValue.longValue());
        }
        Long remoteIdValue = this.remoteId;
        if (remoteIdValue == null) {
            parcel.writeInt(0);
            // Returns early when the remote id is null, so nothing follows its 0 marker.
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(remoteIdValue.longValue());
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // Element indices 0, 1 and 2 follow the field order used in write$Self and
            // deserialize, so any reordering must keep all three aligned. Passing true to
            // addElement marks each key optional, which lets input omit any of them.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.server.auditor.ssh.client.synchronization.api.models.bulk.ProblematicObject",
                    INSTANCE, 3);
            pluginDescriptor.addElement("object_set", true);
            pluginDescriptor.addElement("local_id", true);
            pluginDescriptor.addElement("id", true);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public final ProblematicObject deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format promises elements in declaration order, all three are read straight
            // through and seen is set to 7, so every field is taken as present.
            boolean sequential = input.decodeSequentially();
            String objectType = null;
            Long remoteId;
            Long localId;
            int seen;
            if (sequential) {
                objectType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                localId = input.decodeNullableSerializableElement(descriptor, 1, longSerializer, null);
                remoteId = input.decodeNullableSerializableElement(descriptor, 2, longSerializer, null);
                seen = 7;
            } else {
                boolean reading = true;
                seen = 0;
                localId = null;
                remoteId = null;
                // Reads element indices until -1 signals the end of the structure. Each known
                // index stores its value, passing the previous value along in case a key repeats,
                // and sets its presence bit. Any other index throws UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                remoteId = input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, remoteId);
                                seen |= 4;
                                continue;
                            }
                            localId = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, localId);
                            seen |= 2;
                            continue;
                        }
                        objectType = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, objectType);
                        seen |= 1;
                        continue;
                    }
                    reading = false;
                }
            }
            input.endStructure(descriptor);
            // For example, input with only "id" yields seen = 4, giving an object with remoteId
            // set and the other two fields null.
            return new ProblematicObject(seen, objectType, localId, remoteId, null);
        }

        public final void serialize(Encoder encoder, ProblematicObject value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ProblematicObject.write$Self$Termius_app_googleProductionRelease(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of any other class fails at the
            // cast.
            serialize(encoder, (ProblematicObject) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The serializers are returned in descriptor order (index 0 string, 1 and 2 long),
            // each wrapped as nullable to match the nullable fields.
            KSerializer objectTypeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{objectTypeSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Delegates to the interface default because the class has no type parameters.
            return GeneratedSerializer.super.typeParametersSerializers();
        }
    }

    public static final class Creator implements Parcelable.Creator<ProblematicObject> {
        @Override
        public final ProblematicObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the local id's marker and value are read
            // before the remote id's, mirroring writeToParcel. A 0 marker skips the long read and
            // yields null.
            return new ProblematicObject(parcel.readString(),
                    parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
        }

        @Override
        public final ProblematicObject[] newArray(int size) {
            // The new array holds only nulls; the platform fills it when unparceling arrays.
            return new ProblematicObject[size];
        }
    }
}
