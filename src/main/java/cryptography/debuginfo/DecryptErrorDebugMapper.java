/*
 * Converts remote decrypt-error debug info into a map of plain Java values. The object is encoded
 * with the shared relaxed Json instance into a JSON object, and toPlainValue converts each field's
 * element. toPlainValue is also reused by the encrypt-side mapper. Results go into a
 * LinkedHashMap, which keeps the order in which the JSON object's entries are iterated.
 */
package cryptography.debuginfo;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.cryptography.data.RemoteDecryptErrorDebugInfo;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.collections.MapsKt;

import kotlinx.serialization.SerializationStrategy;

public abstract class DecryptErrorDebugMapper {

    public static final Object toPlainValue(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        JsonPrimitive primitive;
        if (element instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) element;
        } else {
            primitive = null;
        }
        // Non-primitive elements such as objects and arrays come back as their JSON text; for
        // example, an array of 1 and 2 becomes the string "[1,2]".
        if (primitive == null) {
            return element.toString();
        }
        // JSON null maps to a Java null value in the result map.
        if (primitive instanceof JsonNull) {
            return null;
        }
        // Quoted strings are returned unchanged, so the string "true" stays a String and does not
        // become a Boolean.
        if (true == primitive.isString()) {
            return primitive.getContent();
        }
        // Unquoted primitives are tried as a boolean, then a long, then a double, and otherwise
        // kept as raw content. For example, 42 becomes a Long and 4.2 a Double.
        Object e = JsonElementKt.getBooleanOrNull(primitive);
        if (e == null) {
            e = JsonElementKt.getLongOrNull(primitive);
            if (e == null) {
                e = JsonElementKt.getDoubleOrNull(primitive);
                if (e == null)
                    e = primitive.getContent();
            }
        }
        return e;
    }

    public static final Map toDebugMap(RemoteDecryptErrorDebugInfo remoteDecryptErrorDebugInfo) {
        Intrinsics.checkNotNullParameter(remoteDecryptErrorDebugInfo, "<this>");
        Json json = ServiceLocator.instance.getJsonRelaxed();
        json.getSerializersModule();
        // getJsonObject needs the encoded result to be a JSON object; each of its keys becomes a
        // key in the result map.
        Map fields = JsonElementKt.getJsonObject(json.encodeToJsonElement((SerializationStrategy) RemoteDecryptErrorDebugInfo.Companion.serializer(), remoteDecryptErrorDebugInfo));
        Map result = (Map) (new LinkedHashMap(MapsKt.mapCapacity(fields.size())));

        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            result.put(entry.getKey(), toPlainValue((JsonElement) entry.getValue()));
        }
        return result;
    }
}
