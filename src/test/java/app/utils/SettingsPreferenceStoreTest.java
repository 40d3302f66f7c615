/*
 * Checks that PreferenceStore's LiveData for a boolean key and a string key start at their
 * defaults, and that saving one key updates only that key's LiveData. The store runs in a scope on
 * Dispatchers.Default while values arrive through the main looper, so awaitValue polls: it sleeps
 * and then drains the main looper until the expected value shows up.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * App settings: a screen that shows a setting sees it change when the setting is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPreferenceStoreTest {

    /**
     * Polls at most 200 times with a 10 ms sleep each, about two seconds in all. It returns the
     * last value seen even when it never matched, leaving the caller's assertion to fail.
     */
    private static <T> T awaitValue(LiveData<T> data, T expected) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(data.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void savedSettingReachesItsObserversAndOthersDoNot() throws InterruptedException {
        SharedPreferences preferences = TermiusStorage.getInstance().getPreferences();
        PreferenceStore store = new PreferenceStore(preferences, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
        LiveData<Boolean> pinchToZoom = store.booleanPreference("pinch_to_zoom", true);
        LiveData<String> fontSize = store.stringPreference("fontSize", "10");
        // The empty observers keep both LiveData active for the rest of the test.
        pinchToZoom.observeForever(value -> { });
        fontSize.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, pinchToZoom.getValue());
        assertEquals("10", fontSize.getValue());

        // The change listener starts on another thread, so the change is saved until it is seen.
        for (int i = 0; i < 50 && !Boolean.FALSE.equals(pinchToZoom.getValue()); i++) {
            // On odd i this writes true and then false, so the key goes through a real change; on
            // even i both writes are false. For example, i=0 writes false, false and i=1 writes
            // true, false, so each odd retry gives a listener that started late a fresh change to
            // see.
            preferences.edit().putBoolean("pinch_to_zoom", i % 2 == 1).commit();
            preferences.edit().putBoolean("pinch_to_zoom", false).commit();
            awaitValue(pinchToZoom, Boolean.FALSE);
        }
        assertEquals(Boolean.FALSE, pinchToZoom.getValue());
        // fontSize still holding its default shows that the boolean save did not reach the other
        // key's observer.
        assertEquals("10", fontSize.getValue());
    }
}
