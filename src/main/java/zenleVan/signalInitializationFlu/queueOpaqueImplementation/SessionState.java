package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/**
 * How ads are picked: IDLE and LOADING walk the network ranking, READY takes every enabled network.
 * The other names are those some callers use.
 */
public enum SessionState {
    IDLE, LOADING, READY;

    public static final SessionState STATE_IDLE = IDLE;
    public static final SessionState STATE_LOADING = LOADING;
    public static final SessionState QUEUE = IDLE;
    public static final SessionState QUEUE_STRICT = LOADING;
    public static final SessionState ACTIVE = READY;
    public static final SessionState SHOWN = READY;
    public static final SessionState ALL = READY;
}
