package app.icons;

/**
 * The receiver type of the icon getters (getXxx(IconSet)); callers hand in {@link IconPack#instance}.
 */
public interface IconSet {
}
