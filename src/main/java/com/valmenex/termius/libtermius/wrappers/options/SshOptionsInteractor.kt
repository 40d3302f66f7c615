/*
 * Collects the keys, credentials and host settings for one SSH connection and keeps them in one
 * SshOptionsDataRepository, which every public method reads or writes. Keys come from one of three
 * sources: the key stored on the host's properties, a key picked in the connection flow and passed
 * in a Bundle, or, when the host has no key, the MelsaLia sets of device-bound passkeys and FIDO
 * hardware keys. A stored or picked key is normalised: PuTTY keys are converted, a certificate is
 * preferred over the public key, and a WebAuthn key loses its private key. The result is wrapped
 * as one READY_TO_USE SshIdAuthData. After each attempt, handleAuthKeyState marks a rejected key
 * FAILED or records the type of an accepted one.
 */
package com.valmenex.termius.libtermius.wrappers.options

import android.content.Context
import android.os.Bundle
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import androidx.core.os.BundleCompat
import app.di.ServiceContainer
import app.ui.AuthPasskeysData
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshAuthKeyPair
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth
import com.valmenex.termius.libtermius.wrappers.options.melsalia.CheckMelsaLiaModeOfHostUseCase
import com.valmenex.termius.libtermius.wrappers.options.melsalia.FidoKeyDataForSigning
import com.valmenex.termius.libtermius.wrappers.options.melsalia.GetUsernameForConnectionUseCase
import com.valmenex.termius.libtermius.wrappers.options.melsalia.HandleInvalidMelsaLiaBiometricKeyUseCase
import com.valmenex.termius.libtermius.wrappers.options.melsalia.SetPasskeyTypeForIdentityUseCase
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaDeviceBoundPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaFidoPasskeysDataToRetry
import com.valmenex.termius.libtermius.wrappers.options.melsalia.MelsaLiaKeyPairsInteractor
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData
import com.server.auditor.ssh.client.sshid.KeyPairStatus
import com.server.auditor.ssh.client.sshid.KeyPairType
import com.server.auditor.ssh.client.sshid.SshIdAuthData
import keytype.SshKeyType
import app.identity.KeyTypeResolver
import java.security.KeyStore
import java.util.UUID

/**
 * The defaults pull shared singletons from the application. Any context passed in must be a
 * TermiusApplication, because the handleInvalidMelsaLiaBiometricKeyUseCase field casts it.
 */
