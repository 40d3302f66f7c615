/*
 * Reads and writes an ApiKey as four UTF-8 byte entries in a KeyValueStorage, one per field, each
 * under a fixed hex-string key. write stores every field, with null stored as empty bytes, or
 * removes all four entries when the key is null. read rebuilds the ApiKey only when all four
 * entries are non-empty. A partly filled set makes read return null and pass a MigrationException
 * carrying only the four lengths to Logger2. save and saveApiKey both delegate to write on the
 * single instance, so all three write paths store the same layout.
 */
package app.storage.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.crashreport.Logger2;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import keystore.KeyValueStorage;

public final class ApiKeyStore {
    public static final ApiKeyStore INSTANCE = new ApiKeyStore();

    private ApiKeyStore() {
    }

    @Nullable
    public final ApiKey read(
            @NonNull KeyValueStorage keyValueStorage
    ) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        // An absent entry defaults to empty bytes, so a missing entry and a stored empty string
        // look the same in the checks below.
        String str = new String(
                keyValueStorage.get("6170695F617574686F72697A6174696F6E", new byte[0]),
                Charsets.UTF_8
        );
        String str2 = new String(
                keyValueStorage.get("6170695F757365726E616D65", new byte[0]),
                Charsets.UTF_8
        );
        String str3 = new String(
                keyValueStorage.get("6170695F73616C74", new byte[0]),
                Charsets.UTF_8
        );
        String str4 = new String(
                keyValueStorage.get("6170695F686D61635F73616C74", new byte[0]),
                Charsets.UTF_8
        );
        // All four fields must be non-empty; for example, a token and username that are set with
        // an empty salt fall through to the partial-key report.
        if (str.length() > 0 && str2.length() > 0 && str3.length() > 0 && str4.length() > 0) {
            // The argument order differs from the storage order: username is passed first, then
            // token. The last three arguments are passed unchanged.
            return new ApiKey(str2, str, str3, str4, null, 16, null);
        }

        // Reached only when some fields are empty but not all; when all four are empty, nothing is
        // logged and null is returned quietly.
        if (str.length() > 0 || str2.length() > 0 || str3.length() > 0 || str4.length() > 0) {
            // Partially stored key: report only the field lengths
            int tl = str.length();
            int ul = str2.length();
            int sl = str3.length();
            int hl = str4.length();

            Logger2 logger = Logger2.INSTANCE;
            // Each length follows a fixed marker string on its own line, so lengths 40, 0, 0, 0
            // give four lines ending in those numbers.
            String s =
                    "bafbe6f2-d6b4-4ed7-9a77-e502f2f843a2 " +
                    tl +
                    "\nec4c70d2-75df-4889-8e45-cdf77ef0c074 " +
                    ul +
                    "\n9205edb1-9a8c-45d3-9088-60d51fc45fb7 " +
                    sl +
                    "\nef47eed5-9804-498e-ba98-e0c1f70a6f4c " +
                    hl
                    ;
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
            // The exception is handed to the logger rather than thrown, so read still returns null
            // to its caller.
            logger.captureThrowable(
                    new MigrationException(s)
            );
        }

        return null;
    }

    /**
     * Stores every field of apiKey, or clears all four entries when apiKey is null; the four puts
     * or removes are separate storage calls.
     */
    public final void write(
            @NonNull KeyValueStorage keyValueStorage,
            @Nullable ApiKey apiKey
    ) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        if (apiKey != null) {
            String token = apiKey.getToken();
            if (token == null) {
                // A null field is stored as empty bytes, which read treats as missing, so an
                // ApiKey with any null field reads back as null.
                token = "";
            }

            byte[] token2 = token.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(token2, "getBytes(...)");
            keyValueStorage.put("6170695F617574686F72697A6174696F6E", token2);
            
            String username = apiKey.getUsername();
            if (username == null) {
                username = "";
            }

            byte[] username2 = username.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(username2, "getBytes(...)");
            keyValueStorage.put("6170695F757365726E616D65", username2);
            
            String salt = apiKey.getSalt();
            if (salt == null) {
                salt = "";
            } 
            byte[] salt2 = salt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(salt2, "getBytes(...)");
            keyValueStorage.put("6170695F73616C74", salt2);
            
            String hmacSalt = apiKey.getHmacSalt();
            if (hmacSalt == null) {
                hmacSalt = "";
            }
            
            byte[] hmacSalt2 = hmacSalt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(hmacSalt2, "getBytes(...)");
            keyValueStorage.put("6170695F686D61635F73616C74", hmacSalt2);
        } else {
            // With all four keys gone, read sees four empty fields and returns null without
            // logging.
            keyValueStorage.remove("6170695F617574686F72697A6174696F6E");
            keyValueStorage.remove("6170695F757365726E616D65");
            keyValueStorage.remove("6170695F73616C74");
            keyValueStorage.remove("6170695F686D61635F73616C74");
        }
    }

    /** Stores the key, as the account sync names write. */
    public static void save(@NonNull KeyValueStorage keyValueStorage, @Nullable ApiKey apiKey) {
        INSTANCE.write(keyValueStorage, apiKey);
    }

    /** Stores the key, as the key importer names write. */
    public final void saveApiKey(@NonNull KeyValueStorage keyValueStorage, @Nullable ApiKey apiKey) {
        write(keyValueStorage, apiKey);
    }
}
