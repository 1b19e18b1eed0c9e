/*
 * Renders the selected date into a home screen widget from a background thread. Under a static
 * lock, onStart reads the style preference, rebuilds the shared SynaxarionCalendar model, applies
 * the navigation command carried as the intent action to the static date, then starts a thread
 * that runs run. run waits on its first execution, looks up the CalendarEntry, fills a RemoteViews
 * layout, pushes it to every widget of widgetClass and stops the service. While the static
 * updating flag is set, further starts return without doing anything.
 */
package eir.synaxarion;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

import unnamed.CalendarEntry;
import unnamed.DateTableSource;
import unnamed.LayoutIds;
import unnamed.SynaxarionCalendar;
import unnamed.ViewIds;

public abstract class AbstractKalService extends Service implements Runnable {
	/**
	 * Selected date shared across instances; every constructor call resets it to the current day
	 * at midnight.
	 */
	protected static Calendar today;
	private Class widgetClass;
	private Class activityClass;
	protected static SynaxarionCalendar model;

	/**
	 * updating is set inside this lock before the render thread starts and is cleared at the end
	 * of run; starts that see it true are dropped along with their commands.
	 */
	private static Object lock = new Object();
	private static volatile boolean updating = false;
	/**
	 * Static, so only the first render in the process waits delaySeconds.
	 */
	private static boolean firstRun = true;
	private int delaySeconds;

	public boolean isToday = true;
	public boolean yearChanged = false;
	public boolean oldStyle = true;

	private int layoutId;

	/**
	 * Uses the default list layout.
	 */
	public AbstractKalService(Class widgetClass, Class activityClass,
			boolean oldStyle, int delaySeconds) {
		this(widgetClass, activityClass, oldStyle, delaySeconds,
				LayoutIds.widgetLayoutId);
	}

	public AbstractKalService(Class widgetClass, Class activityClass,
			boolean oldStyle, int delaySeconds, int layoutId) {
		this.widgetClass = widgetClass;
		this.activityClass = activityClass;
		this.delaySeconds = delaySeconds;
		this.oldStyle = oldStyle;
		this.layoutId = layoutId;
		// Clearing HOUR together with AM_PM yields midnight, e.g. 15:42 becomes 00:00.
		today = Calendar.getInstance();
		today.set(Calendar.MILLISECOND, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.HOUR, 0);
		today.set(Calendar.AM_PM, Calendar.AM);
	}

	public AbstractKalService(Class widgetClass, boolean oldStyle,
			int delaySeconds) {
		this(widgetClass, null, oldStyle, delaySeconds);
	}

	public abstract DateTableSource getDataSource();

	public abstract String getMonthName(int month);

	public abstract String[] getFoodRestrictions();

	public abstract String[] getWeekdayNames();

	public abstract Object[][] getFeastTable();

	public abstract String[] getFastPeriods();

	public abstract String[] getSundayNames();

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		synchronized (lock) {
			if (updating)
				return;

			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);

			// The preference overrides the constructor style before the model is built with it.
			this.oldStyle = preferences.getBoolean("old_style", oldStyle);
			// Rebuilt on every start from the date as it stands before the command is applied.
			model = new SynaxarionCalendar(today, oldStyle,
					this.getDataSource(), this.getFoodRestrictions(),
					this.getWeekdayNames(), this.getFeastTable(),
					this.getFastPeriods(), this.getSundayNames(), true);
			// The intent action carries the command. bk and fw move one day, mthbk and mthfw one month
			// and leave isToday alone; now returns to the current day at midnight. Any other action
			// keeps the date. A command that changes the year rebuilds the model again.
			String command = intent.getAction();
			int previousYear = today.get(Calendar.YEAR);
			if ("eir.synaxarion.cmd.bk".equals(command)) {
				today.add(Calendar.DAY_OF_MONTH, -1);
				isToday = false;
			} else if ("eir.synaxarion.cmd.fw".equals(command)) {
				today.add(Calendar.DAY_OF_MONTH, 1);
				isToday = false;
			} else if ("eir.synaxarion.cmd.mthbk".equals(command)) {
				today.add(Calendar.MONTH, -1);
			} else if ("eir.synaxarion.cmd.mthfw".equals(command)) {
				today.add(Calendar.MONTH, 1);
			} else if ("eir.synaxarion.cmd.now".equals(command)) {
				today = Calendar.getInstance();
				today.set(Calendar.MILLISECOND, 0);
				today.set(Calendar.SECOND, 0);
				today.set(Calendar.MINUTE, 0);
				today.set(Calendar.HOUR, 0);
				today.set(Calendar.AM_PM, Calendar.AM);
			}
			if (previousYear != today.get(Calendar.YEAR)) {
				model = new SynaxarionCalendar(today, oldStyle,
						this.getDataSource(), this.getFoodRestrictions(),
						this.getWeekdayNames(), this.getFeastTable(),
						this.getFastPeriods(), this.getSundayNames(), true);
				yearChanged = true;
			}

