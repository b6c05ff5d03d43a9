package ads.popup;

public interface Callback4 {
    void onInvoke();
}
