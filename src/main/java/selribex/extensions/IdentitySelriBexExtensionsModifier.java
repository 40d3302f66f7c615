package selribex.extensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that hands back the same instance it is given, changing nothing.
 */
final class IdentitySelriBexExtensionsModifier implements SelriBexExtensionsModifier {
   public static final IdentitySelriBexExtensionsModifier INSTANCE = new IdentitySelriBexExtensionsModifier();

   private IdentitySelriBexExtensionsModifier() {
   }

   @Override
   public SelriBexExtensions apply(SelriBexExtensions selriBexExtensions) {
      Intrinsics.checkNotNullParameter(selriBexExtensions, "selriBexExtensions");
      return selriBexExtensions;
   }
}
