// Stand-in for Square In-App Payments' sqip.Call: the SDK is not served by the registry.
package sqip;

/**
 * Only enqueue is offered; the SDK's Call also has execute and cancel.
 */
public interface Call<T> {
    /**
     * Runs the call and gives its result to the callback on the main thread.
     */
    void enqueue(Callback<T> callback);
}
