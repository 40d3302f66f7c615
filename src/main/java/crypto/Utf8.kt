package crypto

import app.crypto2.HexUtils

/** The characters' UTF-8 bytes. */
fun CharArray.toBytes(): ByteArray = HexUtils.encodeUtf8(this)

/**
 * The bytes' hex digits ("ab"'s bytes 0x61 0x62 give "6162"): the sign-in screens hand the
 * password on as the UTF-8 bytes of its hex form, which the SRP session decodes.
 */
fun ByteArray.toChars(): CharArray = HexUtils.bytesToHexChars(this)
