/*
 * Moves the activity to a date chosen in a dialog: the spinner row picks a row of feastTable,
 * whose second column is a day offset added to the Easter date computed for the picker's year.
 */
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
    private final Object feastTable[][];
    private final YearPicker picker;
    private final Spinner spinner;

    public DateChoiceListener(AbstractKalActivity activity, Spinner spinner, YearPicker picker, Object feastTable[][])
    {
        this.activity = activity;
        this.spinner = spinner;
        this.picker = picker;
        this.feastTable = feastTable;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        int j = spinner.getSelectedItemPosition();
        Calendar calendar = SynaxarionCalendar.computeEaster(picker.getValue(), activity.oldStyle);
        // Calendar.add rolls months over: if computeEaster returns 10 April and the offset is 7,
        // this gives 17 April, or 30 April in old style; setDate receives the zero-based month.
        calendar.add(Calendar.DAY_OF_MONTH, ((Integer)feastTable[j][1]).intValue());
        // Old-style dates are shifted by 13 days.
        if(activity.oldStyle)
            calendar.add(Calendar.DAY_OF_MONTH, 13);
        activity.setDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.YEAR));
        dialoginterface.dismiss();
    }
}
