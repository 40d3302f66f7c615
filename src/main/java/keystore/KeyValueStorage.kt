package keystore

import app.di.AppPreferences

/**
 * A store of byte values under string keys, kept in one preferences file. [put], [get],
 * [contains] and [remove] take the caller's key and store it hashed; [putEncrypted] writes under
 * the key exactly as given. [clear] readies the store before its first use.
 */
abstract class KeyValueStorage {

    abstract fun getRepository(): AppPreferences

    abstract fun clear()

    abstract fun get(key: String, defaultValue: ByteArray): ByteArray

    abstract fun put(key: String, value: ByteArray)

    abstract fun putEncrypted(key: String, value: ByteArray)

    abstract fun contains(key: String): Boolean

    abstract fun remove(key: String)

    fun getPreferences(): AppPreferences = getRepository()

    fun getSharedPreferences(): AppPreferences = getRepository()

    fun getBytes(key: String, defaultValue: ByteArray = ByteArray(0)): ByteArray = get(key, defaultValue)

    fun getByteArray(key: String, defaultValue: ByteArray): ByteArray = get(key, defaultValue)

    fun getOrDefault(key: String, defaultValue: ByteArray): ByteArray = get(key, defaultValue)

    fun getValue(key: String): ByteArray = get(key, ByteArray(0))

    fun putBytes(key: String, value: ByteArray) = put(key, value)

    fun putByteArray(key: String, value: ByteArray) = put(key, value)

    fun putPlainBytes(key: String, value: ByteArray) = putEncrypted(key, value)
}
