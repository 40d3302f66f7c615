package com.server.auditor.ssh.client.interactors

/**
 * The initials of a user's avatar placeholder: the first letters of the first two words of the
 * full name, or the first letter of the username when there is no full name.
 */
class GetUserAvatarInitialsUseCase {
    fun execute(username: String, fullName: String?): String {
        val words = fullName.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val initials = if (words.isEmpty()) username.take(1) else words.take(2).joinToString("") { it.take(1) }
        return initials.uppercase()
    }

    /** The notifications feed's form: the sender's full name, then their address. */
    fun getInitials(fullName: String, email: String): String = execute(email, fullName)
}
