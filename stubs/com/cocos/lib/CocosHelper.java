// Stand-in for the Cocos engine's CocosHelper: the engine is not part of this project.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {
    /** The game thread is the main looper here: the runnable runs later, as on the engine's thread. */
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
