/*
 * View click handler that hides the given dialog; hide, unlike dismiss, keeps the dialog so the
 * same instance can be shown again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class DismissDialogListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;
    private final Dialog dialog;

    public DismissDialogListener(AbstractKalActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        dialog.hide();
    }
}
