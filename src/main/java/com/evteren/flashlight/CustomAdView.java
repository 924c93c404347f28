/*
 * A vertical layout that shows a promo GIF and a banner ad view, configured from XML attributes.
 * The constructor reads the ad unit id and an optional test device id. onFinishInflate starts the
 * shared ads settings singleton j2 under its lock and registers the test device. Only when the
 * stored ad time has passed does it build the GIF and a hidden banner. Ten seconds later an
 * AdLoadCallback sends the ad request and attaches a CustomAdListener, which gets the callback
 * and, through it, this view and the chosen promo variant.
 */
package com.evteren.flashlight;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import app.flashlight.core.CustomAdListener;
import app.flashlight.core.ResourceIds;

import b.q.a_2;

import c.d.b.a.a.f;
import c.d.b.a.a.g;
import c.d.b.a.a.i;
import c.d.b.a.a.p;
import c.d.b.a.a.v.c_2;
import c.d.b.a.c.b_2;
import c.d.b.a.e.a.g2;
import c.d.b.a.e.a.h2;
import c.d.b.a.e.a.h3;
import c.d.b.a.e.a.i2;
import c.d.b.a.e.a.j2;
import c.d.b.a.e.a.p3;
import c.d.b.a.e.a.q5;
import c.d.b.a.e.a.r0;
import c.d.b.a.e.a.r5;
import c.d.b.a.e.a.v8;
import c.d.b.a.e.a.x8;

