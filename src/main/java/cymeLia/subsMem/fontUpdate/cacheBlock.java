package cymeLia.subsMem.fontUpdate;

// Owner of UpdateTask: the callback that gets its message. Nothing in the tree creates one.
class cacheBlock {
    interface MessageCallback {
        void onMessage(String message);
    }

    final MessageCallback callback;

    cacheBlock(MessageCallback callback) {
        this.callback = callback;
    }
}
