package cymeLia.subsMem.fontUpdate;

public interface ChangeListener {
    void notifyChanged(int i, int i2);
}
