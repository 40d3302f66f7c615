/*
 * Asynchronous token and id lookups, each returning a Play services Task.
 */
package auth.tokens;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task requestToken(boolean loadOld);

    Task getId();
}
