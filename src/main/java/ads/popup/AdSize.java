/*
 * Plain mutable holder for ad width, height, density, x, label and url, with no logic.
 */
package ads.popup;

public class AdSize {
    public int density;
    public int height;
    public String label;
    public String url;
    public int width;
    public int x;
}
