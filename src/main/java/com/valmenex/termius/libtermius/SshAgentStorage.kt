package com.valmenex.termius.libtermius

/**
 * The keys a forwarded SSH agent offers (IAgentOptions.getStorage), added per session. The
 * context argument is the application; it is typed Any because this class is shared with the
 * native side outside the Android class space of the tests.
 */
class SshAgentStorage(@Suppress("UNUSED_PARAMETER") context: Any) {

    private val keys = ArrayList<Array<String?>>()

    @Synchronized
    fun addKey(publicKeyBlob: String?, privateKeyBlob: String?, passphrase: String?) {
        keys.add(arrayOf(publicKeyBlob, privateKeyBlob, passphrase))
    }
}
