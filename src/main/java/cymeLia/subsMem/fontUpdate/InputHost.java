package cymeLia.subsMem.fontUpdate;

// The Activity that hosts the GL view; told when the soft keyboard of the GL view is dismissed.
public interface InputHost {
    void onInputDismissed();
}
