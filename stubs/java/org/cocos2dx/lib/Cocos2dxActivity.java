package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cocos2d-x engine's activity: a plain FrameLayout takes the place of the game's
 * GL view, and a thread of its own takes the place of the renderer thread. The game is not here.
 */
public class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity sContext;

    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Cocos2dxActivity", "onActivityResult " + requestCode + " " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void runOnGLThread(Runnable runnable) {
        // Runs tasks in order on the executor's one thread, which holds no GL context, unlike
        // cocos2d-x's renderer thread.
        glThread.execute(runnable);
    }
}
