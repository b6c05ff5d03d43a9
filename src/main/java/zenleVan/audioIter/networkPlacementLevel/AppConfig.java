package zenleVan.audioIter.networkPlacementLevel;

/** The app's parameters (atomicGamePar) as the ad code reaches them. */
public class AppConfig extends atomicGamePar {
}
