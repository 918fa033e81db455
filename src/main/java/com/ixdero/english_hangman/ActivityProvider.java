/*
 * Bridges an Android activity and its GLSurfaceView to the game's Input base class. The
 * constructor links the view and the provider and publishes the provider as Input.instance. start
 * then installs it as a GLES 2 renderer, and the GL thread calls onDrawFrame, which runs runFrame
 * under the object's lock. ProviderBase turns touch and key events into sendPointer and sendKey
 * calls. A RuntimeException from a frame, a graphics reset, pause or resume sets failed, which
 * stops that work for good, and the activity is then finished on the UI thread.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The Android game driver: the GL renderer that runs the frame loop, the asset and state access,
 * and the view that turns touch and keys into game input.
 */
public class ActivityProvider extends Input implements GLSurfaceView.Renderer {
    static final String DATA_PREFIX = "cerberus://data/";

    /** The view the layout inflates; it passes touch and keys to the driver. */
    public static class ProviderBase extends GLSurfaceView {
        /**
         * Set by the ActivityProvider constructor; until then an incoming touch or key event would
         * find it null.
         */
        ActivityProvider provider;

        public ProviderBase(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // getActionMasked strips the pointer-index bits, and getActionIndex says which pointer
            // a DOWN or UP refers to.
            int action = e.getActionMasked();
            int index = e.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    provider.sendPointer(7, e.getPointerId(index), e.getX(index), e.getY(index));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    provider.sendPointer(8, e.getPointerId(index), e.getX(index), e.getY(index));
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    // MOVE and CANCEL carry every active pointer, so each one is reported: 9 for a
                    // move, and for a cancel the same 8 that an up sends.
                    for (int i = 0; i < e.getPointerCount(); i++) {
                        provider.sendPointer(action == MotionEvent.ACTION_MOVE ? 9 : 8, e.getPointerId(i), e.getX(i), e.getY(i));
                    }
                    break;
            }
            // Every event is consumed, including actions not listed above.
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Returning false for keys that map to 0 leaves them to Android's default handling.
            int key = translateKey(keyCode);
            if (key == 0) {
                return false;
            }
            provider.sendKey(1, key);
            // A key with a printable character also sends that character as event 3 after the
            // key-down event 1, e.g. A without shift sends key 65, then char 97.
            int chr = event.getUnicodeChar();
            if (chr != 0) {
                provider.sendKey(3, chr);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            int key = translateKey(keyCode);
            if (key == 0) {
                return false;
            }
            // A release sends only event 2 and no character.
            provider.sendKey(2, key);
            return true;
        }

