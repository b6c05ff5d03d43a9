/*
 * Cancels each Call in the group's requests map; the entries stay in the map, and nothing is
 * cancelled when it is empty.
 */
package cymeLia.subsMem.fontUpdate;

import okhttp3.Call;

// Cancels every running download of the group.
class GroupProgressTask implements Runnable {
    final runtimeGroupEqua group;

    GroupProgressTask(runtimeGroupEqua group) {
        this.group = group;
    }

    @Override
    public void run() {
        for (Call call : group.requests.values()) {
            call.cancel();
        }
    }
}
