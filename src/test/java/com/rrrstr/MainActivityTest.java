/*
 * Robolectric tests of MainActivity: each launches the activity, moves the main looper forward in
 * virtual time, then checks what the game was sent, which views are on screen and the ConstValue
 * flags. Each test captures System.out into a byte buffer and restores it afterwards. The static
 * IsDebug and IsAd flags are reset after each test because they outlive it. Assertions depend on
 * timing: idle() runs only tasks already due, while runToEnd() moves the clock ten seconds.
 */
package com.rrrstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Common.ConstValue;
import com.anythink.banner.api.ATBannerView;
import com.hero.icjourney.R;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Collects everything printed since the test began, so gameReceived matches a message sent at
     * any earlier point in the test.
     */
    private final ByteArrayOutputStream game = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void catchGameMessages() {
        stdout = System.out;
        // Autoflush is on, so each println lands in the buffer before the next assertion reads it.
        System.setOut(new PrintStream(game, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
        // These static flags keep their values across tests; debugSwitchTurnsTheLogOnAndOff sets
        // IsDebug and the interstitial test reads IsAd.
        ConstValue.IsDebug = false;
        ConstValue.IsAd = false;
    }

    private static MainActivity launch() {
        // setup() runs create, start and resume, so the returned activity is already laid out and
        // visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs only tasks already due without advancing the clock, so an ad that has just started
        // showing can be observed before it closes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every load, show and close of the stand-in ads happen. */
    private static void runToEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private boolean gameReceived(String message) {
        // Matches a substring, so "FirstBannerAdShow" alone also matches "FirstBannerAdShow
        // First_banner".
        return game.toString().contains("UnitySendMessage FanwenSdk " + message);
    }

    @Test
    public void startShowsSplashAdThenGameView() {
        MainActivity activity = launch();
        LinearLayout splash = activity.findViewById(R.id.splashlayout);
        // After one second the splash ad sits in its container and has not yet been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, splash.getChildCount());
        assertTrue(gameReceived("FirstOpenAdShow First_openad"));
        runToEnd();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void bannerIsToggledByGameAndDetachedOnClose() {
        MainActivity activity = launch();
        runToEnd();
        UnityPlayer gameView = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ATBannerView banner = null;
        for (int i = 0; i < gameView.getChildCount(); i++) {
            if (gameView.getChildAt(i) instanceof ATBannerView) {
                banner = (ATBannerView) gameView.getChildAt(i);
            }
        }
        // If the scan found no ATBannerView, banner is still null and this line throws
        // NullPointerException.
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(gameReceived("FirstBannerAdShow"));

        activity.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(gameReceived("FirstBannerAdShow First_banner"));
        activity.showBannerAd(false);
        assertEquals(View.GONE, banner.getVisibility());

        // Clicking each Button inside the banner triggers its close path, which must remove the
        // banner from the game view.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof Button) {
                banner.getChildAt(i).performClick();
            }
        }
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialShowsOnlyWhenReadyAndSetsIsAdWhileShown() {
        MainActivity activity = launch();
        // This call comes right after launch, before the interstitial is ready, so nothing shows
        // and IsAd stays false. The second call finds it loaded.
        activity.showInterstitialAd();
        runToEnd();
        assertFalse(ConstValue.IsAd);

        activity.showInterstitialAd();
        idle();
        assertTrue(ConstValue.IsAd);
        runToEnd();
        assertFalse(ConstValue.IsAd);
    }

    @Test
    public void rewardVideoSendsTheGameItsDataOnReward() {
        MainActivity activity = launch();
        // The same readiness rule applies here: a reward requested too early never sends "early"
        // back to the game.
        activity.showRewardVideoAd("early");
        runToEnd();
        assertFalse(gameReceived("RecieveAndroidMassage"));

        activity.showRewardVideoAd("{\"id\":3}");
        idle();
        assertTrue(gameReceived("RecieveAndroidMassage @{\"id\":3}"));
    }

    @Test
    public void debugSwitchTurnsTheLogOnAndOff() {
        ConstValue.IsDebug = true;
        launch();
        runToEnd();
        assertFalse(ShadowLog.getLogsForTag(ConstValue.TAG).isEmpty());

        // ShadowLog keeps entries across launches, so clearing it here makes the second check see
        // only the second launch's logs.
        ShadowLog.reset();
        ConstValue.IsDebug = false;
        launch();
        runToEnd();
        assertTrue(ShadowLog.getLogsForTag(ConstValue.TAG).isEmpty());
    }
}
