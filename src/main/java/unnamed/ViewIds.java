/*
 * Maps each view in the app's layouts to its resource id as a static constant, so code outside the
 * generated resource class can pass it to findViewById. Fields are sorted by name, not by value.
 */
package unnamed;

public final class ViewIds
{

    /**
     * Android view ids; the value must match the generated resources.
     */
    public static final int aboutCloseButton = 0x7f070001;
    /**
     * Each value should be unique among view ids. If two names shared one value, both would look
     * up the same view.
     */
    public static final int aboutText = 0x7f070000;
    public static final int dayContent = 0x7f070002;
    public static final int dayList = 0x7f07000f;
    public static final int dayNumberText = 0x7f070003;
    public static final int eventText = 0x7f07000a;
    public static final int monthSpinner = 0x7f070022;
    public static final int monthText = 0x7f070006;
    public static final int nextButton = 0x7f070012;
    public static final int noteText = 0x7f07000d;
    public static final int pickerIcon = 0x7f070009;
    public static final int previousButton = 0x7f070010;
    public static final int rankIcon = 0x7f07000b;
    public static final int scrollView = 0x7f07000e;
    public static final int subMonthText = 0x7f070004;
    public static final int themeIcon = 0x7f07000c;
    public static final int todayButton = 0x7f070011;
    public static final int weekdayText = 0x7f070005;
    /**
     * The widget* ids belong to the home-screen widget's layout, which KalWidgetTest reads through
     * the widget host. The other ids serve the activity and its dialogs.
     */
    public static final int widgetBackground = 0x7f070017;
    public static final int widgetDayNumber = 0x7f070018;
    public static final int widgetEventText = 0x7f07001f;
    public static final int widgetIcon = 0x7f07001e;
    public static final int widgetMonth = 0x7f07001c;
    public static final int widgetNames = 0x7f070021;
    public static final int widgetNote = 0x7f070020;
    public static final int widgetPickerIcon = 0x7f07001b;
    public static final int widgetRoot = 0x7f070016;
    public static final int widgetSubMonth = 0x7f070019;
    public static final int widgetWeekday = 0x7f07001a;
    public static final int widgetYearLabel = 0x7f07001d;
    /**
     * yearDecrementButton, yearIncrementButton and yearValueText are looked up inside the layout
     * that YearPicker inflates into itself, not in the activity's view tree.
     */
    public static final int yearDecrementButton = 0x7f070013;
    public static final int yearIncrementButton = 0x7f070015;
    public static final int yearLabelText = 0x7f070007;
    public static final int yearPicker = 0x7f070023;
    public static final int yearText = 0x7f070008;
    public static final int yearValueText = 0x7f070014;

    public ViewIds()
    {
    }
}
