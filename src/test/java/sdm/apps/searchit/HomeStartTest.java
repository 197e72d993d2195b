/*
 * Launches the app's launcher activity under Robolectric and checks the state a first start
 * leaves: which views are shown or hidden, the starting coin balance, and a stored preference
 * value.
 */
package sdm.apps.searchit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void firstStartShowsHomeScreenWithStartingCoins() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the activity starts as the launcher
        // would start it rather than with an empty intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Home home = Robolectric.buildActivity(Home.class, launcher).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.dim_light).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.Home_Top).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.Search_bar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertEquals(25, home.coins);
        // With a default of 0, this only passes if the first start actually wrote 2 under "id" in
        // that preferences file.
        assertEquals(2, app.getSharedPreferences("Pref-SEARCHIT", Context.MODE_PRIVATE).getInt("id", 0));
    }
}
