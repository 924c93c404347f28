/*
 * Holds five static arrays of integer constants, several of which repeat across arrays. Nothing in
 * this class reads them, so their meaning depends on the code that indexes into them.
 */
package app.flashlight.core;

public abstract class ResourceIds
{
    public static final int[] adViewAttrs = new int[]{
            2130968614, 2130969069
    };

    public static final int[] toggleAttrs = new int[]{
            2130968749, 2130968835, 2130968837, 2130969106
    };

    public static final int[] colorAttrs = new int[]{
            2130969056, 2130969106
    };

    public static final int[] dialogAttrs = new int[]{
            2130968632,
            2130968835, 2130968928, 2130969019, 2130969051, 2130969056,
            2130969106
    };

    public static final int[] sliderAttrs = new int[]{
            2130968835, 2130969056, 2130969106
    };
}
