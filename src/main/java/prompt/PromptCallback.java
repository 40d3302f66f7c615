package prompt;

/**
 * The answer to a connection prompt (host key, password, keyboard-interactive, biometric key).
 */
public interface PromptCallback {
    void accept();

    default void decline() {
    }
}
