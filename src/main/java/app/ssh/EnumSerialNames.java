/*
 * Caches, per enum class, reflective lookups between enum constants and their kotlinx SerialName
 * annotations. Three shared maps are filled together by loadEnumNames the first time any lookup
 * meets a class: constant to serial name, constant name to constant, and serial name to constant.
 * Each public lookup checks only its own map for the class, loads if the class is absent, then
 * reads from that map.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.SerialName;

public final class EnumSerialNames {
    public static final EnumSerialNames INSTANCE = new EnumSerialNames();
    /**
     * Holds only annotated constants, so an unannotated constant has no entry and getSerialName
     * returns null for it.
     */
    private static final Map<Class<? extends Enum<?>>, Map<Enum<?>, String>> serialNamesByEnum = new LinkedHashMap<>();
    private static final Map<Class<? extends Enum<?>>, Map<String, Enum<?>>> constantsByName = new LinkedHashMap<>();
    private static final Map<Class<? extends Enum<?>>, Map<String, Enum<?>>> enumsBySerialName = new LinkedHashMap<>();
    public static final int VERSION = 8;

    private EnumSerialNames() {
    }

    private final void loadEnumNames(Class enumClass) {
        try {
            // getEnumConstants returns null for a class that is not an enum, which makes
            // checkNotNull throw.
            Enum[] enumConstants = (Enum[]) enumClass.getEnumConstants();
            Intrinsics.checkNotNull(enumConstants);

            List names = new ArrayList();
            for (Enum constant : enumConstants) {
                Intrinsics.checkNotNull(constant);
                Class declaringClass = constant.getDeclaringClass();
                Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");

                // Enum constants are public static fields named after the constant, so getField
                // finds each one and exposes its annotations.
                Field field = declaringClass.getField(constant.name());
                SerialName annotation = field.getAnnotation(SerialName.class);

                String serialName = annotation != null ? annotation.value() : null;
                Pair entry = serialName != null ? TuplesKt.to(constant, serialName) : null;

                if (entry != null) {
                    names.add(entry);
                }
            }

            serialNamesByEnum.put(enumClass,
                    MapsKt.toMap(names));

            Map target = constantsByName;
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(enumConstants.length), 16);
            Map map = new LinkedHashMap(capacity);

            for (Enum constant : enumConstants) {
                map.put(constant.name(), constant);
            }

            target.put(enumClass, map);
            target = enumsBySerialName;
            capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10)), 16);
            map = new LinkedHashMap(capacity);

            // Each pair is flipped to serial name first; if two constants share a serial name, the
            // later constant overwrites the earlier one.
            for (Object element$iv : names) {
                Pair pair = (Pair) element$iv;
                Pair swapped = TuplesKt.to(pair.getSecond(), pair.getFirst());
                map.put(swapped.getFirst(), swapped.getSecond());
            }

            target.put(enumClass, map);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Despite the parameter name, the key is the constant's name() as declared in code, read from
     * constantsByName; a constant FOO annotated as foo is found by FOO, not by foo.
     */
    public final Enum findEnumBySerialName(Class declaringClass,
                                           String serialName) {
        Intrinsics.checkNotNullParameter(declaringClass, "declaringClass");
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Map map$iv = constantsByName;
        Object namesForType = map$iv.get(declaringClass);
        if (namesForType == null) {
            loadEnumNames(declaringClass);
            Unit unit = Unit.INSTANCE;
        }

        map$iv = constantsByName.get(declaringClass);
        Intrinsics.checkNotNull(map$iv);
        return (Enum) map$iv.get(serialName);
    }

    /**
     * Looks up by the SerialName annotation value; unannotated constants cannot be found here, and
     * an unknown name gives null.
     */
    public final Enum findEnumByMappedName(Class declaringClass,
                                           String serialName) {
        Intrinsics.checkNotNullParameter(declaringClass, "declaringClass");
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Map map$iv = enumsBySerialName;
        Object namesForType = map$iv.get(declaringClass);
        if (namesForType == null) {
            loadEnumNames(declaringClass);
            Unit unit = Unit.INSTANCE;
        }

        map$iv = enumsBySerialName.get(declaringClass);
        Intrinsics.checkNotNull(map$iv);
        return (Enum) map$iv.get(serialName);
    }

    public final String getSerialName(Enum enum_) {
        Intrinsics.checkNotNullParameter(enum_, "enum");
        // getDeclaringClass maps a constant that has its own body back to its enum class, so the
        // cache keeps one key per enum.
        Class declaringClass = enum_.getDeclaringClass();
        Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
        Map map$iv = serialNamesByEnum;
        Object namesForType = map$iv.get(declaringClass);
        if (namesForType == null) {
            loadEnumNames(declaringClass);
            Unit unit = Unit.INSTANCE;
        }

        map$iv = serialNamesByEnum.get(declaringClass);
        Intrinsics.checkNotNull(map$iv);
        return (String) map$iv.get(enum_);
    }

    // rethrows checked reflection exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
