/*
 * Reads the access objects from one string preference, either once or as a flow mapped from the
 * preference's LiveData. Both paths use the same decoder, so each stored value turns into a list
 * in the same way.
 */
package com.server.auditor.ssh.client.interactors

import app.di.ServiceLocator
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.models.account.AccountAccessObject
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/** The account's access objects, as the account sync stores them (a JSON list). */
class AccountAccessObjectsInteractor(private val storage: PreferenceStore) {

    fun getAccountAccessObjects(): List<AccountAccessObject> =
        decode(storage.preferences.getString(KEY_ACCESS_OBJECTS, "").orEmpty())

    fun observeAccountAccessObjects(): Flow<List<AccountAccessObject>> =
        storage.stringPreference(KEY_ACCESS_OBJECTS, "").asFlow().map { decode(it.orEmpty()) }

    /**
     * An empty string is what an unset key reads as, and it returns an empty list without calling
     * the parser. A malformed JSON value, or one that does not match the model, is caught below
     * and also gives an empty list, so callers do not see these two exceptions.
     */
    private fun decode(stored: String): List<AccountAccessObject> {
        if (stored.isEmpty()) return emptyList()
        return try {
            ServiceLocator.jsonDefault.decodeFromString(ListSerializer(AccountAccessObject.serializer()), stored)
        } catch (e: SerializationException) {
            emptyList()
        } catch (e: IllegalArgumentException) {
            emptyList()
        }
    }

    companion object {
        const val KEY_ACCESS_OBJECTS = "key_bulk_account_access_objects"
    }
}
