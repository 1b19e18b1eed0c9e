/*
 * Dialog button handler that dismisses the dialog whatever button index it receives, unlike
 * DismissDialogListener, which hides a dialog on a view click.
 */
package unnamed;

import android.content.DialogInterface;

import eir.synaxarion.AbstractKalActivity;

public final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final AbstractKalActivity activity;

    public DialogDismissListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