class SshOptionsInteractor(
    private val context: Context = TermiusApplication.getTermiusAppContext(),
    private val melsaLiaDaoRepository: MelsaLiaRepository2 = MelsaLiaRepository2.getInstance(context),
    private val certificateDBAdapter: SshCertificateDBAdapter = ServiceContainer.getInstance().sshCertificateDBAdapter
) {

    private val setPasskeyTypeForIdentityUseCase = SetPasskeyTypeForIdentityUseCase()
    private val checkMelsaLiaModeOfHostUseCase = CheckMelsaLiaModeOfHostUseCase()
    /**
     * Used only to turn a numeric key type into its written SshKeyType value after a successful
     * MelsaLia connection.
     */
    private val detectKeyTypeInteractor = KeyTypeResolver()
    private val melsaLiaKeyPairInteractor = MelsaLiaKeyPairsInteractor()

    /**
     * Holds all per-connection state for this instance: passkey lists, flags, host id, address,
     * port and credentials. The getters and setters below only pass values through to it.
     */
    private val sshOptionsRepository = SshOptionsDataRepository()

    private val getUsernameForConnectionUseCase = GetUsernameForConnectionUseCase(melsaLiaDaoRepository)
    private val localDeviceBoundKeyDaoRepository = MelsaLiaRepository.getInstance(context)

    /**
     * Receives the Android KeyStore and the local device-bound key repository. Device-bound key
     * pairs pass through it before they are stored, in
     * collectDeviceBoundPasskeysForConnectionViaMelsaLia.
     */
    private val handleInvalidMelsaLiaBiometricKeyUseCase = HandleInvalidMelsaLiaBiometricKeyUseCase(
        (context as TermiusApplication).getAndroidKeyStore(), localDeviceBoundKeyDaoRepository
    )

    /**
     *     If the private key is a PuTTY key, convert it.
     *
     * @param passphrase - passphrase to private key
     */
    private fun adjustPrivateKeyIfPuttyFormatDetected(
        passphrase: String,
        privateKey: String?
    ): String? {
        // A PuTTY key is converted with the given passphrase and its converted private key is
        // returned. Any other key is returned unchanged, and a null key becomes the empty string.
        return if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
            val sshKey = Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, true)
            sshKey.privateKey
        } else {
            privateKey ?: ""
        }
    }

    private fun checkMelsaLiaModeAndCollectKeys(properties: SshProperties) {
        // Without an identity or MelsaLia mode, nothing is collected and the passkey lists stay as
        // they are.
        val melsaLiaMode = getMelsaLiaModeOfIdentity(properties) ?: return
        // Device-bound passkeys are collected for every mode. FIDO keys are added only for
        // "default" or the security-key mode, so mode "default" fills both lists.
        collectDeviceBoundPasskeysForConnectionViaMelsaLia(melsaLiaMode)
        if (melsaLiaMode == "default" || melsaLiaMode == SshKeyType.SECURITY_KEY_TYPE.writeValue()) {
            collectFidoPasskeysForConnectionViaMelsaLia()
        }
    }

    private fun collectDeviceBoundPasskeysForConnectionViaMelsaLia(melsaLiaMode: String) {
        // If a list was filled earlier, for example by
        // prepareMelsaLiaKeysDataByDataFromPreviousConnection, it is kept, and the statuses from
        // the earlier attempt survive.
        if (sshOptionsRepository.getPasskeysData().isNotEmpty()) return

        val authKeyPairs = melsaLiaKeyPairInteractor.getMelsaLiaAuthKeyPairs(melsaLiaMode)
        val preparedMelsaLiaAuthKeyPair = handleInvalidMelsaLiaBiometricKeyUseCase.invoke(authKeyPairs)
        sshOptionsRepository.initPasskeysList(preparedMelsaLiaAuthKeyPair)
    }

    private fun collectFidoPasskeysForConnectionViaMelsaLia() {
        // Same guard as for device-bound keys: an existing FIDO list is not reloaded.
        if (sshOptionsRepository.getFidoPasskeysData().isNotEmpty()) return

        val hardwarePasskeysData = melsaLiaKeyPairInteractor.getHardwareKeysForSelector()
        sshOptionsRepository.initMelsaLiaFidoPasskeysList(hardwarePasskeysData)
    }

    private fun collectSshKeyAsPasskeysData(model: SshKeyDBModel) {
        val privateKeyFromModel = model.privateKey
        val publicKey = model.publicKey
        val passphrase = model.passphrase ?: ""
        // The first certificate linked to this key's database id is used, if one exists.
        val certificate = findCertificate(model.idInDatabase)

        val privateKey = adjustPrivateKeyIfPuttyFormatDetected(passphrase, privateKeyFromModel)
        val keyType = Keygen.getKeyTypeFromPrivateKey(privateKey)
        // key type 4 is a WebAuthn key
        sshOptionsRepository.setIsWebAuthnKey(keyType == SshKey.KEY_TYPE_SK_EC)
        // The same normalisation as in applyKeySelectedFromConnectionFlow, applied to a key stored
        // on the host.
        val savedKey = if (sshOptionsRepository.isWebAuthnKey()) "" else privateKey
        val usedPublicKey = certificate ?: publicKey
        // Needs either a certificate or a non-null public key on the model.
        convertKeysDataToLibtermiusArray(usedPublicKey!!, savedKey ?: "", passphrase, keyType)
    }

    private fun convertKeysDataToLibtermiusArray(
        publicKey: String, privateKey: String, passphrase: String, keyType: Int
    ) {
        // Both keys are trimmed of surrounding whitespace; the passphrase is kept as given.
        val pair = SshAuthKeyPair(publicKey.trim(), privateKey.trim(), passphrase)
        val resolver = KeyTypeResolver()
        // Reads the WebAuthn flag, so callers must set it with setIsWebAuthnKey before calling
        // this method.
        val keyPairType = if (sshOptionsRepository.isWebAuthnKey()) KeyPairType.HARDWARE else KeyPairType.SOFTWARE
        // Each call makes a fresh random id, so the same key added twice gets two different ids.
        // The READY_TO_USE status lets getIndexOfTheFirstKeyToRetry pick it.
        val authData = SshIdAuthData(
            pair,
            keyPairType,
            UUID.randomUUID().toString(),
            resolver.keyTypeFromCode(keyType).writeValue(),
            KeyPairStatus.READY_TO_USE
        )
        preparePasskeyForUsualConnection(authData)
    }

    private fun detectAndUpdateSuccessPasskeyType(
        index: Int,
        keyPairs: List<SshAuthKeyPair>,
        isConnectionSuccessful: Boolean
    ) {
        // Key types are recorded only for MelsaLia connections; direct keys are left alone.
        if (!isConnectionViaMelsaLia()) return

        val privateKey = keyPairs[index].privateKey
        // Picks the type to store for the host's identity. A successful connection records the
        // security-key type. Otherwise a non-empty private key at index gives its own type. An
        // empty private key, for example a hardware key, also falls back to the security-key type.
        val identitySshKeyType: String = when {
            isConnectionSuccessful -> SshKeyType.SECURITY_KEY_TYPE.writeValue()
            privateKey!!.isNotEmpty() -> {
                val sshKeyType = Keygen.getKeyTypeFromPrivateKey(privateKey)
                detectKeyTypeInteractor.keyTypeFromCode(sshKeyType).writeValue()
            }
            else -> SshKeyType.SECURITY_KEY_TYPE.writeValue()
        }

        // The type is stored together with the repository's current host id, which may be null if
        // setHostId was never called.
        setPasskeyTypeForIdentityUseCase.invoke(identitySshKeyType, sshOptionsRepository.getHostId())
    }

    private fun findCertificate(id: Long): String? {
        return certificateDBAdapter.getCertificatesBySshKeyId(id)
            .firstOrNull()?.material
    }

    /**
     * @return index of the first key to retry, if found or -1
     */
    private fun getIndexOfTheFirstKeyToRetry(): Int {
        // Returns the first READY_TO_USE key. For statuses [FAILED, READY_TO_USE] the result is 1;
        // for [FAILED, FAILED] it is -1.
        sshOptionsRepository.getPasskeysData().forEachIndexed { index, key ->
            if (key.keyPairStatus == KeyPairStatus.READY_TO_USE) {
                return index
            }
        }
        return -1
    }

    private fun isBiometricMelsaLiaFailed(): Boolean {
        return sshOptionsRepository.isMelsaLiaBiometricFailed()
    }

    private fun isSKKeyDefaultForConnection(): Boolean {
        // Without a host id, security-key auth never counts as the default.
        val hostId: Long = sshOptionsRepository.getHostId() ?: return false

        // This reads as A || (B && C), because && binds tighter than ||. The security-key mode
        // alone is enough, but "default" mode counts only when MelsaLia has been synced.
        return checkMelsaLiaModeOfHostUseCase.invoke(
            hostId,
            SshKeyType.SECURITY_KEY_TYPE.writeValue()
        ) || melsaLiaDaoRepository.hasSyncedMelsaLia() && checkMelsaLiaModeOfHostUseCase.invoke(
            hostId,
            "default"
        )
    }

    private fun openBiometricKeyFromAndroidKeyStore(alias: String): KeyStore.PrivateKeyEntry? {
        val keyStore = (TermiusApplication.getTermiusAppContext() as TermiusApplication).getAndroidKeyStore()
        // The entry is read with no protection parameter. Any entry type other than a private key
        // pair gives null.
        val entry = keyStore.getEntry(alias, null)
        return if (entry is KeyStore.PrivateKeyEntry) entry else null
    }

    private fun preparePasskeyForUsualConnection(data: SshIdAuthData) {
        // The repository fills only an empty list: a key picked in the connection flow replaces the host's.
        sshOptionsRepository.getPasskeysData().clear()
        sshOptionsRepository.initPasskeysList(listOf(data))
    }

    /// public methods

    fun allHardwareKeysAreSkipped(): Boolean {
        val hardwarePasskeys = sshOptionsRepository.getFidoPasskeysData()
        // An empty list also counts as all skipped, so callers treat "no hardware keys" the same
        // as "all declined".
        return hardwarePasskeys.isNullOrEmpty() || hardwarePasskeys.all { it.status == KeyPairStatus.SKIPPED }
    }

    fun applyKeySelectedFromConnectionFlow(keyData: Bundle) {
        // get key, certificate from extras
        val publicKey = keyData.getString("ssh_key_public") ?: ""
        val privateKey = keyData.getString("ssh_key_private")
        val passphrase = keyData.getString("ssh_key_passphrase") ?: ""
        val certificate = keyData.getString("ssh_key_certificate")
        // get ssh key model from extras
        val sshKeyModel = BundleCompat.getParcelable(keyData, "ssh_key_model", SshKeyDBModel::class.java)

        // The selected model is stored even when it is absent from the bundle, which replaces any
        // earlier selection with null.
        sshOptionsRepository.setSelectedSshKey(sshKeyModel)
        val adjustedPrivateKey = adjustPrivateKeyIfPuttyFormatDetected(passphrase, privateKey)
        val keyType = Keygen.getKeyTypeFromPrivateKey(adjustedPrivateKey)
        // key type 4 is a WebAuthn key
        sshOptionsRepository.setIsWebAuthnKey(keyType == SshKey.KEY_TYPE_SK_EC)
        // a WebAuthn key is used without the private key
        val savedKey = if (sshOptionsRepository.isWebAuthnKey()) "" else adjustedPrivateKey
        // the certificate is used instead of the public key if it exists
        val usedPublicKey = certificate ?: publicKey
        // As with a stored key, this replaces the whole passkey list with the one picked key.
        convertKeysDataToLibtermiusArray(usedPublicKey, savedKey ?: "", passphrase, keyType)
    }

    @Throws(java.security.KeyStoreException::class, java.security.UnrecoverableEntryException::class, java.security.NoSuchAlgorithmException::class)
    fun getBiometricPrivateKeyEntryForMelsaLia(): java.security.KeyStore.PrivateKeyEntry? {
        // Returns null if there is nothing to retry.
        if (isNoSelectedKeys()) return null

        val index = getIndexOfTheFirstKeyToRetry()
        if (index == -1) return null

        val keyToOpen = getPasskeys()[index]

        // Only a biometric key yields an entry. If the first ready key is of another type, the
        // result is null even when a biometric key follows it.
        if (keyToOpen.keyPairType == KeyPairType.BIOMETRIC && keyToOpen.keyPairStatus != KeyPairStatus.FAILED) {
            // The key pair's public key is the lookup key in the local repository. The private-key
            // value stored there is the alias opened in the Android KeyStore.
            val alias = keyToOpen.sshAuthKeyPair.publicKey
            localDeviceBoundKeyDaoRepository.getPrivateKey(alias!!)?.let { privateKeyAlias ->
                return openBiometricKeyFromAndroidKeyStore(privateKeyAlias)
            }
        }
        return null
    }

    fun getCountOfFailedMelsaLiaKeys(): Int {
        return sshOptionsRepository.getCountOfFailedPasskeys()
    }

    fun getCountOfNotFailedPasskeys(): Int {
        return sshOptionsRepository.getCountOfNotFailedPasskeys()
    }

    fun getDeviceBoundPasskeysReadyToConnect(isPasswordSet: Boolean): MutableList<AuthPasskeysData> {
        return sshOptionsRepository.getDeviceBoundPasskeysReadyToConnect(isPasswordSet)
    }

    fun getFidoKeyDataForSigning(keyId: Long): FidoKeyDataForSigning? {
        return melsaLiaKeyPairInteractor.getFidoKeyDataForSigning(keyId)
    }

    fun getHardwarePasskeysForSelector(): MutableList<HardwareSshIdKeyData> {
        return sshOptionsRepository.getFidoPasskeysData()
    }

    fun getHardwarePasskeysForMelsaLia(): MutableList<SshIdAuthData> {
        return melsaLiaKeyPairInteractor.getHardwareKeys()
    }

    fun getHostAddress(): String? {
        return sshOptionsRepository.getHostAddress()
    }

    fun getOriginHostAddress(): String? {
        return sshOptionsRepository.getOriginHostAddress()
    }

    fun getOriginPort(): String? {
        return sshOptionsRepository.getOriginPort()
    }

    fun getPasskeys(): MutableList<SshIdAuthData> {
        return sshOptionsRepository.getPasskeysData()
    }

    fun getPassphrase(): String? {
        return sshOptionsRepository.getPassphrase()
    }

    fun getPassword(): String? {
        return sshOptionsRepository.getPassword()
    }

    fun getPort(): Int {
        return sshOptionsRepository.getPort()
    }

    fun getPrivateKey(): String? {
        return sshOptionsRepository.getPrivateKey()
    }

    fun getPublicKey(): String? {
        return sshOptionsRepository.getPublicKey()
    }

    fun getSelectedSshKey(): SshKeyDBModel? {
        return sshOptionsRepository.getSelectedSshKey()
    }

    fun getMelsaLiaFidoKeyToConnect(fidoKeyToConnect: Long): Array<SshAuthKeyPair> {
        // Matches the FIDO key by id. A match gives a one-element array holding its public key
        // with empty private key and passphrase; no match gives an empty array.
        return sshOptionsRepository.getFidoPasskeysData().find {
            it.id == fidoKeyToConnect
        }?.let {
            arrayOf(SshAuthKeyPair(it.publicKey, "", ""))
        } ?: emptyArray()
    }

    fun getMelsaLiaFidoPasskeys(): MutableList<HardwareSshIdKeyData> {
        return sshOptionsRepository.getFidoPasskeysData()
    }

    fun getMelsaLiaModeOfIdentity(sshProperties: SshProperties): String? {
        return sshProperties.identity?.melsaLiaMode
    }

    fun getUsername(): String? {
        return sshOptionsRepository.getUsername()
    }

    fun getWebAuthnKey(): WebAuthnAuth? {
        return sshOptionsRepository.getWebAuthnKey()
    }

    fun handleAuthKeyState(index: Int, state: Int,
                                   keysUsedDuringConnection: List<AuthPasskeysData>,
                                   isConnectionSuccessful: Boolean) {
        // An empty list means no key was tried, so there is nothing to update. Otherwise index
        // must be a valid position in keysUsedDuringConnection.
        if (keysUsedDuringConnection.isEmpty()) return

        // state 3: the key was rejected, state 4: the key was accepted
        if (state == 3) {
            // A rejected key is marked FAILED by its public key, which removes it from
            // getIndexOfTheFirstKeyToRetry and isNoSelectedKeys.
            val publicKey = keysUsedDuringConnection[index].sshAuthKeyPair.publicKey
            sshOptionsRepository.updatePasskeyStatus(publicKey, KeyPairStatus.FAILED)
        } else if (state == 4) {
            val keyPairs = keysUsedDuringConnection.map { it.sshAuthKeyPair }
            // States other than 3 and 4 change nothing.
            detectAndUpdateSuccessPasskeyType(index, keyPairs, isConnectionSuccessful)
        }
    }

    fun hasMelsaLiaBiometricPasskey(): Boolean {
        return sshOptionsRepository.hasMelsaLiaBiometricPasskey()
    }

    fun isConnectionViaMelsaLia(): Boolean {
        return sshOptionsRepository.isConnectionViaMelsaLia()
    }

    fun isNoSelectedKeys(): Boolean {
        val passkeys = sshOptionsRepository.getPasskeysData()
        // True when the list is empty or every key is FAILED or otherwise not READY_TO_USE.
        return passkeys.isNullOrEmpty() || passkeys.none { it.keyPairStatus == KeyPairStatus.READY_TO_USE }
    }

    fun isSecurityKeyAuthDefaultForMelsaLia(): Boolean {
        // Checks the MelsaLia connection first, so no host lookup runs for direct connections.
        return isConnectionViaMelsaLia() && isSKKeyDefaultForConnection()
    }

    fun isMelsaLiaContainsFidoKeyWithId(fidoKeyId: Long): Boolean {
        return melsaLiaKeyPairInteractor.getFidoKeyDataForSigning(fidoKeyId) != null
    }

    fun isMelsaLiaHardwareMode(): Boolean {
        return sshOptionsRepository.isMelsaLiaHardwareMode()
    }

    fun isWebAuthnKey(): Boolean {
        return sshOptionsRepository.isWebAuthnKey()
    }

    fun markAllMelsaLiaFidoPasskeysAsSkipped() {
        sshOptionsRepository.markAllMelsaLiaFidoPasskeysAsSkipped()
    }

    fun markMelsaLiaFidoKeyAsFailed(fidoKeyId: Long) {
        sshOptionsRepository.markHardwareKeyAsFailed(fidoKeyId)
    }

    fun needCollectOnlyBiometricMelsaLiaKey(): Boolean {
        // True only when security-key auth is the default, biometric auth has not failed, and at
        // least one hardware key exists.
        return isSecurityKeyAuthDefaultForMelsaLia() && !isBiometricMelsaLiaFailed() && getHardwarePasskeysForMelsaLia().isNotEmpty()
    }

    fun prepareKeysDataForConnectionByProperties(sshProperties: SshProperties) {
        val sshKeyModel = sshProperties.sshKey
        // A key stored on the host takes priority; MelsaLia keys are gathered only when the
        // properties hold no key.
        if (sshKeyModel == null) {
            checkMelsaLiaModeAndCollectKeys(sshProperties)
        } else {
            collectSshKeyAsPasskeysData(sshKeyModel)
        }
    }

    fun preparePasswordByProperties(sshProperties: SshProperties) {
        // Unlike updatePassword, the password is stored as given, even when it is null.
        sshOptionsRepository.setPassword(sshProperties.password)
    }

    fun prepareMelsaLiaKeysDataByDataFromPreviousConnection(
        deviceBoundPasskeysDataToRetry: MelsaLiaDeviceBoundPasskeysDataToRetry,
        fidoPasskeysDataToRetry: MelsaLiaFidoPasskeysDataToRetry
    ) {
        val devicePasskeys = deviceBoundPasskeysDataToRetry.passkeysData
        val fidoPasskeys = fidoPasskeysDataToRetry.fidoPasskeysData
        // Restores both lists from an earlier attempt. Calling this before
        // prepareKeysDataForConnectionByProperties keeps them, since the MelsaLia collectors skip
        // lists that are already filled.
        sshOptionsRepository.initPasskeysList(devicePasskeys)
        sshOptionsRepository.initMelsaLiaFidoPasskeysList(fidoPasskeys)
    }

    fun prepareUsernameByProperties(sshProperties: SshProperties) {
        // The username comes from the use case, which was built with the synced MelsaLia
        // repository, rather than being read directly from the properties.
        sshOptionsRepository.setUsername(getUsernameForConnectionUseCase.invoke(sshProperties))
    }

    fun setHostId(hostId: Long?) {
        // A null id is ignored, so the previously set host id remains.
        hostId?.let {
            sshOptionsRepository.setHostId(it)
        }
    }

    fun updateHostAddress(newHostAddress: String) {
        sshOptionsRepository.updateHostAddress(newHostAddress)
    }


    fun updateIsWebAuthnKey(isWebAuthnKey: Boolean) {
        // This flag decides whether convertKeysDataToLibtermiusArray wraps later keys as HARDWARE
        // or SOFTWARE.
        sshOptionsRepository.setIsWebAuthnKey(isWebAuthnKey)
    }

    fun updateOriginHostAddress(newHostAddress: String?) {
        sshOptionsRepository.updateOriginHostAddress(newHostAddress)
    }

    fun updateOriginPort(newPort: String?) {
        sshOptionsRepository.updateOriginPort(newPort)
    }

    fun updatePassphrase(newPassphrase: String?) {
        // A null passphrase is stored as "".
        sshOptionsRepository.setPassphrase(newPassphrase ?: "")
    }

    fun updatePassword(newPassword: String?) {
        // A null password is stored as "", unlike preparePasswordByProperties, which passes null
        // through.
        sshOptionsRepository.setPassword(newPassword ?: "")
    }

    fun updatePort(newPort: Int) {
        sshOptionsRepository.updatePort(newPort)
    }

    fun updateMelsaLiaHardwareMode(hardwareMode: Boolean) {
        sshOptionsRepository.setIsMelsaLiaHardwareMode(hardwareMode)
    }

    fun updateWebAuthnKey(webAuthnKey: WebAuthnAuth) {
        sshOptionsRepository.updateWebAuthnKey(webAuthnKey)
    }
}
