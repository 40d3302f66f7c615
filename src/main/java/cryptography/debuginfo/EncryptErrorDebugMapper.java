/*
 * Converts remote encrypt-error debug info into a map of plain values, exactly as the decrypt
 * mapper does. The object is encoded with the shared relaxed Json instance into a JSON object.
 * Each field then goes through DecryptErrorDebugMapper.toPlainValue into a LinkedHashMap, so
 * nested objects become JSON text and numbers become Long or Double.
 */
package cryptography.debuginfo;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.MapsKt;

import kotlinx.serialization.SerializationStrategy;

public abstract class EncryptErrorDebugMapper {

    public static final Map toDebugMap(RemoteEncryptErrorDebugInfo remoteEncryptErrorDebugInfo) {
        Intrinsics.checkNotNullParameter(remoteEncryptErrorDebugInfo, "<this>");
        Json json = ServiceLocator.instance.getJsonRelaxed();
        json.getSerializersModule();
        Map fields = JsonElementKt.getJsonObject(json.encodeToJsonElement((SerializationStrategy) RemoteEncryptErrorDebugInfo.Companion.serializer(), remoteEncryptErrorDebugInfo));
        // mapCapacity sizes the map for the known field count, so filling it does not force
        // rehashing.
        Map result = (Map) (new LinkedHashMap(MapsKt.mapCapacity(fields.size())));

        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            result.put(entry.getKey(), DecryptErrorDebugMapper.toPlainValue((JsonElement) entry.getValue()));
        }

        return result;
    }
}
