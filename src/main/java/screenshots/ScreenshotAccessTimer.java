package screenshots;

import java.nio.charset.StandardCharsets;

import app.crashreport.Logger2;
import app.sync2.ElapsedTimeClock;
import keystore.KeyValueStorage;

/**
 * How long screenshots are allowed, as the security settings set it: a timeout in minutes ("181"
 * keeps them blocked without a time limit), its deadline on the elapsed-time clock and on the wall
 * clock (to show). Kept in the encrypted key-value storage.
 */
public final class ScreenshotAccessTimer {
    private static final String FOREVER = "181";
    private static final String TIMEOUT_KEY = "screenshots_timeout";
    private static final String ELAPSED_DEADLINE_KEY = "screenshots_elapsed_deadline";
    private static final String ALLOW_UNTIL_KEY = "screenshots_allow_until";

    private final KeyValueStorage storage;

    public ScreenshotAccessTimer(KeyValueStorage storage, Logger2 logger, ElapsedTimeClock clock) {
        this.storage = storage;
    }

    public void start(String timeout, long elapsedDeadline, long wallDeadline) {
        put(TIMEOUT_KEY, timeout);
        put(ELAPSED_DEADLINE_KEY, Long.toString(elapsedDeadline));
        put(ALLOW_UNTIL_KEY, Long.toString(wallDeadline));
    }

    public void reset() {
        start(FOREVER, 0, 0);
    }

    public String getTimeout() {
        return get(TIMEOUT_KEY, FOREVER);
    }

    public String getElapsedDeadline() {
        return get(ELAPSED_DEADLINE_KEY, "0");
    }

    public String getAllowUntil() {
        return get(ALLOW_UNTIL_KEY, "0");
    }

    public boolean isForever() {
        return FOREVER.equals(getTimeout());
    }

    private void put(String key, String value) {
        storage.put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    private String get(String key, String defaultValue) {
        return new String(storage.get(key, defaultValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
