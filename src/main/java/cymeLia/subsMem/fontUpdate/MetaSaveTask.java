/*
 * Holds one finished request's id, status, message and bytes so that run can hand them, with the
 * group's groupId, to the group's native metaSaPrime. runtimeGroupEqua.completeRequest creates it
 * and queues it through setterNameStream.runOnTaskQueue.
 */
package cymeLia.subsMem.fontUpdate;

class MetaSaveTask implements Runnable {
    final byte[] data;
    final runtimeGroupEqua group;
    final String message;
    final int requestId;
    final int status;

    MetaSaveTask(runtimeGroupEqua group, int requestId, int status, String message, byte[] data) {
        this.group = group;
        this.requestId = requestId;
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public void run() {
        group.metaSaPrime(group.groupId, this.requestId, this.status, this.message, this.data);
    }
}
