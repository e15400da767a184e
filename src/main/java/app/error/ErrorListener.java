/*
 * Callback with two error methods: one takes a code plus JSON text, the other only a code.
 */
package app.error;

public interface ErrorListener {
    void onErrorWithMessage(int errorCode,String errorJson);
    void onError(int errorCode);
}
