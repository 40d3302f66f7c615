package prompt;

import android.os.Bundle;

/**
 * Handed the result data of the connection flow's answer; null when the prompt was declined.
 */
public interface CharsetHandler {
    void handle(Bundle resultData);
}
