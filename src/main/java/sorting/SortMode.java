package sorting;

/**
 * How a file listing is ordered (by name or by size) and whether hidden entries are shown.
 */
public enum SortMode {
    Abc_show,
    Abc_hide,
    Size_show,
    Size_hide
}
