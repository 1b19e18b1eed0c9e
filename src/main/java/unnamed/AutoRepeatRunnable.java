/*
 * Drives press-and-hold stepping of the year picker: each run steps once and posts a fresh
 * instance on the picker's handler, so the chain ends at the first tick with both flags off.
 */
package unnamed;

import eir.synaxarion.YearPicker;

public final class AutoRepeatRunnable
    implements Runnable
{
    final YearPicker picker;

    AutoRepeatRunnable(YearPicker picker)
    {
        this.picker = picker;
    }

    // Repeats the step every 50 ms while auto-increment or auto-decrement is on.
    public final void run()
    {
        // Increment is checked first, so it wins if both flags are set.
        if(picker.autoIncrement)
        {
            picker.increment();
            picker.repeatUpdateHandler.postDelayed(new AutoRepeatRunnable(picker), 50L);
        } else
        if(picker.autoDecrement)
        {
            picker.decrement();
            picker.repeatUpdateHandler.postDelayed(new AutoRepeatRunnable(picker), 50L);
        }
    }
}
