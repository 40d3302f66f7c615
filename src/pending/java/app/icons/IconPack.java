package app.icons;

/**
 * A stateless singleton that the icon getters take as their receiver, used only as a namespace.
 */
public final class IconPack
{
    public static final IconPack instance;
    
    private IconPack() {
    }
    
    static {
        final IconPack iconPack;
        instance = (iconPack = new IconPack());
    }
}
