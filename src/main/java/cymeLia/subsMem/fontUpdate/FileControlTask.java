package cymeLia.subsMem.fontUpdate;

class FileControlTask implements Runnable {
    final InputBar control;
    final String message;

    FileControlTask(InputBar ite, String message2) {
        this.control = ite;
        this.message = message2;
    }

    public void run() {
        InputBar.controlFoPrime(this.message);
    }
}
