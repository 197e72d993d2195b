/*
 * Runs a one-screen search browser. It has a home screen with engine icons and a search box, plus
 * a stack of WebView tabs held as children of bottomLayout and tracked by a 100-slot tabOrder
 * array. A query typed in homeUrlEdit goes through searchTyped: addTab opens a fresh tab, then the
 * address that buildSearchUrl builds from the query and searchEngine is loaded into it.
 * onBackPressed walks back through tabOrder and ends on the home screen or an exit dialog. Paid
 * features go through trySpendCoins, and the c_2 callbacks add coins and re-enable the dialog
 * button held in rewardButton.
 */
package sdm.apps.searchit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.home.ClearDataDialogListener;
import app.home.ConfirmDialogClickListener;
import app.home.ConfirmDialogTwoClickListener;
import app.home.DismissDialogListener;
import app.home.GetCoinsCancelClickListener;
import app.home.HomeActionListener;
import app.home.HomeChromeClient;
import app.home.HomeClick1;
import app.home.HomeClick15;
import app.home.HomeClick2;
import app.home.HomeDownloadListener;
import app.home.HomeIconClickListener;
import app.home.HomeLongClick1;
import app.home.HomeLongClick10;
import app.home.HomeLongClick11;
import app.home.HomeLongClick12;
import app.home.HomeLongClick13;
import app.home.HomeLongClick14;
import app.home.HomeLongClick15;
import app.home.HomeLongClick2;
import app.home.HomeLongClick3;
import app.home.HomeLongClick4;
import app.home.HomeLongClick5;
import app.home.HomeLongClick6;
import app.home.HomeLongClick7;
import app.home.HomeLongClick8;
import app.home.HomeLongClick9;
import app.home.HomeWebViewClient;
import app.home.IntroDialogListener;
import app.home.LongClickVisibleListener;
import app.home.MenuOption10Listener;
import app.home.MenuOption11Listener;
import app.home.MenuOption12Listener;
import app.home.MenuOption13Listener;
import app.home.MenuOption14Listener;
import app.home.MenuOption4AltListener;
import app.home.MenuOption4Listener;
import app.home.MenuOption5AltListener;
import app.home.MenuOption5Listener;
import app.home.MenuOption6AltListener;
import app.home.MenuOption6Listener;
import app.home.MenuOption7AltListener;
import app.home.MenuOption7Listener;
import app.home.MenuOption8Listener;
import app.home.MenuOption9Listener;
import app.home.ModeEightClickListener;
import app.home.ModeElevenClickListener;
import app.home.ModeFifteenClickListener;
import app.home.ModeFourteenClickListener;
import app.home.ModeNineClickListener;
import app.home.ModeOneClickListener;
import app.home.ModeTenClickListener;
import app.home.ModeThirteenClickListener;
import app.home.ModeThreeAltClickListener;
import app.home.ModeThreeClickListener;
import app.home.ModeTwelveClickListener;
import app.home.ModeTwoClickListener;
import app.home.MyRewardCancelClickListener;
import app.home.PrefsStore;
import app.home.RateAppDialogListener;
import app.home.ReviewLaterClickListener;
import app.home.SearchEditorActionListener;
import app.home.SearchTextWatcher;
import app.home.SearchTouchListener;
import app.home.ShareAppDialogListener;
import app.home.ShareClickListener;
import app.home.ShareLaterClickListener;
import app.home.ShowSearchBarClickListener;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h.c_2;
import c.b.b.a.a.i_2;
import web.bridge.parcel.B;
import web.bridge.parcel.Ch;
import web.bridge.parcel.Hh;

public class Home extends AppCompatActivity implements c_2 {

