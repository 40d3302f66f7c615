package app.freetrial;

/**
 * Empty abstract class; no instances except through subclasses.
 */
public abstract class SetupStepState {
}
