/*
 * Drives the camera flash as a torch. The constructor fetches the camera and vibrator services and
 * stores the id of a back-facing camera with a flash. setTorch switches that camera's torch,
 * records the state in torchOn and can vibrate. TorchModeListener also writes torchOn, so the
 * field tracks changes made outside setTorch.
 */
package app.flashlight.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TorchController implements Serializable
{

    public String cameraId;
    public Context context;
    public CameraManager cameraManager;
    public Vibrator vibrator;

    public CameraManager.TorchCallback torchCallback;
    /**
     * After construction this holds the characteristics of the matched camera, or of the last
     * camera inspected if none matched.
     */
    public CameraCharacteristics cameraCharacteristics;
    public boolean torchOn = false;


    public TorchController(Context ctx)
    {
        cameraManager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);

        if(cameraId == null)
        {
            try
            {
                String[] cameraIds = cameraManager.getCameraIdList();

                // Pick the first back-facing camera that has a flash
                for (String id : cameraIds)
                {
                    // With ids ["0", "1"], where "0" faces back and has a flash, the loop stops at
                    // "0" and never queries "1". If no camera qualifies, cameraId stays null.
                    cameraCharacteristics = cameraManager.getCameraCharacteristics(id);

                    if(cameraCharacteristics != null && cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                    {
                        if(cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))
                        {
                            cameraId = id;
                            break;
                        }
                    }
                }

            }
            catch (CameraAccessException e)
            {
                e.printStackTrace();
            }
        }

        // The vibrator and context are set even after a failed scan, since these lines sit outside
        // the try.
        vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        context = ctx;
    }

    public void setTorch(boolean enabled, boolean vibrate)
    {
        // No back-facing camera with a flash was found (or listing was refused): there is no torch to set.
        if (cameraId == null)
        {
            Toast.makeText(context, "Camera Access error !!", Toast.LENGTH_SHORT).show();
            return;
        }
        try
        {
            cameraManager.setTorchMode(cameraId, enabled);
            // torchOn changes only after setTorchMode returns, so a CameraAccessException leaves
            // it at its previous value.
            torchOn = enabled;

            if(vibrate)
            {
                // Android O and later vibrate for 400 ms at default amplitude through
                // VibrationEffect; older versions use the plain 500 ms call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    vibrator.vibrate(500);
            }
        }
        catch (CameraAccessException e)
        {
            Toast.makeText(context, "Camera Access error !!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Empty interface; TorchModeListener only checks a reference of this type for null before
     * updating the main screen.
     */
    public interface TorchListener {}
}
