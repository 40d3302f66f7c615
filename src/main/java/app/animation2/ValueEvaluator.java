/*
 * Turns one KeyframeValues snapshot into an interpolated property value.
 */
package app.animation2;

public interface ValueEvaluator {
   Object evaluate(KeyframeValues keyframeValues);
}
