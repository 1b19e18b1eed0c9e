/*
 * Holds five layout ids as compile-time int constants, so code using them gets the values inlined.
 */
package unnamed;

public final class LayoutIds
{

    public static final int mainLayoutId = 0x7f030001;
    public static final int selectDateLayoutId = 0x7f030004;
    public static final int aboutLayoutId = 0x7f030000;
    public static final int widgetLayoutId = 0x7f030003;
    public static final int pickerLayoutId = 0x7f030002;

    public LayoutIds()
    {
    }
}
