package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspend-style DAO: each method taking a Continuation returns its result or a suspension marker,
 * so callers must be coroutine-aware.
 */
public interface VaultKeyDao {
    Object getAllVaultKeys(Continuation continuation);

    Object findVaultKeyById(Long id, Continuation continuation);

    Object insertVaultKey(VaultDbModel vaultDbModel, Continuation continuation);

    Object insertVaultKeys(List list, Continuation continuation);

    Object updateVaultKey(VaultDbModel vaultDbModel, Continuation continuation);

    Object updateVaultKeys(List list, Continuation continuation);

    Object deleteVaultKey(VaultDbModel vaultDbModel, Continuation continuation);

    Object deleteVaultKeys(List list, Continuation continuation);

    Flow observeVaultKeys();

    Object deleteAllVaultKeys(Continuation continuation);

    /**
     * Takes a primitive id, unlike findVaultKeyById, which accepts a nullable Long.
     */
    Object deleteVaultKeyById(long id, Continuation continuation);

    Object countVaultKeys(Continuation continuation);

    Object clearVaultKeys(Continuation continuation);
}
