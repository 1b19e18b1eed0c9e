/*
 * Applies the calendar style picked in a dialog: item 0 means old style, any other item new style.
 * The choice is written synchronously under old_style, the model is cleared before today is
 * refreshed, and a broadcast then announces the change to registered receivers.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import eir.synaxarion.AbstractKalActivity;

public final class StyleChoiceListener
    implements android.content.DialogInterface.OnClickListener
{
    final AbstractKalActivity activity;

    public StyleChoiceListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.oldStyle = i == 0;
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("old_style", activity.oldStyle).commit();
        AbstractKalActivity.clearModel();
        activity.refreshToday();
        dialoginterface.dismiss();
        Intent intent = new Intent("eir.synaxarion.STYLE_CHANGED");
        activity.sendBroadcast(intent);
    }
}
