/*
 * A process-wide holder for the playlist: a lazily created single instance keeps the item list,
 * the current position and a playing flag, read and written through plain accessors.
 */
package zenleVan.audioIter.networkPlacementLevel.szm3cwiok;

import java.util.ArrayList;

public class PlaylistManager {
    private static PlaylistManager instance;
    private ArrayList<MediaItem> items = new ArrayList<>();
    private int currentIndex;
    private boolean playing;

    private PlaylistManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PlaylistManager getInstance() {
        if (instance == null) {
            instance = new PlaylistManager();
        }
        return instance;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes made through either reference
     * show in both.
     */
    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    /**
     * Stores the index as given, without checking it against the size of items.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
