package app.icons;

/**
 * A stateless singleton that the icon getters take as their receiver, used only as a namespace.
 */
public final class IconPack implements IconSet
{
    public static final IconPack instance;
    
    private IconPack() {
    }
    
    static {
        final IconPack iconPack;
        instance = (iconPack = new IconPack());
    }

    /** The same instance under the name the Kotlin-style callers use. */
    public static final IconPack INSTANCE = instance;
}
