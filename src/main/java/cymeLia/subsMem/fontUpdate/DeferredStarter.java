package cymeLia.subsMem.fontUpdate;

class DeferredStarter
        implements Runnable {
    @Override
    public void run() {
        AppState.setFontsEnabled(true);
        ModeController.setMode(0);
    }
}
