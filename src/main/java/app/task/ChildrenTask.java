package app.task;

import java.util.List;

/**
 * The event that carries a list of children.
 */
public final class ChildrenTask extends BaseChildrenTask {

    private final List children;

    public ChildrenTask(List children) {
        this.children = children;
    }

    public List getChildren() {
        return children;
    }
}
