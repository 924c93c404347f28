/*
 * Stand-in for the GIF drawable (its native decoder cannot load here): shows the GIF asset's first frame.
 */
package d.a.a;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class d_2 extends BitmapDrawable
{
    public d_2(AssetManager assets, String name) throws IOException
    {
        super(null, firstFrame(assets, name));
    }

    private static Bitmap firstFrame(AssetManager assets, String name) throws IOException
    {
        try (InputStream in = assets.open(name))
        {
            // Unreadable data gives an empty drawable in this stub, where GifDrawable throws.
            return BitmapFactory.decodeStream(in);
        }
    }
}
