/*
 * Migration step that moves app-lock settings from the main AppPreferences into the encrypted
 * storage, then deletes the old entries. It first fills the empty entries read into storedPinValue
 * and storedPatternValue with sha256Hex digests of fixed marker strings. It then copies one long,
 * one string and two booleans from the main preferences, and encodes the booleans through
 * HashUtilsKt.buildHashInput. A string equal to "21" forces both entries to their marker digests,
 * sets the second flag entry to false and is stored as "5". All removals from the main preferences
 * share one editor that is applied at the end.
 */
package app.storage.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.crypto2.HexUtils;
import app.di.AppPreferences;
import app.applock.HashUtilsKt;
import keystore.KeyValueStorage;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.util.Arrays;

public final class HostsMigration implements MigrationStep {
    @Override
    public void migrate(
            @Nullable KeyStore keyStore,
            @NonNull KeyValueStorage encryptedKeyValueStorage,
            @NonNull AppPreferences mainKeyValueRepository
    ) {
        Intrinsics.checkNotNullParameter(encryptedKeyValueStorage, "encryptedKeyValueStorage");
        Intrinsics.checkNotNullParameter(mainKeyValueRepository, "mainKeyValueRepository");
        // These are hex digests of fixed strings; they are stored as the UTF-8 text of the digest,
        // not as raw digest bytes.
        String hashedDisabledPinCodeKey = HexUtils.sha256Hex("disabled_pin_code");
        String hashedDisabledLockPatternKey = HexUtils.sha256Hex("disabled_lock_pattern");
        // Absent entries default to empty byte arrays, so absent and empty stored values are
        // handled alike.
        byte[] emptyPinDefault = "".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(emptyPinDefault, "getBytes(...)");
        byte[] emptyPatternDefault = "".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(emptyPatternDefault, "getBytes(...)");
        byte[] storedPinValue = encryptedKeyValueStorage.get(
                "70696E5F73637265656E5F696E74656E745F636F6465",
                emptyPinDefault
        );
        byte[] storedPatternValue = encryptedKeyValueStorage.get(
                "70696E5F73637265656E5F6C6F636B5F636F6465",
                emptyPatternDefault
        );
        byte[] emptyBytes = "".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(emptyBytes, "getBytes(...)");
        // There are three cases. If storedPinValue is set and storedPatternValue is empty, only
        // the pattern entry gets its marker. If storedPatternValue is set, whatever storedPinValue
        // holds, the pin entry gets its marker. If both are empty, both get markers.
        markDisabled:
        {
            if (!Arrays.equals(storedPinValue, emptyBytes)) {
                byte[] bytes = "".getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                if (Arrays.equals(storedPatternValue, bytes)) {
                    Intrinsics.checkNotNull(hashedDisabledLockPatternKey);
                    byte[] bytes2 = hashedDisabledLockPatternKey.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                    encryptedKeyValueStorage.put("70696E5F73637265656E5F6C6F636B5F636F6465", bytes2);
                    // Leaves the labeled block so the first case skips the checks below.
                    break markDisabled;
                }
            }
            byte[] bytes = "".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (!Arrays.equals(storedPatternValue, bytes)) {
                Intrinsics.checkNotNull(hashedDisabledPinCodeKey);
                byte[] bytes2 = hashedDisabledPinCodeKey.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                encryptedKeyValueStorage.put("70696E5F73637265656E5F696E74656E745F636F6465", bytes2);
            } else {
                Intrinsics.checkNotNull(hashedDisabledPinCodeKey);
                byte[] bytes3 = hashedDisabledPinCodeKey.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                encryptedKeyValueStorage.put("70696E5F73637265656E5F696E74656E745F636F6465", bytes3);
                Intrinsics.checkNotNull(hashedDisabledLockPatternKey);
                byte[] bytes4 = hashedDisabledLockPatternKey.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
                encryptedKeyValueStorage.put("70696E5F73637265656E5F6C6F636B5F636F6465", bytes4);
            }
        }

        // The main-preference key is built from this hex text at run time, while the same hex text
        // is used directly as the key in the encrypted storage below.
        byte[] data = HexUtils.hexStringToByteArray("6170705F756E6C6F636B5F74696D65");
        Intrinsics.checkNotNullExpressionValue(data, "hexStringToByteArray(...)");

        // An absent long reads as 0 and is then stored as the text "0".
        long legacyLongValue = mainKeyValueRepository.getLong(
                new String(data, Charsets.UTF_8),
                0L
        );

        byte[] data2 = HexUtils.hexStringToByteArray("70696E5F636F64655F74696D65");
        Intrinsics.checkNotNullExpressionValue(data2, "hexStringToByteArray(...)");
        // The default "5" applies when the key is absent and, through the null check, when
        // getString yields null.
        String legacyStringValue = mainKeyValueRepository.getString(
                new String(data2, Charsets.UTF_8),
                "5"
        );

        if (legacyStringValue == null) {
            legacyStringValue = "5";
        }

        byte[] data3 = HexUtils.hexStringToByteArray("6170705F6C6F636B6564");
        Intrinsics.checkNotNullExpressionValue(data3, "hexStringToByteArray(...)");
        boolean legacyFlag = mainKeyValueRepository.getBoolean(
                new String(data3, Charsets.UTF_8),
                false
        );

        byte[] data4 = HexUtils.hexStringToByteArray("7573655F746F7563685F6964");
        Intrinsics.checkNotNullExpressionValue(data4, "hexStringToByteArray(...)");
        boolean legacyExtraFlag = mainKeyValueRepository.getBoolean(
                new String(data4, Charsets.UTF_8),
                false
        );
        
        // The long is stored as decimal text; 30000 becomes the five bytes of "30000".
        byte[] data5 = String.valueOf(legacyLongValue).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data5, "getBytes(...)");
        encryptedKeyValueStorage.put("6170705F756E6C6F636B5F74696D65", data5);
        
