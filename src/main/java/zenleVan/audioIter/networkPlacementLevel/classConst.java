package zenleVan.audioIter.networkPlacementLevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class classConst {

    static AlertDialog.Builder dialogBuilder;
    static boolean dialogShown = true;
    static View inputView;
    static int dialogId;

    public static void arrowLiProfile(int dialogId) {
        exFrac.runOnTaskQueue(new DialogIdSetter(dialogId));
    }

    static void reportDialogResult(int dialogId, int button) {
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -40) + String.valueOf(dialogId) + StringDecryptor.decryptSeededFirst((byte) -40, new byte[]{}, new byte[]{}) + String.valueOf(button));
        exFrac.runOnTaskQueue(new DialogResultTask(dialogId, button));
    }

    public static void conceptSoftware(boolean withInput) {
        if (true == withInput) {
            Logger.debug(classConst.class.getName(), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -40, new byte[]{}) + withInput);
            inputView = null;
            ensureInputView();
        }
    }

    public static void coveOver(String buttonText) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new NeutralButtonTask(buttonText));
    }

    public static void dataMemberwise() {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new DialogShower());
    }

    public static void demPref(String text) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new NegativeButtonTask(text));
    }

    public static void designArgMessage(String title) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new DialogTitleSetter(title));
    }

    public static void iterateRvalue(String text) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new DialogMessageSetter(text));
    }

    private static void ensureInputView() {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new InputViewCreator());
    }

    static void ensureDialog() {
        createDialog();
    }

    // A new builder is only made once the previous dialog has been shown.
    private static void createDialog() {
        if (!dialogShown) {
            return;
        }
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -40, new byte[]{}));
        dialogBuilder = new AlertDialog.Builder(exFrac.getActivity());
        dialogShown = false;
        dialogBuilder.setCancelable(false);
    }

    public static void qualifierDest(String inputText) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        if (inputView == null) {
            ensureInputView();
        }
        a.runOnUiThread(new InputTextSetter(inputText));
    }

    public static String serializationCac() {
        String out = "";
        if (inputView != null) {
            out = ((EditText) inputView).getText().toString();
            Logger.debug(classConst.class.getName(), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -40, new byte[]{}) + out);
        }
        return out;
    }

    public static void temporaryComponentSema(String text) {
        Activity a = exFrac.getActivity();
        if (a == null) {
            return;
        }
        a.runOnUiThread(new PositiveButtonTask(text));
    }

    @SuppressLint({"NamingConventionWarning"})
    static native void assignmentBackEve(int dialogId, int button);
}
