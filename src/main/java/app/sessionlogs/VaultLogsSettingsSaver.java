/*
 * Mirrors the server's personal vault logs setting into the local table. A present payload is
 * written and an absent one deletes, both addressing the same fixed id -1024.
 */
package app.sessionlogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sessionlog.VaultLogsSettingDbModel;

import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Persists server-provided vault logs settings into local database storage.
 */
public final class VaultLogsSettingsSaver {

    @NonNull
    private final VaultLogsSettingsDao vaultLogsSettingsDao;

    public VaultLogsSettingsSaver(@NonNull VaultLogsSettingsDao vaultLogsSettingsDaoRepository) {
        this.vaultLogsSettingsDao = vaultLogsSettingsDaoRepository;
    }

    @Nullable
    public Object saveVaultLogsSetting(
            @Nullable PersonalVaultLogsSettingApiPayload setting,
            @NonNull Continuation<? super Unit> $completion
    ) {
        // A null payload deletes rather than writes, so no earlier value remains under that id.
        if (setting != null) {
            // Only isEnabled is copied from the payload.
            final Object result = vaultLogsSettingsDao.insertOrReplace(
                    new VaultLogsSettingDbModel(-1024L, setting.isEnabled()),
                    $completion
            );
            // The suspension marker is passed through so the caller suspends. A finished DAO call
            // becomes Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                    ? result
                    : Unit.INSTANCE;
        } else {
            final Object result = vaultLogsSettingsDao.deleteById(-1024L, $completion);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                    ? result
                    : Unit.INSTANCE;
        }
    }
}
