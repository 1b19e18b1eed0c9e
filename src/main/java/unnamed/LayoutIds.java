package unnamed;

public final class LayoutIds
{

    /**
     * Android layout resource ids; the value must match the generated resources.
     */
    public static final int footerLayoutId = 0x7f030001;
    public static final int headerLayoutId = 0x7f030004;
    public static final int itemLayoutId = 0x7f030000;
    public static final int listLayoutId = 0x7f030003;
    public static final int pickerLayoutId = 0x7f030002;

    public LayoutIds()
    {
    }
}
