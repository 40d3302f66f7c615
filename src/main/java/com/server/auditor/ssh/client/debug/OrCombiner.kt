/*
 * Logical OR of two Booleans, which is false only when both are false.
 */
package com.server.auditor.ssh.client.debug

internal class OrCombiner {
    fun invokeWith(x: Boolean, y: Boolean): Boolean = x || y
}
