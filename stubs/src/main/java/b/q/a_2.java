/*
 * Stand-in for the shrunk preference and layout helpers: the default SharedPreferences, and dp to pixels.
 */
package b.q;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class a_2
{
    public static SharedPreferences k(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int h(int dp, float density)
    {
        return Math.round(dp * density);
    }
}
