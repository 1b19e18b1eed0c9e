/*
 * Holds one calendar day and renders it as one line of text. An entry comes either from a marked
 * string, whose first character sets the feast and layout flags, or from a date table read by
 * load. Markers stripped from names set caseIndex, which setCase may raise. format joins the
 * weekday or '{' text, the fast period, extraText and the food restriction chosen by caseIndex.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * One calendar day: its names, feast flags, rank, extra text and theme, and the case of its food
 * restriction.
 */
public final class CalendarEntry
{
    /**
     * Stays -1 until a marker or setCase sets it; format indexes foodRestrictions with it, so it
     * must be set first.
     */
    private int caseIndex;
    private boolean caseFixed;
    private String foodRestrictions[];
    private char separator;
    /**
     * Indexed by theme.fastPeriod, which runs 0 to 6 in the shown themes, so it needs seven slots;
     * a null slot leaves the fast period out.
     */
    private String fastPeriods[];
    /**
     * Indexed by DAY_OF_WEEK minus 1, so it needs seven names with Sunday first.
     */
    private String weekdayNames[];
    public boolean abbreviateDay;
    public boolean alternateLayout;
    public String name;
    public String secondaryName;
    public boolean hasName;
    public boolean isFeast;
    public int rank;
    String extraText;
    public Theme theme;

    /**
     * The first character picks the kind: '(' or '{' give feast extra text with no name, '.' a
     * feast name minus the dot, '^' a feast with case 0 fixed, '/' a feast in the alternate
     * layout, and anything else a plain name with its '&' or '%' marker stripped.
     */
    CalendarEntry(String text, int rank, String foodRestrictions[], String weekdayNames[], String fastPeriods[], 
            char separator, boolean abbreviateDay)
    {
        caseIndex = -1;
        theme = Theme.NAVY_THEME;
        alternateLayout = false;
        hasName = false;
        isFeast = false;
        caseFixed = false;
        this.rank = rank;
        this.foodRestrictions = foodRestrictions;
        this.weekdayNames = weekdayNames;
        this.fastPeriods = fastPeriods;
        this.separator = separator;
        this.abbreviateDay = abbreviateDay;
        if(!text.startsWith("(") && !text.startsWith("{"))
        {
            if(text.startsWith("."))
            {
                name = text.substring(1);
                isFeast = true;
                hasName = true;
                return;
            }
            if(text.startsWith("^"))
            {
                name = text;
                stripPrefixes();
                isFeast = true;
                hasName = true;
                return;
            }
            name = text;
            stripPrefixes();
            hasName = true;
            if(text.startsWith("/"))
            {
                name = text.substring(1);
                alternateLayout = true;
                isFeast = true;
            }
        } else
        {
            extraText = text;
            isFeast = true;
        }
    }

    CalendarEntry(Calendar calendar, DateTableSource datetablesource, String foodRestrictions[], String weekdayNames[], String fastPeriods[], 
            char separator, boolean abbreviateDay)
    {
        caseIndex = -1;
        theme = Theme.NAVY_THEME;
        rank = 0;
        alternateLayout = false;
        hasName = false;
        isFeast = false;
        caseFixed = false;
        this.foodRestrictions = foodRestrictions;
        this.weekdayNames = weekdayNames;
        this.fastPeriods = fastPeriods;
        this.separator = separator;
        this.abbreviateDay = abbreviateDay;
        load(calendar, datetablesource);
    }

    // A leading marker character sets the case index and is removed.
    private String stripPrefix(String s)
    {
        // Only one marker is removed; '&' and '%' set caseIndex only while it is unset, but '^'
        // always sets 0 and fixes it.
        if(!TextUtils.isEmpty(s))
            if(s.startsWith("&"))
            {
                s = s.substring(1);
                if(caseIndex < 0)
                    caseIndex = 2;
            } else
            if(s.startsWith("%"))
            {
                s = s.substring(1);
                if(caseIndex < 0)
                    caseIndex = 1;
            } else
            if(s.startsWith("^"))
            {
                s = s.substring(1);
                caseIndex = 0;
                caseFixed = true;
            }
        return s;
    }

    private void stripPrefixes()
    {
        name = stripPrefix(name);
        secondaryName = stripPrefix(secondaryName);
    }

