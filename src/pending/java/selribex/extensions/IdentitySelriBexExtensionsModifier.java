package selribex.extensions;

import aw.t_2;

/**
 * Stateless singleton that hands back the same instance it is given, changing nothing.
 */
final class IdentitySelriBexExtensionsModifier implements SelriBexExtensionsModifier {
   public static final IdentitySelriBexExtensionsModifier INSTANCE = new IdentitySelriBexExtensionsModifier();

   private IdentitySelriBexExtensionsModifier() {
   }

   @Override
   public SelriBexExtensions apply(SelriBexExtensions selriBexExtensions) {
      t_2.g(selriBexExtensions, "selriBexExtensions");
      return selriBexExtensions;
   }
}
