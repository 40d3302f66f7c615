/*
 * Keeps two app settings, the terminal color scheme and the key-sync flag, in step between local
 * preferences and a remote settings service. pushAppSettings gathers the local values through
 * readAppSettings and uploads them. fetchAppSettingsStatus downloads the remote values and stores
 * them through writeAppSettings. Both public methods block the calling thread with runBlocking and
 * return an integer status. That status is 0 when sync is off or the result is of an unmatched
 * kind, 200 after a successful fetch, and otherwise the code carried by the result.
 */
package app.account

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.VariablesConverter
import com.server.auditor.ssh.client.synchronization.api.models.AppSettings
import kotlinx.coroutines.runBlocking
import app.di.AppPreferences
import app.sync2.SettingsFetcher
import app.sync2.SettingsUploader
import app.state.SyncKeysPreference
import app.terminal2.TerminalSchemeRepository

class AppSettingsSync(
    private val termiusStorage: TermiusStorage,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val appSettingsPutApiRepository: SettingsUploader,
    private val appSettingsGetApiRepository: SettingsFetcher,
    private val syncKeysAndIdentitiesRepository: SyncKeysPreference,
) {
    private fun readAppSettings(): AppSettings {
        // The stored scheme name falls back to the default scheme's name when nothing is saved,
        // then is converted to the API form.
        val colorScheme = VariablesConverter.deconvertToAPIColorScheme(
            insensitiveKeyValueRepository.getString(
                "color_scheme_settings",
                TerminalSchemeRepository.defaultScheme().name
            )
        )
        val synchronizeKeys = syncKeysAndIdentitiesRepository.isSyncKeysAndPasswordsEnabled()
        return AppSettings(
            colorScheme = colorScheme,
            synchronizeKey = synchronizeKeys
        )
    }

    private fun writeAppSettings(appSettings: AppSettings) {
        val editor = insensitiveKeyValueRepository.edit()
        // The scheme is written and applied through the editor, but the key-sync flag is set
        // afterwards through a separate repository, so the two are not saved as one unit.
        editor.putString(
            "color_scheme_settings",
            VariablesConverter.convertToClientColorScheme(appSettings.colorScheme)
        )
        editor.apply()
        syncKeysAndIdentitiesRepository.setSyncKeysAndPasswordsEnabled(appSettings.synchronizeKey)
    }

    fun fetchAppSettingsStatus(): Int {
        if (!termiusStorage.isSyncEnabled()) {
            // No network call is made, and the 0 returned here looks the same as the 0 from an
            // unmatched result.
            return 0
        }

        return runBlocking {
            val result = appSettingsGetApiRepository.fetchSettings()

            when (result) {
                is SettingsFetcher.FetchResult.Success -> {
                    // On success the server values overwrite both local settings before the status
                    // is returned.
                    writeAppSettings(result.settings)
                    // A fixed 200 is reported for any successful fetch, not a code taken from the
                    // result.
                    200
                }

                is SettingsFetcher.FetchResult.Failed -> {
                    result.code
                }

                else -> {
                    0
                }
            }
        }
    }

    fun pushAppSettings(): Int {
        if (!termiusStorage.isSyncEnabled()) {
            return 0
        }
        // The settings are read before runBlocking, so the upload carries the values as they were
        // when the method was called.
        val appSettings = readAppSettings()
        return runBlocking {
            val result = appSettingsPutApiRepository.uploadSettings(appSettings)

            when (result) {
                is SettingsUploader.UploadResult.Success -> {
                    // Unlike the fetch path, success here returns the code carried by the result.
                    result.code
                }

                is SettingsUploader.UploadResult.Failed -> {
                     result.code
                }

                else -> {
                    0
                }
            }
        }
    }
}
