/*
 * Checks how VaultCryptorResolver.selectCryptor maps a vault key id to a cryptor. The personal id
 * yields the personal cryptor and the team id yields the team set's default. A numbered id yields
 * the team cryptor registered under that number, and an unknown number throws
 * MissingCryptorException. Both cryptor sets come from one generated key pair and one vault key
 * sealed to it, so assertSame tests only which object is picked.
 */
package app.calnotor

import app.crypto3.KeyPairCryptoSystem
import app.vault.sharing.PersonalVaultKeyData
import app.vault.sharing.VaultKeyEntry
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateTeamAnnotationCryptorsUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.util.MissingCryptorException
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.valmenex.termius.libtermius.crypto.Utils
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An entity's fields are handled by its vault's cryptor: the personal vault's, the default
 * team vault's, or that of the team vault its key names; a vault without a key fails.
 */
@RunWith(RobolectricTestRunner::class)
class SelectVaultCryptorTest {

    @Test
    fun eachVaultIsHandledByItsOwnCryptor() {
        val pair = Utils.generateKeyPair()
        // The vault key is encrypted to the pair's own public key. The same sealed bytes serve for
        // the personal keys and for both team entries below.
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        TermiusStorage.getInstance().setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        val personal = CreateRemoteAnnotationCryptorUseCase().execute(
            CreateRemoteCryptorUseCase().execute(true, PersonalVaultKeyData(pair.publicKey, pair.privateKey, sealed)), true)
        // Only key ids 5 and 7 are registered in the team set, so id 9 in the last check has no
        // cryptor to return.
        val team = CreateTeamAnnotationCryptorsUseCase().execute(true, listOf(
            VaultKeyEntry(5L, sealed, true, VaultKeyEntry.OWNER_ROLE, pair.publicKey),
            VaultKeyEntry(7L, sealed, false, VaultKeyEntry.OWNER_ROLE, pair.publicKey),
        ), false)
        val resolver = VaultCryptorResolver()

        assertSame(personal, resolver.selectCryptor(VaultKeyId.personalVaultKeyId, personal, team))
        assertSame(team.defaultCryptor, resolver.selectCryptor(VaultKeyId.teamVaultKeyId(), personal, team))
        assertSame(team.getCryptor(7L), resolver.selectCryptor(VaultKeyId(7L), personal, team))
        assertThrows(MissingCryptorException::class.java) { resolver.selectCryptor(VaultKeyId(9L), personal, team) }
    }
}
