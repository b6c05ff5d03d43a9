package cymeLia.subsMem.fontUpdate;

// Engine call of RepTask; the engine is not in the tree.
public class netCo {
    public static native void constructRep(String text, int value);
}
