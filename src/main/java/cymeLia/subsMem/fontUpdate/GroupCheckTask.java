package cymeLia.subsMem.fontUpdate;

import okhttp3.Call;

// Cancels one running download of the group; its callback then reports the failure.
class GroupCheckTask implements Runnable {
    final runtimeGroupEqua group;
    final int requestId;

    GroupCheckTask(runtimeGroupEqua group, int requestId) {
        this.group = group;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        Call call = group.requests.get(requestId);
        if (call != null) {
            call.cancel();
        }
    }
}
