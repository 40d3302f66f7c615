/*
 * Turns the integer key type that Keygen reads from a private key, or a stored display name, into
 * one of the SshKeyType singletons, and builds a label from it. describeKeyType passes
 * Keygen.getKeyTypeFromPrivateKey into keyTypeFromCode. Both lookup methods fall back to
 * Ed25519SecurityKeyType for anything they do not match, and describeKeyType treats that fallback
 * as the cue to show the saved format instead.
 */
package app.identity;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;

import keytype.SshKeyType;

/**
 * Resolves SSH key type codes and display names.
 */
public final class KeyTypeResolver {

	public String describeKeyType(String savedKeyFormat, String privateKey) {
		final SshKeyType keyType = keyTypeFromCode(Keygen.getKeyTypeFromPrivateKey(privateKey));

		// Reached for any code keyTypeFromCode does not list. A null or empty saved format gives
		// "Unknown format", so this branch always returns a non-null string.
		if (keyType instanceof SshKeyType.Ed25519SecurityKeyType) {
			final String storedFormat = savedKeyFormat;
			return (storedFormat == null || storedFormat.length() == 0) ? "Unknown format" : storedFormat;
		}

		return keyType.getDisplayName();
	}

	public SshKeyType keyTypeFromCode(int keyTypeCode) {
		switch (keyTypeCode) {
			case SshKey.KEY_TYPE_RSA: return SshKeyType.EcdsaKeyType.INSTANCE;
			case SshKey.KEY_TYPE_DSA: return SshKeyType.DsaKeyType.INSTANCE;
			case SshKey.KEY_TYPE_ECDSA: return SshKeyType.EcdsaKey.INSTANCE;
			case SshKey.KEY_TYPE_ED25519: return SshKeyType.Ed25519Key.INSTANCE;
			case SshKey.KEY_TYPE_SK_EC: return SshKeyType.DsaKeyType2.INSTANCE;
			case SshKey.KEY_TYPE_SK_ED: return SshKeyType.EcdsaSkKeyType.INSTANCE;
			case SshKey.KEY_TYPE_MLDSA: return SshKeyType.EcKeyType.INSTANCE;
			// Any code outside the seven listed constants lands here.
			default: return SshKeyType.Ed25519SecurityKeyType.INSTANCE;
		}
	}

	public SshKeyType keyTypeFromDisplayName(String sshKeyTypeDisplayName) {
		Intrinsics.checkNotNullParameter(sshKeyTypeDisplayName, "sshKeyTypeDisplayName");

		// Candidates are compared in a fixed order and the first equal display name wins.
		// EcdsaSkKeyType is tried before DsaKeyType2, the reverse of their order in
		// keyTypeFromCode.
		SshKeyType keyType = SshKeyType.EcdsaKeyType.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.DsaKeyType.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.EcdsaKey.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.Ed25519Key.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.EcdsaSkKeyType.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.DsaKeyType2.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		keyType = SshKeyType.EcKeyType.INSTANCE;
		if (Intrinsics.areEqual(sshKeyTypeDisplayName, keyType.getDisplayName())) {
			return keyType;
		}

		// Any name that matches none of the seven yields the same fallback as an unknown code.
		return SshKeyType.Ed25519SecurityKeyType.INSTANCE;
	}
}
