package zenleVan.customPr.liteOverheadIteration;

// holds the task manager so it is created only when first needed.
class InstanceHolder {

    static final DailyTaskManager instance = new DailyTaskManager();

    private InstanceHolder() {
    }
}
