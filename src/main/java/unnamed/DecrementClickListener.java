/*
 * Calls shiftDays(-1) on the activity for every click, moving one day back.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class DecrementClickListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;

    public DecrementClickListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.shiftDays(-1);
    }
}
