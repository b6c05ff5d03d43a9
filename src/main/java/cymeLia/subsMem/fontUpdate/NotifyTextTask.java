package cymeLia.subsMem.fontUpdate;

// Hands the input bar's current text to the engine, on the GL thread.
class NotifyTextTask implements Runnable {
    final InputBar bar;
    final String text;

    NotifyTextTask(InputBar bar, String text) {
        this.bar = bar;
        this.text = text;
    }

    @Override
    public void run() {
        InputBar.leveNet(text);
    }
}
