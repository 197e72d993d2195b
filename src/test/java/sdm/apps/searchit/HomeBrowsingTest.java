/*
 * Checks Home's tab switching, menu actions and back-button steps by driving the real activity
 * under Robolectric and reading its package-visible fields. The helpers start Home from its
 * launcher intent, run a search into a tab, and choose a popup-menu item by its title. Other
 * helpers turn snackbar texts, layout sizes and visibilities into strings, so a single
 * assertEquals covers several views. Throughout, a shown tab has MATCH_PARENT (-1) width and
 * height, while hidden tabs and the collapsed home child are 0x0.
 */
package sdm.apps.searchit;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.R.string.*;

import android.app.AlertDialog;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeBrowsingTest {
    static Home start() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(Home.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /**
     * Types the query into the home field and clicks the gl engine icon. It returns h.webView,
     * which the tests treat as the tab that this search just opened.
     */
    static WebView search(Home h, String q) {
        h.homeUrlEdit.setText(q);
        h.findViewById(R.id.gl).performClick();
        return h.webView;
    }

    /**
     * A non-empty urlEdit makes the first home-icon click clear the field instead of opening the
     * menu, so the icon is clicked once more. Items are matched by title text; a title that is not
     * in the menu does nothing and raises no error.
     */
    static void menu(Home h, int title) {
        if (h.urlEdit.length() > 0) h.homeIcon.performClick();
        h.homeIcon.performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < p.getMenu().size(); i++)
            if (p.getMenu().getItem(i).getTitle().equals(h.getString(title)))
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(i));
    }

    /**
     * Collects, depth first, the text of every snackbar_text view with a "|" after each one; two
     * snackbars A and B give "A|B|".
     */
    static String snacks(View v) {
        String s = v.getId() == android.support.design.R.id.snackbar_text ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            s += snacks(((ViewGroup) v).getChildAt(i));
        return s;
    }

    static void snack(Home h, int text) {
        // Snackbars are posted through the main looper, so it is drained before the view tree is
        // searched.
        ShadowLooper.idleMainLooper();
        assertTrue(snacks(h.getWindow().getDecorView()).contains(h.getString(text)));
    }

    /**
     * Joins width and height per view; one hidden and one shown tab give "0x0 -1x-1".
     */
    static String size(View... vs) {
        String s = "";
        for (View v : vs) s += v.getLayoutParams().width + "x" + v.getLayoutParams().height + " ";
        return s.trim();
    }

    /**
     * Visibility ints joined by spaces, so VISIBLE then GONE reads "0 8".
     */
    static String vis(Home h, int... ids) {
        String s = "";
        for (int id : ids) s += h.findViewById(id).getVisibility() + " ";
        return s.trim();
    }

    /**
     * Pops the oldest intent Home started that has not yet been read; null when there is none.
     */
    static Intent started(Home h) {
        return shadowOf(h).getNextStartedActivity();
    }

    /**
     * After tabs a and b exist, the home item collapses the first bottomLayout child and both tabs
     * to 0x0, hides the top bar and the progress bar, and shows the dim layer. The next search
     * must reuse slot 0, with tabOrder[0] pointing at the child that holds c.
     */
    @Test
    public void menuHomeCollapsesTabsAndNextSearchUsesSlotZero() {
        Home h = start();
        WebView a = search(h, "a"), b = search(h, "b");
        menu(h, home_menu);
        assertEquals("0x0 0x0 0x0", size(h.bottomLayout.getChildAt(0), a, b));
        assertEquals(GONE + " " + GONE + " " + VISIBLE, vis(h, R.id.Home_Top, R.id.progressBar, R.id.dim_light));
        WebView c = search(h, "c");
        assertEquals(0, h.tabIndex);
        assertSame(c, h.bottomLayout.getChildAt(h.tabOrder[0]));
        assertEquals("0x0 0x0 -1x-1", size(a, b, c));
    }

    /**
     * Two back presses step back from c. switch_view then turns on the Chrome user agent, and
     * forward must show b with that agent and with its title in urlEdit. Further forwards stop at
     * the last tab, c, at index 2.
     */
    @Test
    public void forwardShowsNextTabWithCurrentSettingsUpToTheLast() {
        Home h = start();
        WebView a = search(h, "a"), b = search(h, "b"), c = search(h, "c");
        h.onBackPressed();
        h.onBackPressed();
        menu(h, switch_view);
        menu(h, forward);
        assertSame(b, h.webView);
        assertEquals("0x0 0x0 -1x-1 0x0", size(h.bottomLayout.getChildAt(0), a, b, c));
        assertEquals(b.getTitle(), h.urlEdit.getText().toString());
        assertEquals("Chrome", b.getSettings().getUserAgentString());
        menu(h, forward);
        menu(h, forward);
        assertSame(c, h.webView);
        assertEquals(2, h.tabIndex);
        assertEquals("0x0 -1x-1", size(b, c));
    }

    /**
     * Full screen hides Home_Top and shows the long-press hint; a long click on the page brings
     * the top bar back.
     */
    @Test
    public void fullScreenHidesTopBarUntilLongPress() {
        Home h = start();
        WebView w = search(h, "a");
        menu(h, full_screen);
        assertEquals("" + GONE, vis(h, R.id.Home_Top));
        snack(h, long_press_fullscreen);
        shadowOf(w).getOnLongClickListener().onLongClick(w);
        assertEquals("" + VISIBLE, vis(h, R.id.Home_Top));
    }

    @Test
    public void shareUrlOffersPageAddressWithAppName() {
        Home h = start();
        search(h, "cats");
        menu(h, share_url);
        Intent c = started(h), s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, c.getAction() + s.getAction());
        assertEquals("http://www.google.com/search?q=cats", s.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Search It", s.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Builds "agentIsChrome imagesJsWindowsMultiWindowsReloads". For example, "true
     * falsefalsefalse3" means a desktop agent, images and popups off, and three reloads.
     */
    static String flags(WebView w) {
        WebSettings s = w.getSettings();
        return s.getUserAgentString().equals("Chrome") + " " + s.getLoadsImagesAutomatically()
                + s.getJavaScriptCanOpenWindowsAutomatically() + s.supportMultipleWindows()
                + shadowOf(w).getReloadInvocations();
    }

    /**
     * Items come in pairs of a menu title and its expected snackbar text; an odd-length array
     * throws ArrayIndexOutOfBoundsException on the last pair.
     */
    static void toggle(Home h, int... items) {
        for (int i = 0; i < items.length; i += 2) {
            menu(h, items[i]);
            snack(h, items[i + 1]);
        }
    }

    /**
     * Each search and each toggle costs 5 coins and each toggle reloads the page once. From 40,
     * search a plus three toggles leaves 20, and search b plus three toggles leaves 0. New tab b
     * inherits the settings with no reloads. At 0 coins, switch_view only opens a dialog.
     */
    @Test
    public void paidTogglesFlipPageSpendCoinsAndReachLaterTabs() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Pref-SEARCHIT", 0).edit().putInt("COINS", 40).commit();
        Home h = start();
        WebView a = search(h, "a");
        toggle(h, switch_view, desktop_view_enable, show_images, showing_image_disable, popup, popup_disable);
        assertEquals("true falsefalsefalse3", flags(a));
        assertEquals(20, h.coins);
        WebView b = search(h, "b");
        assertEquals("true falsefalsefalse0", flags(b));
        toggle(h, switch_view, desktop_view_disable, show_images, showing_image_enable, popup, popup_enable);
        assertEquals("false truetruetrue3", flags(b));
        assertEquals(0, h.coins);
        menu(h, switch_view);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("false truetruetrue3", flags(b));
    }

    /**
     * After images are toggled, about opens about.html in a new shown tab with images still
     * loading and ads still off.
     */
    @Test
    public void aboutKeepsImagesFlagInAdsAndShowsAboutPageInNewTab() {
        Home h = start();
        WebView a = search(h, "a");
        menu(h, show_images);
        menu(h, about);
        assertFalse(h.adsEnabled);
        assertTrue(h.imagesEnabled && h.webView.getSettings().getLoadsImagesAutomatically());
        assertEquals("0x0 -1x-1", size(a, h.webView));
        assertEquals("file:///android_asset/about.html", h.webView.getUrl());
    }

    @Test
    public void careLinkLoadsAboutPageAndOffersMailWhenAnAppTakesMailto() {
        Home h = start();
        WebView w = search(h, "a");
        String care = "file:///android_asset/contact_care.html";
        shadowOf(w).getWebViewClient().onPageStarted(w, care, null);
        assertEquals("file:///android_asset/about.html", w.getUrl());
        assertEquals("", h.urlEdit.getText().toString());
        assertNull(started(h));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = ri.activityInfo.name = "mail";
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ri);
        shadowOf(w).getWebViewClient().onPageStarted(w, care, null);
        Intent m = started(h).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + "mailto:", m.getAction() + m.getDataString());
        assertArrayEquals(new String[] {"care@example.org"}, m.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Returns the latest dialog of the test, even one shown earlier; null means none has been
     * shown yet.
     */
    static AlertDialog back(Home h) {
        h.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The looper is drained so the dismissal and any work posted by the button run before the
     * asserts.
     */
    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * From b in desktop mode, back shows a with the same agent and its title. A second back
     * returns to the home screen without a dialog. A third back asks to exit: the negative button
     * keeps everything, and the positive button, run on a Page, clears cache with disk files, form
     * data, history and SSL preferences, then finishes.
     */
    @Test
    public void backStepsToEarlierTabThenHomeThenAsksToExit() {
        Home h = start();
        WebView a = search(h, "a"), b = search(h, "b");
        menu(h, switch_view);
        back(h);
        assertSame(a, h.webView);
        assertEquals("Chrome", a.getSettings().getUserAgentString());
        assertEquals("-1x-1 0x0 " + a.getTitle(), size(a, b) + " " + h.urlEdit.getText());
        assertNull(back(h));
        assertEquals(VISIBLE + " " + GONE, vis(h, R.id.dim_light, R.id.Home_Top));
        assertEquals("0x0 0x0", size(a, b));
        AlertDialog d = back(h);
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(d.isShowing() || h.isFinishing() || shadowOf(a).wasClearCacheCalled());
        Page p = new Page(h);
        h.webView = p;
        press(back(h), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(p).didClearCacheIncludeDiskFiles() && shadowOf(p).wasClearFormDataCalled());
        assertTrue(shadowOf(p).wasClearHistoryCalled() && p.sslCleared && h.isFinishing());
    }

    /**
     * One search and 99 addTab calls reach index 99. The next addTab destroys the older tabs but
     * keeps the shown one, leaving three children: the kept tab at 1, the new tab at 2, and a
     * snackbar.
     */
    @Test
    public void tabAfterSlot99KeepsShownTabAndClearsTheRest() {
        Home h = start();
        WebView first = search(h, "a");
        for (int i = 0; i < 99; i++) h.addTab();
        WebView shown = h.webView;
        assertEquals(99, h.tabIndex);
        h.addTab();
        assertEquals(3, h.bottomLayout.getChildCount());
        assertSame(shown, h.bottomLayout.getChildAt(1));
        assertSame(h.webView, h.bottomLayout.getChildAt(2));
        assertTrue(shadowOf(first).wasDestroyCalled() && !shadowOf(shown).wasDestroyCalled());
        assertEquals("0x0 -1x-1", size(shown, h.webView));
        snack(h, recent_tabs_cleared);
    }

    /**
     * Records stopLoading and clearSslPreferences instead of running them and returns a settable
     * certificate, so a test can put it into h.webView and see what Home calls.
     */
    static class Page extends WebView {
        boolean stopped, sslCleared;
        android.net.http.SslCertificate cert;
        Page(Context c) { super(c); }
        @Override public void stopLoading() { stopped = true; }
        @Override public void clearSslPreferences() { sslCleared = true; }
        @Override public android.net.http.SslCertificate getCertificate() { return cert; }
    }
}
