package unnamed;

import android.content.DialogInterface;
import android.widget.Spinner;

import eir.synaxarion.AbstractKalActivity;
import eir.synaxarion.YearPicker;

import java.util.Calendar;

public final class DateChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final AbstractKalActivity activity;
    private final Object dateTable[][];
    private final YearPicker picker;
    private final Spinner spinner;

    public DateChoiceListener(AbstractKalActivity activity2, Spinner spinner1, YearPicker yearpicker, Object table[][])
    {
        activity = activity2;
        spinner = spinner1;
        picker = yearpicker;
        dateTable = table;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The spinner position indexes a row of the table; column 1 holds an Integer day offset
        // from Easter.
        int j = spinner.getSelectedItemPosition();
        // The offset from Easter is counted in the year chosen in the picker.
        Calendar calendar = SynaxarionCalendar.computeEaster(picker.getValue(), activity.oldStyle);
        calendar.add(5, ((Integer)dateTable[j][1]).intValue());
        // Old-style dates are shifted by 13 days.
        if(activity.oldStyle)
            calendar.add(5, 13);
        // Calendar fields 2, 5 and 1 are month (0-based), day of month and year.
        activity.setDate(calendar.get(2), calendar.get(5), calendar.get(1));
        dialoginterface.dismiss();
    }
}
