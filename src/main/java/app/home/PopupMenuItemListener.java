/*
 * Handles the home menu popup by comparing each clicked item's text with string resources, so
 * renaming a resource changes which branch runs. Every path returns true, including items that
 * match nothing. The Home activity is reached through the HomeIconClickListener it wraps. Tab
 * navigation rearranges the layout params of the bottom layout's children so that one WebView
 * fills the space and the rest collapse. The view, image and popup toggles first call
 * Home.trySpendCoins and stop if it returns true; otherwise they flip a WebView setting, reload,
 * and record the new state in Home.
 */
package app.home;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeIconClickListener menu;
    public PopupMenuItemListener(HomeIconClickListener homeMenu) {
        menu = homeMenu;
    }
    public boolean onMenuItemClick(MenuItem item) {
        // Home menu: hides the top bar and progress bar, collapses every child of the bottom
        // layout, shows the dim layout and resets the tab index to -1.
        if(item.toString().equals(menu.home.getString(R.string.home_menu))) {
            Home.getTopLayout(menu.home).setVisibility(View.GONE);
            Home.getProgressBar(menu.home).setVisibility(View.GONE);
            for(int child=0;child<Home.getBottomLayout(menu.home).getChildCount();child++) {

                Home.getBottomLayout(menu.home).getChildAt(child).setLayoutParams(Home.getZeroLayoutParams(menu.home));

            }
            Home.getDimLayout(menu.home).setVisibility(View.VISIBLE);

            Home.setTabIndex(menu.home, -1);
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.forward))) {
            try {
                // Steps forward only while index + 1 is below childCount - 1: with 5 children and
                // index 2, 3 < 4 passes, but index 3 gives 4 < 4 and nothing changes.
                if (Home.getTabIndex(menu.home) + 1 < Home.getBottomLayout(menu.home).getChildCount() - 1) {
                    Home.nextTabIndex(menu.home);
                    // A tab order entry of 0 changes no layout and falls through to the return
                    // after the try.
                    if (Home.getTabOrder(menu.home)[Home.getTabIndex(menu.home)] != 0) {
                        // Show the next tab; if its page has no title, move on to the one after it
                        for (int child = 0; child < Home.getBottomLayout(menu.home).getChildCount(); child++) {
                            // Only the child whose position equals the tab order entry is expanded
                            // and becomes the current WebView; each other child is collapsed as
                            // the loop reaches it.
                            if (child == Home.getTabOrder(menu.home)[Home.getTabIndex(menu.home)]) {
                                Home.getBottomLayout(menu.home).getChildAt(child).setLayoutParams(Home.getFullLayoutParams(menu.home));
                                Home.getUrlEdit(menu.home).setText(R.string.getting_data);
                                Home.getProgressBar(menu.home).setProgress(0);
                                // The child at this position must be a WebView, or the cast throws
                                // and the catch below absorbs it.
                                Home.setWebView(menu.home, (WebView) Home.getBottomLayout(menu.home).getChildAt(child));
                                Home.getUrlEdit(menu.home).setText(Home.getWebView(menu.home).getTitle());
                                // An empty title moves on to child + 1, a page with no title yet
                                // stays. A missing child throws, and the catch below absorbs it.
                                if ("".equals(Home.getWebView(menu.home).getTitle())) {
                                    Home.nextTabIndex(menu.home);
                                    Home.getBottomLayout(menu.home).getChildAt(child).setLayoutParams(Home.getZeroLayoutParams(menu.home));
                                    Home.getBottomLayout(menu.home).getChildAt(child + 1).setLayoutParams(Home.getFullLayoutParams(menu.home));
                                    Home.getUrlEdit(menu.home).setText(R.string.getting_data);
                                    Home.getProgressBar(menu.home).setProgress(0);
                                    Home.setWebView(menu.home, (WebView) Home.getBottomLayout(menu.home).getChildAt(child + 1));
                                    Home.getUrlEdit(menu.home).setText(Home.getWebView(menu.home).getTitle());
                                }
                                // finishTabSwitch runs once for the matched child, whether or not
                                // the empty-title step moved on.
                                Home.finishTabSwitch(menu.home);
                            } else {
                                Home.getBottomLayout(menu.home).getChildAt(child).setLayoutParams(Home.getZeroLayoutParams(menu.home));
                            }
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any exception in the forward step, such as a tab index outside getTabOrder, ends
                // in Home.refreshAd instead of a crash.
                Home.refreshAd(menu.home);

            }
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.switch_view))) {
            // A true result from trySpendCoins cancels the toggle, but the click is still reported
            // as handled.
            if(Home.trySpendCoins(menu.home)) return true;
            // Desktop mode sets the agent to "Chrome". Mobile mode sets an empty string, which
            // WebSettings treats as the system default agent.
            if(Home.isMobileUserAgent(menu.home)) {
                Home.getWebView(menu.home).getSettings().setUserAgentString("Chrome");
                // Reloading applies the new agent to the page already shown, since settings affect
                // later loads.
                Home.getWebView(menu.home).reload();
                Home.setMobileUserAgent(menu.home, false);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.desktop_view_enable, Snackbar.LENGTH_SHORT).show();
            } else {
                Home.getWebView(menu.home).getSettings().setUserAgentString("");
                Home.getWebView(menu.home).reload();
                Home.setMobileUserAgent(menu.home, true);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.desktop_view_disable, Snackbar.LENGTH_SHORT).show();
            }

            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.full_screen))) {
            // Only the top layout is hidden and nothing in this listener restores it; the snackbar
            // points the user to the long press.
            Home.getTopLayout(menu.home).setVisibility(View.GONE);

            Snackbar.make(Home.getMainLayout(menu.home), R.string.long_press_fullscreen, Snackbar.LENGTH_SHORT).show();
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.share_url))) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared text is the current WebView's URL, which is null before any page has
            // loaded.
            String shareBody = Home.getWebView(menu.home).getUrl();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, menu.home.getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            menu.home.startActivity(Intent.createChooser(sharingIntent, menu.home.getString(R.string.share_url) ));
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.show_images))) {
            if(Home.trySpendCoins(menu.home)) return true;
            // The toggle follows the flag stored in Home, not the WebView's own setting, so the
            // two must stay in step.
            if(Home.isImagesEnabled(menu.home)) {
                Home.getWebView(menu.home).getSettings().setLoadsImagesAutomatically(false);
                Home.getWebView(menu.home).reload();
                Home.setImagesEnabled(menu.home, false);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.showing_image_disable, Snackbar.LENGTH_SHORT).show();
            } else {
                Home.getWebView(menu.home).getSettings().setLoadsImagesAutomatically(true);
                Home.getWebView(menu.home).reload();
                Home.setImagesEnabled(menu.home, true);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.showing_image_enable, Snackbar.LENGTH_SHORT).show();
            }
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.popup))) {
            if(Home.trySpendCoins(menu.home)) return true;
            if(Home.isPopupsEnabled(menu.home)) {
                // Popups need both settings, so JavaScript window opening and multiple-window
                // support are switched together.
                Home.getWebView(menu.home).getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                Home.getWebView(menu.home).getSettings().setSupportMultipleWindows(false);
                Home.getWebView(menu.home).reload();
                Home.setPopupsEnabled(menu.home, false);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.popup_disable, Snackbar.LENGTH_SHORT).show();
            } else {
                Home.getWebView(menu.home).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                Home.getWebView(menu.home).getSettings().setSupportMultipleWindows(true);
                Home.getWebView(menu.home).reload();
                Home.setPopupsEnabled(menu.home, true);
                Snackbar.make(Home.getMainLayout(menu.home), R.string.popup_enable, Snackbar.LENGTH_SHORT).show();
            }
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.about))) {
            // The current images flag is copied into the ads flag before images are forced on.
            Home.setAdsEnabled(menu.home, Home.isImagesEnabled(menu.home));
            Home.setImagesEnabled(menu.home, true);
            Home.addTabFor(menu.home);
            // The about page is requested first, then the address the tab holds, in the newly added tab.
            Home.loadUrl(menu.home, menu.home.getString(R.string.about_uri));
            Home.loadUrl(menu.home, Home.getWebView(menu.home).getUrl());
            return true;
        }
        if(item.toString().equals(menu.home.getString(R.string.exit))) {
            // Exit only calls Home.refreshAd; this listener does not finish the activity.
            Home.refreshAd(menu.home);
            return true;
        }
        return true;
    }
}
