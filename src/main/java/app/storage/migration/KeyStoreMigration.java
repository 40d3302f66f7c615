/*
 * Migration step that moves secrets from the main AppPreferences into the encrypted storage with
 * putPlainBytes and removes each old entry it copied. Three hex-encoded keys are turned into raw
 * bytes by Companion.hexToBytes. Other strings are copied as UTF-8 bytes, some under new names.
 * Three more values are decrypted first by AesDecryptor using the local secret key, and only when
 * that key is present. Removals are queued on one editor and applied once at the end, after every
 * copy call.
 */
package app.storage.migration;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.di.AppPreferences;
import org.cryptonode.jncryptor.AES256JNCryptor;
import keystore.KeyValueStorage;

import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

public final class KeyStoreMigration implements MigrationStep {
    public static final Companion Companion = new Companion(null);

    @Override
    public void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage encryptedKeyValueStorage,
            @NonNull AppPreferences mainKeyValueRepository
    ) {
        Intrinsics.checkNotNullParameter(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(mainKeyValueRepository, "mainKeyValueRepository");
        // The editor is opened first but applied last, so no old entry is removed unless every
        // copy call has run without throwing.
        SharedPreferences.Editor editor = mainKeyValueRepository.edit();

        // Each value is skipped when it is absent, null or empty; an empty string is neither
        // copied nor removed.
        String localKey = mainKeyValueRepository.getString("local_secret_key", "");
        if (localKey != null && localKey.length() != 0) {

            // The stored string is hex text and is written as decoded raw bytes; "0aff" becomes
            // the two bytes 0x0A and 0xFF.
            encryptedKeyValueStorage.putPlainBytes(
                    "local_secret_key",
                    Companion.hexToBytes(localKey)
            );

            editor.remove("local_secret_key");
        }

        String remoteKey = mainKeyValueRepository.getString("remote_secret_key", "");
        if (remoteKey != null && remoteKey.length() != 0) {

            encryptedKeyValueStorage.putPlainBytes(
                    "remote_secret_key",
                    Companion.hexToBytes(remoteKey)
            );

            editor.remove("remote_secret_key");
        }

        String hmacKey = mainKeyValueRepository.getString("remote_hmac_secret_key", "");
        if (hmacKey != null && hmacKey.length() != 0) {

            encryptedKeyValueStorage.putPlainBytes(
                    "remote_hmac_secret_key",
                    Companion.hexToBytes(hmacKey)
            );

            editor.remove("remote_hmac_secret_key");
        }

        String saKey = mainKeyValueRepository.getString("SA_KEY", "");
        if (saKey != null && saKey.length() != 0) {

            byte[] bytes = saKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Copied under a new name in the encrypted storage, as are the three SA_ entries
            // below.
            encryptedKeyValueStorage.putPlainBytes("api_authorization", bytes);

            editor.remove("SA_KEY");
        }

        String saUsername = mainKeyValueRepository.getString("SA_USERNAME", "");
        if (saUsername != null && saUsername.length() != 0) {

            byte[] bytes = saUsername.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            encryptedKeyValueStorage.putPlainBytes("api_username", bytes);

            editor.remove("SA_USERNAME");
        }

        String saSalt = mainKeyValueRepository.getString("SA_SALT", "");
        if (saSalt != null && saSalt.length() != 0) {

            byte[] bytes = saSalt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            encryptedKeyValueStorage.putPlainBytes("api_salt", bytes);

            editor.remove("SA_SALT");
        }

        String saHmacSalt = mainKeyValueRepository.getString("SA_HMAC_SALT", "");
        if (saHmacSalt != null && saHmacSalt.length() != 0) {

            byte[] bytes = saHmacSalt.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            encryptedKeyValueStorage.putPlainBytes("api_hmac_salt", bytes);

            editor.remove("SA_HMAC_SALT");
        }

        String intentPin = mainKeyValueRepository.getString("pin_screen_intent_code", "");
        if (intentPin != null && intentPin.length() != 0) {

            byte[] bytes = intentPin.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The two pin entries keep their names; the value goes in as UTF-8 text.
            encryptedKeyValueStorage.putPlainBytes("pin_screen_intent_code", bytes);

            editor.remove("pin_screen_intent_code");
        }

        String lockPin = mainKeyValueRepository.getString("pin_screen_lock_code", "");
        if (lockPin != null && lockPin.length() != 0) {

            byte[] bytes = lockPin.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            encryptedKeyValueStorage.putPlainBytes("pin_screen_lock_code", bytes);

            editor.remove("pin_screen_lock_code");
        }

        // The S3 values were stored encrypted with the local secret key
        if (localKey != null && localKey.length() != 0) {

            // localKey still holds the value read at the start, because its removal is only
            // queued. Without a local key, the three entries below stay in the main preferences
            // untouched.
            byte[] keyBytes = Companion.hexToBytes(localKey);
            AesDecryptor decryptor = new AesDecryptor(keyBytes);

            String accessKey = mainKeyValueRepository.getString("key_access_s3", "");
            if (accessKey != null && accessKey.length() != 0) {

                // A decryption failure yields an empty string, which is stored as zero bytes, and
                // the old entry is removed all the same.
                byte[] bytes = decryptor.decrypt(accessKey).getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

                encryptedKeyValueStorage.putPlainBytes("aws_access_key", bytes);
                editor.remove("key_access_s3");
            }

            String secretKey = mainKeyValueRepository.getString("key_secret_s3", "");
            if (secretKey != null && secretKey.length() != 0) {

                byte[] bytes = decryptor.decrypt(secretKey).getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

                encryptedKeyValueStorage.putPlainBytes("aws_secret_key", bytes);

                editor.remove("key_secret_s3");
            }

            String bucketName = mainKeyValueRepository.getString("key_aws_bucket_name", "");
            if (bucketName != null && bucketName.length() != 0) {

                byte[] bytes = decryptor.decrypt(bucketName).getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");

                encryptedKeyValueStorage.putPlainBytes("aws_s3_bucket_name", bytes);

                editor.remove("key_aws_bucket_name");
            }
        }

        // Runs whether or not the local key exists, unlike the three decrypted values.
        String pushToken = mainKeyValueRepository.getString("fcm_push_token", "");
        if (pushToken != null && pushToken.length() != 0) {

            byte[] bytes = pushToken.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            encryptedKeyValueStorage.putPlainBytes("fcm_push_token", bytes);

            editor.remove("fcm_push_token");
        }

        editor.apply();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Each pair of hex digits becomes one byte, with the high digit shifted left four bits:
         * "1F" gives (1<<4)+15 = 31. An odd length throws StringIndexOutOfBoundsException at the
         * missing last digit. A non-hex character gives digit -1, which is folded into the byte
         * without any error.
         */
        public final byte[] hexToBytes(String hexString) {
            Intrinsics.checkNotNullParameter(hexString, "hex");
            int len = hexString.length();
            byte[] bytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
            }
            return bytes;
        }
    }

    /**
     * Decrypts Base64 text with AES256JNCryptor, passing one raw key as both the decryption key
     * and the HMAC key.
     */
    private static final class AesDecryptor {
        private final byte[] keyBytes;
        private final AES256JNCryptor aesCipher;

        public AesDecryptor(byte[] keyBytes) {
            Intrinsics.checkNotNullParameter(keyBytes, "key");
            this.keyBytes = keyBytes;
            this.aesCipher = new AES256JNCryptor();
        }

        public final String decrypt(String encryptedData) {
            Intrinsics.checkNotNullParameter(encryptedData, "text");
            try {
                SecretKeySpec keySpec = new SecretKeySpec(this.keyBytes, "AES");
                byte[] decrypted = this.aesCipher.decryptData(
                        Base64.decode(encryptedData, Base64.DEFAULT),
                        keySpec,
                        keySpec
                );
                Intrinsics.checkNotNullExpressionValue(decrypted, "decryptData(...)");
                return new String(decrypted, Charsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }
    }
}
