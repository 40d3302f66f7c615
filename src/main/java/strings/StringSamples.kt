package strings

/** Sample strings the screens' previews show. */
object StringSamples {
    @JvmStatic
    fun errorText(): String = "Something went wrong"
}
