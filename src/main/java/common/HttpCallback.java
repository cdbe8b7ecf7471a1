/*
 * One method receives the code, message and data together, whatever the outcome.
 */
package common;

/** Answer of a web request: code 0 on success, else a non-zero code and a message. */
public interface HttpCallback<T> {
    void onCallback(int code, String message, T data);
}
