/*
 * Migrates the stored pin code and lock pattern entries in encrypted storage. Both are read with
 * SHA-256 hex digests of fixed strings as their defaults, and the step then takes one of three
 * branches. If a pin is set while the pattern is still at its default, the pattern entry is
 * rewritten with a SHA-1-based default. If the pattern is not at its default, a pattern is read
 * from an older lock screen preferences file, which is then cleared. Otherwise both entries are
 * reset.
 */
package app.storage.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto2.HexUtils;
import app.di.AppPreferences;
import com.server.auditor.ssh.client.app.TermiusApplication;
import keystore.KeyValueStorage;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Objects;

public final class PinLockMigration implements MigrationStep {
    @Override
    public void migrate(KeyStore keyStore, KeyValueStorage encryptedKeyValueStorage, AppPreferences mainKeyValueRepository) {
        String pinCodeDefaultValue = HexUtils.sha256Hex("disabled_pin_code");
        String lockPatternDefaultValue = HexUtils.sha256Hex("disabled_lock_pattern");
        // SHA-1 digest of the same text as the SHA-256 pattern default; every branch that writes a
        // default pattern stores this form, not the SHA-256 one.
        String defaultValue = HexUtils.sha1Hex("disabled_lock_pattern");

        byte[] pinCode = encryptedKeyValueStorage.getBytes(
                "70696E5F73637265656E5F696E74656E745F636F6465",
                pinCodeDefaultValue.getBytes(StandardCharsets.UTF_8));
        byte[] lockPattern = encryptedKeyValueStorage.getBytes(
                "70696E5F73637265656E5F6C6F636B5F636F6465",
                lockPatternDefaultValue.getBytes(StandardCharsets.UTF_8));

        // Case: the pin differs from its default but the pattern still holds the SHA-256 default,
        // so only the pattern marker is rewritten.
        if (!Arrays.equals(pinCode, pinCodeDefaultValue.getBytes(StandardCharsets.UTF_8))
                && Arrays.equals(lockPattern, lockPatternDefaultValue.getBytes(StandardCharsets.UTF_8))) {

            encryptedKeyValueStorage.putBytes(
                    "70696E5F73637265656E5F6C6F636B5F636F6465",
                    defaultValue.getBytes(StandardCharsets.UTF_8));
        } else if (!Arrays.equals(lockPattern, lockPatternDefaultValue.getBytes(StandardCharsets.UTF_8))) {

            // Reached whenever the pattern differs from its SHA-256 default, whatever the pin
            // holds.
            SharedPreferences oldLockScreenPrefs = TermiusApplication.getContext().getSharedPreferences(
                    "android-lockpattern_a6eedbe5-1cf9-4684-8134-ad4ec9f6a131", Context.MODE_PRIVATE);

            String oldLockPattern = oldLockScreenPrefs != null
                    ? oldLockScreenPrefs.getString("alp.pkey.sys.pattern", defaultValue)
                    : null;
            // Falls back to the SHA-1 default, so a missing old value skips the write below.
            if (oldLockPattern == null) {
                oldLockPattern = defaultValue;
            }

            if (!Objects.equals(oldLockPattern, defaultValue)) {
                encryptedKeyValueStorage.putBytes(
                        "70696E5F73637265656E5F6C6F636B5F636F6465",
                        oldLockPattern.getBytes(StandardCharsets.UTF_8));
            }
            // The older file is emptied after it is read, so its entries are gone once this step
            // ends.
            oldLockScreenPrefs.edit().clear().apply();
        } else {
            // Both entries are at their SHA-256 defaults: the pin default is written back
            // unchanged and the pattern gets the SHA-1 default.
            encryptedKeyValueStorage.putBytes(
                    "70696E5F73637265656E5F696E74656E745F636F6465",
                    pinCodeDefaultValue.getBytes(StandardCharsets.UTF_8));
            encryptedKeyValueStorage.putBytes(
                    "70696E5F73637265656E5F6C6F636B5F636F6465",
                    defaultValue.getBytes(StandardCharsets.UTF_8));
        }
    }
}
