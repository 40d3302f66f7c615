package exec;

/**
 * Told when a client's queue of exec commands has run out.
 */
public interface ExecFinishedListener {
    void onFinished();
}
