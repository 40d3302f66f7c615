/*
 * Moves the team name and owner id from the main preferences into encrypted storage as plain
 * bytes. Each old key is removed only when a non-empty value was copied.
 */
package app.storage.migration;

import android.content.SharedPreferences;

import app.di.AppPreferences;
import keystore.KeyValueStorage;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

public final class TeamInfoMigration implements MigrationStep {
    @Override
    public void migrate(KeyStore keyStore, KeyValueStorage encryptedKeyValueStorage, AppPreferences mainKeyValueRepository) {
        // Team Info
        SharedPreferences.Editor mainEditor = mainKeyValueRepository.edit();
        // The empty-string default means an absent or empty value is skipped, and its key stays in
        // the main preferences.
        String teamName = mainKeyValueRepository.getString("TEAM_INFO_NAME", "");
        if (teamName != null && !teamName.isEmpty()) {
            encryptedKeyValueStorage.putPlainBytes(
                    "team_info_name",
                    teamName.getBytes(StandardCharsets.UTF_8)
            );
            mainEditor.remove("TEAM_INFO_NAME");
        }

        String teamOwnerId = mainKeyValueRepository.getString("TEAM_INFO_OWNER", "");
        if (teamOwnerId != null && !teamOwnerId.isEmpty()) {
            encryptedKeyValueStorage.putPlainBytes(
                    "team_info_owner",
                    teamOwnerId.getBytes(StandardCharsets.UTF_8)
            );
            mainEditor.remove("TEAM_INFO_OWNER");
        }

        // A single apply commits both queued removals; without it, neither key would be removed.
        mainEditor.apply();
    }
}
