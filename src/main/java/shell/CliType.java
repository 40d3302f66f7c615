package shell;

/**
 * The shell a session runs, as ReleaseParser.detectShell finds it in the shell's path; the order
 * of the known ones follows the pattern's groups.
 */
public enum CliType {
    bash,
    zsh,
    fish,
    unknown
}
