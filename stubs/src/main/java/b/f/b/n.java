/*
 * Stand-in for the shrunk notification-compat extras helper: remote inputs as bundles.
 */
package b.f.b;

import android.app.RemoteInput;
import android.os.Bundle;

public class n
{
    public static Bundle[] a(RemoteInput[] inputs)
    {
        if (inputs == null)
            return null;
        Bundle[] bundles = new Bundle[inputs.length];
        for (int index = 0; index < inputs.length; index++)
        {
            bundles[index] = new Bundle();
            // Copies only key and label; the library's helper also stores choices.
            bundles[index].putString("resultKey", inputs[index].getResultKey());
            bundles[index].putCharSequence("label", inputs[index].getLabel());
        }
        return bundles;
    }
}
