/*
 * Calls shiftDays(1) on the activity for every click, moving one day forward.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class IncrementClickListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;

    public IncrementClickListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.shiftDays(1);
    }
}