    /**
     * Example with abbreviateDay on, weekday 'Monday', fast period 'X', extraText 'Y' and
     * caseIndex 1: 'Mon.', then 'Mon., X', then 'Mon., X. Y', returned as 'Mon., X. Y. ' plus
     * foodRestrictions[1] plus '.'.
     */
    public final String format(Calendar calendar)
    {
        boolean notAbbreviated = false;
        boolean needsSeparator = true;
        String s;
        if(extraText != null && extraText.startsWith("{"))
        {
            s = extraText.substring(1);
            // The theme's fastPeriod indexes fastPeriods, so it must stay within that array's bounds.
            if(fastPeriods[theme.fastPeriod] != null)
                s = s + ", " + fastPeriods[theme.fastPeriod];
        } else
        {
            s = weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            if(abbreviateDay && fastPeriods[theme.fastPeriod] != null && extraText != null && s.length() > 3)
                s = s.substring(0, 3) + ".";
            else
                notAbbreviated = true;
            if(fastPeriods[theme.fastPeriod] != null)
                s = s + ", " + fastPeriods[theme.fastPeriod];
            else
                needsSeparator = notAbbreviated;
            if(extraText != null)
            {
                if(needsSeparator)
                    s = s + ". ";
                s = s + extraText;
            }
        }
        return s + ". " + foodRestrictions[caseIndex] + ".";
    }

    /**
     * Only acts with abbreviateDay on. It cuts secondaryName at the first separator unless the
     * separator leads, then drops hyphens between non-digits; matches do not overlap, so 'a-b-c'
     * becomes 'ab-c' while '12-3' stays. Four fixed words then get shorter forms.
     */
    final void normalizeName()
    {
        if(abbreviateDay && secondaryName != null)
        {
            if(secondaryName.indexOf(separator) > 0)
                secondaryName = secondaryName.substring(0, secondaryName.indexOf(separator));
            secondaryName = secondaryName.replaceAll("(\\D)-(\\D)", "$1$2");
            secondaryName = secondaryName.replaceAll("\u0430\u0440\u0445\u0438\u0435\u043F\u0438\u0441\u043A\u043E\u043F\u0430", "\u0430\u0440\u0445\u0438\u0435\u043F.");
            secondaryName = secondaryName.replaceAll("\u0430\u0440\u0445\u0438\u0435\u043F\u0438\u0441\u043A\u043E\u043F\u043E\u0432", "\u0430\u0440\u0445\u0438\u0435\u043F.");
            secondaryName = secondaryName.replaceAll("\u043F\u0440\u0435\u0441\u0432\u0438\u0442\u0435\u0440\u0430", "\u043F\u0440\u0435\u0441\u0432.");
            secondaryName = secondaryName.replaceAll("\u0434\u0438\u0430\u043A\u043E\u043D\u0430", "\u0434\u0438\u0430\u043A.");
        }
    }

    /**
     * Only raises the index, and never after '^' fixed it at 0. With caseIndex 1, setCase(2) gives
     * 2 and setCase(0) keeps 1; an unset index takes any i.
     */
    final void setCase(int i)
    {
        if(caseIndex < 0 || caseIndex < i && !caseFixed)
            caseIndex = i;
    }

    /**
     * Month is zero-based as in Calendar and the day is made zero-based too, so 1 January asks for
     * (0, 0); a one-slot array gives only secondaryName.
     */
    final void load(Calendar calendar, DateTableSource datetablesource)
    {
        Object entries[] = datetablesource.getDayEntries(calendar.get(Calendar.MONTH), -1 + calendar.get(Calendar.DAY_OF_MONTH));
        if(entries.length > 1)
        {
            if(isFeast)
            {
                // An '&' name from the table takes over and any existing name moves into
                // secondaryName: name 'A', slot 1 'B' and separator ';' give 'A;B'.
                if(entries[0] != null && ((String)entries[0]).startsWith("&"))
                {
                    if(name == null)
                        secondaryName = (String)entries[1];
                    else
                        secondaryName = name + separator + entries[1];
                    name = (String)entries[0];
                    hasName = true;
                } else
                if(!abbreviateDay)
                {
                    if((name == null || !hasName) && entries[0] != null)
                        name = (String)entries[0];
                    secondaryName = (String)entries[1];
                }
            } else
            if(alternateLayout)
            {
                if(entries[0] == null)
                    secondaryName = (String)entries[1];
                else
                    secondaryName = (String)entries[0];
            } else
            {
                if(entries[0] != null)
                    name = (String)entries[0];
                secondaryName = (String)entries[1];
            }
        } else
        {
            secondaryName = (String)entries[0];
        }
        stripPrefixes();
        if(alternateLayout)
            normalizeName();
        // A feast always takes the table rank, any other entry only while its rank is 0; slot 2
        // must be a non-null Integer or unboxing throws.
        if(entries.length >= 3 && (rank == 0 || isFeast))
            rank = (Integer)entries[2];
        // Only four-slot arrays add extra text; an existing extraText gets it after '. ', except
        // with abbreviateDay on, when the table text is dropped.
        if(entries.length == 4 && entries[3] != null)
            if(extraText == null)
                extraText = (String)entries[3];
            else
            if(!abbreviateDay)
                extraText = extraText + ". " + entries[3];
    }
}
