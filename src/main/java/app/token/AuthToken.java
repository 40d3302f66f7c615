/*
 * Value wrapper for one token string: equals and hashCode both compare the string null-safely, so
 * two instances whose tokens are equal, or both null, are equal and hash alike.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

/**
 * The auth token.
 */

public class AuthToken {
    private String token;

    public AuthToken(String authToken) {
        token = authToken;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AuthToken)) {
            return false;
        }

        final AuthToken another = (AuthToken) object;
        return Objects.equal(token, another.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("token", token)
                .toString();
    }
}
