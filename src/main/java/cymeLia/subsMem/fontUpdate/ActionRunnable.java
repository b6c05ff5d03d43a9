/*
 * Runnable that forwards a named action to the owner's group by calling dispatch with the group's
 * id, the owner's target, 0, the name and null.
 */
package cymeLia.subsMem.fontUpdate;

class ActionRunnable implements Runnable {
    final ActionOwner owner;
    final String name;

    ActionRunnable(ActionOwner owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        ActionGroup grp = owner.group;
        grp.dispatch(grp.groupId, owner.target, 0, name, null);
    }
}
