/*
 * Supplies one day's raw entries; CalendarEntry.load passes zero-based month and day.
 */
package unnamed;

public abstract class DateTableSource
{
    public abstract Object[] getDayEntries(int month, int day);
}
