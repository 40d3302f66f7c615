package app.task;

/**
 * The event that carries a binding.
 */
public final class ActionBarBinding extends BaseChildrenTask {

    private final Object binding;

    public ActionBarBinding(Object binding) {
        this.binding = binding;
    }

    public Object getBinding() {
        return binding;
    }
}
