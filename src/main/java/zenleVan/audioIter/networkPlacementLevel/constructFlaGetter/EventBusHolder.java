package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

/**
 * 事件总线单例
 */
class EventBusHolder {

    /**
     * Created once when the class loads, so getInstance always returns this same bus.
     */
    final static EventBus INSTANCE = new EventBus();

    private EventBusHolder() {
    }
}
