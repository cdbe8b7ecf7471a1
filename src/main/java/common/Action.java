/*
 * Has a single method, so lambdas and method references can serve as actions.
 */
package common;

/** A callback run once something happens. */
public interface Action {
    void call();
}
