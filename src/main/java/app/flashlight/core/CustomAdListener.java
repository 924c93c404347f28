/*
 * Switches a banner slot between a live ad view and a bundled animated gif, taking both views, the
 * context and the click listeners from the host's outer object. Methods c and b run the same
 * fallback: hide the ad view, show the gif view, then pick a gif and its click listener from
 * host.variant. Method e reverses the swap, and a and f do nothing.
 */
package app.flashlight.core;

import android.view.View;

import com.evteren.flashlight.CustomAdView.AdLoadCallback;

import java.io.IOException;

public class CustomAdListener extends c.d.b.a.a.c_2 {


    public final AdLoadCallback host;

    public CustomAdListener(AdLoadCallback host) {
        this.host = host;
    }


    @Override
    public void a() {
    }

    @Override
    public void f() {
    }

    @Override
    public void c(c.d.b.a.a.m adError) {
        // Fall back to the bundled gif banner

        host.outer.adView.setVisibility(View.GONE);
        // The gif view becomes visible before its drawable is set, so if reading the asset throws
        // IOException it stays visible with whatever image it already held.
        host.outer.gifView.setVisibility(View.VISIBLE);

        try {

            // A variant of 0 loads ads1.gif with one click listener; any other value, such as 1 or
            // -1, loads ads0.gif with the other.
            if(host.variant == 0) {
                host.outer.gifView.setImageDrawable(new d.a.a.d_2(host.outer.context.getAssets(), "ads1.gif"));
                host.outer.gifView.setOnClickListener(host.outer.marsWeatherListener);
            }
            else {
                host.outer.gifView.setImageDrawable(new d.a.a.d_2(host.outer.context.getAssets(), "ads0.gif"));
                host.outer.gifView.setOnClickListener(host.outer.urlShortenerListener);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void b() {
        // Fall back to the bundled gif banner

        host.outer.adView.setVisibility(View.GONE);
        host.outer.gifView.setVisibility(View.VISIBLE);

        try {

            if(host.variant == 0) {
                host.outer.gifView.setImageDrawable(new d.a.a.d_2(host.outer.context.getAssets(), "ads1.gif"));
                host.outer.gifView.setOnClickListener(host.outer.marsWeatherListener);
            }
            else {
                host.outer.gifView.setImageDrawable(new d.a.a.d_2(host.outer.context.getAssets(), "ads0.gif"));
                host.outer.gifView.setOnClickListener(host.outer.urlShortenerListener);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void e() {
        // Show the ad view in place of the gif banner

        host.outer.gifView.setVisibility(View.GONE);
        host.outer.adView.setVisibility(View.VISIBLE);
    }
}
