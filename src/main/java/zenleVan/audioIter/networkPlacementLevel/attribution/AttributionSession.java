/*
 * Plain holder of a customer user id, a format and an installation id.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

public class AttributionSession {
    public String customerUserId;
    public String format;
    public String installationId;
}
