package app.melsalia.labels

/**
 * The names the SSH ID screens show for the kinds of passkeys stored ("biometric" -> "Biometric").
 */
object MelsaLiaLabelConverter {
    fun convert(types: List<String>): List<String> =
        types.map { type -> type.replace('_', ' ').replaceFirstChar { it.uppercaseChar() } }
}
