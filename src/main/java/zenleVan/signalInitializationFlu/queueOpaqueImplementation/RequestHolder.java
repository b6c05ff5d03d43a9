package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

public class RequestHolder {
    public String label;
    public PopupTarget target;
    public BoundsCreator session;
}
