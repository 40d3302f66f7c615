package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import annotations.Cryptable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The account's own records as a password change sends them back: each one's content, encrypted
// with the key of the new password (FieldCryptor encrypts the @Cryptable fields in place), under
// the id the cloud knows it by.

/** An SSH key of the account, its content encrypted anew. */
@Serializable
@SerialName("ssh_key")
class SshKeyChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** An SSH certificate of the account, its content encrypted anew. */
@Serializable
@SerialName("ssh_certificate")
class SshCertificateChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** An identity of the account, its content encrypted anew. */
@Serializable
@SerialName("identity")
class IdentityChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A port forwarding rule of the account, its content encrypted anew. */
@Serializable
@SerialName("port_forwarding_rule")
class RuleChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A tag of the account, its content encrypted anew. */
@Serializable
@SerialName("tag")
class TagChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A snippet of the account, its content encrypted anew. */
@Serializable
@SerialName("snippet")
class SnippetChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A known host of the account, its content encrypted anew. */
@Serializable
@SerialName("known_host")
class KnownHostChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A proxy of the account, its content encrypted anew. */
@Serializable
@SerialName("proxy")
class ProxyChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A snippet package of the account, its content encrypted anew. */
@Serializable
@SerialName("snippet_package")
class PackageChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel()

/** A host of the account with its SSH settings, each content encrypted anew. */
@Serializable
@SerialName("host")
class HostChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel() {

    @SerialName("ssh_config")
    var sshConfig: SshConfig? = null

    /** The host's SSH settings. */
    @Serializable
    class SshConfig(
        @Cryptable @JvmField @SerialName("content") var content: String,
        @SerialName("id") val id: Long,
    )
}

/** A group of the account with its SSH settings, each content encrypted anew. */
@Serializable
@SerialName("group")
class GroupChangePasswordModel(
    @Cryptable @JvmField @SerialName("content") var content: String,
    @SerialName("id") val id: Long,
) : EntityChangePasswordModel() {

    @SerialName("ssh_config")
    var sshConfig: SshConfig? = null

    /** The group's SSH settings. */
    @Serializable
    class SshConfig(
        @Cryptable @JvmField @SerialName("content") var content: String,
        @SerialName("id") val id: Long,
    )
}