    /**
     * Maps tab slots 0..99 to child indexes of bottomLayout. Slot tabIndex holds the tab on
     * screen, so addTab must keep the array and the children in step.
     */
    public final int[] tabOrder = new int[100];
    public EditText urlEdit;
    public ImageView homeIcon;
    public ImageView searchIcon;
    public RelativeLayout dimLayout;
    public HorizontalScrollView searchBar;
    public ProgressBar progressBar;
    public ConstraintLayout mainLayout;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    /**
     * Holds the text of the last search so loadLastQuery can run it again in a new tab without
     * rereading homeUrlEdit.
     */
    public String lastQuery = "";
    public WebView webView;
    /**
     * Written through setCanSwitchTabs and setPageLoaded; this class itself never reads it.
     */
    public boolean canSwitchTabs = true;
    /**
     * Read by applyWebSettings each time it runs, so a change only reaches a tab when settings are
     * applied to that tab again.
     */
    public boolean mobileUserAgent = true;
    public boolean imagesEnabled = true;
    public boolean popupsEnabled = true;
    public boolean adsEnabled = true;
    /**
     * The slot in tabOrder of the tab on screen. -1 means no tab is open and the home screen is
     * showing; addTab raises it to 0 for the first tab.
     */
    public int tabIndex = -1;
    /**
     * Refreshed from bottomLayout's child count after each addTab. Since child 0 is not a tab, the
     * newest tab's index is tabCount - 1.
     */
    public int tabCount = 0;
    /**
     * Picks the URL template in buildSearchUrl; it starts at 3, and values outside 1..15 make
     * buildSearchUrl return the query unchanged.
     */
    public int searchEngine = 3;
    /**
     * Only written through updateProgress and read through getLoadCount; nothing in this class
     * uses it.
     */
    public int loadCount = 0;
    public PrefsStore preferences;
    public i_2 adManager;
    /**
     * Every use casts this to Hh. Home passes itself to it as the c_2 implementation in onCreate.
     */
    public c.b.b.a.a.h.b_2 rewardAd;
    public EditText homeUrlEdit;
    /**
     * Tabs are never hidden with visibility. The visible tab gets fullLayoutParams (MATCH_PARENT)
     * and every other child is squeezed to 0x0.
     */
    public final LinearLayout.LayoutParams zeroLayoutParams = new LinearLayout.LayoutParams(0, 0);
    public final LinearLayout.LayoutParams fullLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    public TextView tabLabel;
    public Button rewardButton;
    /**
     * Loaded from the "COINS" preference in onCreate, defaulting to 25, and spent 5 at a time by
     * trySpendCoins.
     */
    public int coins = 0;
    public TextView myRewardText;
    public TextView trySearchText;

    public void showRewardVideo() {
        // When a() is true the video is played with b(); otherwise a new load is started, and
        // nothing plays on this tap.
        if (((Hh) rewardAd).a()) {
            ((Hh) rewardAd).b();
        } else {
            loadVideoAd();
        }
    }

