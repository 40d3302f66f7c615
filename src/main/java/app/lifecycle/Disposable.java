package app.lifecycle;

/**
 * Holds native or key resources that are released by dispose().
 */
public interface Disposable {
    void dispose();
}
