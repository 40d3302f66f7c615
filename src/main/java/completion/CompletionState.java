package completion;

import android.content.SharedPreferences;

/**
 * How many commands the last history update added to the completion dictionary.
 */
public class CompletionState {

    private final SharedPreferences preferences;

    public CompletionState(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getCounter() {
        return preferences.getInt("completion_counter", 0);
    }

    public void setCounter(int counter) {
        preferences.edit().putInt("completion_counter", counter).apply();
    }
}
