/*
 * A plain mutable holder for one playlist entry: a title, a URL, an enabled flag, a position, and
 * duration, progress, retry and priority counters, each read and written through an unchecked
 * getter and setter.
 */
package zenleVan.audioIter.networkPlacementLevel.szm3cwiok;

public class MediaItem {
    /**
     * The strings start empty rather than null, so a fresh item returns "" from getTitle and
     * getUrl, though the setters will still store null.
     */
    private String title = "";
    private boolean enabled = false;
    private String url = "";

    /**
     * Unlike the other ints, index has no initializer, so the language defaults it to 0.
     */
    private int index;
    /**
     * The setters store any int as given, including negatives, because no range is enforced here.
     */
    private int duration = 0;
    private int progress = 0;
    private int retryCount = 0;
    private int priority = 0;

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
