/*
 * Robolectric tests of the home-screen widget. Placing a widget through the shadow widget manager
 * queues a start of KalService; each test runs that service until it stops itself, then reads the
 * texts it drew into the widget's views. runService builds the service, can swap in a fixed day,
 * and polls for the stop. Separate tests send day-moving action intents and the STYLE_CHANGED
 * broadcast.
 */
package eir.synaxarion.ru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Calendar;

import eir.synaxarion.AbstractKalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LayoutIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KalWidgetTest.WidgetHost.class)
public class KalWidgetTest {
	/** Hands the update of all of a provider's widgets on to each widget, as a launcher does. */
	@Implements(AppWidgetManager.class)
	public static class WidgetHost extends ShadowAppWidgetManager {
		/**
		 * The service updates by provider. Forwarding that call to the id-based overload, for
		 * every id the provider owns, is what lets getViewFor(widget) return the views the service
		 * drew.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private ShadowAppWidgetManager host;
	private int widget;

	/** Places the widget, which starts its service. */
	@Before
	public void place() {
		// host is the shadow of the one AppWidgetManager for the app, so createWidget, the
		// service's updates and getViewFor all act on the same widget state.
		host = shadowOf(AppWidgetManager.getInstance(app));
		// Creating the widget runs the provider's onUpdate, which queues the KalService start that
		// runStartedService later takes.
		widget = host.createWidget(Kal.class, LayoutIds.widgetLayoutId);
	}

	/** Runs the service with the intent that was started last, and waits until it stops itself. */
	private void runStartedService() throws InterruptedException {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(KalService.class.getName(), started.getComponent().getClassName());
		runService(started, null);
	}

	/** day, when given, takes the place of the day that the service's constructor set. */
	private void runService(Intent intent, Calendar day) throws InterruptedException {
		// Robolectric does not run a started service by itself. buildService constructs the
		// service with the intent that its start command will receive.
		ServiceController<KalService> service = Robolectric.buildService(KalService.class, intent);
		if (day != null)
			ReflectionHelpers.setStaticField(AbstractKalService.class, "today", day);
		// Flags 0 and start id 1 make this the first start of this instance.
		service.create().startCommand(0, 1);
		// Waits at most 300 × 50 ms = 15 s for the service to call stopSelf, then lets the
		// assertion report whether it did.
		for (int i = 0; i < 300 && !shadowOf(service.get()).isStoppedBySelf(); i++)
			Thread.sleep(50);
		assertTrue("the service stopped itself", shadowOf(service.get()).isStoppedBySelf());
	}

	private String text(int id) {
		// Reads the widget's current views from the host. It throws ClassCastException if the id
		// does not belong to a TextView.
		return ((TextView) host.getViewFor(widget).findViewById(id)).getText().toString();
	}

	/**
	 * Moves today by amount units of field, then 13 days back, the offset these tests use between
	 * the civil and the old-style date. For example, on 20 March with MONTH and +1 it reaches 20
	 * April, then 7 April, and returns "7".
	 */
	private static String julianDay(int field, int amount) {
		Calendar c = Calendar.getInstance();
		c.add(field, amount);
		c.add(Calendar.DAY_OF_MONTH, -13);
		return c.get(Calendar.DAY_OF_MONTH) + "";
	}

	@Test
	public void placedWidgetShowsTodayAndOpensTheCalendar() throws InterruptedException {
		runStartedService();
		Calendar julian = Calendar.getInstance();
		julian.add(Calendar.DAY_OF_MONTH, -13);
		// The widget shows the old style here, so its day number is the civil date minus 13 days.
		assertEquals(julian.get(Calendar.DAY_OF_MONTH) + "", text(ViewIds.widgetDayNumber));
		assertEquals(KalService.monthNames[julian.get(Calendar.MONTH)], text(ViewIds.widgetSubMonth));
		assertTrue(text(ViewIds.widgetNames).length() > 0);
		// The picker icon is hidden in the old style. The activity test expects its counterpart to
		// be visible only in the new style.
		assertEquals(View.GONE, host.getViewFor(widget).findViewById(ViewIds.widgetPickerIcon).getVisibility());

		// The click's intent is only acted on once the main looper runs, so the looper is idled
		// before the started activity is read.
		host.getViewFor(widget).findViewById(ViewIds.widgetRoot).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(KalendarActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void commandsMoveTheWidgetsDay() throws InterruptedException {
		runStartedService();
		// Each row pairs an action with the day number expected after it. Each new service
		// instance starts from the today its constructor set, so every expected day is reckoned
		// from today, not from the previous command's result.
		String[][] commands = {
				{ "eir.synaxarion.cmd.bk", julianDay(Calendar.DAY_OF_MONTH, -1) },
				{ "eir.synaxarion.cmd.fw", julianDay(Calendar.DAY_OF_MONTH, 1) },
				{ "eir.synaxarion.cmd.mthbk", julianDay(Calendar.MONTH, -1) },
				{ "eir.synaxarion.cmd.mthfw", julianDay(Calendar.MONTH, 1) },
				{ "eir.synaxarion.cmd.now", julianDay(Calendar.DAY_OF_MONTH, 0) } };
		for (String[] command : commands) {
			runService(new Intent(command[0]).setClass(app, KalService.class), null);
			// The action name is the assertion message, so a failure names the command that
			// failed.
			assertEquals(command[0], command[1], text(ViewIds.widgetDayNumber));
		}
	}

	/** A month on from 23 December 2027 is 23 January 2028, the Sunday after Theophany of 2028. */
	@Test
	public void monthForwardIntoNextYearTakesThatYearsSundays() throws InterruptedException {
		// Only the date and time-of-day fields are set; the milliseconds keep their current value.
		Calendar day = Calendar.getInstance();
		day.set(2027, Calendar.DECEMBER, 23, 0, 0, 0);
		// One month forward from 23 December 2027 lands in 2028, so the event text must come from
		// 2028's Sunday names.
		runService(new Intent("eir.synaxarion.cmd.mthfw").setClass(app, KalService.class), day);
		assertTrue(text(ViewIds.widgetEventText), text(ViewIds.widgetEventText).contains("Неделя по Богоявлении"));
	}

	@Test
	public void styleChangeStartsTheServiceAgain() {
		// Clears the start queued when the widget was placed, so the assertion sees only the start
		// caused by the broadcast.
		shadowOf(app).clearStartedServices();
		// AbstractKalWidget.onReceive handles this action by starting the service instead of
		// passing it to the default widget dispatch.
		app.sendBroadcast(new Intent("eir.synaxarion.STYLE_CHANGED"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(KalService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
