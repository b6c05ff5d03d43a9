package zenleVan.signalInitializationFlu.efSnPop;

import android.content.Intent;
import android.os.Bundle;

import cymeLia.subsMem.fontUpdate.HostActivity;
import cymeLia.subsMem.fontUpdate.setterNameStream;

import zenleVan.customPr.exFieldFacility.ErrorDialogHelper;

/**
 * The launcher Activity: the engine host plus the app's own services (billing, ads, the share bridge),
 * started and stopped through the lifecycle tasks of this package.
 */
public class MainActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceDefaRe.checkPlayServices(this);
        setterNameStream.setListener(new StateListener());
        runOnUiThread(new InitTask(this));
        runOnUiThread(new StartupTask(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        runOnUiThread(new RestartTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        runOnUiThread(new ResumeTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        runOnUiThread(new PauseTask(this));
    }

    @Override
    protected void onDestroy() {
        runOnUiThread(new DestroyTask(this));
        super.onDestroy();
    }

    /** Billing sees the results first; what it does not handle goes to the engine host. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!sourceDefaRe.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        ConfirmDialog.getInstance().showDialog(this);
    }

    /** Starts the share bridge that reports back to the engine. */
    void startShareBridge() {
        ErrorDialogHelper.initialize(this);
    }

    /** Notes the time the user leaves, so a share that took the user away is reported on return. */
    void pauseSession() {
        ErrorDialogHelper.onPause(this);
    }

    void restartSession() {
        ErrorDialogHelper.onResume(this);
    }
}
