/*
 * Manages the app-lock, biometric-unlock, screenshot-timer, logs-storage and analytics entries of
 * a preference category. Lock state lives in the app's key-value storage under fixed keys. A lock
 * method counts as set when its stored value differs from a fixed "disabled" digest, so disabling
 * writes those digests back. Choosing a lock method runs a chain of dialogs, then launches the PIN
 * screen activity through an ActivityLauncher with a request code and parks a Runnable under that
 * code; the host must pass the result to handleActivityResult. setActivityLauncher and setUp must
 * both be called before any lock change.
 */
package app.preferences;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.pincode.PinScreenActivity;
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import app.applock.HashUtilsKt;
import app.crypto2.HexUtils;
import app.privatestorage.BasePreferenceHandler;
import app.sync2.ElapsedTimeClock;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import keystore.KeyValueStorage;
import app.crashreport.Logger2;
import screenshots.ScreenshotAccessTimer;
import kotlin.text.Charsets;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class SecuritySettings extends BasePreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * The storage keys are used exactly as written. Each request code pairs a PIN screen launch
     * with the Runnable parked for it in pendingActions.
     */
    private static final String LOCK_TIMEOUT_KEY = "70696E5F636F64655F74696D65";
    private static final int PIN_SCREEN_ACTION_SET_CODE_REQUEST = 1001;
    private static final String PIN_CODE_KEY = "70696E5F73637265656E5F696E74656E745F636F6465";
    private static final String PATTERN_LOCK_KEY = "70696E5F73637265656E5F6C6F636B5F636F6465";
    private static final String TOUCH_ID_KEY = "7573655F746F7563685F6964";
    private static final int PIN_SCREEN_ACTION_DISABLE_LOCK_METHODS = 1006;
    private static final int PIN_SCREEN_ACTION_SET_CODE_REQUEST_6 = 1004;
    private static final String SIX_DIGIT_PIN_KEY = "365F6C656E6774685F70696E5F636F6465";

    /**
     * Maps a request code to the Runnable that runs when the PIN screen launched with that code
     * returns RESULT_OK. There is one slot per code, so a later put replaces an earlier one, and
     * the slot is cleared once any result for that code arrives.
     */
    private final SparseArray pendingActions = new SparseArray();

    private ScreenshotAccessTimer screenshotTimer;
    /**
     * Created in the constructor on the calling thread's looper; it defers parked actions and the
     * biometric refresh so they run after the current callback returns.
     */
    private Handler handler;
    private ActivityLauncher activityLauncher;
    private Preference lockMechanismPreference;
    private Preference screenshotTimerPreference;
    private Preference logsStoragePreference;
    /**
     * Set to true only in checkBiometricSupport, when a permission check passes and
     * BiometricManager reports BIOMETRIC_SUCCESS for weak biometrics.
     */
    private boolean biometricAvailable = false;
    /**
     * Holds one of the literal method names used in this class. Its index in R.array.lock_type
     * picks the preselected item in the lock dialogs.
     */
    private String lockMethod;
    // "181" marks screenshots as blocked without a time limit
    private String screenshotTimeout = "181";
    private SwitchPreferenceCompat touchIdPreference;
    private SwitchPreferenceCompat sendGaPreference;

    public SecuritySettings(Context context, PreferenceCategory category) {
        super(context, category);
        handler = new Handler();
    }

    /**
     * Sets "Disabled" as the summary first, so a device with no lock keeps that text. It then
     * handles the biometric switch, reads the lock timeout and builds the summary from the
     * detected method.
     */
    private void initLockPreferences() {
        lockMechanismPreference = findPreferenceByResId(R.string.settings_key_lock_mechanism);
        lockMechanismPreference.setSummary("Disabled");
        category.addPreference(lockMechanismPreference);
        lockMechanismPreference.setOnPreferenceClickListener(this);
        touchIdPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_touch_id);
        screenshotTimerPreference = findPreferenceByResId(R.string.settings_key_screen_shots_timer);
        screenshotTimerPreference.setTitle(context.getString(R.string.settings_key_screen_shots_title));
        checkBiometricSupport();
        refreshBiometricState();
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        touchIdPreference.setOnPreferenceChangeListener(this);
        screenshotTimerPreference.setOnPreferenceClickListener(this);
        // A missing timeout key reads as "0".
        String str = new String(keyValueStorage.get(LOCK_TIMEOUT_KEY, "0".getBytes(Charsets.UTF_8)));
        if (!isPinCodeSet() && !isPatternLockSet() && !isSixDigitPinSet()) {
            lockMethod = "Disabled";
        } else {
            // When several lock values differ from their disabled digests, the six-digit PIN wins
            // over the four-digit PIN, and the four-digit PIN wins over the pattern.
            if (isSixDigitPinSet()) {
                lockMethod = "6 digit PIN code";
            } else if (isPinCodeSet()) {
                lockMethod = "4 digit PIN code";
            } else if (isPatternLockSet()) {
                lockMethod = "Pattern lock";
            } else {
                lockMethod = "Disabled";
            }
            // "0" selects the immediate-lock text and "1" the one-minute text. Any other value is
            // passed as the count in the minutes text, so "5" yields that text with 5.
            if ("0".equals(str)) {
                lockMechanismPreference.setSummary(context.getString(R.string.app_lock_unlock_using_method_immediately, lockMethod));
            } else if (str.equals("1")) {
                lockMechanismPreference.setSummary(context.getString(R.string.app_lock_unlock_using_method_after_one_minute, lockMethod));
            } else {
                lockMechanismPreference.setSummary(context.getString(R.string.app_lock_unlock_using_method_after_minutes, lockMethod, str));
            }
        }
        initScreenshotTimer();
    }

    /**
     * Puts the screenshot entry in one of three states: blocked with no limit, allowed until a
     * deadline that has not passed yet, or expired. The expired state resets the timer and shows
     * the entry as blocked again.
     */
    private void initScreenshotTimer() {
        screenshotTimer = new ScreenshotAccessTimer(
                AppStorage.getInstance().getKeyValueStorage(),
                Logger2.instance,
                ElapsedTimeClock.instance
        );
        String timeout = screenshotTimer.getTimeout();
        String deadline = screenshotTimer.getElapsedDeadline();
        screenshotTimeout = timeout;
        long elapsedDeadline;
        try {
            // An unparsable deadline becomes 0, which always counts as passed, so only the
            // isForever branch can avoid a reset.
            elapsedDeadline = Long.parseLong(deadline);
        } catch (NumberFormatException e) {
            Logger2.instance.logException(e);
            elapsedDeadline = 0;
        }
        if (screenshotTimer.isForever()) {
            screenshotTimeout = "181";
            updateScreenshotSummary(true);
        } else if (SystemClock.elapsedRealtime() < elapsedDeadline) {
            updateScreenshotSummary(false);
        } else {
            screenshotTimer.reset();
            screenshotTimeout = "181";
            updateScreenshotSummary(true);
        }
    }

    private void initLogsStoragePreference() {
        logsStoragePreference = findPreferenceByResId(R.string.settings_key_logs_storage_screen);
        logsStoragePreference.setOnPreferenceClickListener(this);
    }

    /**
     * The parked action is posted first and the refresh second, so the handler's queue runs the
     * refresh after the new lock values are stored.
     */
    public void handleActivityResult(int requestCode, int resultCode) {
        dispatchPendingAction(requestCode, resultCode);
        handler.post(this::refreshBiometricState);
    }

    /**
     * Must be set before any lock change, because launchPinScreen calls it without a null check.
     */
    public void setActivityLauncher(ActivityLauncher launcher) {
        this.activityLauncher = launcher;
    }

    /**
     * USE_FINGERPRINT is always checked, and USE_BIOMETRIC is also accepted on Android P and
     * later. Without either permission, biometricAvailable keeps its previous value. When
     * biometrics are available, the switch is added to the category and its check state is read
     * from storage; otherwise the switch is removed.
     */
    private void checkBiometricSupport() {
        BiometricManager biometricManager = BiometricManager.from(context);
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            granted |= ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            biometricAvailable = biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
            ) == BiometricManager.BIOMETRIC_SUCCESS;
        }
        if (biometricAvailable) {
            category.addPreference(touchIdPreference);
            KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
            // A missing key defaults to the hash input built for false, which is the same form
            // setTouchIdEnabled writes, and verifyHash then checks that stored text against
            // TOUCH_ID_KEY.
            String str = new String(keyValueStorage.get(TOUCH_ID_KEY, HashUtilsKt.buildHashInput(false, TOUCH_ID_KEY).getBytes(Charsets.UTF_8)));
            boolean value = HashUtilsKt.verifyHash(str, TOUCH_ID_KEY, false);
            touchIdPreference.setChecked(value);
        } else {
            category.removePreference(touchIdPreference);
        }
    }

    /**
     * Re-reads the biometric switch state only while some lock method is set. With no lock, the
     * switch is just unchecked and storage is left alone.
     */
    private void refreshBiometricState() {
        if (isPinCodeSet() || isSixDigitPinSet() || isPatternLockSet()) {
            checkBiometricSupport();
            if (biometricAvailable) {
                category.addPreference(touchIdPreference);
            }
            KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
            String str = new String(keyValueStorage.get(TOUCH_ID_KEY, HashUtilsKt.buildHashInput(false, TOUCH_ID_KEY).getBytes(Charsets.UTF_8)));
            boolean value = HashUtilsKt.verifyHash(str, TOUCH_ID_KEY, false);
            touchIdPreference.setChecked(value);
            return;
        }
        touchIdPreference.setChecked(false);
    }

    private void initSendGaPreference() {
        sendGaPreference = (SwitchPreferenceCompat) findPreferenceByResId(R.string.settings_key_enable_sending_ga);
        // When the repository holds nothing for this key, sending analytics defaults to enabled.
        boolean enable = repository.getBoolean(context.getString(R.string.settings_key_enable_sending_ga), true);
        sendGaPreference.setChecked(enable);
        sendGaPreference.setOnPreferenceChangeListener(this);
        category.addPreference(sendGaPreference);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == touchIdPreference) {
            // Returning false below keeps the switch from flipping on its own, so the biometric
            // switch changes only through setTouchIdEnabled or the explicit unchecks.
            onTouchIdToggled((Boolean) newValue);
        } else if (preference == sendGaPreference) {
            sendGaPreference.setChecked((Boolean) newValue);
        }
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == lockMechanismPreference) {
            String[] lockTypes = context.getResources().getStringArray(R.array.lock_type);
            String[] lockTypeDialog = context.getResources().getStringArray(R.array.lock_type);
            String currentLockMethod = lockMethod;
            // If lockMethod is not in the array, indexOf returns -1, and the single-choice dialog
            // then opens with no item checked.
            int selectedIndex = Arrays.asList(lockTypes).indexOf(currentLockMethod);
            new MaterialAlertDialogBuilder(context)
                    .setTitle(preference.getTitle())
                    .setNegativeButton(R.string.cancel, null)
                    .setSingleChoiceItems(lockTypeDialog, selectedIndex, (dialog, which) -> {
                        onLockMethodSelected(lockTypes, dialog, which);
                    })
                    .show();
            return false;
        }
        if (preference == screenshotTimerPreference) {
            String[] timeDialog = context.getResources().getStringArray(R.array.time_screenshots);
            String[] timeValues = context.getResources().getStringArray(R.array.time_screenshots_values);
            // The dialog always preselects the no-limit entry, whatever timeout is currently
            // active.
            int index = Arrays.asList(timeValues).indexOf("181");
            new MaterialAlertDialogBuilder(context)
                    .setTitle(preference.getTitle())
                    .setNegativeButton(R.string.cancel, null)
                    .setSingleChoiceItems(timeDialog, index, (dialog, which) -> {
                        onScreenshotTimeoutSelected(timeValues, dialog, which);
                    })
                    .show();
            return false;
        }
        if (preference == logsStoragePreference) {
            Intent intent = new Intent(context, LogsStorageScreen.class);
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * For the no-limit value, the timer is reset and the entry shows as blocked. Any other value
     * is read as whole minutes from now; for example, "15" puts both deadlines 900000 ms ahead. An
     * unparsable value counts as 0 minutes, which makes the deadline the current time.
     */
    private void onScreenshotTimeoutSelected(String[] timeValues, DialogInterface dialog, int which) {
        String timeout = timeValues[which];
        screenshotTimeout = timeout;
        if ("181".equals(timeout)) {
            screenshotTimer.reset();
            updateScreenshotSummary(true);
        } else {
            int minutes;
            try {
                minutes = Integer.parseInt(timeout);
            } catch (NumberFormatException e) {
                Logger2.instance.logException(e);
                minutes = 0;
            }
            long now = SystemClock.elapsedRealtime();
            // The elapsed-clock deadline is the one that initScreenshotTimer compares against; the
            // wall-clock deadline is stored alongside it.
            long elapsedDeadline = now + minutes * 60000L;
            long wallDeadline = System.currentTimeMillis() + minutes * 60000L;
            screenshotTimer.start(timeout, elapsedDeadline, wallDeadline);
            updateScreenshotSummary(false);
        }
        dialog.dismiss();
    }

    private void onLockMethodSelected(String[] lockTypes, DialogInterface dialog, int which) {
        String selectedMethod = lockTypes[which];
        // The flow stops only when both the current and the chosen method are "Disabled". Any
        // other pair, including a move from a PIN to "Disabled", goes on to the timing step.
        boolean shouldShow = !lockMethod.equals("Disabled") || !selectedMethod.equals("Disabled");
        if (shouldShow) {
            showLockTimeDialog(selectedMethod, false);
        }
        dialog.dismiss();
    }

    /**
     * Without a lock, turning the switch on opens the lock chooser and passes along a request to
     * enable biometrics once a method is set. Turning it off does nothing more. With a lock, the
     * new state is stored at once.
     */
    private void onTouchIdToggled(boolean isChecked) {
        boolean hasLock = isPinCodeSet() || isPatternLockSet() || isSixDigitPinSet();
        if (!hasLock) {
            if (isChecked) {
                String[] lockTypes = context.getResources().getStringArray(R.array.lock_type);
                String[] lockTypeDialog = context.getResources().getStringArray(R.array.lock_type);
                String currentLockMethod = lockMethod;
                int selectedIndex = Arrays.asList(lockTypes).indexOf(currentLockMethod);
                new MaterialAlertDialogBuilder(context)
                        .setTitle(lockMechanismPreference.getTitle())
                        .setNegativeButton(R.string.cancel, null)
                        .setSingleChoiceItems(lockTypeDialog, selectedIndex, (dialog, which) -> {
                            onLockMethodSelectedWithConfirm(lockTypes, dialog, which);
                        })
                        .show();
            }
            return;
        }
        setTouchIdEnabled(isChecked);
    }

    private void onLockMethodSelectedWithConfirm(String[] lockTypes, DialogInterface dialog, int which) {
        String selectedMethod = lockTypes[which];
        // Choosing "Disabled" while already disabled unchecks the switch, because biometric unlock
        // needs a lock method.
        if (lockMethod.equals("Disabled") && selectedMethod.equals("Disabled")) {
            touchIdPreference.setChecked(false);
        } else {
            showLockTimeDialog(selectedMethod, true);
        }
        dialog.dismiss();
    }

    /**
     * "Disabled" skips the timing dialog and goes straight to setup with index 0. For the other
     * methods, a tap outside cannot dismiss the dialog, but both Cancel and a back-press cancel
     * show the same canceled toast and change nothing.
     */
    private void showLockTimeDialog(String methodName, boolean enableTouchId) {
        String[] timeDialog = lockMechanismPreference.getContext().getResources().getStringArray(R.array.time_pin_code);
        if (methodName.equals("Disabled")) {
            startLockMethodSetup(0, methodName, enableTouchId);
            return;
        }
        // Returns -1 when the stored timeout is not one of the values, so no timing item is
        // preselected.
        int selectedIndex = findSelectedTimeIndex();
        SecuritySettings self = this;
        Dialog dialog = new MaterialAlertDialogBuilder(lockMechanismPreference.getContext())
                .setTitle(R.string.app_lock_when_to_lock_app)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> {
                    self.onLockChangeCanceled(dialogInterface, which);
                })
                .setSingleChoiceItems(timeDialog, selectedIndex, (dialogInterface, which) -> {
                    self.onTimeSelected(methodName, enableTouchId, dialogInterface, which);
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(dialogInterface -> self.onTimeDialogCancelled(dialogInterface));
        dialog.show();
    }

    private void onLockChangeCanceled(DialogInterface dialog, int which) {
        Toast.makeText(lockMechanismPreference.getContext(), R.string.app_lock_change_canceled, Toast.LENGTH_SHORT).show();
    }

    private void onTimeDialogCancelled(DialogInterface dialog) {
        Toast.makeText(lockMechanismPreference.getContext(), R.string.app_lock_change_canceled, Toast.LENGTH_SHORT).show();
    }

    /**
     * threshold is the index of the chosen item; it indexes both the display array and the value
     * array.
     */
    private void onTimeSelected(String methodName, boolean enableTouchId, DialogInterface dialog, int threshold) {
        startLockMethodSetup(threshold, methodName, enableTouchId);
        dialog.dismiss();
    }

    /**
     * The action must be parked before the launch, because dispatchPendingAction looks it up by
     * request code when the result comes back. If the PIN screen returns anything other than
     * RESULT_OK, nothing is stored and the lock method stays as it was.
     */
    private void startLockMethodSetup(int threshold, String methodName, boolean enableTouchId) {
        String[] timeDialog = lockMechanismPreference.getContext().getResources().getStringArray(R.array.time_pin_code);
        String[] timeValues = lockMechanismPreference.getContext().getResources().getStringArray(R.array.time_pin_code_values);
        int which = threshold;
        if ("Pattern lock".equals(methodName)) {
            SecuritySettings self = this;
            putPendingAction(PIN_SCREEN_ACTION_SET_CODE_REQUEST, () -> {
                self.applyTimeoutForPattern(timeValues, which, enableTouchId, methodName, timeDialog);
            });
            launchPinScreen("pin_screen_action_set_lock_pattern", PIN_SCREEN_ACTION_SET_CODE_REQUEST);
        } else if ("6 digit PIN code".equals(methodName)) {
            SecuritySettings self = this;
            putPendingAction(PIN_SCREEN_ACTION_SET_CODE_REQUEST_6, () -> {
                self.applyTimeoutForSixDigitPin(timeValues, which, enableTouchId, methodName, timeDialog);
            });
            launchPinScreen("pin_screen_action_set_code_6", PIN_SCREEN_ACTION_SET_CODE_REQUEST_6);
        } else if ("4 digit PIN code".equals(methodName)) {
            SecuritySettings self = this;
            putPendingAction(PIN_SCREEN_ACTION_SET_CODE_REQUEST_6, () -> {
                self.applyTimeoutForFourDigitPin(timeValues, which, enableTouchId, methodName, timeDialog);
            });
            launchPinScreen("pin_screen_action_set_code_4", PIN_SCREEN_ACTION_SET_CODE_REQUEST_6);
        } else {
            SecuritySettings self = this;
            putPendingAction(PIN_SCREEN_ACTION_DISABLE_LOCK_METHODS, () -> {
                self.disableLockMethods(methodName, timeDialog, which);
            });
            launchPinScreen("pin_screen_action_disable_lock_methods", PIN_SCREEN_ACTION_DISABLE_LOCK_METHODS);
        }
    }

    /**
     * Writes timeout "0" and the three "disabled" digests that the is...Set checks compare
     * against, then clears biometric unlock before updating the summary.
     */
    private void disableLockMethods(String methodName, String[] timeDialog, int threshold) {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        keyValueStorage.put(LOCK_TIMEOUT_KEY, "0".getBytes(Charsets.UTF_8));
        keyValueStorage.put(PIN_CODE_KEY, HexUtils.sha256Hex("disabled_pin_code").getBytes(Charsets.UTF_8));
        keyValueStorage.put(SIX_DIGIT_PIN_KEY, HexUtils.sha256Hex("disabled_pin_code_6_length").getBytes(Charsets.UTF_8));
        keyValueStorage.put(PATTERN_LOCK_KEY, HexUtils.sha1Hex("disabled_lock_pattern").getBytes(Charsets.UTF_8));
        setTouchIdEnabled(false);
        AnalyticsTracker.getInstance().trackEvent();
        saveLockMethod(methodName, timeDialog[threshold]);
    }

    /**
     * timeValues and timeDialog must be parallel arrays of equal length, since the same index
     * selects the stored value and the summary text.
     */
    private void applyTimeoutForFourDigitPin(String[] timeValues, int threshold, boolean enableTouchId, String methodName, String[] timeDialog) {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        keyValueStorage.put(LOCK_TIMEOUT_KEY, timeValues[threshold].getBytes(Charsets.UTF_8));
        if (enableTouchId) {
            setTouchIdEnabled(true);
        }
        AnalyticsTracker.getInstance().trackEvent();
        saveLockMethod(methodName, timeDialog[threshold]);
    }

    private void applyTimeoutForSixDigitPin(String[] timeValues, int threshold, boolean enableTouchId, String methodName, String[] timeDialog) {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        keyValueStorage.put(LOCK_TIMEOUT_KEY, timeValues[threshold].getBytes(Charsets.UTF_8));
        if (enableTouchId) {
            setTouchIdEnabled(true);
        }
        AnalyticsTracker.getInstance().trackEvent();
        saveLockMethod(methodName, timeDialog[threshold]);
    }

    private void applyTimeoutForPattern(String[] timeValues, int threshold, boolean enableTouchId, String methodName, String[] timeDialog) {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        keyValueStorage.put(LOCK_TIMEOUT_KEY, timeValues[threshold].getBytes(Charsets.UTF_8));
        if (enableTouchId) {
            setTouchIdEnabled(true);
        }
        AnalyticsTracker.getInstance().trackEvent();
        saveLockMethod(methodName, timeDialog[threshold]);
    }

    private void launchPinScreen(String action, int requestCode) {
        Intent intent = new Intent(context, PinScreenActivity.class);
        intent.setAction(action);
        activityLauncher.launch(intent, requestCode);
    }

    /**
     * Looking up with an empty Runnable as the default means a result with no parked action posts
     * a no-op instead of null. The slot is removed whatever the result, so a canceled PIN screen
     * drops its action.
     */
    private void dispatchPendingAction(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            handler.post((Runnable) pendingActions.get(requestCode, (Runnable) () -> {
            }));
        }
        pendingActions.remove(requestCode);
    }

    /**
     * Returns the position of the stored timeout (default "0") among R.array.time_pin_code_values,
     * matched by exact string equality.
     */
    private int findSelectedTimeIndex() {
        String[] timeValues = lockMechanismPreference.getContext().getResources().getStringArray(R.array.time_pin_code_values);
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        String timeValue = new String(keyValueStorage.get(LOCK_TIMEOUT_KEY, "0".getBytes(Charsets.UTF_8)));
        for (int i = 0; i < timeValues.length; i++) {
            if (timeValue.equals(timeValues[i])) {
                return i;
            }
        }
        return -1;
    }

    private void putPendingAction(int requestCode, Runnable action) {
        pendingActions.put(requestCode, action);
    }

    /**
     * The non-forever branch parses the timer's allow-until value as epoch milliseconds, with 0 if
     * it cannot be parsed. It shows that value in the pattern "HH:mm MMM dd, yyyy", using US month
     * names and the device's default time zone.
     */
    private void updateScreenshotSummary(boolean isForever) {
        String summary;
        if (isForever) {
            summary = context.getString(R.string.settings_key_screen_shots_blocked);
        } else {
            String timeValue = screenshotTimer.getAllowUntil();
            long allowUntil;
            try {
                allowUntil = Long.parseLong(timeValue);
            } catch (NumberFormatException e) {
                Logger2.instance.logException(e);
                allowUntil = 0;
            }
            Date date = new Date(allowUntil);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm MMM dd, yyyy", Locale.US);
            format.format(date);
            summary = String.format(context.getString(R.string.settings_key_screen_shots_allow_until), format.format(date));
        }
        screenshotTimerPreference.setSummary(summary);
    }

    /**
     * Updates lockMethod so later dialogs preselect the new method. Only "Disabled" gets the plain
     * summary; every other name gets the method-and-timeout text.
     */
    private void saveLockMethod(String methodName, String timeoutDisplay) {
        lockMethod = methodName;
        lockMechanismPreference.r0(methodName);
        if (!methodName.equals("Disabled")) {
            lockMechanismPreference.setSummary(context.getString(R.string.app_lock_method_is_set_to_lock_after_time, methodName, timeoutDisplay));
        } else {
            lockMechanismPreference.setSummary("Disabled");
        }
    }

    /**
     * Keeps the switch and storage in step: the stored value is the hash input built from the new
     * state and TOUCH_ID_KEY.
     */
    private void setTouchIdEnabled(boolean isChecked) {
        touchIdPreference.setChecked(isChecked);
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        keyValueStorage.put(TOUCH_ID_KEY, HashUtilsKt.buildHashInput(isChecked, TOUCH_ID_KEY).getBytes(Charsets.UTF_8));
    }

    /**
     * A lock counts as set unless the stored bytes equal the disabled digest exactly. A missing
     * key returns the one-byte default, which can never equal a hex digest, so it also reads as
     * set.
     */
    private boolean isPatternLockSet() {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        byte[] disabledPattern = HexUtils.sha1Hex("disabled_lock_pattern").getBytes(Charsets.UTF_8);
        byte[] defaultValue = new byte[]{-2};
        byte[] stored = keyValueStorage.get(PATTERN_LOCK_KEY, defaultValue);
        return !Arrays.equals(stored, disabledPattern);
    }

    private boolean isPinCodeSet() {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        byte[] disabledPin = HexUtils.sha256Hex("disabled_pin_code").getBytes(Charsets.UTF_8);
        byte[] defaultValue = new byte[]{-1};
        byte[] stored = keyValueStorage.get(PIN_CODE_KEY, defaultValue);
        return !Arrays.equals(stored, disabledPin);
    }

    private boolean isSixDigitPinSet() {
        KeyValueStorage keyValueStorage = AppStorage.getInstance().getKeyValueStorage();
        byte[] disabledPin = HexUtils.sha256Hex("disabled_pin_code_6_length").getBytes(Charsets.UTF_8);
        byte[] defaultValue = new byte[]{-1};
        byte[] stored = keyValueStorage.get(SIX_DIGIT_PIN_KEY, defaultValue);
        return !Arrays.equals(stored, disabledPin);
    }

    @Override
    public void setUp() {
        initLockPreferences();
        initLogsStoragePreference();
        initSendGaPreference();
    }

    /**
     * The host implements this to start the PIN screen for a result and must pass that result back
     * through handleActivityResult.
     */
    public interface ActivityLauncher {
        void launch(Intent intent, int requestCode);
    }
}
