package com.server.auditor.ssh.client.interactors

/** The colour of a user's avatar placeholder: the same user always gets the same colour. */
class GetUserAvatarColorUseCase {
    fun execute(userId: Int, username: String): Int =
        PALETTE[Math.floorMod(31 * userId + username.hashCode(), PALETTE.size)]

    /** The settings presenter's form: the id as a Long, the name as the hash's input. */
    fun execute(userId: Long, inputForHash: String): Int = execute(userId.toInt(), inputForHash)

    /** The notifications feed's form: the sender's id and name. */
    fun getColor(userId: Int, username: String): Int = execute(userId, username)

    private companion object {
        val PALETTE = intArrayOf(0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF6C00.toInt(), 0xFFAB47BC.toInt(), 0xFF42A5F5.toInt())
    }
}
