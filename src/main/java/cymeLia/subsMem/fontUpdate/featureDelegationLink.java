package cymeLia.subsMem.fontUpdate;

// Engine call made once fonts are enabled (EnableFontsTask, DeferredStarter); the engine is not in the tree.
public class featureDelegationLink {
    public static native void insInterpreterAssignment(int mode);
}
