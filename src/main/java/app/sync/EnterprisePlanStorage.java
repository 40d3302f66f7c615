/*
 * Persists one EnterprisePlanData value as JSON text in app preferences under a single key. save
 * encodes and writes it, clear removes the key, and load reads and decodes it, so all three work
 * on that one stored string.
 */
package app.sync;

import android.content.SharedPreferences;

import app.di.AppPreferences;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import com.server.auditor.ssh.client.models.EnterprisePlanData;
import kotlinx.serialization.json.Json;
import app.crashreport.Logger2;
import kotlinx.serialization.SerializationException;
import kotlin.text.StringsKt;

public final class EnterprisePlanStorage {
    public static final Companion Companion = new Companion();
    private final AppPreferences insensitiveKeyValueRepository;
    private final Json jsonConverter;

    public EnterprisePlanStorage(AppPreferences insensitiveKeyValueRepository, Json jsonConverter) {
        this.insensitiveKeyValueRepository = insensitiveKeyValueRepository;
        this.jsonConverter = jsonConverter;
    }

    public final void save(EnterprisePlanData enterprisePlanData) {
        Json converter = this.jsonConverter;
        converter.getSerializersModule();
        String encoded = converter.encodeToString(EnterprisePlanData.Companion.serializer(), enterprisePlanData);
        SharedPreferences.Editor edit = this.insensitiveKeyValueRepository.edit();
        edit.putString("KEY_ENTERPRISE_PLAN_DATA", encoded);
        // apply does not block the caller and reports no write failure back.
        edit.apply();
    }

    public final void clear() {
        SharedPreferences.Editor edit = this.insensitiveKeyValueRepository.edit();
        edit.remove("KEY_ENTERPRISE_PLAN_DATA");
        edit.apply();
    }

    public final EnterprisePlanData load() {
        String storedJson = this.insensitiveKeyValueRepository.getString("KEY_ENTERPRISE_PLAN_DATA", null);
        // A missing key or a blank string, such as whitespace only, means no stored plan and
        // returns null without touching the decoder.
        if (storedJson != null && !StringsKt.isBlank(storedJson)) {
            try {
                Json converter = this.jsonConverter;
                converter.getSerializersModule();
                // The nullable serializer lets a stored JSON null decode to null instead of
                // failing.
                return (EnterprisePlanData) converter.decodeFromString(BuiltinSerializersKt.getNullable(EnterprisePlanData.Companion.serializer()), storedJson);
            } catch (SerializationException e) {
                Logger2.INSTANCE.logException(e);
                throw e;
            } catch (IllegalArgumentException e) {
                Logger2.INSTANCE.logException(e);
                throw e;
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
