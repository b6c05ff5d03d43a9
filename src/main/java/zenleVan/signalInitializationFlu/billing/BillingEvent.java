package zenleVan.signalInitializationFlu.billing;

/** The billing step that a listener callback reports on. */
public enum BillingEvent {
    INFO,
    CANCEL,
    PURCHASE,
    QUERY,
    SETUP,
    CONSUME,
    ACKNOWLEDGE_FAILED,
    PURCHASES_QUERY,
    PRODUCT_DETAILS,
    PRODUCT_QUERY,
    CLIENT_UNAVAILABLE,
    LAUNCH_FAILED
}
