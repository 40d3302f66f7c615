/*
 * Queries and commands for a pattern unlock screen: checking an entered pattern, reading which
 * unlock methods are on, and updating the pattern state.
 */
package app.applock;

public interface PatternLockCallbacks {

    boolean checkPattern(String pattern);

    int getPinLength();

    boolean hasPattern();

    boolean isBiometricEnabled();

    boolean isLocked();

    boolean isPatternEnabled();

    boolean isPinEnabled();

    void onClear();

    void resetPattern();

    void setEnabled(boolean enabled);

    void setPatternEnabled(boolean enabled);

    void setPatternHint(String hint);
}
