package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.server.auditor.ssh.client.app.TermiusApplication

/**
 * The texts of transfer errors, read from the application's resources.
 */
object SftpStringProvider {
    fun getString(resId: Int): String = TermiusApplication.getTermiusAppContext().getString(resId)
}
