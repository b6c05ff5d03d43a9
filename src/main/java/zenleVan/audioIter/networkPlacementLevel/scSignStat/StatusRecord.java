package zenleVan.audioIter.networkPlacementLevel.scSignStat;

public  class StatusRecord{
    public int code;
    public String label;
    public int startOffset;
    public int endOffset;
    public int flags;
}
