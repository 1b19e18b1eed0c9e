/*
 * Holds two constant int ids for the in and out animations.
 */
package unnamed;

public final class StyleIds
{

    public static final int animOutId = 0x7f040001;
    public static final int animInId = 0x7f040000;

    public StyleIds()
    {
    }
}
