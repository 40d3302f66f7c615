/*
 * Generates an SSH key through the native Keygen library from settings fixed at construction, then
 * stores it and starts a sync. generateSshKeyModel turns the key type into a numeric code and
 * applies rounds, size or curve, and passphrase encryption to the options. It accepts the result
 * only when both key halves are non-empty, then builds an SshKeyDBModel, posts it through the API
 * adapter and starts a full sync. Any failure produces null, after logging.
 */
package app.keygen2;

import android.text.TextUtils;

import app.di.ServiceContainer;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import keytype.SshKeyType;

import app.crashreport.Logger2;

import timber.log.Timber;

public class SshKeyCreator {
    private String name;
    private String passphrase;
    private Integer keySize;
    private SshKeyType keyType;
    private int rounds;
    private boolean savePassphrase;

    public SshKeyCreator(String name, String passphrase, Integer keySize, SshKeyType keyType, int rounds, boolean savePassphrase) {
        this.name = name;
        this.passphrase = passphrase;
        this.keySize = keySize;
        this.keyType = keyType;
        this.rounds = rounds;
        this.savePassphrase = savePassphrase;
    }

    /**
     * Turns a bit size into a curve name: 256 gives "nistp256" and 384 gives "nistp384". Any other
     * size gives an empty string, which is passed on as the curve.
     */
    private String curveName(int bits) {
        switch (bits) {
            case 256: return "nistp256";
            case 384: return "nistp384";
            case 521: return "nistp521";
            default: return "";
        }
    }

    /**
     * These codes must agree with the checks in applyKeySize. A type that matches none of the
     * checks gets 7.
     */
    private int keyTypeCode(SshKeyType type) {
        if (type instanceof SshKeyType.EcdsaKeyType) return 0;
        if (type instanceof SshKeyType.DsaKeyType) return 1;
        if (type instanceof SshKeyType.EcdsaKey) return 2;
        if (type instanceof SshKeyType.Ed25519Key) return 3;
        if (type instanceof SshKeyType.DsaKeyType2) return 4;
        if (type instanceof SshKeyType.EcdsaSkKeyType) return 5;
        if (type instanceof SshKeyType.EcKeyType) return 6;
        return 7;
    }

    /**
     * Code 0, 1 or 6 takes the size as bits, and code 2 turns it into a curve, so code 2 with 384
     * sets the curve to "nistp384". Codes 3, 4, 5 and 7 ignore the size.
     */
    private void applyKeySize(KeygenOptions options, int bits) {
        int type = options.getKeyType();
        if (type == 0 || type == 1) {
            options.setBits(bits);
        } else if (type == 2) {
            options.setCurve(curveName(bits));
        } else if (type == 6) {
            options.setBits(bits);
        }
    }

    public SshKeyDBModel generateSshKeyModel(VaultKeyId vaultKeyId) {
        String currentName = this.name;
        String currentPassphrase = this.passphrase;
        // keySize must not be null: the unboxing happens before the try, so a null would throw out
        // of the method instead of being logged.
        int currentKeySize = this.keySize;
        SshKeyType currentKeyType = this.keyType;
        // The Ed25519 security-key type is stored with a null type name, and every other type with
        // its display name.
        String currentKeyTypeName = currentKeyType != SshKeyType.Ed25519SecurityKeyType.INSTANCE
                ? currentKeyType.getDisplayName() : null;

        boolean success = false;
        SshKey key = null;

        try {
            KeygenOptions options = new KeygenOptions();
            options.setKeyType(keyTypeCode(currentKeyType));
            options.setIncludePublicKey(true);

            // Rounds are set only when the type is exactly the Ed25519Key instance.
            if (currentKeyType == SshKeyType.Ed25519Key.INSTANCE) {
                options.setRounds(rounds);
            }

            applyKeySize(options, currentKeySize);

            if (!TextUtils.isEmpty(currentPassphrase)) {
                // A non-empty passphrase switches to encoding 2 with that password. A null or
                // empty one leaves the encoding the options already had.
                options.setEncoding(2);
                options.setPassword(currentPassphrase);
            }

            key = Keygen.generateSshKey(options);
            // A key with an empty public or private part counts as a failure and is dropped, so
            // the method returns null.
            success = !TextUtils.isEmpty(key.getPublicKey()) && !TextUtils.isEmpty(key.getPrivateKey());

            if (!success) key = null;
        } catch (Exception e) {
            Timber.e(e);
            Logger2.INSTANCE.logException(e);
        }

        SshKeyDBModel sshKeyDBModel = null;
        if (success) {
            // The timestamp uses the device's local time and an English locale, giving digits like
            // "2024-01-31 09:05:00".
            String creationTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    .format(new Date());
            // The passphrase always encrypts the key when given. It is kept in the model only when
            // savePassphrase is true.
            if (!savePassphrase) currentPassphrase = null;
            sshKeyDBModel = new SshKeyDBModel(currentName, currentPassphrase, key.getPrivateKey(),
                    key.getPublicKey(), currentKeyTypeName, creationTimestamp);
            // The key is marked shared unless the vault id belongs to the personal vault.
            sshKeyDBModel.setShared(!VaultKeyUtils.isPersonalVault(vaultKeyId));
            sshKeyDBModel.setVaultKeyId(vaultKeyId);
            // The value postItem returns becomes the model's database id, and only after that is a
            // full sync started.
            sshKeyDBModel.setIdInDatabase(ServiceContainer.getInstance().getSshKeyApiAdapter()
                    .postItem(sshKeyDBModel));
            ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
        }

        return sshKeyDBModel;
    }
}
