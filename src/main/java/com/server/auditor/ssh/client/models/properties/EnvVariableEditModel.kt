package com.server.auditor.ssh.client.models.properties

/** An environment variable opened in the host editor's sheet; index -1 is a new one. */
data class EnvVariableEditModel(
    val name: String,
    val value: String,
    val index: Int,
)
