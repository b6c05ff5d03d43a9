package cymeLia.subsMem.fontUpdate;

class FileControlTask implements Runnable {
    final fileIte control;
    final String message;

    FileControlTask(fileIte ite, String message2) {
        this.control = ite;
        this.message = message2;
    }

    public void run() {
        fileIte.controlFoPrime(this.message);
    }
}
