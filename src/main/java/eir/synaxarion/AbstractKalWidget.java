/*
 * The home-screen widget's provider. It draws nothing itself: an update, or the style change that
 * StyleChoiceListener broadcasts, starts the service that fills every widget of this provider.
 */
package eir.synaxarion;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public abstract class AbstractKalWidget extends AppWidgetProvider {
	private Class serviceClass;

	public AbstractKalWidget(Class serviceClass) {
		this.serviceClass = serviceClass;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("eir.synaxarion.STYLE_CHANGED".equals(intent.getAction())) {
			context.startService(new Intent(context, serviceClass));
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		context.startService(new Intent(context, serviceClass));
	}
}
