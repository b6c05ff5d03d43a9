package zenleVan.signalInitializationFlu.efSnPop;

/** The billing bridge under the name that some of its tasks use: every member is sourceDefaRe's. */
class PurchaseManager extends sourceDefaRe {
}
