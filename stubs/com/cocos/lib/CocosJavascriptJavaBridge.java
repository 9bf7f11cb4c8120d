// Stand-in for the Cocos engine's script bridge: the engine is not part of this project.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    /** There is no script engine here: the script that the game would run is logged. */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