        // Each boolean is passed with its own storage key to buildHashInput, and the returned
        // string is stored as UTF-8 rather than as a raw flag.
        byte[] data6 = HashUtilsKt.buildHashInput(
                legacyFlag,
                "6170705F6C6F636B6564"
        ).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data6, "getBytes(...)");
        encryptedKeyValueStorage.put("6170705F6C6F636B6564", data6);
        
        byte[] data7 = HashUtilsKt.buildHashInput(
                legacyExtraFlag,
                "7573655F746F7563685F6964"
        ).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data7, "getBytes(...)");
        encryptedKeyValueStorage.put("7573655F746F7563685F6964", data7);
        
        // These overrides run after the normal copies, so for "21" they replace entries just
        // written, including the legacyExtraFlag entry, which is rewritten as false.
        if (Intrinsics.areEqual(
                legacyStringValue,
                "21"
        )) {
            Intrinsics.checkNotNull(hashedDisabledPinCodeKey);
            byte[] data8 = hashedDisabledPinCodeKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(data8, "getBytes(...)");
            encryptedKeyValueStorage.put(
                    "70696E5F73637265656E5F696E74656E745F636F6465",
                    data8
            );
            
            Intrinsics.checkNotNull(hashedDisabledLockPatternKey);
            byte[] data9 = hashedDisabledLockPatternKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(data9, "getBytes(...)");
            encryptedKeyValueStorage.put("70696E5F73637265656E5F6C6F636B5F636F6465", data9);
            
            byte[] data10 = HashUtilsKt.buildHashInput(
                    false,
                    "7573655F746F7563685F6964"
            ).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(data10, "getBytes(...)");
            encryptedKeyValueStorage.put(
                    "7573655F746F7563685F6964",
                    data10
            );

            // The stored string then becomes "5" instead of "21"; any other value, such as "10",
            // is stored unchanged.
            legacyStringValue = "5";
        }
        byte[] data11 = legacyStringValue.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data11, "getBytes(...)");
        encryptedKeyValueStorage.put("70696E5F636F64655F74696D65", data11);
        // The removals start only after every encrypted write has returned, so an exception above
        // leaves the main preferences intact.
        SharedPreferences.Editor editor = mainKeyValueRepository.edit();

        byte[] data12 = HexUtils.hexStringToByteArray("6170705F756E6C6F636B5F74696D65");
        Intrinsics.checkNotNullExpressionValue(data12, "hexStringToByteArray(...)");
        editor.remove(new String(data12, Charsets.UTF_8));
        
        byte[] data13 = HexUtils.hexStringToByteArray("70696E5F636F64655F74696D65");
        Intrinsics.checkNotNullExpressionValue(data13, "hexStringToByteArray(...)");
        editor.remove(new String(data13, Charsets.UTF_8));
        
        byte[] data14 = HexUtils.hexStringToByteArray("7573655F746F7563685F6964");
        Intrinsics.checkNotNullExpressionValue(data14, "hexStringToByteArray(...)");
        editor.remove(new String(data14, Charsets.UTF_8));
        
        // This key and the next are removed even though their values are not read here.
        byte[] data15 = HexUtils.hexStringToByteArray("7573655F70696E5F636F6465");
        Intrinsics.checkNotNullExpressionValue(data15, "hexStringToByteArray(...)");
        editor.remove(new String(data15, Charsets.UTF_8));
        
        byte[] data16 = HexUtils.hexStringToByteArray("7573655F6C6F636B5F7061747465726E");
        Intrinsics.checkNotNullExpressionValue(data16, "hexStringToByteArray(...)");
        editor.remove(new String(data16, Charsets.UTF_8));

        byte[] data17 = HexUtils.hexStringToByteArray("6170705F6C6F636B6564");
        Intrinsics.checkNotNullExpressionValue(data17, "hexStringToByteArray(...)");
        editor.remove(new String(data17, Charsets.UTF_8));
        // A single apply commits all six removals.
        editor.apply();
    }
}
