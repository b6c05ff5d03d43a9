package cymeLia.subsMem.fontUpdate;

// Owner of ActionRunnable: the group and the target of its action. Nothing in the tree creates one.
class ActionOwner {
    final ActionGroup group;
    final Object target;

    ActionOwner(ActionGroup group, Object target) {
        this.group = group;
        this.target = target;
    }
}
