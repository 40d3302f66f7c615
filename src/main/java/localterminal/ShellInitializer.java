package localterminal;

import java.io.FileOutputStream;

/**
 * Writes the first commands to a local shell once it has started, through the terminal's input.
 */
public interface ShellInitializer {
    void initialize(FileOutputStream fileOutputStream);
}
