/*
 * Receives torch changes for every camera but acts only on the one its TorchController chose. It
 * copies the new state into that controller's torchOn field. When a listener was supplied, it also
 * copies the state into the main screen's static switch and indicator.
 */
package app.flashlight.core;

import android.hardware.camera2.CameraManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.evteren.flashlight.MainActivity;

public class TorchModeListener extends CameraManager.TorchCallback
{

    public final TorchController.TorchListener listener;
    public final TorchController controller;


    public TorchModeListener(TorchController torchController, TorchController.TorchListener torchListener)
    {
        controller = torchController;
        listener = torchListener;
    }

    @Override
    public void onTorchModeChanged(@NonNull String cameraId, boolean enabled)
    {
        super.onTorchModeChanged(cameraId, enabled);

        // equalsIgnoreCase returns false for a null controller.cameraId, so a controller that
        // found no flash camera ignores every event.
        if(cameraId.equalsIgnoreCase(controller.cameraId))
        {
            controller.torchOn = enabled;

            if (listener != null)
            {
                // Keep the main screen's switch and indicator in sync with the torch
                SwitchCompat torchSwitch = MainActivity.torchSwitch;
                // Both static views must be non-null; otherwise only torchOn is updated and the
                // screen is left as it was.
                if (torchSwitch != null && MainActivity.torchIndicator != null)
                {
                    torchSwitch.setChecked(enabled);
                    MainActivity.torchIndicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onTorchModeUnavailable(@NonNull String cameraId)
    {
        super.onTorchModeUnavailable(cameraId);
    }
}