    // Returns true when the user lacks coins and the reward dialog was shown instead.
    public boolean trySpendCoins() {
        // A feature costs 5 coins. With 7 coins the balance drops to 2 and is saved, and false
        // lets the caller go on. With 4 coins nothing is deducted and the dialog below appears.
        if (coins >= 5) {
            coins = coins - 5;
            preferences.setCoins(coins);
            return false;
        } else {
            // Starts a load before the dialog appears, so z() can later enable the Please Wait
            // button while the dialog is still open.
            if (!((Hh) rewardAd).a()) {
                loadVideoAd();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.score);
            builder.setTitle("Get Coins !");
            builder.setMessage("You don't have enough coins to use this feature. You can watch reward video to get more coins.");
            builder.setNegativeButton("Cancle", new GetCoinsCancelClickListener(this));
            builder.setPositiveButton("Please Wait", new ConfirmDialogTwoClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton only returns the buttons after show(), so styling has to follow show().
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
            // rewardButton always points at the positive button of the most recent coin dialog.
            // z() re-enables that button, and only the two coin dialogs ever set it; before the
            // first of them z() does nothing.
            rewardButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The positive button starts greyed out and disabled unless a() already reports true.
            // In that case it is styled and relabelled at once, matching what z() does later.
            if (!((Hh) rewardAd).a()) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(195, 195, 195));
                rewardButton.setEnabled(false);
            } else {
                rewardButton.setEnabled(true);
                rewardButton.setTextColor(Color.rgb(192, 3, 50));
                rewardButton.setText("Watch Video");
            }
            return true;
        }
    }

    @Override
    public void v() {
    }

    @Override
    public void w() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a(Ch rewardItem) {
        // Adds the amount reported by rewardItem.a(). With 3 coins and a reward of 10 the balance
        // becomes 13, and the toast shows both numbers.
        coins = coins + rewardItem.a();
        // Writes the same "COINS" key that onCreate reads, but directly through the editor instead
        // of setCoins. commit() writes synchronously before the toast.
        preferences.editor.putInt("COINS", coins);
        preferences.editor.commit();
        Toast.makeText(this,
                "Congratulations you get " + rewardItem.a() + " coins. Now you have total " + coins + " coins.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void z() {
        // A video may finish loading before any coin dialog has set rewardButton.
        if (rewardButton != null) {
            rewardButton.setEnabled(true);
            rewardButton.setTextColor(Color.rgb(192, 3, 50));
            rewardButton.setText("Watch Video");
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public void r() {
    }

    public void hideKeyboard() {
        // getSystemService may return null, hence the check. The window token of urlEdit is used,
        // so this works while urlEdit is attached.
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(urlEdit.getWindowToken(), 0);
        }
    }

    public void searchTyped() {
        // Switches from the home screen to the browser view: the top bar and progress bar appear,
        // while the dim home layer and the engine bar are hidden.
        topLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        dimLayout.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        // addTab must come first because it replaces webView with the new tab's WebView. Loading
        // before it would reuse the tab that was on screen.
        addTab();
        // The query is saved before loading so loadLastQuery can repeat it later.
        lastQuery = homeUrlEdit.getText().toString();
        String searchUrl = buildSearchUrl(String.valueOf(lastQuery));
        webView.loadUrl(searchUrl);
    }

    public void loadLastQuery() {
        topLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        dimLayout.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        addTab();
        // Unlike searchTyped, this reuses lastQuery and ignores whatever homeUrlEdit holds now.
        String searchUrl = buildSearchUrl(String.valueOf(lastQuery));
        webView.loadUrl(searchUrl);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void showCoinsDialog() {
        // Same flow as the coin check in trySpendCoins, but shown on request and with the current
        // balance in the message. It also rebinds rewardButton to this dialog's positive button.
        if (!((Hh) rewardAd).a()) {
            loadVideoAd();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("My Reward");
        builder.setIcon(R.drawable.score);
        builder.setMessage("This app contains some premium features which required coins.\n\n" +
                ">> You have " + coins + " coins. <<\n\nYou can watch reward video to get more coins.");
        builder.setNegativeButton("Cancle", new MyRewardCancelClickListener(this));
        builder.setPositiveButton("Please Wait", new ConfirmDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
        rewardButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (!((Hh) rewardAd).a()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(195, 195, 195));
            rewardButton.setEnabled(false);
        } else {
            rewardButton.setEnabled(true);
            rewardButton.setTextColor(Color.rgb(192, 3, 50));
            rewardButton.setText("Watch Video");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        preferences = new PrefsStore(getApplicationContext());
        // id counts launches for the rating and sharing prompts. It defaults to 1, and a stored 0
        // turns all prompts and counting off.
        Integer id = preferences.prefs.getInt("id", 1);
        // New installs start with 25 coins.
        coins = preferences.prefs.getInt("COINS", 25);

        if (id != 0) {

            // For id values 10 to 19 the review prompt is shown on every launch, and this method
            // leaves id unchanged there. Any change has to come from the dialog's listeners.
            if (id >= 10 && id < 20) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Do you enjoying multiple search engines at one place ?");
                builder.setMessage("If Yes, Then it's really great to write review of Search It.");
                builder.setNegativeButton("REVIEW LATER", new ReviewLaterClickListener(this));
                builder.setPositiveButton("REVIEW NOW", new RateAppDialogListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(192, 3, 50));
            } else if (id >= 30) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Do you want people enjoy Search It ?");
                builder.setMessage("If Yes, Then it's really great to share Search It.");
                builder.setNegativeButton("SHARE LATER", new ShareLaterClickListener(this));
                builder.setPositiveButton("SHARE NOW", new ShareAppDialogListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(192, 3, 50));
            } else if (id >= 10) {
                id++;
                preferences.setId(id);
            } else if (id != 0) {
                id++;
                preferences.setId(id);
            }
        }

        // The dim layer is the home screen. Its visibility is what onBackPressed checks to decide
        // between leaving the browser and offering to exit.
        dimLayout = (RelativeLayout) findViewById(R.id.dim_light);
        dimLayout.setVisibility(View.VISIBLE);
        mainLayout = (ConstraintLayout) findViewById(R.id.Main_Layout);
        ConstraintLayout homeMain = (ConstraintLayout) findViewById(R.id.Home_Main);
        bottomLayout = (LinearLayout) findViewById(R.id.Home_Buttom);
        topLayout = (LinearLayout) findViewById(R.id.Home_Top);
        urlEdit = (EditText) findViewById(R.id.Edit_Url);
        homeUrlEdit = (EditText) findViewById(R.id.Edit_Url_Home);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        homeIcon = (ImageView) findViewById(R.id.Home_icon);
        searchIcon = (ImageView) findViewById(R.id.Search_icon);
        searchBar = (HorizontalScrollView) findViewById(R.id.Search_bar);
        searchBar.setVisibility(View.GONE);

        adManager = new i_2(this);
        adManager.a(getString(R.string.unit_id));
        // rewardAd is obtained from B and given this activity as its c_2 before the first
        // loadVideoAd, so results of that load reach the overrides above.
        rewardAd = B.a().a(this);
        ((Hh) rewardAd).a((c_2) this);
        loadVideoAd();
        // Starts the request for adManager's ad so showExitDialog may find one ready.
        requestAd();

        // Each icon in the first row gets both a click and a long-click listener below. The
        // matching icons with the suffix 1 get a click listener only.
        ImageView gl = (ImageView) findViewById(R.id.gl);
        ImageView b = (ImageView) findViewById(R.id.b);
        ImageView d = (ImageView) findViewById(R.id.d);
        ImageView y = (ImageView) findViewById(R.id.y);
        ImageView e = (ImageView) findViewById(R.id.e);
        ImageView a = (ImageView) findViewById(R.id.a);
        ImageView g = (ImageView) findViewById(R.id.g);
        ImageView f = (ImageView) findViewById(R.id.f);
        ImageView t = (ImageView) findViewById(R.id.t);
        ImageView gp = (ImageView) findViewById(R.id.gp);
        ImageView th = (ImageView) findViewById(R.id.th);
        ImageView r = (ImageView) findViewById(R.id.r);
        ImageView fl = (ImageView) findViewById(R.id.fl);
        ImageView yt = (ImageView) findViewById(R.id.yt);
        ImageView v = (ImageView) findViewById(R.id.v);
        ImageView share = (ImageView) findViewById(R.id.share);

        ImageView gl1 = (ImageView) findViewById(R.id.gl1);
        ImageView b1 = (ImageView) findViewById(R.id.b1);
        ImageView d1 = (ImageView) findViewById(R.id.d1);
        ImageView y1 = (ImageView) findViewById(R.id.y1);
        ImageView e1 = (ImageView) findViewById(R.id.e1);
        ImageView a1 = (ImageView) findViewById(R.id.a1);
        ImageView g1 = (ImageView) findViewById(R.id.g1);
        ImageView f1 = (ImageView) findViewById(R.id.f1);
        ImageView t1 = (ImageView) findViewById(R.id.t1);
        ImageView gp1 = (ImageView) findViewById(R.id.gp1);
        ImageView th1 = (ImageView) findViewById(R.id.th1);
        ImageView r1 = (ImageView) findViewById(R.id.r1);
        ImageView fl1 = (ImageView) findViewById(R.id.fl1);
        ImageView yt1 = (ImageView) findViewById(R.id.yt1);
        ImageView v1 = (ImageView) findViewById(R.id.v1);

        myRewardText = (TextView) findViewById(R.id.textViewMyReward);
        trySearchText = (TextView) findViewById(R.id.textViewTrySeach);

        // Starts the progress bar full, so no load appears to be in progress before the first
        // page.
        progressBar.setProgress(100);

        urlEdit.setEnabled(true);
        // Counts bottomLayout's children before any tab is added, so tabCount starts as the number
        // of non-tab views.
        tabCount = bottomLayout.getChildCount();

        Intent startingIntent = getIntent();
        String startingUrl = startingIntent.getDataString();
        // A launch with an http or https data URL skips the search and opens that address in a new
        // tab. Any other data string is ignored.
        if (startingUrl != null && URLUtil.isNetworkUrl(startingUrl)) {
            homeMain.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            addTab();
            webView.loadUrl(startingUrl);
        }
        trySearchText.setOnClickListener(new IntroDialogListener(this));

        myRewardText.setOnClickListener(new HomeActionListener(this));
        gl.setOnClickListener(new HomeClick1(this));
        b.setOnClickListener(new HomeClick2(this));
        d.setOnClickListener(new ModeThreeClickListener(this));
        y.setOnClickListener(new MenuOption4AltListener(this));
        a.setOnClickListener(new MenuOption5AltListener(this));
        e.setOnClickListener(new MenuOption6AltListener(this));
        g.setOnClickListener(new MenuOption7AltListener(this));
        f.setOnClickListener(new ModeEightClickListener(this));
        t.setOnClickListener(new ModeNineClickListener(this));
        gp.setOnClickListener(new ModeTenClickListener(this));
        th.setOnClickListener(new ModeElevenClickListener(this));
        r.setOnClickListener(new ModeTwelveClickListener(this));
        fl.setOnClickListener(new ModeThirteenClickListener(this));
        yt.setOnClickListener(new ModeFourteenClickListener(this));
        v.setOnClickListener(new ModeFifteenClickListener(this));

        gl1.setOnClickListener(new ModeOneClickListener(this));
        b1.setOnClickListener(new ModeTwoClickListener(this));
        d1.setOnClickListener(new ModeThreeAltClickListener(this));
        y1.setOnClickListener(new MenuOption4Listener(this));
        a1.setOnClickListener(new MenuOption5Listener(this));
        e1.setOnClickListener(new MenuOption6Listener(this));
        g1.setOnClickListener(new MenuOption7Listener(this));
        f1.setOnClickListener(new MenuOption8Listener(this));
        t1.setOnClickListener(new MenuOption9Listener(this));
        gp1.setOnClickListener(new MenuOption10Listener(this));
        th1.setOnClickListener(new MenuOption11Listener(this));
        r1.setOnClickListener(new MenuOption12Listener(this));
        fl1.setOnClickListener(new MenuOption13Listener(this));
        yt1.setOnClickListener(new MenuOption14Listener(this));
        v1.setOnClickListener(new HomeClick15(this));

        gl.setOnLongClickListener(new HomeLongClick1(this));
        b.setOnLongClickListener(new HomeLongClick2(this));
        d.setOnLongClickListener(new HomeLongClick3(this));
        y.setOnLongClickListener(new HomeLongClick4(this));
        a.setOnLongClickListener(new HomeLongClick5(this));
        e.setOnLongClickListener(new HomeLongClick6(this));
        g.setOnLongClickListener(new HomeLongClick7(this));
        f.setOnLongClickListener(new HomeLongClick8(this));
        t.setOnLongClickListener(new HomeLongClick9(this));
        gp.setOnLongClickListener(new HomeLongClick10(this));
        th.setOnLongClickListener(new HomeLongClick11(this));
        r.setOnLongClickListener(new HomeLongClick12(this));
        fl.setOnLongClickListener(new HomeLongClick13(this));
        yt.setOnLongClickListener(new HomeLongClick14(this));
        v.setOnLongClickListener(new HomeLongClick15(this));

        share.setOnClickListener(new ShareClickListener(this));

        // Puts the cursor after any text already present in both search fields.
        urlEdit.setSelection(urlEdit.getText().length());
        homeUrlEdit.setSelection(homeUrlEdit.getText().length());

        // urlEdit, the browser's address bar, gets the editor-action, text-change and touch
        // listeners. homeUrlEdit gets none here.
        urlEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        SearchTextWatcher textWatcher = new SearchTextWatcher(this);
        urlEdit.addTextChangedListener(textWatcher);

        urlEdit.setOnTouchListener(new SearchTouchListener(this));
        searchIcon.setOnClickListener(new ShowSearchBarClickListener(this));
        homeIcon.setOnClickListener(new HomeIconClickListener(this));

    }

    /**
     * Builds a request with d_2's builder and passes its a field to adManager.a_5.
     */
    public final void requestAd() {
        d_2 adReq = new d_2.a_2().a();
        adManager.a_5.a(adReq.a);
    }

    /**
     * If a_5.b() is true, c() is called. Otherwise a new request is made, so the next call may
     * find one ready.
     */
    public final void showAdOrRequest() {
        if (adManager.a_5.b()) {
            adManager.a_5.c();
        } else {
            requestAd();
        }
    }

    public final void showExitDialog() {
        // Runs before the dialog is built, so whatever a_5.c() shows comes up together with the
        // exit question.
        showAdOrRequest();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.do_exit);
        builder.setMessage(R.string.want_exit);
        builder.setNegativeButton(R.string.no, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.yes, new ClearDataDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(192, 3, 50));
    }

    /**
     * Uses the video unit id from resources with a fresh d_2 request. The same call is used by the
     * dialogs and by showRewardVideo to retry.
     */
    public final void loadVideoAd() {
        ((Hh) rewardAd).a(getString(R.string.unit_id_video), new d_2.a_2().a());
    }

    /**
     * Each lifecycle callback forwards to rewardAd before calling the superclass, with this
     * activity as the argument.
     */
    @Override
    public void onDestroy() {
        ((Hh) rewardAd).a((Context) this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ((Hh) rewardAd).b(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ((Hh) rewardAd).c(this);
        super.onResume();
    }

    public final void addTab() {
        // tabOrder has 100 slots, so slot 99 is the last. When the stack is full, the branch below
        // keeps only the tab on screen and starts the stack over.
        if (tabIndex < 99) {
            tabIndex++;
        } else {
            // remove all previous tabs.. Child 0 is the layout's own view and stays, and every
            // dropped tab's WebView is destroyed.
            int tabToKeep = tabOrder[tabIndex];
            // Slot 0 briefly holds the kept child's old index, which the loop compares against.
            tabIndex = 0;
            tabOrder[tabIndex] = tabToKeep;
            // Removal runs from the last child down to 1. This way removing a child never shifts
            // the indexes still to be visited, and child 0 is never touched. For example, with
            // children 0..100 and tab 57 on screen, 1..56 and 58..100 are removed, and the kept
            // tab ends up at index 1.
            for (int i = bottomLayout.getChildCount() - 1; i > 0; i--) {
                if (i != tabOrder[tabIndex]) {
                    ((WebView) bottomLayout.getChildAt(i)).destroy();
                    bottomLayout.removeViewAt(i);
                }
            }
            // The kept tab is now child 1 in slot 0, and the new tab takes slot 1.
            tabOrder[tabIndex] = 1;
            tabIndex++;
            Snackbar.make(mainLayout, R.string.recent_tabs_cleared, Snackbar.LENGTH_SHORT).show();
        }

        urlEdit.setEnabled(true);

        // Each tab gets its own WebView, and webView now points to it. Callers such as searchTyped
        // load into it right after this returns.
        webView = new WebView(this);
        webView.setOnLongClickListener(new LongClickVisibleListener(this));
        tabLabel = new TextView(this);
        tabLabel.setText(R.string.new_web_window_tab);

        // Must run after webView is replaced so the current flags and clients go to the new tab.
        applyWebSettings();

        bottomLayout.setLayoutParams(fullLayoutParams);
        // Every existing child, the new tab's predecessors and child 0 included, is squeezed to
        // 0x0 before the new WebView is added at full size.
        for (int i = 0; i < bottomLayout.getChildCount(); i++) {
            bottomLayout.getChildAt(i).setLayoutParams(zeroLayoutParams);
        }

        webView.setLayoutParams(fullLayoutParams);
        bottomLayout.addView(webView);
        tabCount = bottomLayout.getChildCount();
        // assign the new tab's child index to tabOrder..
        tabOrder[tabIndex] = tabCount - 1;
    }

    @Override
    public void onBackPressed() {
        try {
            // With more than one tab open, back moves to the previous slot and shows its child.
            // The new tab is left in bottomLayout, squeezed, and is not destroyed.
            if (tabIndex > 0) {
                tabIndex--;
                for (int i = 0; i < bottomLayout.getChildCount(); i++) {
                    if (i == tabOrder[tabIndex]) {
                        bottomLayout.getChildAt(i).setLayoutParams(fullLayoutParams);
                        urlEdit.setText(R.string.getting_data);
                        progressBar.setProgress(0);
                        webView = (WebView) bottomLayout.getChildAt(i);
                        urlEdit.setText(webView.getTitle());
                        // A tab with an empty title is skipped by stepping one more slot back and
                        // showing child i - 1. The children after i are still squeezed as the loop
                        // goes on.
                        if ("".equals(webView.getTitle())) {
                            tabIndex--;
                            bottomLayout.getChildAt(i).setLayoutParams(zeroLayoutParams);
                            bottomLayout.getChildAt(i - 1).setLayoutParams(fullLayoutParams);
                            urlEdit.setText(R.string.getting_data);
                            progressBar.setProgress(0);
                            webView = (WebView) bottomLayout.getChildAt(i - 1);
                            urlEdit.setText(webView.getTitle());
                        }
                        // Reapplies the current flags and clients to the tab now on screen.
                        applyWebSettings();
                    } else {
                        bottomLayout.getChildAt(i).setLayoutParams(zeroLayoutParams);
                    }
                }
            } else {
                // On the first tab, or with none open, back either offers to exit when the home
                // screen is showing or returns to it. In the second case all tabs are squeezed and
                // tabIndex goes to -1, but they stay in bottomLayout.
                if (dimLayout.getVisibility() == View.VISIBLE) {
                    showExitDialog();
                } else {
                    topLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    for (int i = 0; i < bottomLayout.getChildCount(); i++) {
                        bottomLayout.getChildAt(i).setLayoutParams(zeroLayoutParams);
                    }
                    dimLayout.setVisibility(View.VISIBLE);
                    tabIndex = -1;
                }
            }
        } catch (Exception e) {
            // Any exception while switching tabs ends in the same handling as the home-screen
            // branch above.
            if (dimLayout.getVisibility() == View.VISIBLE) {
                showExitDialog();
            } else {
                topLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                for (int i = 0; i < bottomLayout.getChildCount(); i++) {
                    bottomLayout.getChildAt(i).setLayoutParams(zeroLayoutParams);
                }
                dimLayout.setVisibility(View.VISIBLE);
                tabIndex = -1;
            }
        }
    }

    public final void applyWebSettings() {
        // Applies the settings only to the WebView now in webView, so callers must point webView
        // at the right tab first.
        webView.getSettings().setJavaScriptEnabled(true);
        if (mobileUserAgent)
            webView.getSettings().setUserAgentString("");
        else
            webView.getSettings().setUserAgentString("Chrome");
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);
        // popupsEnabled sets both the automatic window opening and multiple-window support
        // together.
        if (popupsEnabled) {
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportMultipleWindows(true);
        } else {
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setSupportMultipleWindows(false);
        }
        if (imagesEnabled) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // setSafeBrowsingEnabled exists only from API level 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26)
            webView.getSettings().setSafeBrowsingEnabled(true);
        webView.getSettings().setSaveFormData(false);
        // A new download listener and both clients are attached on every call, each holding this
        // activity.
        webView.setDownloadListener(new HomeDownloadListener(this));
        webView.setWebViewClient(new HomeWebViewClient(this));
        webView.setWebChromeClient(new HomeChromeClient(this));
    }

    public final String buildSearchUrl(String query) {
        // Text that matches Patterns.WEB_URL is treated as an address and is not searched.
        // Addresses already starting with http are returned unchanged.
        if (Patterns.WEB_URL.matcher(query).matches()) {
            if (URLUtil.isHttpUrl(query)) {
                return query;
            } else if (query.length() > 8) {
                if (query.substring(0, 8).equals(getString(R.string.https))) {
                    return query;
                } else {
                    return getString(R.string.http) + query;
                }
            } else {
                return getString(R.string.http) + query;
            }
        } else if (searchEngine == 1) {
            return "http://www.google.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 2) {
            return "https://www.bing.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 3) {
            return "https://duckduckgo.com/?q=" + Uri.encode(query);
        } else if (searchEngine == 4) {
            return "https://search.yahoo.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 5) {
            return "http://search.aol.com/aol/search?q=" + Uri.encode(query);
        } else if (searchEngine == 6) {
            return "http://msxml.excite.com/search/web?q=" + Uri.encode(query);
        } else if (searchEngine == 7) {
            return "https://github.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 8) {
            return "https://www.facebook.com/public?query=" + Uri.encode(query);
        } else if (searchEngine == 9) {
            return "https://twitter.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 10) {
            return "https://plus.google.com/s/" + Uri.encode(query);
        } else if (searchEngine == 11) {
            return "https://www.tumblr.com/search/" + Uri.encode(query);
        } else if (searchEngine == 12) {
            return "https://www.reddit.com/search?q=" + Uri.encode(query);
        } else if (searchEngine == 13) {
            return "https://www.flickr.com/search/?text=" + Uri.encode(query);
        } else if (searchEngine == 14) {
            return "https://www.youtube.com/results?search_query=" + Uri.encode(query);
        } else if (searchEngine == 15) {
            return "https://vimeo.com/search?q=" + Uri.encode(query);
        }
        // Reached only when searchEngine is outside 1..15. The raw query is then returned and
        // loaded as is.
        return query;
    }

    public final void openInBrowser() {
        // Builds the address from homeUrlEdit and hands it to any app that can view it, not to a
        // tab.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buildSearchUrl(String.valueOf(homeUrlEdit.getText())))));
    }

    // The listeners of app.home reach Home through these static members.
    public static WebView getWebView(Home home) { return home.webView; }
    /**
     * Replacing webView here changes which tab applyWebSettings, loadUrl and hideKeyboard's
     * callers act on, without touching tabOrder or tabIndex.
     */
    public static void setWebView(Home home, WebView webView) { home.webView = webView; }
    public static EditText getUrlEdit(Home home) { return home.urlEdit; }
    public static HorizontalScrollView getSearchBar(Home home) { return home.searchBar; }
    public static ProgressBar getProgressBar(Home home) { return home.progressBar; }
    public static RelativeLayout getDimLayout(Home home) { return home.dimLayout; }
    public static LinearLayout getBottomLayout(Home home) { return home.bottomLayout; }
    public static ImageView getHomeIcon(Home home) { return home.homeIcon; }
    /**
     * Several accessors are aliases. getMenuButton returns homeIcon like getHomeIcon,
     * getRootLayout returns mainLayout, and getOptionsPanel returns topLayout.
     */
    public static ImageView getMenuButton(Home home) { return home.homeIcon; }
    public static ConstraintLayout getMainLayout(Home home) { return home.mainLayout; }
    public static ConstraintLayout getRootLayout(Home home) { return home.mainLayout; }
    public static LinearLayout getTopLayout(Home home) { return home.topLayout; }
    public static LinearLayout getOptionsPanel(Home home) { return home.topLayout; }
    public static TextView getTitleView(Home home) { return home.tabLabel; }
    public static LinearLayout.LayoutParams getZeroLayoutParams(Home home) { return home.zeroLayoutParams; }
    public static LinearLayout.LayoutParams getFullLayoutParams(Home home) { return home.fullLayoutParams; }
    /**
     * Returns the array itself, so a listener's writes change the tab mapping directly and must
     * stay in step with bottomLayout's children.
     */
    public static int[] getTabOrder(Home home) { return home.tabOrder; }
    public static int getTabIndex(Home home) { return home.tabIndex; }
    public static void setTabIndex(Home home, int tabIndex) { home.tabIndex = tabIndex; }
    public static void nextTabIndex(Home home) { home.tabIndex++; }
    public static String getLastQuery(Home home) { return home.lastQuery; }
    public static void setLastQuery(Home home, String query) { home.lastQuery = query; }
    public static int getLoadCount(Home home) { return home.loadCount; }
    /**
     * Stores the value in loadCount, not in progressBar.
     */
    public static void updateProgress(Home home, int progress) { home.loadCount = progress; }
    public static void setCanSwitchTabs(Home home, boolean canSwitch) { home.canSwitchTabs = canSwitch; }
    /**
     * Writes the same field as setCanSwitchTabs.
     */
    public static void setPageLoaded(Home home, boolean loaded) { home.canSwitchTabs = loaded; }
    public static boolean isMobileUserAgent(Home home) { return home.mobileUserAgent; }
    public static void setMobileUserAgent(Home home, boolean mobile) { home.mobileUserAgent = mobile; }
    public static boolean isImagesEnabled(Home home) { return home.imagesEnabled; }
    public static void setImagesEnabled(Home home, boolean enabled) { home.imagesEnabled = enabled; }
    public static void setAdsEnabled(Home home, boolean enabled) { home.adsEnabled = enabled; }
    public static boolean isPopupsEnabled(Home home) { return home.popupsEnabled; }
    public static boolean isPopupAllowed(Home home) { return home.popupsEnabled; }
    public static void setPopupsEnabled(Home home, boolean enabled) { home.popupsEnabled = enabled; }
    // Sets the engine that buildSearchUrl uses: 1 for gl up to 15 for v.
    public static void setSearchEngine(Home home, int engine) { home.searchEngine = engine; }
    public static boolean trySpendCoins(Home home) { return home.trySpendCoins(); }
    public static void hideKeyboard(Home home) { home.hideKeyboard(); }
    public static void searchTyped(Home home) { home.searchTyped(); }
    public static void loadLastQuery(Home home) { home.loadLastQuery(); }
    /**
     * Opens the typed query outside the app through openInBrowser.
     */
    public static void longPressSearch(Home home) { home.openInBrowser(); }
    public static void addTabFor(Home home) { home.addTab(); }
    public static void prepareNewTab(Home home) { home.addTab(); }
    public static void loadUrl(Home home, String url) { home.loadUrl(url); }
    /**
     * Like loadUrl, this loads into the current webView and does not call addTab.
     */
    public static void loadInNewTab(Home home, String url) { home.loadUrl(url); }
    public static String buildUrlFor(Home home, String query) { return home.buildSearchUrl(query); }
    /**
     * Reapplies settings to whatever webView points at, so a listener that changes a flag or
     * switches tabs needs this to take effect.
     */
    public static void finishTabSwitch(Home home) { home.applyWebSettings(); }
    public static void showRewardVideo(Home home) { home.showRewardVideo(); }
    public static void showCoinsDialog(Home home) { home.showCoinsDialog(); }
    public static void loadVideoAd(Home home) { home.loadVideoAd(); }
    public static c.b.b.a.a.h.b_2 getRewardHelper(Home home) { return home.rewardAd; }
    public static i_2 getAdManager(Home home) { return home.adManager; }
    public static void ensureAdLoaded(Home home) { home.requestAd(); }
    /**
     * Shows adManager's ad if a_5 reports one, otherwise requests one.
     */
    public static void refreshAd(Home home) { home.showAdOrRequest(); }
    public static PrefsStore getPreferences(Home home) { return home.preferences; }

}
