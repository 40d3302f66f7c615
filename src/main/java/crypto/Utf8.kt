package crypto

import app.crypto2.HexUtils

/** The characters' UTF-8 bytes. */
fun CharArray.toBytes(): ByteArray = HexUtils.encodeUtf8(this)

/** The characters of these UTF-8 bytes. */
fun ByteArray.toChars(): CharArray = HexUtils.decodeUtf8(this)
