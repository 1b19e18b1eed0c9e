/*
 * Click handler that calls the activity's refreshToday, the same call StyleChoiceListener makes
 * after a style change.
 */
package unnamed;

import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class RefreshClickListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;

    public RefreshClickListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.refreshToday();
    }
}
