package exec;

/**
 * Told the result of the last exec command of a client's queue; null when there was none.
 */
public interface ExecResultListener {
    boolean onResult(String result);
}
