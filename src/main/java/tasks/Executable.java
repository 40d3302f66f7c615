/*
 * A single action with no argument and no result, run by calling execute.
 */
package tasks;

public interface Executable {
    void execute();
}
