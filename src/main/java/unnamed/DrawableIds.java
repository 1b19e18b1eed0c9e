package unnamed;

public final class DrawableIds
{

    /**
     * Android drawable resource ids of the menu icons; the value must match the generated resources.
     */
    public static final int menuCalendar = 0x7f020010;
    public static final int menuMoreApps = 0x7f020011;
    public static final int menuPrimary = 0x7f020012;
    public static final int menuSecondary = 0x7f020013;
    public static final int menuSelectDate = 0x7f020014;
    public static final int menuShare = 0x7f020015;
    public static final int menuStyle = 0x7f020016;

    public DrawableIds()
    {
    }
}
