/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the banner view. A load has no fill: the failure is
 * posted to the main looper, so a listener set right after the call still hears it.
 */
package c.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout
{
    public g size;
    public String adUnitId;
    public c_2 listener;

    public i(Context context)
    {
        super(context);
    }

    public void setAdSize(g size)
    {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener)
    {
        this.listener = listener;
    }

    public void a(f request)
    {
        c.d.b.a.e.a.v8.a.post(new Runnable() {
            @Override
            public void run()
            {
                if (listener != null)
                    listener.c(new m(3, "No fill."));
            }
        });
    }
}
