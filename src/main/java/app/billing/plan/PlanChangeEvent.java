package app.billing.plan;

/**
 * What a plan button does to the user's plan; PlanChangeKind holds the kinds.
 */
public interface PlanChangeEvent {
}
