package cymeLia.subsMem.fontUpdate;

// The group that ActionRunnable dispatches a named action to; nothing in the tree implements it.
abstract class ActionGroup {
    int groupId;

    abstract void dispatch(int groupId, Object target, int code, String name, Object extra);
}
