package app.image.timing;

public interface LoadTimeListener
{
    /**
     * Receives one measured image load duration in milliseconds.
     */
    void onLoadTimed(long loadTimeMs);
}
