/*
 * Holds the theme icons' drawable resource ids as static int constants, so any class can name an
 * icon without the generated resource class. Several colours have both a base id and an _alt id.
 */
package unnamed;

public final class Drawables
{

    /**
     * Android drawable resource ids of the theme icons; the value must match the generated resources.
     */
    public static final int icon_blue = 0x7f020003;
    /**
     * Being static final ints, these values are inlined into each class that reads them at compile
     * time, so changing one means recompiling every reader.
     */
    public static final int icon_blue_alt = 0x7f020004;
    public static final int icon_gold = 0x7f020005;
    public static final int icon_green = 0x7f020006;
    public static final int icon_green_alt = 0x7f020007;
    public static final int icon_maroon = 0x7f020008;
    public static final int icon_maroon_alt = 0x7f020009;
    public static final int icon_navy_alt = 0x7f02000a;
    public static final int icon_plain = 0x7f02000b;
    public static final int icon_purple_alt = 0x7f02000c;
    public static final int icon_red = 0x7f02000d;
    public static final int icon_red_alt = 0x7f02000e;

    /**
     * Every member is static, so an instance carries no state.
     */
    public Drawables()
    {
    }
}
