/*
 * Reports whether the screen lock or PIN lock is off by comparing entries in the shared key-value
 * store with fixed marker byte arrays. LogoutHelper.clearSecureValues writes these same markers
 * under the same keys. Each check reads the store fresh on every call.
 */
package app.changepassword;

import android.content.Context;

import java.util.Arrays;

import com.server.auditor.ssh.client.app.TermiusStorage;

import app.crypto2.HexUtils;

import keystore.KeyValueStorage;

import kotlin.text.Charsets;

public abstract class LockStateChecker {
    public static boolean isScreenLockDisabled(Context context) {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        // The second argument is the fallback. If get returns it, the second test on the return
        // line matches, because {-2,-2,-2,-2,-3} holds the same bytes.
        byte[] pinEntent = storage.get(
                "70696E5F73637265656E5F6C6F636B5F636F6465", new byte[] { (byte)0xFE, (byte)0xFE, (byte)0xFE, (byte)0xFE, (byte)0xFD }
        );
        byte[] disabledPinIntent = HexUtils.getSHA1("disabled_lock_pattern").getBytes(Charsets.UTF_8);
        // True unless the stored bytes equal the marker. Once the marker is stored, the first test
        // fails, and the second cannot match because UTF-8 text never contains byte 0xFE, so the
        // result is false.
        return !Arrays.equals(pinEntent, disabledPinIntent) || Arrays.equals(pinEntent, new byte[]{-2, -2, -2, -2, -3});
    }

    private static boolean isPinIntentDisabled() {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] disableData = HexUtils.getSHA256("disabled_pin_code").getBytes(Charsets.UTF_8);
        byte[] prefValue = storage.get("70696E5F73637265656E5F696E74656E745F636F6465", new byte[]{-1, -1, -1, -1});
        return !Arrays.equals(prefValue, disableData) || (Arrays.equals(prefValue, new byte[]{-1, -1, -1, -1}));
    }

    private static boolean isSixDigitPinDisabled() {
        KeyValueStorage storage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] disableData = HexUtils.getSHA256("disabled_pin_code_6_length").getBytes(Charsets.UTF_8);
        byte[] prefValue = storage.get("365F6C656E6774685F70696E5F636F6465", new byte[]{-1, -1, -1, -1});
        return !Arrays.equals(prefValue, disableData) || (Arrays.equals(prefValue, new byte[]{-1, -1, -1, -1}));
    }

    public static boolean isPinLockDisabled(Context context) {
        // Short-circuits: the six-digit check runs only when the first check returns false.
        return isPinIntentDisabled() || isSixDigitPinDisabled();
    }
}
