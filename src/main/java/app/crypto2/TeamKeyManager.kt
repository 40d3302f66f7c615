/*
 * Sets up and keeps in sync a personal key pair and a team encryption key. It talks to the server
 * through EncryptionApiHelper and keeps the results in the injected key storage.
 * initLegacyEncryption and reEncryptPersonalKeys derive keys from a hex-encoded master password
 * and build a password crypto system. They then run the private helpers in order on a
 * single-thread coroutine dispatcher and report the outcome through callbacks. syncEncryptionKeys
 * runs on the caller's thread. Server replies are branched on ValueResult versus EmptyResult and
 * its code, and a lastError of zero means a crypto step succeeded.
 */
package app.crypto2

import android.util.Base64
import app.callbacks.SuccessCallback
import app.crypto3.KeyPairCryptoSystem
import app.crypto3.MemberCryptoSystem
import app.crypto3.PasswordCryptoSystem
import app.di.SyncKeyBuilder
import app.logging.Logger2
import com.valmenex.termius.libtermius.crypto.KeyPair
import com.valmenex.termius.libtermius.crypto.Utils
import com.server.auditor.ssh.client.app.TermiusStorage as KeyStorageProvider
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.Executors
import javax.crypto.SecretKey

/**
 * Every collaborator is a constructor parameter with a default, so the storage, network helper,
 * key generator and the three crypto-system factories can all be replaced; only the storage
 * property is public.
 */
