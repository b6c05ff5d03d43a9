package zenleVan.audioIter.networkPlacementLevel.download.engine.naming;

public abstract class ImageCompressor {

    public ImageCompressor() {}

    /**
     * Compress picture
     *
     * @param imagePath The picture to compress save path
     * @return  Compressed of the image save the path
     */
    public abstract String compress(String imagePath);

}
