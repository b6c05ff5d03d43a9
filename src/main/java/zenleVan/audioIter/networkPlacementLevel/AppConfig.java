package zenleVan.audioIter.networkPlacementLevel;

/** The app's parameters (AppParams) as the ad code reaches them. */
public class AppConfig extends AppParams {
}
