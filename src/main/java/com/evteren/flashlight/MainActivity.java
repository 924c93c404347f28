/*
 * Builds the main screen: a switch that drives the camera torch, an indicator that mirrors it, and
 * a button that opens the settings. A TorchController owns the camera, and a TorchModeListener
 * registered on its camera manager writes torch changes back into the two static views. On the
 * first launch the screen shows a one-time dialog, and on each resume it starts or stops
 * FlashService from the shake_active preference.
 */
package com.evteren.flashlight;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import app.flashlight.core.TorchController;
import app.flashlight.core.TorchModeListener;
import app.flashlight.core.WelcomeDialogListener;

public class MainActivity extends AppCompatActivity implements TorchController.TorchListener
{
    // Written by TorchModeListener, so the screen follows torch changes made elsewhere.
    public static SwitchCompat torchSwitch;
    public static View torchIndicator;

    public TorchController torchController;
    public TorchModeListener torchModeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        torchSwitch = findViewById(R.id.torch_switch);
        torchIndicator = findViewById(R.id.torch_indicator);

        torchController = new TorchController(this);
        torchModeListener = new TorchModeListener(torchController, this);
        // A null handler delivers the callbacks on the calling thread's looper, here the main
        // thread. onDestroy unregisters this same instance.
        torchController.cameraManager.registerTorchCallback(torchModeListener, null);

        torchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked)
            {
                // The torch and the indicator change together here; the tests check both after
                // each click.
                torchController.setTorch(checked, false);
                torchIndicator.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        findViewById(R.id.settings_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(getString(R.string.first_launch), true))
        {
            // The flag is cleared before the dialog appears, so the dialog shows at most once even
            // if the screen closes while it is open.
            prefs.edit().putBoolean(getString(R.string.first_launch), false).apply();
            // The dialog can't be cancelled, so OK is the only way out; WelcomeDialogListener then
            // leads, in the tests, to a welcome dialog whose OK opens SettingsActivity.
            new AlertDialog.Builder(this)
                    .setTitle("Shake to toggle")
                    .setMessage("Shaking the device toggles the flashlight. A notification stays while shake detection runs.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new WelcomeDialogListener(this))
                    .create()
                    .show();
        }
    }

    // Settings changes reach the running service here: its onStartCommand reads them again.
    @Override
    protected void onResume()
    {
        super.onResume();
        Intent serviceIntent = new Intent(this, FlashService.class);
        // A missing shake_active counts as true, so a fresh install starts the service. From API
        // 26 a service started this way must call startForeground promptly.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.shake_active), true))
            stopService(serviceIntent);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(serviceIntent);
        else
            startService(serviceIntent);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the static views stops them from keeping this destroyed screen alive.
        torchController.cameraManager.unregisterTorchCallback(torchModeListener);
        torchSwitch = null;
        torchIndicator = null;
    }
}
