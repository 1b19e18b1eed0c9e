/*
 * Defines a fixed set of colour schemes, each bundling text, accent, event, feast and year colours
 * with a gradient background, a widget background id, an icon id and a fast-period index. The
 * private constructor means only the constants here exist. Themes on the light and gold gradients
 * pair dark text with SHADOW, while the darker gradients pair WHITE text with HIGHLIGHT.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class Theme
{
    /**
     * Parsed once when the class loads; six-digit strings give fully opaque colours.
     */
    private static final int WHITE = Color.parseColor("#ffffff");
    private static final int GOLD = Color.parseColor("#f1e348");
    private static final int SILVER = Color.parseColor("#afafaf");
    private static final int LIGHT_GREY = Color.parseColor("#bfbfbf");
    private static final int GREY = Color.parseColor("#8a8a8a");
    private static final int DARK_GREY = Color.parseColor("#666666");
    private static final int RED = Color.parseColor("#a40211");
    private static final int NAVY = Color.parseColor("#122a60");
    /**
     * Eight-digit strings are AARRGGBB, so the leading 33 gives these two about 20% opacity.
     */
    private static final int SHADOW = Color.parseColor("#338a8a8a");
    private static final int HIGHLIGHT = Color.parseColor("#33ffffff");
    /**
     * Each gradient is a single shared instance, so a change to one, such as new bounds or
     * colours, shows in every theme that holds it.
     */
    private static final GradientDrawable PURPLE_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#7815ca"), Color.parseColor("#340949")
            }));
    private static final GradientDrawable LIGHT_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#eeeeee"), Color.parseColor("#c4c2b7")
            }));
    private static final GradientDrawable MAROON_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#991f42"), Color.parseColor("#560520")
            }));
    private static final GradientDrawable BLUE_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#486394"), Color.parseColor("#29375d")
            }));
    private static final GradientDrawable GREEN_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#8ba97c"), Color.parseColor("#305d2a")
            }));
    private static final GradientDrawable GOLD_GRADIENT = new GradientDrawable(
            GradientDrawable.Orientation.TL_BR, (new int[] {
                Color.parseColor("#e2d798"), Color.parseColor("#b5a248")
            }));
    /**
     * Arguments in order are text, accent, event, feast, widget background (a drawable id),
     * background, fastPeriod, iconId and year.
     */
    static final Theme PURPLE_THEME = new Theme(WHITE, GOLD, SILVER, GOLD, Drawables.icon_plain, PURPLE_GRADIENT, 1, Drawables.icon_purple_alt, HIGHLIGHT);
    /**
     * The PLAIN variants use a white feast colour instead of gold and have no theme icon.
     */
    static final Theme PURPLE_PLAIN_THEME = new Theme(WHITE, GOLD, SILVER, WHITE, Drawables.icon_plain, PURPLE_GRADIENT, 2, 0, HIGHLIGHT);
    /**
     * RED_THEME and RED_SPECIAL_THEME differ only in fastPeriod, 0 against 3, and in the icon id.
     */
    static final Theme RED_THEME = new Theme(RED, DARK_GREY, GREY, RED, Drawables.icon_red, LIGHT_GRADIENT, 0, 0, SHADOW);
    static final Theme RED_SPECIAL_THEME = new Theme(RED, DARK_GREY, GREY, RED, Drawables.icon_red, LIGHT_GRADIENT, 3, Drawables.icon_red_alt, SHADOW);
    static final Theme MAROON_THEME = new Theme(WHITE, GOLD, SILVER, GOLD, Drawables.icon_maroon, MAROON_GRADIENT, 4, Drawables.icon_maroon_alt, HIGHLIGHT);
    static final Theme MAROON_PLAIN_THEME = new Theme(WHITE, GOLD, SILVER, WHITE, Drawables.icon_maroon, MAROON_GRADIENT, 0, 0, HIGHLIGHT);
    static final Theme BLUE_THEME = new Theme(WHITE, GOLD, SILVER, GOLD, Drawables.icon_blue, BLUE_GRADIENT, 5, Drawables.icon_blue_alt, HIGHLIGHT);
    /**
     * Matches BLUE_THEME except for fastPeriod, 6 instead of 5.
     */
    static final Theme BLUE_SPECIAL_THEME = new Theme(WHITE, GOLD, SILVER, GOLD, Drawables.icon_blue, BLUE_GRADIENT, 6, Drawables.icon_blue_alt, HIGHLIGHT);
    static final Theme BLUE_PLAIN_THEME = new Theme(WHITE, GOLD, SILVER, WHITE, Drawables.icon_blue, BLUE_GRADIENT, 0, 0, HIGHLIGHT);
    /**
     * The green theme uses silver and light grey for accent and event text instead of gold and
     * silver.
     */
    static final Theme GREEN_THEME = new Theme(WHITE, SILVER, LIGHT_GREY, GOLD, Drawables.icon_green, GREEN_GRADIENT, 0, Drawables.icon_green_alt, HIGHLIGHT);
    /**
     * Matches NAVY_THEME except that its text is RED and its icon id is 0.
     */
    static final Theme GOLD_THEME = new Theme(RED, DARK_GREY, GREY, RED, Drawables.icon_gold, GOLD_GRADIENT, 0, 0, SHADOW);
    /**
     * Default theme for new entries. Its fastPeriod of 0 selects the first slot of fastPeriods in
     * format.
     */
    static final Theme NAVY_THEME = new Theme(NAVY, DARK_GREY, GREY, RED, Drawables.icon_gold, GOLD_GRADIENT, 0, Drawables.icon_navy_alt, SHADOW);
    /**
     * All fields are public and mutable while the themes are shared constants, so writing a field
     * changes it for every entry that uses that theme.
     */
    public int accentColor;
    public GradientDrawable background;
    public int feastColor;
    /**
     * Set from the ninth argument, which is SHADOW or HIGHLIGHT in every constant here.
     */
    public int yearColor;
    /**
     * 0 in the PURPLE_PLAIN, RED, MAROON_PLAIN, BLUE_PLAIN and GOLD themes.
     */
    public int iconId;
    /**
     * Index into CalendarEntry's fastPeriods, read by format; the constants use values 0 to 6.
     */
    public int fastPeriod;
    public int widgetBackground;
    public int eventColor;
    public int textColor;

    /**
     * The fifth parameter is the drawable id of the widget's background.
     */
    private Theme(int textColor, int accentColor, int eventColor, int feastColor, int widgetBackground, GradientDrawable background, int fastPeriod, int iconId, int yearColor)
    {
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.eventColor = eventColor;
        this.feastColor = feastColor;
        this.widgetBackground = widgetBackground;
        this.background = background;
        this.fastPeriod = fastPeriod;
        this.iconId = iconId;
        this.yearColor = yearColor;
    }
}
