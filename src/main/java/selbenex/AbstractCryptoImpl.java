/*
 * Abstract class with no members of its own, placed between AbstractSelbeNex and its subclasses.
 */
package selbenex;

public abstract class AbstractCryptoImpl extends AbstractSelbeNex {
}
