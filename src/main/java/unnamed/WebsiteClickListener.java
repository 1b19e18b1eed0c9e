/*
 * Opens a fixed web address with an ACTION_VIEW intent on each click, letting the system pick the
 * app that shows it; the activity only supplies the context that starts it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eir.synaxarion.AbstractKalActivity;

public final class WebsiteClickListener
    implements android.view.View.OnClickListener
{
    final AbstractKalActivity activity;

    public WebsiteClickListener(AbstractKalActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Uri uri = Uri.parse("http://website.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The browser opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
