/*
 * Holds one replaceable ModifierKeys value, read through getKeys and swapped through setKeys.
 */
package terminal.input;

public interface ModifierKeysHolder {

            ModifierKeys getKeys();

            void setKeys(ModifierKeys modifierKeys);
}
