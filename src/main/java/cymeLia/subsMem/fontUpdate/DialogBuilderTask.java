package cymeLia.subsMem.fontUpdate;

// Owner of DialogClickListener: the dialog whose result goes to its listener. Nothing in the tree creates one.
class DialogBuilderTask {
    interface ResultListener {
        void onResult(int dialogId, int result);
    }

    static class Dialog {
        int dialogId;
        ResultListener resultListener;
    }

    final Dialog dialog;

    DialogBuilderTask(Dialog dialog) {
        this.dialog = dialog;
    }
}
