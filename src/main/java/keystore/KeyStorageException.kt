package keystore

/**
 * The keystore-backed storage can't be opened or read with the keys it has.
 */
class KeyStorageException(message: String) : RuntimeException(message)