class TeamKeyManager(
  val termiusKeyStorage: SyncKeyBuilder = KeyStorageProvider.getInstance(),
  private val encryptionApiHelper: EncryptionApiHelper = EncryptionApiHelper(),
  private val encryptionKeyGen: KeyPairProvider = object : KeyPairProvider {
    override fun getKeyPair(): KeyPair = Utils.generateKeyPair()
    /**
     * The helpers below encrypt and post these generated bytes as a new team or personal
     * encryption key, not as a public key.
     */
    override fun getPublicKeyBytes(): ByteArray = Utils.generateEncryptionKey()
  },
  private val cryptoSystemForMemberFactory: MemberCryptoSystem.MemberCryptoFactory = MemberCryptoSystem.MemberCryptoFactory(),
  private val cryptoSystemFromKeyPairFactory: KeyPairCryptoSystem.KeyPairCryptoFactory = KeyPairCryptoSystem.KeyPairCryptoFactory(),
  private val cryptoSystemFromPasswordFactory: PasswordCryptoSystem.PasswordCryptoFactory = PasswordCryptoSystem.PasswordCryptoFactory()
) {
  // The Base64 helpers use Android Base64 with DEFAULT flags, so encoded text carries line breaks
  // and malformed input makes decoding throw IllegalArgumentException.
  companion object {
    fun decodeBase64(message: String): ByteArray =
        Base64.decode(message, Base64.DEFAULT)

    /**
     * encodeKey and bytesToText return the same result as encodeBase64.
     */
    fun encodeKey(buffer: ByteArray): String = encodeBase64(buffer)

    fun encodeBase64(buffer: ByteArray): String =
        Base64.encodeToString(buffer, Base64.DEFAULT)

    /**
     * The hex helpers only delegate to HexUtils; decodeHexFor is a wrapper around decodeHexString
     * that takes a non-null parameter.
     */
    fun decodeHexString(hex: String?): ByteArray = HexUtils.hexStringToBytes(hex)

    fun decodeHexFor(hex: String): ByteArray = decodeHexString(hex)

    fun encodeHex(buffer: ByteArray): String = HexUtils.toHexString(buffer)

    fun bytesToText(buffer: ByteArray): String = encodeBase64(buffer)
  }

  // One worker thread backs the dispatcher, so the bodies launched by initLegacyEncryption and
  // reEncryptPersonalKeys execute on a single thread rather than in parallel.
  private val scope: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
  // With a SupervisorJob, a failure in one launched coroutine does not cancel the scope, so later
  // launches still run.
  private val job: CompletableJob = SupervisorJob()
  private val coroutineScope = CoroutineScope(scope + job)

  // Shared progress marker that every helper overwrites before each step, so failure messages can
  // report the last step that was reached.
  private var status = "General initialization."

  // Receives a failure message that embeds the current status.
  interface ErrorCallback {
    fun onError(message: String)
  }

  // Thrown inside the launched bodies when the password crypto system reports a nonzero error. The
  // surrounding catch turns it into an onError call like any other failure.
  class MasterPasswordException : RuntimeException("Create master password CryptoSystem.")

  /**
   * Decodes pairs of ASCII hex digits into bytes.
   */
  private fun decodeHex(array: ByteArray): ByteArray {
    /**
     * Two input characters make one output byte, so a 64-character hex password yields 32 bytes.
     */
    val result = ByteArray(array.size / 2)
    var i = 0
    val size = array.size
    while (i < size) {
      val firstDigit = Character.digit(array[i].toInt().toChar(), 16)
      val lastDigit = Character.digit(array[i+1].toInt().toChar(), 16)
      // The high digit is shifted four bits and the low digit added: for '4' and 'a' that is 4 shl
      // 4 = 64, plus 10, giving 74, which is 0x4a.
      result[i / 2] = ((firstDigit shl 4) + lastDigit).toByte()
      i += 2
    }
    return result
  }

  // Creates a fresh KeyDerivation and derives two keys from the same password bytes, one with the
  // API key's salt and one with its HMAC salt. Callers store the first as the secret key and the
  // second as the database seed key. A missing salt is passed as an empty string.
  private fun deriveKeys(receivedApiKey: ApiKey, key: ByteArray): Pair<SecretKey, SecretKey> {
    val keyDerivation = KeyDerivation()
    return Pair(
      keyDerivation.deriveKey(key, receivedApiKey.salt ?: ""),
      keyDerivation.deriveKeyWithHmacSalt(key, receivedApiKey.hmacSalt ?: "")
    )
  }

  /**
   * Generates a new team encryption key, encrypts it with the stored key pair and posts it.
   */
  private fun initTeamEncryptionKey(iterations: Int): Boolean {
    status = "Init new team encryption key."
    val teamEncryptionKey = encryptionKeyGen.getPublicKeyBytes()
    val nonce = termiusKeyStorage.nonce
    val salt = termiusKeyStorage.salt
    // Both stored values feed the crypto system below, so if either is null the method returns
    // false before any network call.
    if (nonce == null || salt == null) return false
    // The crypto system is built from the stored nonce and salt, and it is not used again after
    // lastErrorAndDispose.
    val memberCryptoSystem = cryptoSystemFromKeyPairFactory.fromKeys(nonce, salt)
    val encryptedKeyBuffer = memberCryptoSystem.encrypt(teamEncryptionKey)
    val errorCode = memberCryptoSystem.lastErrorAndDispose()
    if (errorCode != 0 || encryptedKeyBuffer == null) {
      status = "Team key encrypt error $errorCode."
      return false
    }
    val encryptedKey = encodeBase64(encryptedKeyBuffer)
    status = "Posting new team encryption key."
    // The post carries the iteration count and the base64 ciphertext. An EmptyResult triggers a
    // fresh GET, and a value from that GET also counts as success. Both success paths store the
    // nonce as the public key.
    val postResponse = encryptionApiHelper.postTeamEncryptionKey(NewEncryptedEncryptionKey(iterations, encryptedKey))
    return when (postResponse) {
      is EmptyResult -> {
        val encryptionKeyResponse = encryptionApiHelper.getTeamEncryptionKey()
        if (encryptionKeyResponse is ValueResult<*>) {
          termiusKeyStorage.setPublicKey(nonce)
          true
        } else {
          false
        }
      }
      is ValueResult<*> -> {
        // Analytics is tracked only when the post itself returns a value.
        AnalyticsTracker.getInstance().trackNewTeamKey()
        termiusKeyStorage.setPublicKey(nonce)
        true
      }
    }
  }

  /**
   * Checks that the team encryption key from the server decrypts with the stored private key.
   */
  private fun parseTeamEncryptionKey(encryptedEncryptionKey: EncryptedEncryptionKey): Boolean {
    status = "Parse existing team encryption key."
    val nonce = termiusKeyStorage.nonce
    val salt = termiusKeyStorage.salt
    if (nonce == null || salt == null) return false
    val encryptedKeyBuffer = decodeBase64(encryptedEncryptionKey.encryptedKey)
    val encryptedWithPublicKeyBuffer = decodeBase64(encryptedEncryptionKey.encryptedWith.publicKey)
    // Decryption pairs the public key that the server says encrypted the team key with the stored
    // salt; the stored nonce is only null-checked here.
    val cryptoSystem = cryptoSystemFromKeyPairFactory.fromKeys(encryptedWithPublicKeyBuffer, salt)
    val decryptedKeyBuffer = cryptoSystem.decrypt(encryptedKeyBuffer)
    val errorCode = cryptoSystem.lastError()
    // On this failure path the crypto system is disposed before returning.
    if (errorCode != 0 || decryptedKeyBuffer == null) {
      cryptoSystem.dispose()
      status = "Team key decrypt error $errorCode"
      return false
    }
    cryptoSystem.dispose()
    // On success the encryptedWith public key from the server is stored as the public key.
    termiusKeyStorage.setPublicKey(encryptedWithPublicKeyBuffer)
    return true
  }

  /**
   * Fetches the team encryption key of a team member and checks that it decrypts.
   */
  private fun pullTeamMemberKey(): Boolean {
    status = "Pulling team member encryption key."
    val response = encryptionApiHelper.getTeamEncryptionKey()
    if (response is ValueResult<*>) {
      // An empty encryptedKey skips all crypto work and falls through to return false.
      val encryptedEncryptionKey = response.value as EncryptedEncryptionKey?
      if (encryptedEncryptionKey != null && encryptedEncryptionKey.encryptedKey.isNotEmpty()) {
        val key = termiusKeyStorage.salt
        val encryptedKey = decodeBase64(encryptedEncryptionKey.encryptedKey)
        // Only ciphertext that Utils.getVersionFromCiphertext reports as version 4 is accepted.
        // Anything else returns false without updating status.
        if (Utils.getVersionFromCiphertext(encryptedKey) != 4) return false
        val encryptedWithPublicKey = decodeBase64(encryptedEncryptionKey.encryptedWith.publicKey)
        // Only the error code is checked, from a crypto system built from the owner's public key,
        // the stored salt and the ciphertext; no decrypted value is read here.
        val errorCode = cryptoSystemForMemberFactory.fromOwnerKey(encryptedWithPublicKey, key, encryptedKey).lastErrorAndDispose()
        if (errorCode != 0) {
          status = "Team member decryption error $errorCode"
          return false
        }
        AnalyticsTracker.getInstance().trackTeamMemberKey()
        termiusKeyStorage.setPublicKey(encryptedWithPublicKey)
        return true
      }
    } else if (response is EmptyResult && response.code == 404) {
      // This member does not have encryption key
      status = "Team member key does not exist."
    }
    // Reached on a 404, on any other non-value response, and when the key is empty or missing.
    // Neither syncEncryptionKeys nor initLegacyEncryption uses this result.
    return false
  }

  /**
   * Encrypts the personal key set and posts it. On a 400 response the key set
   * stored on the server is fetched and decrypted instead.
   */
  private fun encryptAndPostPersonalKeys(
    passwordCryptoSystem: PasswordCryptoSystem,
    publicKeyBytes: ByteArray,
    keyPair: KeyPair
  ): Boolean {
    status = "Encrypt personal encryption key."
    // The new encryption key is encrypted by a crypto system built from the new key pair. The
    // private key is then encrypted by the password crypto system, which this method only queries;
    // the caller disposes it.
    val encryptionCryptoSystem = cryptoSystemFromKeyPairFactory.fromKeyPair(keyPair)
    val encryptedEncryptionKey = encryptionCryptoSystem.encrypt(publicKeyBytes)
    val encryptErrorCode = encryptionCryptoSystem.lastErrorAndDispose()
    if (encryptErrorCode != 0 || encryptedEncryptionKey == null) {
      status = "Personal key encrypt error $encryptErrorCode"
      Timber.c(status)
      return false
    }
    status = "Encrypt personal private key."
    val encryptedPrivateKey = passwordCryptoSystem.encrypt(keyPair.privateKey)
    val privateKeyErrorCode = passwordCryptoSystem.lastError()
    if (privateKeyErrorCode != 0 || encryptedPrivateKey == null) {
      status = "Private key encrypt error $privateKeyErrorCode"
      Timber.c(status)
      return false
    }
    status = "Post personal key set."
    val personalKeySet = EncryptedPersonalKeySet(
      encodeBase64(encryptedPrivateKey),
      encodeBase64(encryptedEncryptionKey),
      encodeBase64(keyPair.publicKey)
    )
    val postResponse = encryptionApiHelper.postPersonalKeySet(personalKeySet)
    // A 400 on the post leads to fetching the key set already on the server and decrypting it with
    // the same password crypto system. The freshly generated keys are then discarded.
    if (postResponse is EmptyResult && postResponse.code == 400) {
      val getResponse = encryptionApiHelper.getPersonalKeySet()
      return if (getResponse is ValueResult<*> && getResponse.value != null) {
        decryptPersonalKeys(passwordCryptoSystem, getResponse.value as EncryptedPersonalKeySet)
      } else {
        false
      }
    } else if (postResponse is ValueResult<*>) {
      // Storage gets the encrypted encryption key as the nonce, the private key through
      // setPassword and the public key through setEncryptedKey, the same three values
      // decryptPersonalKeys stores.
      termiusKeyStorage.nonce = encryptedEncryptionKey
      termiusKeyStorage.setPassword(keyPair.privateKey)
      termiusKeyStorage.setEncryptedKey(keyPair.publicKey)
    } else {
      return false
    }
    return true
  }

  /**
   * Decrypts a personal key set received from the server and stores its keys.
   */
  private fun decryptPersonalKeys(
    passwordCryptoSystem: PasswordCryptoSystem,
    receivedPersonalKeySet: EncryptedPersonalKeySet
  ): Boolean {
    status = "Decrypting personal private key."
    // >>> Decrypt private key
    val receivedEncryptedPrivateKey = decodeBase64(receivedPersonalKeySet.encryptedPrivateKey)
    // A private-key ciphertext not marked as version 4 fails before any decryption.
    if (Utils.getVersionFromCiphertext(receivedEncryptedPrivateKey) != 4) {
      status = "Personal private key version != 4."
      Timber.c(status)
      return false
    }
    val receivedPrivateKey = passwordCryptoSystem.decrypt(receivedEncryptedPrivateKey)
    // The password crypto system is not disposed on any path in this method; the caller keeps
    // ownership of it.
    if (passwordCryptoSystem.lastError() != 0) {
      status = "Private key decrypt error ${passwordCryptoSystem.lastError()}"
      return false
    }
    status = "Decrypting personal encryption key."
    // >>> Decrypt encryption key
    val receivedKeyPair = KeyPair(
      decodeBase64(receivedPersonalKeySet.publicKey),
      receivedPrivateKey
    )
    // The server's public key and the decrypted private key rebuild the key pair. Its crypto
    // system decrypts the personal encryption key and is disposed as soon as its error is read.
    val encryptionCryptoSystem = cryptoSystemFromKeyPairFactory.fromKeyPair(receivedKeyPair)
    val receivedEncryptedKey = decodeBase64(receivedPersonalKeySet.encryptedPersonalKey)
    val receivedPrivateEncryptionKey = encryptionCryptoSystem.decrypt(receivedEncryptedKey)
    val errorCode = encryptionCryptoSystem.lastErrorAndDispose()
    if (errorCode != 0 || receivedPrivateEncryptionKey == null) {
      status = "Encryption key decrypt error $errorCode"
      return false
    }

    // The decrypted key only serves as a success check. Storage receives the still-encrypted bytes
    // as the nonce, matching what encryptAndPostPersonalKeys stores after a successful post.
    termiusKeyStorage.nonce = receivedEncryptedKey
    termiusKeyStorage.setEncryptedKey(receivedKeyPair.publicKey)
    termiusKeyStorage.setPassword(receivedKeyPair.privateKey)
    return true
  }

  /**
   * Generates a new key pair and personal encryption key and posts them.
   */
  private fun createPersonalKeys(passwordCryptoSystem: PasswordCryptoSystem): Boolean {
    // Nothing is stored unless the post succeeds or the fallback decryption after a 400 does.
    val keyPair = encryptionKeyGen.getKeyPair()
    return encryptAndPostPersonalKeys(passwordCryptoSystem, encryptionKeyGen.getPublicKeyBytes(), keyPair)
  }

  // Runs synchronously and never throws. A CryptoMessageException marks storage as synced, and any
  // other exception, including the IllegalStateException from error(), is logged. Without a stored
  // API key it does nothing.
  fun syncEncryptionKeys() {
    try {
      val receivedApiKey = termiusKeyStorage.apiKey
      if (receivedApiKey != null) {
        encryptionApiHelper.setApiKey(receivedApiKey)
        val isSynced = termiusKeyStorage.isSynced
        val isEnabled = termiusKeyStorage.isEnabled
        val iterations = termiusKeyStorage.iterations
        val nonce = termiusKeyStorage.nonce
        val salt = termiusKeyStorage.salt
        // If the nonce, salt or iterations are missing, the sync ends here with no network call.
        if (nonce == null || salt == null || iterations == null) {
          if (isSynced) termiusKeyStorage.isSynced = true
        } else if (isEnabled) {
          // With encryption enabled, the account is handled as the team key owner. An existing
          // non-empty key must decrypt, a 404 creates and posts a new key using the stored
          // iterations, and any other response is only logged.
          val response = encryptionApiHelper.getTeamEncryptionKey()
          if (response is ValueResult<*> && response.value != null && (response.value as EncryptedEncryptionKey).encryptedKey.isNotEmpty()) {
            if (!parseTeamEncryptionKey(response.value as EncryptedEncryptionKey)) error("Couldn't decrypt the team encryption key.")
          } else if (response is EmptyResult && response.code == 404) {
            initTeamEncryptionKey(iterations)
          } else {
            Timber.c("Response code on get team encryption key: ${response.code}")
          }
        } else {
          // Otherwise a synced account fetches and checks its member copy of the team key; the
          // Boolean result is ignored.
          if (isSynced) pullTeamMemberKey()
        }
      }
    } catch (e: CryptoMessageException) {
      termiusKeyStorage.isSynced = true
    } catch (e: Exception) {
      Logger2.instance.logError(e)
    }
  }

  /**
   * Sets up the personal key set and, for team members, the team encryption key.
   *
   * @param apiKey API key data with salts and the personal key set.
   * @param encodedPassword Hex-encoded master password.
   */
  fun initLegacyEncryption(
    apiKey: ApiKey,
    encodedPassword: ByteArray,
    iterations: Int,
    callback: SuccessCallback,
    failCallback: ErrorCallback
  ) {
    // The API key is set on the calling thread before the coroutine starts, so every helper call
    // inside the coroutine uses it.
    encryptionApiHelper.setApiKey(apiKey)
    coroutineScope.launch {
      var masterPasswordCryptoSystem: PasswordCryptoSystem? = null
      val encodedSalt = decodeBase64(apiKey.salt ?: "")
      val encodedHmacSalt = decodeBase64(apiKey.hmacSalt ?: "")
      // The password crypto system's salt is the decoded salt followed by the decoded HMAC salt,
      // so two 16-byte salts give 32 bytes.
      val salt = encodedSalt + encodedHmacSalt

      status = "Init legacy encryption"
      try {
        // Key derivation has to read encodedPassword before it is zero-filled two steps later;
        // moving it after the fill would derive keys from zeros.
        val keyPair = deriveKeys(apiKey, encodedPassword)
        val secretKey = keyPair.first
        val dbSeedKey = keyPair.second

        status = "Init pw hash"
        // decodeHex halves the ASCII hex into raw password bytes. Both arrays are zero-filled once
        // the crypto system has been created, which also clears the caller's array.
        val password = decodeHex(encodedPassword)
        encodedPassword.fill(0)
        masterPasswordCryptoSystem = cryptoSystemFromPasswordFactory.create(password, salt)
        password.fill(0)
        if (masterPasswordCryptoSystem.lastError() != 0) {
          status = "Pw hash error ${masterPasswordCryptoSystem.lastError()}"
          throw MasterPasswordException()
        }

        // >>> Personal key set
        val receivedPersonalKeySet = apiKey.personalKeySet
        // The server's key set counts as present only when all three fields are non-empty. It is
        // then decrypted; otherwise a new set is generated and posted.
        val isPersonalInitialized =
            if (receivedPersonalKeySet != null &&
                receivedPersonalKeySet.encryptedPrivateKey.isNotEmpty() &&
                receivedPersonalKeySet.publicKey.isNotEmpty() &&
                receivedPersonalKeySet.encryptedPersonalKey.isNotEmpty()) {
          status = "Parse existing key pair"
          decryptPersonalKeys(masterPasswordCryptoSystem, receivedPersonalKeySet)
        } else {
          status = "Init new key pair"
          AnalyticsTracker.getInstance().trackNewKeyPair()
          createPersonalKeys(masterPasswordCryptoSystem)
        }

        status = "Checking is in team"
        val receivedAccount = encryptionApiHelper.getAccount()
        val isTeamExist = receivedAccount.team != null
        val isOwner = receivedAccount.team?.isOwner ?: false
        // An account without a team starts as team-initialized, so only owners can fail the team
        // step.
        var isTeamInitialized = !isTeamExist
        status = "Requesting team info"
        // Team work runs only after the personal keys are in place. Owners check or create the
        // team key, while members only try to pull it.
        if (isPersonalInitialized && isOwner) {
          status = "Requesting team encryption key"
          val response = encryptionApiHelper.getTeamEncryptionKey()
          if (response is ValueResult<*> && response.value != null && (response.value as EncryptedEncryptionKey).encryptedKey.isNotEmpty()) {
            isTeamInitialized = parseTeamEncryptionKey(response.value as EncryptedEncryptionKey)
          } else if (response is EmptyResult && response.code == 404) {
            isTeamInitialized = initTeamEncryptionKey(iterations)
          } else {
            status = "Team encryption key response code ${response.code}"
            isTeamInitialized = false
          }
        } else if (isPersonalInitialized && isTeamExist) {
            // The pull result is discarded, so a member whose team key is missing or fails to
            // decrypt can still reach success.
            pullTeamMemberKey()
        }

        masterPasswordCryptoSystem.dispose()

        // For example, an owner whose personal set decrypts but whose team key post fails gives
        // true and false. onError then fires, and no secret key, seed key or iterations are
        // stored.
        if (isPersonalInitialized && (!isOwner || isTeamInitialized)) {
          termiusKeyStorage.setSecretKeyValue(secretKey)
          termiusKeyStorage.key = dbSeedKey
          termiusKeyStorage.iterations = iterations
         // Both callbacks run on the main thread.
         withContext(Dispatchers.Main) { callback.onSuccess() }
        } else withContext(Dispatchers.Main) { failCallback.onError("Error at the step $status.") }
      } catch (e: Throwable) {
        Timber.d(e)
        Logger2.instance.logError(e)
        // Any throwable, including MasterPasswordException, disposes the password crypto system if
        // it was created and reports the current step.
        masterPasswordCryptoSystem?.dispose()
        withContext(Dispatchers.Main) { failCallback.onError("Error at the step $status.") }
      }
    }
  }

  /**
   * Re-encrypts the stored private key with the crypto system derived from the password.
   *
   * @param apiKey API key data with salts.
   * @param encodedPassword Hex-encoded master password.
   */
  fun reEncryptPersonalKeys(
    apiKey: ApiKey,
    encodedPassword: ByteArray,
    callback: SuccessCallback,
    failCallback: ErrorCallback
  ) {
    // Uses the same key derivation and salt concatenation as initLegacyEncryption.
    encryptionApiHelper.setApiKey(apiKey)
    coroutineScope.launch {
      var masterPasswordCryptoSystem: PasswordCryptoSystem? = null
      val encodedSalt = decodeBase64(apiKey.salt ?: "")
      val encodedHmacSalt = decodeBase64(apiKey.hmacSalt ?: "")
      val salt = encodedSalt + encodedHmacSalt

      status = "Init legacy encryption"
      try {
        val keyPair = deriveKeys(apiKey, encodedPassword)
        val secretKey = keyPair.first
        val dbSeedKey = keyPair.second

        status = "Init pw hash"
        // The password bytes are read as a UTF-8 hex string and decoded through decodeHexString
        // instead of decodeHex.
        val password = decodeHexString(String(encodedPassword, Charsets.UTF_8))
        masterPasswordCryptoSystem = cryptoSystemFromPasswordFactory.create(password!!, salt)
        if (masterPasswordCryptoSystem.lastError() != 0) {
          status = "Pw hash error ${masterPasswordCryptoSystem.lastError()}"
          throw MasterPasswordException()
        }

        val nonce = termiusKeyStorage.nonce
        val publicKey = termiusKeyStorage.salt
        val privateKey = termiusKeyStorage.iv
        status = "Validating personal key pair"
        // Validation needs the nonce, salt and iv in storage, and it compares the server's public
        // key with the bytes stored under iv. Missing values give false and a failed fetch throws;
        // both end in onError.
        val isNonceValid = if (nonce != null && publicKey != null && privateKey != null) {
          val response = encryptionApiHelper.getPersonalKeySet()
          if (response is ValueResult<*> && response.value != null) {
            // The check passes only when the server's public key equals the one stored under iv.
            decodeBase64((response.value as EncryptedPersonalKeySet).publicKey).contentEquals(privateKey)
          } else error("reEncryption: request personal key set failed code: ${response.code}")
        } else false

        if (!isNonceValid) error("reEncryption: validate personal key set failed")

        status = "Encrypt private key"
        // The bytes stored under salt are encrypted with the new password crypto system and saved
        // base64-encoded in the storage name field.
        val encryptedPrivateKey = masterPasswordCryptoSystem.encrypt(publicKey)
        if (masterPasswordCryptoSystem.lastError() != 0 || encryptedPrivateKey == null) {
          error("reEncryption: encrypt private key failed code: ${masterPasswordCryptoSystem.lastError()}")
        }

        termiusKeyStorage.name = encodeBase64(encryptedPrivateKey)

        masterPasswordCryptoSystem.dispose()

        // Unlike initLegacyEncryption, iterations are not stored here, and both callbacks run
        // directly on the worker thread instead of the main thread.
        termiusKeyStorage.setSecretKeyValue(secretKey)
        termiusKeyStorage.key = dbSeedKey
        callback.onSuccess()
      } catch (e: Throwable) {
        Timber.d(e)
        Logger2.instance.logError(e)
        masterPasswordCryptoSystem?.dispose()
        failCallback.onError("Error at the step $status")
      }
    }
  }
}
