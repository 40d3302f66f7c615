/*
 * Decides whether to start PinScreenActivity, using entries in the shared KeyValueStorage from
 * TermiusStorage. These are a lock flag stored as a salt followed by "true" or "false", the last
 * time in milliseconds, and a timeout in minutes. checkLock compares the current time with the
 * last time plus the timeout. It then either starts the PIN screen, which sets the flag true, or
 * rewrites the flag as false with a fresh time. refreshLock and disableLock only restamp the time
 * while the flag reads false. A lock counts as set when the PIN, six-digit PIN or pattern key
 * holds something other than its disabled hash marker.
 */
package app.applock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.crypto2.HexUtils;
import app.di.ServiceContainer;
import app.text.StringNumberKt;
import app.utils.MainThreadDispatcherKt;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.pincode.PinScreenActivity;

import java.nio.charset.Charset;
import java.util.Arrays;
import kotlin.text.Charsets;
import keystore.KeyValueStorage;
import kotlin.Unit;

public final class LockStateManager {

    public static final LockStateManager INSTANCE;

    public static final int $stable;

    /**
     * Each array below is passed to get() as the value for a missing key: the Default ones by the
     * three disabled checks, the Fallback ones by disableLock. None can equal a disabled marker,
     * which is a 40- or 64-byte hex string, so a missing key never reads as the marker.
     */
    private static final byte[] lockPatternDefault;

    private static final byte[] lockPatternFallback;

    private static final byte[] pinIntentDefault;

    private static final byte[] pinIntentFallback;

    private static final byte[] sixDigitDefault;

    private static final byte[] sixDigitFallback;

    private LockStateManager() {
    }

