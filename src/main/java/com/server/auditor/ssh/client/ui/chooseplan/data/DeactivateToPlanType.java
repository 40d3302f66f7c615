/*
 * Defines a closed set of two singleton targets, DeactivateToPro and DeactivateToStarter, that can
 * travel both as Android Parcelables and through kotlinx.serialization. Each object writes one int
 * to a parcel, and its Creator consumes that int and hands back the shared INSTANCE, so a round
 * trip yields the same object. The companion builds a polymorphic SealedClassSerializer over both
 * objects, while each object also lazily caches its own ObjectSerializer. The serial name strings
 * must match between the companion and each object.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public interface DeactivateToPlanType extends Parcelable {
    /**
     * Gives the interface a Companion so callers can write
     * DeactivateToPlanType.Companion.serializer() to get the sealed serializer covering both
     * objects.
     */
    public static final SerializerCompanion Companion = SerializerCompanion.instance;

    @Serializable
    public final class DeactivateToPro implements DeactivateToPlanType {
        /**
         * The only instance: the constructor is private, and the Creator returns this object
         * instead of allocating a new one.
         */
        public static final DeactivateToPro INSTANCE = new DeactivateToPro();
        /**
         * Parcelable requires a static field named CREATOR, which Android uses to rebuild the
         * object when reading a parcel.
         */
        public static final Parcelable.Creator<DeactivateToPro> CREATOR = new ProCreator();
        /**
         * Built on the first call to serializer(). PUBLICATION mode lets concurrent callers each
         * build one, but all of them see the first value stored; that is harmless because every
         * build uses the same arguments.
         */
        private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
            return new ObjectSerializer("com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType.DeactivateToPro", INSTANCE, new Annotation[0]);
        });
        public static final int $stable = 8;

        private DeactivateToPro() {
        }

        public static final class ProCreator implements Parcelable.Creator<DeactivateToPro> {
            @Override // android.os.Parcelable.Creator
            public final DeactivateToPro createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the marker int written by writeToParcel so the parcel's read position
                // stays in step with the writer; the value itself is not checked.
                parcel.readInt();
                return DeactivateToPro.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final DeactivateToPro[] newArray(int i) {
                return new DeactivateToPro[i];
            }
        }

        private final KSerializer cachedSerializer() {
            return (KSerializer) cachedSerializerDelegate.getValue();
        }

        public final KSerializer serializer() {
            return cachedSerializer();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int i) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Writes a placeholder int even though the object has no state, because the matching
            // readInt in ProCreator expects exactly one int here.
            dest.writeInt(1);
        }

        @Override
        public String toString() {
            return "DeactivateToPro";
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every
            // DeactivateToPro as equal.
            return 2067386979;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equal to any DeactivateToPro, not only the same reference.
            return !(other instanceof DeactivateToPro) ? false : true;
        }
    }

    public final class SerializerCompanion {
        static final SerializerCompanion instance = new SerializerCompanion();

        private SerializerCompanion() {
        }

        /**
         * Builds a new SealedClassSerializer on every call instead of caching it. The KClass array
         * and the serializer array are matched by position, so Pro comes first in both and Starter
         * second, and each serial name must equal the one in that object's cached serializer.
         */
        public final KSerializer serializer() {
            return new SealedClassSerializer("com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType", Reflection.getOrCreateKotlinClass(DeactivateToPlanType.class), new KClass[]{Reflection.getOrCreateKotlinClass(DeactivateToPro.class), Reflection.getOrCreateKotlinClass(DeactivateToStarter.class)}, new KSerializer[]{new ObjectSerializer("com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType.DeactivateToPro", DeactivateToPro.INSTANCE, new Annotation[0]), new ObjectSerializer("com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType.DeactivateToStarter", DeactivateToStarter.INSTANCE, new Annotation[0])}, new Annotation[0]);
        }
    }

    @Serializable
    public final class DeactivateToStarter implements DeactivateToPlanType {
        public static final DeactivateToStarter INSTANCE = new DeactivateToStarter();
        public static final Parcelable.Creator<DeactivateToStarter> CREATOR = new StarterCreator();
        private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> {
            return new ObjectSerializer("com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType.DeactivateToStarter", INSTANCE, new Annotation[0]);
        });
        public static final int $stable = 8;

        private DeactivateToStarter() {
        }

        public static final class StarterCreator implements Parcelable.Creator<DeactivateToStarter> {
            @Override // android.os.Parcelable.Creator
            public final DeactivateToStarter createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same pairing as in DeactivateToPro: it reads the single int that writeToParcel
                // wrote and returns the shared INSTANCE.
                parcel.readInt();
                return DeactivateToStarter.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final DeactivateToStarter[] newArray(int i) {
                return new DeactivateToStarter[i];
            }
        }

        private final KSerializer cachedSerializer() {
            return (KSerializer) cachedSerializerDelegate.getValue();
        }

        public final KSerializer serializer() {
            return cachedSerializer();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int i) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Must stay exactly one int to match StarterCreator's readInt.
            dest.writeInt(1);
        }

        @Override
        public String toString() {
            return "DeactivateToStarter";
        }

        @Override
        public int hashCode() {
            // A constant hash that matches equals treating every DeactivateToStarter as equal.
            return 1828754757;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof DeactivateToStarter) ? false : true;
        }
    }
}
