/*
 * Stand-in for the Unity engine's player view (the engine is a host, not rebuilt here): the game's
 * view is a plain FrameLayout, and a message sent to the game is printed on standard output as
 * "UnitySendMessage <object> <method> <message>", which is what the game receives.
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
