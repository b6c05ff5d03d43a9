package ads.popup;

public interface Callback3 {
    void invoke();
}
