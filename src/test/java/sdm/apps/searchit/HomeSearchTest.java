/*
 * Covers the home screen's search entry points: the engine icons, their long-press and search-bar
 * repeat variants, and the address field. It also covers the rate and share prompts, which depend
 * on a launch counter stored under "id". start writes id and COINS and resets the dialog record
 * before building Home, so dialog() returns only what that launch showed. A non-null data turns
 * the launcher intent into ACTION_VIEW for that URI. ICONS, AGAIN and URLS are parallel: index k
 * pairs an icon, its repeat button and the prefix that engine should load.
 */
package sdm.apps.searchit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    /**
     * Fifteen ids in the same order as AGAIN and URLS; reordering one array breaks the index
     * loops.
     */
    static final int[] ICONS = {R.id.gl, R.id.b, R.id.d, R.id.y, R.id.a, R.id.e, R.id.g, R.id.f,
            R.id.t, R.id.gp, R.id.th, R.id.r, R.id.fl, R.id.yt, R.id.v};
    static final int[] AGAIN = {R.id.gl1, R.id.b1, R.id.d1, R.id.y1, R.id.a1, R.id.e1, R.id.g1,
            R.id.f1, R.id.t1, R.id.gp1, R.id.th1, R.id.r1, R.id.fl1, R.id.yt1, R.id.v1};
    static final String[] URLS = {"http://www.google.com/search?q=", "https://www.bing.com/search?q=",
            "https://duckduckgo.com/?q=", "https://search.yahoo.com/search?q=",
            "http://search.aol.com/aol/search?q=", "http://msxml.excite.com/search/web?q=",
            "https://github.com/search?q=", "https://www.facebook.com/public?query=",
            "https://twitter.com/search?q=", "https://plus.google.com/s/", "https://www.tumblr.com/search/",
            "https://www.reddit.com/search?q=", "https://www.flickr.com/search/?text=",
            "https://www.youtube.com/results?search_query=", "https://vimeo.com/search?q="};

    static Context app() { return RuntimeEnvironment.getApplication(); }
    static SharedPreferences prefs() { return app().getSharedPreferences("Pref-SEARCHIT", 0); }

    static Home start(int id, int coins, String data) {
        prefs().edit().putInt("id", id).putInt("COINS", coins).commit();
        ShadowAlertDialog.reset();
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (data != null) i.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
        return Robolectric.buildActivity(Home.class, i).setup().get();
    }

    static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

    static void press(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int tabs(Home h) { return h.bottomLayout.getChildCount(); }

    /**
     * The last bottomLayout child is the newest tab, and getLastLoadedUrl reports what loadUrl
     * last received on it.
     */
    static String loaded(Home h) {
        return shadowOf((WebView) h.bottomLayout.getChildAt(tabs(h) - 1)).getLastLoadedUrl();
    }

    static Intent started(Home h) { return shadowOf(h).getNextStartedActivity(); }

    static int icon(Home h) { return shadowOf(h.homeIcon.getDrawable()).getCreatedFromResId(); }

    /**
     * A launch with no prompt adds 1 to id (9 becomes 10, 20 becomes 21). From 10 to 19 the review
     * prompt appears and id is left as it was. REVIEW LATER sets it to 1, and rating sets it to 20
     * and opens market:. When that cannot resolve, the http Play link is used.
     */
    @Test
    public void reviewPromptFrom10To19() {
        start(9, 25, null);
        assertNull(dialog());
        assertEquals(10, prefs().getInt("id", 0));
        start(10, 25, null);
        assertEquals("REVIEW LATER", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals(10, prefs().getInt("id", 0));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, prefs().getInt("id", 0));
        Home h = start(19, 25, null);
        assertEquals(19, prefs().getInt("id", 0));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(20, prefs().getInt("id", 0));
        Intent market = started(h);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=sdm.apps.searchit", market.getDataString());
        start(20, 25, null);
        assertNull(dialog());
        assertEquals(21, prefs().getInt("id", 0));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        h = start(15, 25, null);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=sdm.apps.searchit", started(h).getDataString());
    }

    /**
     * From 30 the share prompt appears. SHARE LATER sets id to 20, while sharing sets it to 0 and
     * starts a text/plain chooser with the app link.
     */
    @Test
    public void sharePromptFrom30() {
        start(30, 25, null);
        assertEquals("SHARE LATER", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(20, prefs().getInt("id", 0));
        Home h = start(47, 25, null);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, prefs().getInt("id", -1));
        Intent chooser = started(h);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=sdm.apps.searchit"));
    }

    /**
     * An https view intent hides Home_Main, shows the top bar and opens a second child. An ftp URI
     * leaves the home screen with one child.
     */
    @Test
    public void viewIntentOpensOnlyWebLinks() {
        Home h = start(2, 25, "https://example.org/page");
        assertEquals(View.GONE, h.findViewById(R.id.Home_Main).getVisibility());
        assertEquals(View.VISIBLE, h.topLayout.getVisibility());
        assertEquals(2, tabs(h));
        assertEquals("https://example.org/page", loaded(h));
        h = start(2, 25, "ftp://example.org");
        assertEquals(View.VISIBLE, h.findViewById(R.id.Home_Main).getVisibility());
        assertEquals(View.GONE, h.topLayout.getVisibility());
        assertEquals(1, tabs(h));
    }

    @Test
    public void engineIconsSearchTheHomeField() {
        Home h = start(2, 25, null);
        h.homeUrlEdit.setText("cats");
        h.findViewById(R.id.y).performClick();
        assertEquals(20, prefs().getInt("COINS", 0));
        assertEquals(2, tabs(h));
        assertEquals(View.GONE, h.dimLayout.getVisibility());
        assertEquals("https://search.yahoo.com/search?q=cats", loaded(h));
        h = start(2, 100, null);
        h.homeUrlEdit.setText("cats");
        for (int k = 0; k < 15; k++) {
            h.findViewById(ICONS[k]).performClick();
            assertEquals(URLS[k] + "cats", loaded(h));
            assertEquals(95 - 5 * k, prefs().getInt("COINS", 0));
        }
        h.homeUrlEdit.setText("example.org");
        h.findViewById(R.id.r).performClick();
        assertEquals("http://example.org", loaded(h));
        h.homeUrlEdit.setText("https://example.org/a");
        h.findViewById(R.id.fl).performClick();
        assertEquals("https://example.org/a", loaded(h));
    }

    /**
     * With 4 coins every icon shows Get Coins, opens no tab and charges nothing. The reset before
     * each click makes dialog() return that click's dialog.
     */
    @Test
    public void tooFewCoinsShowsGetCoins() {
        Home h = start(2, 4, null);
        h.homeUrlEdit.setText("cats");
        for (int id : ICONS) {
            ShadowAlertDialog.reset();
            h.findViewById(id).performClick();
            assertEquals("Get Coins !", shadowOf(dialog()).getTitle());
        }
        assertEquals(1, tabs(h));
        assertEquals(4, prefs().getInt("COINS", 0));
    }

    /**
     * A long press starts ACTION_VIEW for the engine URL in another app, costs 5 coins and adds no
     * tab.
     */
    @Test
    public void longPressOpensEngineInAnotherBrowser() {
        Home h = start(2, 25, null);
        h.homeUrlEdit.setText("cats");
        h.findViewById(R.id.r).performLongClick();
        assertEquals(20, prefs().getInt("COINS", 0));
        Intent view = started(h);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.reddit.com/search?q=cats", view.getDataString());
        h = start(2, 100, null);
        h.homeUrlEdit.setText("cats");
        for (int k = 0; k < 15; k++) {
            h.findViewById(ICONS[k]).performLongClick();
            assertEquals(URLS[k] + "cats", started(h).getDataString());
        }
        assertEquals(1, tabs(h));
    }

    /**
     * After searching "cats" on d (100 to 95, two children), typing "dogs" does not change what is
     * rerun. Each repeat button reruns "cats" on engine k, hides the bar, adds one tab (k + 3
     * children) and costs 5, leaving 90 - 5k.
     */
    @Test
    public void searchBarRerunsLastQuery() {
        Home h = start(2, 100, null);
        h.homeUrlEdit.setText("cats");
        h.findViewById(R.id.d).performClick();
        h.homeUrlEdit.setText("dogs");
        for (int k = 0; k < 15; k++) {
            h.searchIcon.performClick();
            assertEquals(View.VISIBLE, h.searchBar.getVisibility());
            h.findViewById(AGAIN[k]).performClick();
            assertEquals(View.GONE, h.searchBar.getVisibility());
            assertEquals(k + 3, tabs(h));
            assertEquals(URLS[k] + "cats", loaded(h));
            assertEquals(90 - 5 * k, prefs().getInt("COINS", 0));
        }
    }

    @Test
    public void addressBar() {
        Home h = start(2, 25, null);
        h.searchIcon.performClick();
        h.urlEdit.setText("example.org");
        assertEquals(R.drawable.ic_clear_black_48dp, icon(h));
        assertFalse(h.canSwitchTabs);
        h.urlEdit.onEditorAction(6);
        assertEquals(1, tabs(h));
        h.urlEdit.onEditorAction(2);
        assertEquals(View.GONE, h.searchBar.getVisibility());
        assertEquals(2, tabs(h));
        assertEquals("http://example.org", loaded(h));
        assertEquals(25, prefs().getInt("COINS", 0));
        h.urlEdit.setText("");
        assertEquals(R.drawable.ic_more_vert_black_48dp, icon(h));
        assertTrue(h.canSwitchTabs);
        h.urlEdit.setText("elsewhere");
        h.urlEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("elsewhere", h.urlEdit.getText().toString());
        h.urlEdit.setText(h.webView.getTitle());
        h.urlEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("http://example.org", h.urlEdit.getText().toString());
        h.addTab();
        h.urlEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("http://example.org", h.urlEdit.getText().toString());
    }

    /**
     * The first click clears a non-empty field without a menu. The next opens the nine-item menu,
     * whose last item is Exit.
     */
    @Test
    public void homeIconClearsOrOpensMenu() {
        Home h = start(2, 25, null);
        h.urlEdit.setText("abc");
        h.homeIcon.performClick();
        assertEquals("", h.urlEdit.getText().toString());
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        h.homeIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(9, popup.getMenu().size());
        assertEquals("Exit", popup.getMenu().getItem(8).getTitle().toString());
    }

    @Test
    public void shareIconStartsChooser() {
        Home h = start(2, 25, null);
        h.findViewById(R.id.share).performClick();
        Intent chooser = started(h);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Search It", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Do you know you can use multiple"));
    }

    @Test
    public void buildSearchUrlRules() {
        Home h = start(2, 25, null);
        assertEquals("http://example.org/x", h.buildSearchUrl("http://example.org/x"));
        assertEquals("http://a.io", h.buildSearchUrl("a.io"));
        assertEquals("https://duckduckgo.com/?q=cats", h.buildSearchUrl("cats"));
        assertEquals("https://duckduckgo.com/?q=a%26b%20%23%2B%C3%A9", h.buildSearchUrl("a&b #+\u00e9"));
        h.searchEngine = 16;
        assertEquals("cats", h.buildSearchUrl("cats"));
    }

    /**
     * trySpendCoins returns true only when the balance is too low. At 5 coins it pays and leaves 0
     * without a dialog; at 4 it keeps 4 and opens Get Coins.
     */
    @Test
    public void trySpendCoinsAt5And4() {
        Home h = start(2, 5, null);
        assertFalse(h.trySpendCoins());
        assertEquals(0, prefs().getInt("COINS", -1));
        assertNull(dialog());
        h = start(2, 4, null);
        assertTrue(h.trySpendCoins());
        assertEquals(4, prefs().getInt("COINS", 0));
        assertEquals("Get Coins !", shadowOf(dialog()).getTitle());
    }
}
