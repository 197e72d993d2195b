/*
 * Writes integers to the private shared-preferences file Pref-SEARCHIT through one editor created
 * at construction.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public int mode = Context.MODE_PRIVATE;

    public PrefsStore(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("Pref-SEARCHIT", mode);
        editor = prefs.edit();
    }

    public void setCoins(Integer coins) {
        editor.putInt("COINS", coins);
        // commit writes synchronously, so the value is stored when this returns; a null Integer
        // throws on unboxing.
        editor.commit();
    }

    public void setId(Integer id) {
        editor.putInt("id", id);
        // Same synchronous write as setCoins, under the key id.
        editor.commit();
    }
}
