package cymeLia.subsMem.fontUpdate;

// A sound effect that waits for its sample to load: path, loop, pitch, pan, gain, and the stream id once played.
class PendingEffect {
    String path;
    boolean loop;
    float pitch;
    float pan;
    float gain;
    int streamId = -1;

    PendingEffect(String path, boolean loop, float pitch, float pan, float gain) {
        this.path = path;
        this.loop = loop;
        this.pitch = pitch;
        this.pan = pan;
        this.gain = gain;
    }
}
