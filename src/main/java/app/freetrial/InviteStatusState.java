package app.freetrial;

/**
 * Empty abstract base for invite status variants.
 */
public abstract class InviteStatusState {
}
