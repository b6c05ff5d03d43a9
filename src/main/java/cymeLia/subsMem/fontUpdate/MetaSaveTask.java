package cymeLia.subsMem.fontUpdate;

class MetaSaveTask implements Runnable {
    final byte[] data;
    final runtimeGroupEqua group2;
    final String message;
    final int requestId;
    final int status;

    MetaSaveTask(runtimeGroupEqua equa, int requestId2, int status2, String message2, byte[] data2) {
        this.group2 = equa;
        this.requestId = requestId2;
        this.status = status2;
        this.message = message2;
        this.data = data2;
    }

    public void run() {
        runtimeGroupEqua equa = this.group2;
        equa.metaSaPrime(equa.groupId, this.requestId, this.status, this.message, this.data);
    }
}