import d.a.a.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CustomAdView extends LinearLayout
{
    /**
     * Kept from the constructor because the click listeners and the null check in onFinishInflate
     * use it after construction.
     */
    public Context context;

    // Ad Stuff
    public i adView;
    /**
     * Read by onFinishInflate when the banner is built, so setAdId only has an effect if it is
     * called before inflation finishes.
     */
    public String adId;

    /**
     * Both listeners are built in onFinishInflate only when ads are shown, so they stay null
     * otherwise.
     */
    public OnClickListener urlShortenerListener;
    public OnClickListener marsWeatherListener;


    /**
     * Stays null unless onFinishInflate decides the ad time has passed.
     */
    public GifImageView gifView;

    /**
     * When set, onFinishInflate passes it to setAsAdmobTestDevice after the SDK block.
     */
    public String testDeviceId;

    public CustomAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        if (attrs != null) {
            // Index 0 of the styleable is the ad id and index 1 the test device id; when attrs is
            // null neither field is set, so both stay null.
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.adViewAttrs);

            // A missing attribute falls back to the fixed default unit id.
            adId = a.hasValue(0) ? a.getText(0).toString() : "ca-app-pub-3940256099942544/6300978111";

            testDeviceId = a.hasValue(1) ? a.getText(1).toString() : null;
            // The values were already copied into strings, so the TypedArray can be recycled here
            // as the platform requires.
            a.recycle();
        }
    }


    public String getAdId()
    {
        return adId;
    }

    public void setAdId(String adId)
    {
        this.adId = adId;
    }

    // # Convenience method to set test devies
    public void setAsAdmobTestDevice(String deviceId)
    {
        // The single id is copied into a fresh ArrayList, so the configuration gets its own
        // mutable list.
        List<String> testDeviceIds = Arrays.asList(deviceId);
        ArrayList<String> deviceIds = new ArrayList<>();
        if (testDeviceIds != null)
        {
            deviceIds.addAll(testDeviceIds);
        }
        // Both int arguments are -1, and the list holds only this one device.
        p configuration = new p(-1, -1, null, deviceIds);
        j2 settingManager = j2.a();
        // Uses the same lock as the initialization block in onFinishInflate, so the configuration
        // is not swapped while that block runs.
        synchronized (settingManager.c_4)
        {
            settingManager.g = configuration;
        }
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // # Initialize the Mobile Ads SDK.
        c_2 initListener = new c_2() {
        };
        j2 settingManager = j2.a();
        synchronized (settingManager.c_4)
        {
            // If e is set, initialization has already started, so the listener only joins the
            // list. If f is set, c() is called instead. Otherwise this call does the
            // initialization, and because e is set first, views inflated later take the first
            // branch.
            if (settingManager.e)
            {
                j2.a().b.add(initListener);
            }
            else if (settingManager.f)
            {
                settingManager.c();
            }
            else
            {
                settingManager.e = true;
                j2.a().b.add(initListener);
                // This check runs after e is already true, so a null context throws and leaves the
                // flag set.
                if (context == null)
                {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try
                {
                    // Creates the q5 singleton lazily before it is used.
                    if (q5.a == null)
                    {
                        q5.a = new q5();
                    }
                    q5.a.a(context, null);
                    settingManager.d(context);
                    settingManager.d.r(new i2(settingManager));
                    settingManager.d.m0(new r5());
                    settingManager.d.a();
                    settingManager.d.j(null, new b_2(null));
                    p3.a(context);
                    h3<Boolean> initFlag = p3.d;
                    // When the p3.d flag reads false and b() does not end in "0", h gets an h2,
                    // and a g2 carrying the listener is posted through v8.a.
                    if (!r0.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0"))
                    {
                        x8.b("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new h2(settingManager);
                        v8.a.post(new g2(settingManager, initListener));
                    }
                }
                catch (RemoteException e)
                {
                    // A RemoteException is only logged, and e stays true, so later views do not
                    // retry.
                    x8.e("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Runs on every inflation that has the attribute, replacing settingManager.g each time.
        if (testDeviceId != null)
        {
            setAsAdmobTestDevice(testDeviceId);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A default of 0 shows ads at once. If adTime is one hour ahead, new Date().before is true
        // and nothing is added, so the layout stays empty.
        long adTime = prefs.getLong(context.getString(R.string.ad_time), 0);
        if (!new Date().before(new Date(adTime)))
        {
            int index = 1;
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            float scale = getResources().getDisplayMetrics().density;
            // Scales 320 by 50 through a_2.h using the display density.
            LayoutParams imageParams = new LayoutParams(a_2.h(320, scale), a_2.h(50, scale));
            LayoutParams adParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gifView = new GifImageView(context);
            gifView.setLayoutParams(imageParams);
            gifView.setVisibility(VISIBLE);

            addView(gifView);
//
//        Setup Admob
            adView = new i(context);
            adView.setAdSize(g.a);
            adView.setAdUnitId(adId);
            adView.setLayoutParams(adParams);
            // The banner starts hidden, so only the GIF is visible from this code.
            adView.setVisibility(View.GONE);

// Add Ad View to the view hierarchy
            addView(adView);

            urlShortenerListener = new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent
                            .ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=com.example.urlshortener"));
                    context.startActivity(intent);
                }
            };

            marsWeatherListener = new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent
                            .ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=com.example.marsweather"));
                    context.startActivity(intent);
                }
            };


            // Math.random returns a value in [0, 1), so about 70% of inflations pick variant 0 and
            // 30% variant 1; exactly 0.7 still picks 0.
            double rand = Math.random();
            if (rand <= 0.7)
            {
                gifView.setOnClickListener(urlShortenerListener);
                index = 0;
            }
            else
            {
                gifView.setOnClickListener(marsWeatherListener);
                index = 1;
            }

            try
            {
                // The asset name comes from the variant, e.g. ads0.gif or ads1.gif. If loading
                // fails, the trace is printed and the view stays empty but still clickable.
                gifView.setImageDrawable(new d_2(context.getAssets(), "ads" + index + ".gif"));
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }


            // The Handler binds to the current thread's looper, and the ad request is delayed
            // 10000 ms after inflation.
            new Handler().postDelayed(new AdLoadCallback(index), 10000);
        }
    }

    public class AdLoadCallback implements Runnable
    {
        /**
         * Gives holders of the callback a handle to the enclosing view.
         */
        public final CustomAdView outer = CustomAdView.this;
        /**
         * Either 0 or 1, matching the GIF and listener chosen in onFinishInflate.
         */
        public final int variant;

        public AdLoadCallback(int variant)
        {
            this.variant = variant;
        }

        @Override
        public void run()
        {

            f.a_2 adRequestBuilder = new f.a_2();
            f adRequest = new f(adRequestBuilder);
            adView.a(adRequest);


            // The listener receives this callback, so it can reach both the view and the variant.
            adView.setAdListener(new CustomAdListener(this));
        }
    }
}
