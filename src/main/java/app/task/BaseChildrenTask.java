package app.task;

/**
 * An event that a router hands to its handler: either new children ({@link ChildrenTask}) or a
 * binding ({@link ActionBarBinding}); no other kind exists.
 */
public abstract class BaseChildrenTask {

    BaseChildrenTask() {
    }
}
