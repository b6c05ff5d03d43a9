package cymeLia.subsMem.fontUpdate;

// A sound effect that waits for its sample to load: path, loop, pitch, pan, gain, and the stream id once played.
class PendingEffect {
    String text;
    boolean bold;
    float left;
    float top;
    float width;
    int index = -1;

    PendingEffect(String path, boolean loop, float pitch, float pan, float gain) {
        this.text = path;
        this.bold = loop;
        this.left = pitch;
        this.top = pan;
        this.width = gain;
    }
}
