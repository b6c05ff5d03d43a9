package zenleVan.audioIter.networkPlacementLevel;

import android.widget.EditText;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class InputViewCreator implements Runnable {
    InputViewCreator() {}

    @Override
    public void run() {
        classConst.ensureDialog();
        if (classConst.inputView == null) {
            Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 103, new byte[]{}, new byte[]{}));
            classConst.inputView = new EditText(exFrac.getActivity());
            ((EditText) classConst.inputView).setSingleLine(true);
            classConst.dialogBuilder.setView(classConst.inputView);
        }
    }
}
