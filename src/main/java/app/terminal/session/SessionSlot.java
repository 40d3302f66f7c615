/*
 * Pairs a SessionOwner with an int index; both are final and stored unchecked.
 */
package app.terminal.session;

import app.owner.SessionOwner;

public class SessionSlot {
    public final int index;
    public final SessionOwner owner;

    public SessionSlot(SessionOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
