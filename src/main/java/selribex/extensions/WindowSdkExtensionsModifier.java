/*
 * A step that maps one WindowSdkExtensions to another, possibly the same one.
 */
package selribex.extensions;

public interface WindowSdkExtensionsModifier {
   WindowSdkExtensions apply(WindowSdkExtensions windowSdkExtensions);
}
