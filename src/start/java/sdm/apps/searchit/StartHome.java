/*
 * Launches Home under Robolectric the way the device launcher would, then prints its visible view
 * tree and writes a PNG of the rendered window. The activity is built from the package's launcher
 * intent and made visible. The same decor view is walked by print and then drawn into a bitmap, so
 * the dump and the picture show one state of the screen.
 */
package sdm.apps.searchit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here: Robolectric launches Home through the manifest's launcher
 * intent (with showad as the Application), prints the visible views with their ids and texts,
 * and saves a picture of the screen as target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartHome {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launcher intent starts Home with the action and
        // category the manifest declares; it returns null when no activity is marked as the
        // launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Home home = Robolectric.buildActivity(Home.class, launcher).setup().visible().get();
        View root = home.getWindow().getDecorView();
        print(root, "");
        // Bitmap.createBitmap throws when width or height is zero, so this needs the decor view to
        // have been laid out after setup().visible().
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or FileOutputStream throws FileNotFoundException.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }

    /**
     * Depth-first walk that adds two spaces of indent per level; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        // Only TextView and its subclasses get text, and a hint is added when one is set; for
        // example an empty field with hint Search prints as "" hint "Search".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                + (((TextView) view).getHint() != null ? " hint \"" + ((TextView) view).getHint() + "\"" : "") : "";
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
