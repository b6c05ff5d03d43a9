package cymeLia.subsMem.fontUpdate;

// Told on the UI thread once the renderer has created its GL surface.
public interface SurfaceListener {
    void onSurfaceChanged();
}
