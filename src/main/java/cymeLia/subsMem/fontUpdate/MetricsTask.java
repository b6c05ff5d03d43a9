package cymeLia.subsMem.fontUpdate;

// Hands a download's progress (bytes just read, bytes so far, expected length) to the engine.
class MetricsTask implements Runnable {
    final runtimeGroupEqua group;
    final int requestId;
    final long received;
    final long total;
    final long expected;

    MetricsTask(runtimeGroupEqua group, int requestId, long received, long total, long expected) {
        this.group = group;
        this.requestId = requestId;
        this.received = received;
        this.total = total;
        this.expected = expected;
    }

    @Override
    public void run() {
        group.infrPriEsca(group.groupId, requestId, received, total, expected);
    }
}