			// Set before the thread starts and still inside the lock, so a start that follows this
			// one sees it.
			updating = true;
			new Thread(this).start();
		}
	}

	/**
	 * Runs on the worker thread and reads the static date and model that onStart prepared.
	 */
	@Override
	public void run() {

		if (firstRun) {
			try {
				// A delay of 5 seconds sleeps 5000 ms; an interrupt ends the wait early, and
				// finally still clears firstRun.
				Thread.sleep(delaySeconds * 1000);
			} catch (InterruptedException e) {
			} finally {
				firstRun = false;
			}
		}

		// Copy so the 13-day old-style shift never moves the shared date; e.g. 14 January reads
		// the entry of 1 January.
		final Calendar current = (Calendar) today.clone();
		if (this.oldStyle)
			current.add(Calendar.DAY_OF_MONTH, -13);
		final CalendarEntry saint = model.getEntry(current);

		RemoteViews remoteView = new RemoteViews(this.getPackageName(),
				this.layoutId);
		remoteView
				.setTextViewText(ViewIds.widgetDayNumber, current.get(Calendar.DAY_OF_MONTH) + "");
		if (this.oldStyle) {
			// Old style puts today's day and month name in the month line, with names over three
			// letters cut to three plus a dot, and the shifted month below.
			String month = this.getMonthName(today.get(Calendar.MONTH));
			if (month.length() > 3)
				month = month.substring(0, 3) + ".";
			remoteView.setTextViewText(ViewIds.widgetMonth, today
					.get(Calendar.DAY_OF_MONTH) + " " + month);
			remoteView.setTextViewText(ViewIds.widgetSubMonth, getMonthName(current
					.get(Calendar.MONTH)));
		} else {
			remoteView.setTextViewText(ViewIds.widgetMonth, getMonthName(current
					.get(Calendar.MONTH)));
		}

		remoteView.setTextViewText(ViewIds.widgetEventText, saint.format(today));

		if (saint.name != null) {
			remoteView.setViewVisibility(ViewIds.widgetNote, View.VISIBLE);
			remoteView.setTextViewText(ViewIds.widgetNote, saint.name);
		} else {
			remoteView.setViewVisibility(ViewIds.widgetNote, View.GONE);
		}

		// The names are set as one string, so semicolons and marker characters are shown as they
		// are rather than split or styled.
		if (saint.secondaryName != null) {
			remoteView.setViewVisibility(ViewIds.widgetNames, View.VISIBLE);
			remoteView.setTextViewText(ViewIds.widgetNames, saint.secondaryName);
		} else {
			remoteView.setViewVisibility(ViewIds.widgetNames, View.GONE);
		}

		remoteView.setImageViewResource(ViewIds.widgetBackground, saint.theme.widgetBackground);

		// A single icon view shows the rank icon, else the theme icon, else nothing.
		if (saint.rank != 0) {
			remoteView.setViewVisibility(ViewIds.widgetIcon, View.VISIBLE);
			remoteView.setImageViewResource(ViewIds.widgetIcon, saint.rank);
		} else if (saint.theme.iconId != 0) {
			remoteView.setViewVisibility(ViewIds.widgetIcon, View.VISIBLE);
			remoteView.setImageViewResource(ViewIds.widgetIcon, saint.theme.iconId);
		} else {
			remoteView.setViewVisibility(ViewIds.widgetIcon, View.GONE);
		}

		int mainColor;
		// On Sundays the feast colour is used for the date texts and the event text.
		if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			mainColor = saint.theme.feastColor;
			remoteView.setTextColor(ViewIds.widgetDayNumber, saint.theme.feastColor);
			remoteView.setTextColor(ViewIds.widgetSubMonth, saint.theme.feastColor);
			remoteView.setTextColor(ViewIds.widgetWeekday, saint.theme.feastColor);
			remoteView.setTextColor(ViewIds.widgetEventText, saint.theme.feastColor);
		} else {
			mainColor = saint.theme.textColor;
			remoteView.setTextColor(ViewIds.widgetDayNumber, saint.theme.textColor);
			remoteView.setTextColor(ViewIds.widgetSubMonth, saint.theme.textColor);
			remoteView.setTextColor(ViewIds.widgetWeekday, saint.theme.textColor);
			remoteView.setTextColor(ViewIds.widgetEventText, saint.theme.eventColor);
		}

		if (this.oldStyle) {
			remoteView.setViewVisibility(ViewIds.widgetPickerIcon, View.GONE);
			remoteView.setViewVisibility(ViewIds.widgetWeekday, View.VISIBLE);
			remoteView.setViewVisibility(ViewIds.widgetYearLabel, View.VISIBLE);
			remoteView.setViewVisibility(ViewIds.widgetYearLabel, View.VISIBLE);
			remoteView.setViewVisibility(ViewIds.widgetSubMonth, View.VISIBLE);

			remoteView.setTextColor(ViewIds.widgetMonth, saint.theme.accentColor);
			remoteView.setTextColor(ViewIds.widgetYearLabel, saint.theme.accentColor);
		} else {
			remoteView.setViewVisibility(ViewIds.widgetPickerIcon, View.VISIBLE);
			remoteView.setViewVisibility(ViewIds.widgetWeekday, View.INVISIBLE);
			remoteView.setViewVisibility(ViewIds.widgetYearLabel, View.GONE);
			remoteView.setViewVisibility(ViewIds.widgetSubMonth, View.GONE);

			remoteView.setTextColor(ViewIds.widgetMonth, mainColor);
		}
		remoteView.setTextColor(ViewIds.widgetNote, saint.theme.feastColor);
		// alternateLayout chooses between the accent and the text colour for the names.
		if (saint.alternateLayout) {
			remoteView.setTextColor(ViewIds.widgetNames, saint.theme.accentColor);
		} else {
			remoteView.setTextColor(ViewIds.widgetNames, saint.theme.textColor);
		}

		// Tapping anywhere on the widget root opens activityClass.
		Intent defineIntent = new Intent(this, activityClass);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				defineIntent, 0);
		remoteView.setOnClickPendingIntent(ViewIds.widgetRoot, pendingIntent);

		// Updates every widget instance of widgetClass with the same views.
		ComponentName cn = new ComponentName(this, widgetClass);
		AppWidgetManager.getInstance(this).updateAppWidget(cn, remoteView);

		// Clears the guard so the next start renders again, then stops the service.
		updating = false;
		this.stopSelf();
	}

}
