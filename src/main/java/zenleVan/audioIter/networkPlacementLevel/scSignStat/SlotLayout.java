package zenleVan.audioIter.networkPlacementLevel.scSignStat;

/** Where one element of the loading screen sits: its left and bottom margins, width, height and colour. */
public  class SlotLayout{
    public int left;
    public String color;
    public int width;
    public int bottom;
    public int height;
}