        /** Game key code for an Android key code; 0 (left to Android) for Back, volume and the rest. */
        static int translateKey(int keyCode) {
            // Letters map to 65-90 and digits to 48-57 by offset, e.g. KEYCODE_C gives 65 + 2 =
            // 67.
            if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) return 65 + keyCode - KeyEvent.KEYCODE_A;
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) return 48 + keyCode - KeyEvent.KEYCODE_0;
            switch (keyCode) {
                case KeyEvent.KEYCODE_ESCAPE: return 27;
                case KeyEvent.KEYCODE_PAGE_UP: return 33;
                case KeyEvent.KEYCODE_PAGE_DOWN: return 34;
                case KeyEvent.KEYCODE_F2: return 113;
                case KeyEvent.KEYCODE_DEL: return 8;
                case KeyEvent.KEYCODE_ENTER: return 13;
                case KeyEvent.KEYCODE_SPACE: return 32;
                default: return 0;
            }
        }
    }

    /** Told by AndroidGame of each lifecycle step, activity result and new intent. */
    public interface ActivityListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onDestroy();
        void onNewIntent(Intent intent);
        void onPause();
        void onRestart();
        void onResume();
        void onStart();
        void onStop();
    }

    /** Activity lifecycle, result and intent listeners; nothing in the game registers any. */
    List<ActivityListener> listeners = new ArrayList<ActivityListener>();
    Activity activity;
    ProviderBase view;
    /**
     * Captured when the provider is created, so millisecs counts from construction and not from
     * boot.
     */
    long startUptime = SystemClock.uptimeMillis();
    /**
     * Last size reported by onSurfaceChanged. It stays 0 until the surface reports one, and the
     * getters fall back to the view's size meanwhile.
     */
    int width;
    int height;
    /**
     * Guards start so the renderer is set only once; GLSurfaceView rejects a second setRenderer.
     */
    boolean startCalled;
    /**
     * Set by handleError and never cleared. Once true, start, onSurfaceCreated, onDrawFrame,
     * pauseGame and resumeGame all return early.
     */
    boolean failed;

    public ActivityProvider(Activity activity, ProviderBase view) {
        this.activity = activity;
        this.view = view;
        // The view and the provider are linked both ways before any event can arrive, and this
        // becomes the object getInstance returns.
        view.provider = this;
        Input.instance = this;
    }

    public static ActivityProvider getInstance() {
        // Throws ClassCastException if Input.instance holds some other Input subclass.
        return (ActivityProvider) Input.instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public ProviderBase getSurface() {
        return view;
    }

    @Override
    public void start() {
        if (startCalled || failed) {
            return;
        }
        startCalled = true;
        // The client version and the context preservation must be set before setRenderer, which
        // starts the GL thread.
        view.setEGLContextClientVersion(2);
        view.setPreserveEGLContextOnPause(true);
        view.setRenderer(this);
        view.setFocusableInTouchMode(true);
        // Focus in touch mode lets the view receive the key events that ProviderBase translates.
        view.requestFocus();
    }

    public void handleError(RuntimeException err) {
        // Only marks the failure and logs it; handleFrameError additionally finishes the activity.
        failed = true;
        Log.e("[Cerberus]", "Runtime error", err);
        err.printStackTrace();
    }

    void handleFrameError(RuntimeException err) {
        handleError(err);
        // Frames run on the GL thread, so finish is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (this) {
            // Skipped until the game has started (Input's started) or after a failure. Because
            // this runs whenever the EGL context is created or recreated, graphics tied to the old
            // context are discarded here.
            if (!started || failed) {
                return;
            }
            try {
                delegate.discardGraphics();
            } catch (RuntimeException err) {
                handleFrameError(err);
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Only records the size; unlike the other callbacks it takes no lock and ignores failed.
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (failed) {
                return;
            }
            // rendering is true only while runFrame runs; the finally clears it even when the
            // frame throws.
            rendering = true;
            try {
                runFrame();
            } catch (RuntimeException err) {
                handleFrameError(err);
            } finally {
                rendering = false;
            }
        }
    }

    @Override
    public synchronized void pauseGame() {
        if (failed) {
            return;
        }
        try {
            super.pauseGame();
        } catch (RuntimeException err) {
            handleFrameError(err);
        }
    }

    @Override
    public synchronized void resumeGame() {
        if (failed) {
            return;
        }
        try {
            super.resumeGame();
        } catch (RuntimeException err) {
            handleFrameError(err);
        }
    }

    @Override
    public int millisecs() {
        // The cast to int wraps after about 24.8 days (2^31 ms) since construction.
        return (int) (SystemClock.uptimeMillis() - startUptime);
    }

    @Override
    public int getWidth() {
        // A 0 width means onSurfaceChanged has not run yet, so the view's layout width is used
        // instead.
        return width != 0 ? width : view.getWidth();
    }

    @Override
    public int getHeight() {
        return height != 0 ? height : view.getHeight();
    }

    @Override
    public String loadState() {
        // State is one string in private preferences; a game that has never saved gets an empty
        // string.
        return activity.getSharedPreferences("CerberusGame", Context.MODE_PRIVATE).getString(".cerberusstate", "");
    }

    @Override
    public InputStream openStream(String url) {
        try {
            if (url.startsWith(DATA_PREFIX)) {
                return activity.getAssets().open("cerberus/" + url.substring(DATA_PREFIX.length()));
            }
        } catch (IOException e) {
            // missing: null
        }
        return null;
    }

    @Override
    public AssetFileDescriptor openFd(String url) {
        try {
            if (url.startsWith(DATA_PREFIX)) {
                // openFd needs the asset stored uncompressed in the package; otherwise it throws
                // an IOException, which also yields null here.
                return activity.getAssets().openFd("cerberus/" + url.substring(DATA_PREFIX.length()));
            }
        } catch (IOException e) {
            // missing: null
        }
        return null;
    }
}
