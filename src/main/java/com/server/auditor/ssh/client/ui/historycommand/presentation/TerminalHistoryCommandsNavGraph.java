/*
 * Declares a serializable, parcelable navigation destination type for the terminal history
 * commands screen, with History as its single destination. History is a singleton that parcels as
 * one marker int and serializes through an ObjectSerializer, so its serialized form carries no
 * fields. SerializerFactory builds a SealedClassSerializer that maps the interface's serial name
 * to that one subclass, which is how polymorphic serialization resolves History.
 */
package com.server.auditor.ssh.client.ui.historycommand.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
interface TerminalHistoryCommandsNavGraph extends Parcelable {

    public static final SerializerFactory Companion = SerializerFactory.INSTANCE;

    @Serializable
    public static final class History implements TerminalHistoryCommandsNavGraph {
        
        public static final History INSTANCE = new History();
        /**
         * Holds History's serializer; created on first access through the lazy set up in the
         * static block and then reused.
         */
        private static final Lazy cachedSerializer$delegate;
        public static final Parcelable.Creator<History> CREATOR = new HistoryCreator();
        public static final int $stable = 8;

        private History() {
        }

        private static final KSerializer createCachedSerializer() {
            return new ObjectSerializer("com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsNavGraph.History", INSTANCE, new Annotation[0]);
        }

        private final KSerializer get_cachedSerializer() {
            return (KSerializer) cachedSerializer$delegate.getValue();
        }

        public final KSerializer serializer() {
            return get_cachedSerializer();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(1);
        }

        static {
            // PUBLICATION mode lets concurrent first calls each build a serializer, but only one
            // value is stored and returned afterwards; every build here is equivalent.
            cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> createCachedSerializer());
        }

        @Override
        public String toString() {
            return "History";
        }

        @Override
        public int hashCode() {
            // The hash is a constant and equals accepts any History, so all History values compare
            // equal and hash alike.
            return 957739977;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof History)) {
                return false;
            }
            return true;
        }

        public static final class HistoryCreator implements android.os.Parcelable.Creator {
            @Override
            public final History createFromParcel(Parcel parcel) {
                // Consumes the marker int written by writeToParcel, then returns the singleton
                // rather than a new object.
                parcel.readInt();
                return History.INSTANCE;
            }

            @Override
            public final History[] newArray(int size) {
                return new History[size];
            }
        }
    }
    
    public static final class SerializerFactory {
        static final SerializerFactory INSTANCE = new SerializerFactory();
        private SerializerFactory() {
        }
        public KSerializer serializer() {
            // Subclass classes and serializers are paired by array index, and the serial name
            // strings must match History's own serializer; a new destination needs an entry in
            // both arrays. A new SealedClassSerializer is built on every call.
            return new SealedClassSerializer("com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsNavGraph", Reflection.getOrCreateKotlinClass(TerminalHistoryCommandsNavGraph.class), new KClass[]{Reflection.getOrCreateKotlinClass(History.class)}, new KSerializer[]{new ObjectSerializer("com.server.auditor.ssh.client.ui.historycommand.presentation.TerminalHistoryCommandsNavGraph.History", History.INSTANCE, new Annotation[0])}, new Annotation[0]);
        }
    }
}
