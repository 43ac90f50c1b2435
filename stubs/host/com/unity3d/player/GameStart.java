/*
 * Stand-in for the device and the Unity engine's start (hosts, not rebuilt here): launches
 * MainActivity under Robolectric the way the Android launcher does, then makes the game's calls
 * given in the system property "calls" (space-separated: banner:on, banner:off, interstitial,
 * reward:<data>), letting the main looper run ten seconds after each. Every message that reaches the game is
 * printed by UnityPlayer.UnitySendMessage. Run by the README's start command; it is not a test.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rrrstr.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runLooper();
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            System.out.println("game calls " + call);
            if (call.equals("banner:on") || call.equals("banner:off")) {
                activity.showBannerAd(call.equals("banner:on"));
            } else if (call.equals("interstitial")) {
                activity.showInterstitialAd();
            } else if (call.startsWith("reward:")) {
                activity.showRewardVideoAd(call.substring("reward:".length()));
            } else if (!call.isEmpty()) {
                System.out.println("unknown call " + call);
            }
            runLooper();
        }
    }

    private static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
