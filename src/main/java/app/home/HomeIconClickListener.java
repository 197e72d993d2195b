package app.home;

import android.view.View;
import android.widget.PopupMenu;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

/**
 * The home icon: while the address field has text (the icon shows "clear") a tap clears it,
 * otherwise the tap opens the popup menu that PopupMenuItemListener handles.
 */
public class HomeIconClickListener implements View.OnClickListener {
    public final Home home;

    public HomeIconClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        if (!Home.getUrlEdit(home).getText().toString().equals("")) {
            Home.getUrlEdit(home).setText("");
            return;
        }
        PopupMenu popup = new PopupMenu(home, view);
        popup.getMenuInflater().inflate(R.menu.home_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        popup.show();
    }
}
