/*
 * Runs as a foreground service that toggles the torch when the device is shaken. onCreate posts
 * the ongoing notification, registers StopReceiver for the stop broadcast, creates a partial wake
 * lock, sets up TorchController with its torch callback, and gives the shared shake manager c_2.a
 * the sensor manager. Each onStartCommand rereads the preferences, acquires or releases the wake
 * lock, removes both previous shake detectors and registers one for the chosen mode. The
 * notification's stop action reaches StopReceiver, which stops the service, and onDestroy then
 * unregisters sensors, receiver and torch callback.
 */
package com.evteren.flashlight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;
import androidx.preference.PreferenceManager;

import app.flashlight.core.TorchController;
import app.flashlight.core.TorchModeListener;

import b.f.b.i;
import b.f.b.l;
import b.f.b.m;
import b.f.b.n;

import c.c.a.a.a_2;
import c.c.a.a.d_2;
import c.c.a.a.e;
import c.c.a.a.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlashService extends Service
{
    /**
     * Set in onCreate and read in onStartCommand, which the framework only calls after onCreate.
     */
    public SharedPreferences prefs;


    // # Prefference holders
    public int shakeMode = 0;
    public boolean vibrateOnShake = false;
    public boolean shakeActive = true;
    public boolean wakeLockActive = true;
    /**
     * Defaults match the preference defaults read in onStartCommand and are passed to the detector
     * constructors.
     */
    public int sensorSensitivity = 35;
    public int timerDelay = 700;

    /**
     * Both listeners flip the torch the same way. Two types exist because mode 0 builds an a_2
     * detector and mode 1 an e detector, each taking its own listener type. Each listener object
     * is also the key for its detector in the manager's map a.
     */
    public a_2.a_3 torchShakeListener;
    public e.a_2 shakeListener;

    public PowerManager powerManager;
    /**
     * Created in onCreate; onStartCommand acquires it only when it is not held, so it is held at
     * most once.
     */
    public PowerManager.WakeLock wakeLock;

    public StopReceiver stopReceiver;

    /**
     * Holds torchOn, which the shake listeners invert, and the camera manager used for the torch
     * callback.
     */
    public TorchController torchController;


    public FlashService()
    {
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        handleForegroundService();

        // Assigned inline so onDestroy can unregister it; the action string must match the stop
        // intent built in handleForegroundService.
        registerReceiver(stopReceiver = new StopReceiver(), new IntentFilter("com.evteren.flashlight.STOP-SERVICE"));
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, so the shake listeners
        // can keep being called.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.evteren.flashlight::service_wakelock");
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        torchController = new TorchController(getApplicationContext());
        TorchModeListener torchCallback = new TorchModeListener(torchController, null);
        // The callback is stored on the controller so onDestroy unregisters the same object; a
        // null handler delivers callbacks on the current thread's looper.
        torchController.torchCallback = torchCallback;
        torchController.cameraManager.registerTorchCallback(torchCallback, null);

        d_2 shakeManager = c.c.a.a.c_2.a;
        // onDestroy nulls this field again, and onStartCommand checks it before unregistering.
        shakeManager.c = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        shakeListener = new e.a_2() {
            @Override
            public void a()
            {
                // Each shake inverts the current torch state; vibrateOnShake holds the value read
                // at the last onStartCommand.
                torchController.setTorch(!torchController.torchOn, vibrateOnShake);
            }
        };

        torchShakeListener = new a_2.a_3() {
            @Override
            public void a()
            {
                torchController.setTorch(!torchController.torchOn, vibrateOnShake);
            }
        };
    }

    /**
     * Builds the ongoing notification by hand and promotes the service to the foreground. It runs
     * first in onCreate, and on Android O and later a channel must exist before the notification
     * can use it.
     */
    private void handleForegroundService()
    {

        // The same string serves as channel id and name, and the builder and the emptiness check
        // further down both use it.
        String channelID = "Flashlight (with Shake)";
        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "Flashlight (with Shake)";
            // Create the channel for the notification
            NotificationChannel chan = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_DEFAULT);

            // Set the Notification Channel for the Notification Manager.
            NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNM.createNotificationChannel(chan);

        }


        Intent stopIntent = new Intent("com.evteren.flashlight.STOP-SERVICE");
        stopIntent.putExtra("message", "com.evteren.flashlight.STOP-SERVICE");
        // FLAG_ONE_SHOT lets this pending broadcast fire once; its "message" extra is what
        // StopReceiver matches on.
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 1, stopIntent, PendingIntent.FLAG_ONE_SHOT);


        Intent appIntent = new Intent(this, com.evteren.flashlight.MainActivity.class);
        // Tapping the notification body opens MainActivity.
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(this, 0, appIntent, 0);

        // Builds the notification the same way the support library builder does
        ArrayList<NotificationCompat.Action> actionList = new ArrayList<>();
        ArrayList<Person> personList = new ArrayList<>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();
        // Only when, icon and the ongoing flag are set on the template; every other template field
        // copied below keeps its default.
        Notification template = new Notification();
        template.when = System.currentTimeMillis();
        template.audioStreamType = Notification.STREAM_DEFAULT;
        List<String> people = new ArrayList<>();
        CharSequence title = l.a("Flashlight ");
        CharSequence text = l.a("Shake Device to toggle flashlight");
        template.icon = R.drawable.notification_light;
        // The ongoing flag makes setOngoing below receive true.
        template.flags |= Notification.FLAG_ONGOING_EVENT;
        actionList.add(new NotificationCompat.Action(0, "Stop Flashlight Shake", stopPendingIntent));
        Bundle legacyExtras = new Bundle();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder = new Notification.Builder(this, channelID);
        else
            builder = new Notification.Builder(this);

        builder.setWhen(template.when)
                .setSmallIcon(template.icon, template.iconLevel)
                .setContent(template.contentView)
                .setTicker(template.tickerText, null)
                .setVibrate(template.vibrate)
                .setLights(template.ledARGB, template.ledOnMS, template.ledOffMS)
                .setOngoing((template.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((template.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((template.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(template.defaults)
                .setContentTitle(title)
                .setContentText(text)
                .setContentInfo(null)
                .setContentIntent(openAppPendingIntent)
                .setDeleteIntent(template.deleteIntent)
                .setFullScreenIntent(null, (template.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon((Bitmap) null)
                .setNumber(0)
                .setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_DEFAULT);
        // Runs once, for the stop action; when it has no IconCompat, a null icon is passed.
        for (NotificationCompat.Action action : actionList)
        {
            IconCompat iconCompat = action.getIconCompat();
            Notification.Action.Builder actionB = new Notification.Action.Builder(iconCompat != null ? iconCompat.toIcon() : null, action.title, action.actionIntent);

            Bundle actionExtras;
            if (action.getExtras() != null)
            {
                actionExtras = new Bundle(action.getExtras());
            }
            else
            {
                actionExtras = new Bundle();
            }
            // Each flag goes into the extras on every version and into the action builder only on
            // versions whose API has the setter.
            actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                actionB.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
            }
            actionExtras.putInt("android.support.action.semanticAction", NotificationCompat.Action.SEMANTIC_ACTION_NONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                actionB.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                actionB.setContextual(false);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
            actionB.addExtras(actionExtras);
            builder.addAction(actionB.build());
        }

        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(Notification.COLOR_DEFAULT).setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(null)
                .setSound(template.sound, template.audioAttributes);
        // Below P, persons are merged into the string list through m; from P on the Person loop
        // further down handles them instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            people = m.a(m.b(personList), people);
        }
        if (people != null && !people.isEmpty())
        {
            for (String person : people)
            {
                builder.addPerson(person);
            }
        }

        Bundle carExtras;
        // invisibleActions is empty here, so carExtras stays null and legacyExtras gets no car
        // bundle.
        if (invisibleActions.size() > 0)
        {
            carExtras = new Bundle();
            Bundle carExtender = carExtras.getBundle("android.car.EXTENSIONS");
            if (carExtender == null)
            {
                carExtender = new Bundle();
            }
            // Two copies are kept: carExtender for carExtras set on N and later, and the copy for
            // legacyExtras used before N.
            Bundle carExtenderCopy = new Bundle(carExtender);
            Bundle invisibleActionsBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++)
            {
                String key = Integer.toString(index);
                NotificationCompat.Action action = invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                IconCompat iconCompat = action.getIconCompat();
                int iconId;
                if (iconCompat != null)
                {
                    iconId = iconCompat.getResId();
                }
                else
                {
                    iconId = 0;
                }
                actionBundle.putInt("icon", iconId);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionExtras;
                if (action.getExtras() != null)
                {
                    actionExtras = new Bundle(action.getExtras());
                }
                else
                {
                    actionExtras = new Bundle();
                }
                actionExtras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
                actionBundle.putBundle("extras", actionExtras);
                actionBundle.putParcelableArray("remoteInputs", n.a(null));
                actionBundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
                actionBundle.putInt("semanticAction", NotificationCompat.Action.SEMANTIC_ACTION_NONE);
                invisibleActionsBundle.putBundle(key, actionBundle);
            }
            carExtender.putBundle("invisible_actions", invisibleActionsBundle);
            carExtenderCopy.putBundle("invisible_actions", invisibleActionsBundle);
            carExtras.putBundle("android.car.EXTENSIONS", carExtender);
            legacyExtras.putBundle("android.car.EXTENSIONS", carExtenderCopy);
        }
        else
        {
            carExtras = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            // From N on, extras are set here; below N they are set from legacyExtras just before
            // build.
            builder.setExtras(carExtras).setRemoteInputHistory((CharSequence[]) null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            builder.setBadgeIconType(Notification.BADGE_ICON_NONE).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0L)
                    .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
            // The channel id is not empty, so sound, defaults, lights and vibration are cleared on
            // the builder.
            if (!TextUtils.isEmpty(channelID))
            {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // personList is empty, so hasNext is false and the body is not entered.
            Iterator<Person> iterator = personList.iterator();
            if (iterator.hasNext())
            {
                iterator.next();
                throw null;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }
        i.z();

        Notification notification;
        // O and N build the same way; only versions before N attach legacyExtras first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notification = builder.build();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            notification = builder.build();
        }
        else
        {
            builder.setExtras(legacyExtras);
            notification = builder.build();
        }
        // Uses notification id 1 and makes the service foreground right away.
        startForeground(1, notification);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The detectors registered in onStartCommand go too, so a shake no longer reaches a stopped service.
        if (c.c.a.a.c_2.a.c != null)
        {
            // remove takes each detector out of the manager's map and passes it to
            // unregisterListener.
            c.c.a.a.c_2.a.c.unregisterListener(c.c.a.a.c_2.a.a.remove(torchShakeListener));
            c.c.a.a.c_2.a.c.unregisterListener(c.c.a.a.c_2.a.a.remove(shakeListener));
        }
        // Then cleared so shake registrations made after teardown cannot reach a dead sensor
        // manager.
        c.c.a.a.c_2.a.c = null;
        // The receiver was registered in onCreate and must be unregistered before the service goes
        // away.
        if (stopReceiver != null)
            this.unregisterReceiver(stopReceiver);

        if (torchController != null)
        {
            // Unregisters the same callback object that onCreate registered.
            torchController.cameraManager.unregisterTorchCallback(torchController.torchCallback);
        }
        // The isHeld check is needed because releasing an unheld reference-counted wake lock
        // throws.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // # Get Shake Prefs
        shakeMode = prefs.getInt(getString(R.string.shake_mode), 0);
        vibrateOnShake = prefs.getBoolean(getString(R.string.shake_vibrate), false);
        shakeActive = prefs.getBoolean(getString(R.string.shake_active), true);
        sensorSensitivity = prefs.getInt(getString(R.string.sensor_sensitivity), 35);
        timerDelay = prefs.getInt(getString(R.string.timer_delay), 700);
        // Every start rereads all preferences, so starting the service again applies changed
        // settings.
        wakeLockActive = prefs.getBoolean(getString(R.string.wakelock_active), true);

        // # Handle wakelock preference
        if (wakeLockActive && !wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
        else if (!wakeLockActive && wakeLock.isHeld())
        {
            wakeLock.release();
        }

        // # Init Shake Events
        d_2 manager = c.c.a.a.c_2.a;

        // Both old detectors are removed first so repeated starts do not stack sensor listeners;
        // each one is unregistered only when the sensor manager is still set.
        f torchSensorListener = manager.a.remove(torchShakeListener);
        if (torchSensorListener != null)
        {
            SensorManager sensorManager = manager.c;
            if (sensorManager != null)
            {
                sensorManager.unregisterListener(torchSensorListener);
            }
        }
        f shakeSensorListener = manager.a.remove(shakeListener);
        if (shakeSensorListener != null)
        {
            SensorManager sensorManager = manager.c;
            if (sensorManager != null)
            {
                sensorManager.unregisterListener(shakeSensorListener);
            }
        }
        // Mode 0 uses the a_2 detector and mode 1 the e detector; any other value registers none,
        // so shaking does nothing.
        switch (shakeMode)
        {
            case 0:
                // The listener is passed as the key, so the next onStartCommand or onDestroy can
                // find and remove this detector.
                manager.a(new a_2(sensorSensitivity, timerDelay, torchShakeListener), torchShakeListener);
                break;

            case 1:
                manager.a(new e(sensorSensitivity, timerDelay, shakeListener), shakeListener);
                break;
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        // The service is only started, never bound, so binding returns null.
        return null;
    }

    /**
     * Registered in onCreate and fired by the notification's stop action; it acts only when the
     * "message" extra equals the stop action string.
     */
    public class StopReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.d("TAG", "oK BRAD RECIECVED");
            if (intent.hasExtra("message"))
            {
                String message = intent.getStringExtra("message");
                switch (message)
                {
                    case "com.evteren.flashlight.STOP-SERVICE":
                        // stopForeground(true) removes the notification, and stopSelf leads to
                        // onDestroy, which does the cleanup.
                        stopForeground(true);
                        stopSelf();
                        break;
                }
            }
        }
    }
}
