/*
 * Stand-in for the shrunk notification-compat action: icon, title, intent and extras.
 */
package b.f.b;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public class k
{
    public final Bundle a = new Bundle();
    public final boolean c = true;
    public final boolean d = true;
    public final CharSequence f;
    public final PendingIntent g;
    private final int icon;

    public k(int icon, CharSequence title, PendingIntent intent)
    {
        this.icon = icon;
        this.f = l.a(title);
        this.g = intent;
    }

    public IconCompat a()
    {
        return icon == 0 ? null : IconCompat.createWithResource(null, "", icon);
    }
}
