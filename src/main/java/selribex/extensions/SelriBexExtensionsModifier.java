package selribex.extensions;

/**
 * Hook applied by create() to each newly built SelriBexExtensions.
 */
public interface SelriBexExtensionsModifier {
   SelriBexExtensions apply(SelriBexExtensions selriBexExtensions);
}
