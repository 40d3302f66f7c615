/*
 * Hands back the window SDK extensions it is given, unchanged. INSTANCE is the one shared
 * instance, since the private constructor allows no other and the class holds no state.
 */
package selribex.extensions;

import kotlin.jvm.internal.Intrinsics;

final class IdentityWindowSdkExtensionsModifier implements WindowSdkExtensionsModifier {
   public static final IdentityWindowSdkExtensionsModifier INSTANCE = new IdentityWindowSdkExtensionsModifier();

   private IdentityWindowSdkExtensionsModifier() {
   }

   @Override
   public WindowSdkExtensions apply(WindowSdkExtensions windowSdkExtensions) {
      // A null argument throws here instead of passing through.
      Intrinsics.checkNotNullParameter(windowSdkExtensions, "windowSdkExtensions");
      return windowSdkExtensions;
   }
}
