/*
 * Checks Home's coin balance and the ad objects it works with: B.a(), the Hh held in h.rewardAd,
 * and adManager.a_5 with its requests, loaded and shown counters. start(coins) writes the balance
 * to "Pref-SEARCHIT" before the activity is built, so Home reads it during setup. A negative count
 * leaves the stored value alone, which lets rewardIsStoredAndAnnounced restart with the saved
 * total. Tests flip loaded and compare the counters before and after dialog button presses.
 */
package sdm.apps.searchit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import web.bridge.parcel.B;
import web.bridge.parcel.Ch;
import web.bridge.parcel.Hh;

@RunWith(RobolectricTestRunner.class)
public class HomeCoinsTest {
    static Context app() { return RuntimeEnvironment.getApplication(); }

    static ActivityController<Home> start(int coins) {
        if (coins >= 0) app().getSharedPreferences("Pref-SEARCHIT", 0).edit().putInt("COINS", coins).commit();
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(Home.class, i).setup();
    }

    static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

    static Button button(int which) { return dialog().getButton(which); }

    static void press(int which) {
        button(which).performClick();
        // Drains the main looper so the effects of the click, such as a dismissal or a new ad
        // request, have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * B.a().appId already equals app_id before Home exists. Home's reward ad must be the same
     * instance as B.a().rewardVideo, must carry the video unit id with Home as its listener, and
     * must follow pause, resume and destroy.
     */
    @Test
    public void sdkStartsBeforeHomeAndFollowsItsLifecycle() {
        assertEquals(app().getString(R.string.app_id), B.a().appId);
        ActivityController<Home> c = start(25);
        Home h = c.get();
        Hh video = (Hh) h.rewardAd;
        assertSame(B.a().rewardVideo, video);
        assertEquals(app().getString(R.string.unit_id), h.adManager.unitId);
        assertEquals(app().getString(R.string.unit_id_video), video.unitId);
        assertSame(h, video.listener);
        assertTrue(video.requests >= 1);
        assertTrue(h.adManager.a_5.requests >= 1);
        c.pause();
        assertTrue(video.paused);
        c.resume();
        assertFalse(video.paused);
        c.pause().stop().destroy();
        assertTrue(video.destroyed);
    }

    /**
     * With 4 coins the gl search opens Get Coins. While no video is loaded, the positive button is
     * a disabled grey "Please Wait", opening the dialog adds one request, and the negative button
     * adds another. Once loaded, the button reads Watch Video and closing does not request again.
     */
    @Test
    public void getCoinsDialogWaitsForVideo() {
        Home h = start(4).get();
        Hh video = (Hh) h.rewardAd;
        int loads = video.requests;
        h.findViewById(R.id.gl).performClick();
        assertEquals("Get Coins !", shadowOf(dialog()).getTitle());
        assertEquals("Please Wait", button(-1).getText().toString());
        assertFalse(button(-1).isEnabled());
        assertEquals(Color.rgb(195, 195, 195), button(-1).getCurrentTextColor());
        assertEquals(loads + 1, video.requests);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(loads + 2, video.requests);
        assertFalse(dialog().isShowing());
        video.loaded = true;
        h.findViewById(R.id.gl).performClick();
        assertEquals("Watch Video", button(-1).getText().toString());
        assertTrue(button(-1).isEnabled());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(loads + 2, video.requests);
        assertFalse(dialog().isShowing());
    }

    /**
     * The balance message names the stored 25 coins. After loaded is set and h.z() runs again, the
     * positive button is enabled and shows the video exactly once.
     */
    @Test
    public void myRewardTurnsToWatchVideoWhenLoaded() {
        Home h = start(25).get();
        Hh video = (Hh) h.rewardAd;
        h.z();
        h.findViewById(R.id.textViewMyReward).performClick();
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("You have 25 coins"));
        assertFalse(button(-1).isEnabled());
        video.loaded = true;
        h.z();
        assertTrue(button(-1).isEnabled());
        assertEquals("Watch Video", button(-1).getText().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, video.shown);
    }

    /**
     * After h.a(new Ch(10)), the stored value must be 25 + 10 = 35 and the toast must state both
     * numbers. A restart with start(-1) keeps 35.
     */
    @Test
    public void rewardIsStoredAndAnnounced() {
        Home h = start(25).get();
        h.a(new Ch(10));
        assertEquals(35, app().getSharedPreferences("Pref-SEARCHIT", 0).getInt("COINS", 0));
        assertEquals("Congratulations you get 10 coins. Now you have total 35 coins.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(35, start(-1).get().coins);
    }

    /**
     * Opening the intro adds one a_5 request, and positive opens the market: link. While nothing
     * is loaded, negative requests again; once loaded, negative shows it instead. With
     * checkActivities(true) market: cannot resolve, so the http Play link is started.
     */
    @Test
    public void introDialog() {
        Home h = start(25).get();
        int asks = h.adManager.a_5.requests;
        h.findViewById(R.id.textViewTrySeach).performClick();
        assertEquals(asks + 1, h.adManager.a_5.requests);
        assertEquals("Introducing Search", shadowOf(dialog()).getTitle());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=sdm.apps.search", shadowOf(h).getNextStartedActivity().getDataString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(asks + 2, h.adManager.a_5.requests);
        assertFalse(dialog().isShowing());
        h.adManager.a_5.loaded = true;
        h.findViewById(R.id.textViewTrySeach).performClick();
        assertEquals(asks + 2, h.adManager.a_5.requests);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, h.adManager.a_5.shown);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        h.findViewById(R.id.textViewTrySeach).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=sdm.apps.search",
                shadowOf(h).getNextStartedActivity().getDataString());
    }

    /**
     * Item 8 (Exit) and the back press each request a_5 when it is not loaded and show it when it
     * is. Back ends on the Exit dialog without finishing Home.
     */
    @Test
    public void menuExitAndExitDialogShowOrAskForInterstitial() {
        Home h = start(25).get();
        int asks = h.adManager.a_5.requests;
        h.homeIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener exit = shadowOf(popup).getOnMenuItemClickListener();
        exit.onMenuItemClick(popup.getMenu().getItem(8));
        assertEquals(asks + 1, h.adManager.a_5.requests);
        h.adManager.a_5.loaded = true;
        exit.onMenuItemClick(popup.getMenu().getItem(8));
        assertEquals(1, h.adManager.a_5.shown);
        h.onBackPressed();
        assertEquals(asks + 2, h.adManager.a_5.requests);
        assertEquals("Exit", shadowOf(dialog()).getTitle());
        h.adManager.a_5.loaded = true;
        h.onBackPressed();
        assertEquals(2, h.adManager.a_5.shown);
        assertFalse(h.isFinishing());
    }
}
