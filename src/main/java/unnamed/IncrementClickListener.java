package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

/**
 * Button handler that moves the shown date forward one day.
 */
public final class IncrementClickListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;

    public IncrementClickListener(AbstractKalActivity activity2)
    {
        activity = activity2;
    }

    public final void onClick(View view)
    {
        activity.shiftDays(1);
    }
}
