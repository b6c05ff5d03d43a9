/*
 * Builds the engine's screen in onCreate and forwards each lifecycle step to the exFrac and
 * setterNameStream hooks. InitTask runs synchronously before the GL view is built with
 * glAttributes. The GL view sits under a RelativeLayout inside contentFrame, and the input bar and
 * splash are attached last. The five queueing entry points all lead to view.queueEvent, so engine
 * work always lands on the GL thread.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import zenleVan.audioIter.networkPlacementLevel.ActionCallback;
import zenleVan.audioIter.networkPlacementLevel.exFrac;

/**
 * The engine host Activity: owns the root layout, the GL view with its renderer and the engine's task queue
 * (runnables queued here run on the GL thread, where the engine's native calls belong).
 */
public class HostActivity extends scroIn implements TaskDispatcher,
        zenleVan.audioIter.networkPlacementLevel.TaskDispatcher, InputHost, SurfaceListener {

    /**
     * Set in onCreate and again in each onResume, so it holds the host that was last created or
     * resumed.
     */
    public static HostActivity current;
    public static long frameIntervalMs;

    public ActivityHelper helper;
    public int[] glAttributes;
    public NativeViewManager viewManager;
    public implCover editTextRegistry;
    public RelayoutFrameLayout contentFrame;
    public GlRenderer renderer;
    public RelativeLayout rootLayout;

    /** The GL context attributes the engine asks for (red, green, blue, alpha, depth, stencil, samples). */
    static native int[] createSession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        exFrac.onCreateHooks(this, savedInstanceState);
        exFrac.setTaskQueue(this);
        setterNameStream.borderDir(this);

        contentFrame = new RelayoutFrameLayout(this);
        // Runs directly on the UI thread rather than being queued, so its work is done before the
        // lines that follow.
        new InitTask(this).run();

        view = new EditorView(this);
        // Requests an OpenGL ES 2 context; the config chooser then picks a format from the
        // attributes the engine asked for.
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(new EglConfigChooser(glAttributes));
        renderer = new GlRenderer();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The renderer gets the full display size before any surface exists.
        renderer.setViewSize(metrics.widthPixels, metrics.heightPixels);
        renderer.setSurfaceListener(this);
        view.setRenderer(renderer);
        contentFrame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        rootLayout = new RelativeLayout(this);
        // Added after the GL view, so the RelativeLayout draws above it.
        contentFrame.addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(contentFrame);
        exFrac.setRootLayout(rootLayout);
        new InputBar(this, rootLayout);
        // The splash's callback may come on any thread, so it posts OwnerActionRunnable to the UI
        // thread.
        exFrac.showSplash(contentFrame, new ActionCallback() {
            @Override
            public void execute() {
                runOnUiThread(new OwnerActionRunnable(HostActivity.this));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        exFrac.onStartHooks(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
        setterNameStream.registerLevelReceiver(this);
        setterNameStream.du2kqfs();
        setterNameStream.setActive(true);
        // The GL view resumes only after the hooks have run; onPause likewise pauses it last.
        view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        setterNameStream.unregisterLevelReceiver(this);
        setterNameStream.o9dlqu6();
        setterNameStream.setActive(false);
        exFrac.onPauseHooks(this);
        view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        exFrac.onStopHooks(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each registered listener sees the result before the exFrac hook does.
        for (PreferenceManager.OnActivityResultListener l : setterNameStream.getActivityResultListeners()) {
            l.onActivityResult(requestCode, resultCode, data);
        }
        exFrac.onActivityResultHook(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Posted to the view so that the system bars are hidden after the focus change has
            // finished.
            view.post(new OwnerRefreshRunnable(this));
        }
    }

    public void prepareWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Hides the system bars again once the window is back in focus. */
    public void refresh() {
        // With immersive sticky, a swipe shows the bars for a moment and they hide again without
        // further calls.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void performAction() {
        view.requestFocus();
    }

    public EditorView getGameView() {
        return view;
    }

    public View getFocusView() {
        return view;
    }

    /** Runs the runnable on the GL thread. */
    public void queueEvent(Runnable runnable) {
        view.queueEvent(runnable);
    }

    public void postTask(Runnable runnable) {
        queueEvent(runnable);
    }

    @Override
    public void queueRunnable(Runnable runnable) {
        queueEvent(runnable);
    }

    @Override
    public void dispatch(Runnable job) {
        queueEvent(job);
    }

    @Override
    public void post(Runnable runnable) {
        queueEvent(runnable);
    }

    @Override
    public void postMessage(String key, String value) {
        // The key becomes the dialog title and the value its message.
        dataMemberwise(key, value);
    }

    /** Shows a plain title/message dialog for the engine. */
    @Override
    public void dataMemberwise(String title, String message) {
        exFrac.showDialog(title, message);
    }

    /** The GL surface exists: lay the root out again once it has its size. */
    @Override
    public void onSurfaceChanged() {
        // Marks the frame as pending first, so the layout that requestLayout triggers can see the
        // flag.
        contentFrame.setLayoutPending(true);
        contentFrame.requestLayout();
    }

    @Override
    public void onInputDismissed() {
        view.requestFocus();
    }
}
