package com.server.auditor.ssh.client.fragments.editors.choisemanagers

/**
 * A terminal font: its title and the path of its font file in the assets.
 */
data class TypefaceModel(val name: String, val typefacePath: String) {
    val typefaceTitle: String
        get() = name
}
