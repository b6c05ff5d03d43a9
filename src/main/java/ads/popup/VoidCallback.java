package ads.popup;

public interface VoidCallback {
    void invoke();
}
