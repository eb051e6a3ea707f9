// Stand-in for Square In-App Payments' sqip.Callback: the SDK is not served by the registry.
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
