package cryptography.debuginfo;

import app.di.ServiceLocator;

import aw.Intrinsics;

import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;

import dx.Json;
import dx.JsonElementKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;

import mv.MapsKt;

import yw.SerializationStrategy;

public abstract class EncryptErrorDebugMapper {

    /**
     * Encrypt counterpart of the decrypt mapper; shares its value conversion so both maps hold the
     * same kinds of values.
     */
    public static final Map toDebugMap(RemoteEncryptErrorDebugInfo remoteEncryptErrorDebugInfo) {
        Intrinsics.g(remoteEncryptErrorDebugInfo, "<this>");
        Json json = ServiceLocator.instance.getJsonRelaxed();
        json.a();
        Map fields = JsonElementKt.j(json.e((SerializationStrategy) RemoteEncryptErrorDebugInfo.Companion.serializer(), remoteEncryptErrorDebugInfo));
        // Sized up front for the field count and keeps field order.
        Map result = (Map) (new LinkedHashMap(MapsKt.e(fields.size())));

        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            result.put(entry.getKey(), DecryptErrorDebugMapper.toPlainValue((JsonElement) entry.getValue()));
        }

        return result;
    }
}
