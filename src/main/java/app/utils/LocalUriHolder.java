package app.utils;

import java.net.URI;
import java.net.URISyntaxException;

public abstract class LocalUriHolder {

    private static URI localUri;

    static {
        try {
            localUri = new URI("local://user@local");
        } catch (URISyntaxException e) {
            // If parsing failed, the field stays null and getLocalUri returns null.
            e.printStackTrace();
        }
    }

    public static URI getLocalUri() {
        return localUri;
    }

}
