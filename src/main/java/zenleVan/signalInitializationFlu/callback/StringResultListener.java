package zenleVan.signalInitializationFlu.callback;

/** Result of an asynchronous request whose body is read as text. */
public interface StringResultListener {
    void onSuccess(String body);

    // code is the HTTP status, or -1 when no response came
    void onError(int code, String message);
}
