/*
 * Parses JSON text with Gson and returns its structure with values replaced by descriptions, never
 * the values themselves. parseJsonOrError hands the parsed root to parseElement, which dispatches
 * to parseObject, parseArray, parsePrimitive or parseNull; objects and arrays recurse back into
 * parseElement for each child. The result is a nested tree of maps, lists and strings, or the
 * string Cannot parse JSON when Gson rejects the text.
 */
package app.ssh;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class JsonTreeParser {
    public static final Companion Companion = new Companion(null);

    public JsonTreeParser() {
    }

    /**
     * Turns an array into a map keyed by Integer position, so [true, null] becomes {0=value is
     * Boolean, 1=value is null}; an empty array gives an empty map.
     */
    private final Map parseArray(JsonArray jsonArray) {
        Iterable $this$mapIndexed$iv$iv = (Iterable) jsonArray;
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv$iv, 10));
        int nextIndex = 0;

        for (Object element : $this$mapIndexed$iv$iv) {
            int index$iv = nextIndex++;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index$iv < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Object pair = TuplesKt.to(index$iv, this.parseElement((JsonElement) element));
            destination$iv$iv.add(pair);
        }

        Iterable src$iv = (Iterable) ((List) destination$iv$iv);
        return MapsKt.toMap(src$iv);
    }

    private final Object parsePrimitive(JsonPrimitive jsonPrimitive) {
        Object result;
        boolean isNumber = jsonPrimitive.isNumber();
        boolean isBoolean = jsonPrimitive.isBoolean();
        boolean isString = jsonPrimitive.isString();
        // Strings report only their length in UTF-16 units, so "abc" yields the list [value is
        // String, length = 3]; numbers and booleans yield just their kind.
        if (isNumber) {
            result = "value is Number";
        } else if (isBoolean) {
            result = "value is Boolean";
        } else if (isString) {
            result = CollectionsKt.listOf("value is String", "length = " + jsonPrimitive.getAsString().length());
        } else {
            result = "value is Unknown";
        }

        return result;
    }

    private final Object parseNull(JsonNull jsonNull) {
        return "value is null";
    }

    private final Map parseObject(JsonObject jsonObject) {
        Set entriesInternal$iv = jsonObject.entrySet();
        Intrinsics.checkNotNullExpressionValue(entriesInternal$iv, "entrySet(...)");
        Iterable $this$map$iv$iv = (Iterable) entriesInternal$iv;
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault($this$map$iv$iv, 10)), 16);
        // LinkedHashMap keeps keys in the order Gson iterates the object's entries.
        Map destination = new LinkedHashMap(capacity);

        for (Object item$iv$iv$iv : $this$map$iv$iv) {
            Map.Entry it = (Map.Entry) item$iv$iv$iv;
            Intrinsics.checkNotNull(it);
            String key = (String) it.getKey();
            JsonElement value = (JsonElement) it.getValue();
            Intrinsics.checkNotNull(value);
            Pair pair = TuplesKt.to(key, this.parseElement(value));
            destination.put(pair.getFirst(), pair.getSecond());
        }

        return destination;
    }

    private final Object parseElement(JsonElement jsonElement) {
        Object result;
        boolean isJsonPrimitive = jsonElement.isJsonPrimitive();
        boolean isJsonObject = jsonElement.isJsonObject();
        boolean isJsonArray = jsonElement.isJsonArray();
        boolean isJsonNull = jsonElement.isJsonNull();
        // The first true flag wins, checked in the order primitive, object, array, null; anything
        // else is reported as value is Unknown.
        if (isJsonPrimitive) {
            JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
            Intrinsics.checkNotNullExpressionValue(primitive, "getAsJsonPrimitive(...)");
            result = this.parsePrimitive(primitive);
        } else if (isJsonObject) {
            JsonObject object = jsonElement.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(object, "getAsJsonObject(...)");
            result = this.parseObject(object);
        } else if (isJsonArray) {
            JsonArray array = jsonElement.getAsJsonArray();
            Intrinsics.checkNotNullExpressionValue(array, "getAsJsonArray(...)");
            result = this.parseArray(array);
        } else if (isJsonNull) {
            JsonNull jsonNull = jsonElement.getAsJsonNull();
            Intrinsics.checkNotNullExpressionValue(jsonNull, "getAsJsonNull(...)");
            result = this.parseNull(jsonNull);
        } else {
            result = "value is Unknown";
        }

        return result;
    }

    /**
     * For example {"n":1,"s":"hi"} gives a map from n to value is Number and from s to the list
     * value is String, length = 2.
     */
    public final Object parseJsonOrError(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");

        try {
            // Malformed text makes Gson throw JsonSyntaxException, a JsonParseException subtype,
            // which becomes the error string; other exceptions are not caught.
            JsonElement parsed = JsonParser.parseString(jsonString);
            Intrinsics.checkNotNull(parsed);
            JsonElement jsonElement = parsed;
            return this.parseElement(jsonElement);
        } catch (JsonParseException exception) {
            return "Cannot parse JSON";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