    /**
     * Connectivity callback used by checkLock. When online it starts a profile and bulk sync; when
     * offline it sets the connection manager value to "offline". It returns Unit so it can serve
     * as the callback's result.
     */
    private static final Unit applyLockChange(boolean isConnected) {
        if (isConnected) {
            ServiceContainer.getInstance().getSyncServiceHelper().startProfileAndBulkSync();
        } else {
            TermiusStorage.getInstance().getConnectionManager().setValue("offline");
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the pattern entry holds anything other than the SHA-1 hex of
     * "disabled_lock_pattern", including a missing key. It returns false only when that exact
     * marker is stored.
     */
    private final boolean isPatternDisabled(KeyValueStorage keyValueStorage) {
        byte[] defaultValue = lockPatternDefault;
        byte[] stored = keyValueStorage.get("70696E5F73637265656E5F6C6F636B5F636F6465", defaultValue);
        String sha1Hex = HexUtils.getSHA1("disabled_lock_pattern");
        Intrinsics.checkNotNullExpressionValue(sha1Hex, "getSHA1(...)");
        byte[] bytes = sha1Hex.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return !Arrays.equals(stored, bytes) || Arrays.equals(stored, defaultValue);
    }

    /**
     * Same rule for the four-digit PIN entry, whose marker is the SHA-256 hex of
     * "disabled_pin_code".
     */
    private final boolean isPinDisabled(KeyValueStorage keyValueStorage) {
        byte[] defaultValue = pinIntentDefault;
        byte[] stored = keyValueStorage.get("70696E5F73637265656E5F696E74656E745F636F6465", defaultValue);
        String sha256Hex = HexUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(sha256Hex, "getSHA256(...)");
        byte[] bytes = sha256Hex.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return !Arrays.equals(stored, bytes) || Arrays.equals(stored, defaultValue);
    }

    /**
     * Same rule for the six-digit PIN entry, whose marker is the SHA-256 hex of
     * "disabled_pin_code_6_length".
     */
    private final boolean isSixDigitPinDisabled(KeyValueStorage keyValueStorage) {
        byte[] defaultValue = sixDigitDefault;
        byte[] stored = keyValueStorage.get("365F6C656E6774685F70696E5F636F6465", defaultValue);
        String sha256Hex = HexUtils.getSHA256("disabled_pin_code_6_length");
        Intrinsics.checkNotNullExpressionValue(sha256Hex, "getSHA256(...)");
        byte[] bytes = sha256Hex.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return !Arrays.equals(stored, bytes) || Arrays.equals(stored, defaultValue);
    }

    /**
     * Sets the lock flag to the salt plus "true" before starting PinScreenActivity with NEW_TASK,
     * CLEAR_TOP and the enter action, so later checks see the flag as true. The activity starts
     * only when context is an Activity. For any other context, the flag is still written but
     * nothing is shown.
     */
    private static final void launchPinScreen(KeyValueStorage keyValueStorage, Context context) {
        String hashInput = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = hashInput.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.put("6170705F6C6F636B6564", bytes);
        Intent intent = new Intent(context, PinScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("pin_screen_action_enter");
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivity(intent);
            ActivityTransitionKt.resetActivityTransition(activity);
        }
    }

    /**
     * Writes the lock flag as the salt plus "false" and stores the current time in milliseconds as
     * a decimal string. checkLock adds the timeout to this time to get its next deadline.
     */
    public static final void markLocked(KeyValueStorage keyValueStorage) {
        String hashInput = HashUtilsKt.buildHashInput(false, "6170705F6C6F636B6564");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = hashInput.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        keyValueStorage.put("6170705F6C6F636B6564", bytes);
        byte[] timeBytes = String.valueOf(System.currentTimeMillis()).getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(timeBytes, "getBytes(...)");
        keyValueStorage.put("6170705F756E6C6F636B5F74696D65", timeBytes);
    }

    public final void checkLock(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        long currentTimeMillis = System.currentTimeMillis();
        Charset charset = Charsets.UTF_8;
        byte[] zeroBytes = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(zeroBytes, "getBytes(...)");
        byte[] storedTimeout = keyValueStorage.get("70696E5F636F64655F74696D65", zeroBytes);
        // Missing or non-numeric values parse to 0. The number is turned back into a string so it
        // can be compared with "31" below and parsed again by Integer.valueOf, which needs the
        // value to fit in an int.
        String timeoutMinutes = String.valueOf(StringNumberKt.toLongOrDefault(new String(storedTimeout, charset), 0L));
        byte[] lockDefault = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564").getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(lockDefault, "getBytes(...)");
        byte[] storedLockFlag = keyValueStorage.get("6170705F6C6F636B6564", lockDefault);
        // A missing or malformed flag falls back to true, so checkLock takes the locking branch.
        // Example: the salt plus "false" has the salt prefix and is long enough, so it parses to
        // false. A value shorter than the salt plus four characters yields true.
        boolean lockFlag = HashUtilsKt.verifyHash(new String(storedLockFlag, charset), "6170705F6C6F636B6564", true);
        byte[] zeroTimeBytes = "0".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(zeroTimeBytes, "getBytes(...)");
        byte[] storedTime = keyValueStorage.get("6170705F756E6C6F636B5F74696D65", zeroTimeBytes);
        // The stored timeout is in minutes
        long lockDeadline = StringNumberKt.toLongOrDefault(new String(storedTime, charset), 0L)
                + (((long) Integer.valueOf(timeoutMinutes).intValue()) * 60000);
        // The deadline is the last time plus the timeout times 60000 ms; a time of 1,000,000 and a
        // timeout of 5 give 1,300,000. Connectivity is checked only when storage is active and
        // sync is enabled, and the result arrives through applyLockChange.
        if (TermiusStorage.getInstance().isActive() && TermiusStorage.getInstance().isSyncEnabled()) {
            MainThreadDispatcherKt.checkConnectivity(isConnected -> applyLockChange(isConnected));
        }
        // The lock branch runs when the flag is true, lock suppression is reported, or the
        // deadline has passed. Every path writes state: launching the screen sets the flag true,
        // and every other path calls markLocked, which sets it false and restamps the time.
        if (lockFlag || TermiusApplication.isLockSuppressed() || currentTimeMillis >= lockDeadline) {
            Intrinsics.checkNotNull(keyValueStorage);
            if (isLockEnabled(keyValueStorage)) {
                // With a stored timeout of exactly 31, the screen is not launched; the flag and
                // time are refreshed instead.
                if (Intrinsics.areEqual(timeoutMinutes, "31")) {
                    markLocked(keyValueStorage);
                    return;
                } else {
                    launchPinScreen(keyValueStorage, context);
                    return;
                }
            }
            markLocked(keyValueStorage);
            return;
        }
        markLocked(keyValueStorage);
    }

    /**
     * Returns without writing when all three entries hold their disabled markers, checked in the
     * order PIN, six-digit PIN, pattern. Otherwise, if the flag reads false, it restamps the time
     * so the timeout runs from now. A flag reading true is left untouched.
     */
    public final void disableLock() {
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        byte[] storedPin = keyValueStorage.get("70696E5F73637265656E5F696E74656E745F636F6465", pinIntentFallback);
        String sha256Hex = HexUtils.getSHA256("disabled_pin_code");
        Intrinsics.checkNotNullExpressionValue(sha256Hex, "getSHA256(...)");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = sha256Hex.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        if (Arrays.equals(storedPin, bytes)) {
            byte[] storedSixDigitPin = keyValueStorage.get("365F6C656E6774685F70696E5F636F6465", sixDigitFallback);
            String sha256Hex2 = HexUtils.getSHA256("disabled_pin_code_6_length");
            Intrinsics.checkNotNullExpressionValue(sha256Hex2, "getSHA256(...)");
            byte[] bytes2 = sha256Hex2.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            if (Arrays.equals(storedSixDigitPin, bytes2)) {
                byte[] storedPattern = keyValueStorage.get("70696E5F73637265656E5F6C6F636B5F636F6465", lockPatternFallback);
                String sha1Hex = HexUtils.getSHA1("disabled_lock_pattern");
                Intrinsics.checkNotNullExpressionValue(sha1Hex, "getSHA1(...)");
                byte[] bytes3 = sha1Hex.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                if (Arrays.equals(storedPattern, bytes3)) {
                    return;
                }
            }
        }
        byte[] lockDefault = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564").getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(lockDefault, "getBytes(...)");
        byte[] storedLockFlag = keyValueStorage.get("6170705F6C6F636B6564", lockDefault);
        if (!HashUtilsKt.verifyHash(new String(storedLockFlag, charset), "6170705F6C6F636B6564", true)) {
            byte[] timeBytes = String.valueOf(System.currentTimeMillis()).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(timeBytes, "getBytes(...)");
            keyValueStorage.put("6170705F756E6C6F636B5F74696D65", timeBytes);
        }
    }

    /**
     * True as soon as one of the three checks finds a value other than its marker. The PIN is
     * checked first, so later keys are read only when earlier ones hold their markers. With all
     * three markers stored it returns false, and checkLock just calls markLocked.
     */
    public final boolean isLockEnabled(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        return isPinDisabled(keyValueStorage) || isSixDigitPinDisabled(keyValueStorage) || isPatternDisabled(keyValueStorage);
    }

    /**
     * While the flag reads false, this only restamps the time and returns. When the flag reads
     * true, or is missing or malformed, it defers to checkLock, which decides whether to show the
     * PIN screen.
     */
    public final void refreshLock(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        String hashInput = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = hashInput.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] storedLockFlag = keyValueStorage.get("6170705F6C6F636B6564", bytes);
        if (!HashUtilsKt.verifyHash(new String(storedLockFlag, charset), "6170705F6C6F636B6564", true)) {
            byte[] timeBytes = String.valueOf(System.currentTimeMillis()).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(timeBytes, "getBytes(...)");
            keyValueStorage.put("6170705F756E6C6F636B5F74696D65", timeBytes);
            return;
        }
        checkLock(context);
    }

    static {
        // A single instance is created here and exposed as INSTANCE; the constructor is private.
        LockStateManager lockStateManager = new LockStateManager();
        INSTANCE = lockStateManager;
        pinIntentFallback = new byte[]{-1, -2, -3};
        pinIntentDefault = new byte[]{-1, -1, -1, -1};
        sixDigitFallback = new byte[]{-1, -2, -3, -3, -2, -1};
        sixDigitDefault = new byte[]{-1, -1, -1, -1, -1, -1};
        lockPatternFallback = new byte[]{-2, -1, -3};
        lockPatternDefault = new byte[]{-2, -2, -2, -2, -3};
        $stable = 8;
    }
}
