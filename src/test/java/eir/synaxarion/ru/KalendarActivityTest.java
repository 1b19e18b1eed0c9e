/*
 * Robolectric tests of the calendar screen. Each test starts it through the manifest's launcher
 * intent after clearing the static model. Helpers read view texts and visibility, pick dates
 * through the menu's date picker, and synthesize flings. The tests then check the old-style day
 * page, stepping by buttons and by flings, the menu's outgoing intents, the style switch and
 * whether it is kept, the select-date dialog with its YearPicker, and the about dialog. Expected
 * values use the same 13-day offset between civil and old-style dates as the widget test.
 */
package eir.synaxarion.ru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import eir.synaxarion.AbstractKalActivity;
import eir.synaxarion.YearPicker;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class KalendarActivityTest {
	private ActivityController<KalendarActivity> controller;
	private KalendarActivity activity;

	/** A new process holds no model yet. */
	@Before
	public void launch() {
		// The model is static, so without this a test would start with whatever model an earlier
		// test left behind.
		AbstractKalActivity.clearModel();
		controller = launchFromManifest();
		activity = controller.get();
	}

	/** Starts the activity that the manifest's launcher intent names. */
	@SuppressWarnings("unchecked")
	static ActivityController<KalendarActivity> launchFromManifest() {
		// Going through the launcher intent tests the manifest's entry point as well as the
		// activity class.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("eir.synaxarion.ru");
		try {
			Class<KalendarActivity> main = (Class<KalendarActivity>) Class.forName(launcher.getComponent().getClassName());
			// setup runs create, start, postCreate, resume and visible, so the day page is already
			// drawn when this returns.
			return Robolectric.buildActivity(main, launcher).setup();
		} catch (ClassNotFoundException e) {
			// A launcher that names a missing class fails the test as an assertion instead of a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	private Menu menu() {
		// A fresh RoboMenu shows which items onCreateOptionsMenu adds, without clicking any of
		// them.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Picks a date in the menu's date picker, as a user does; month is 0-based. */
	static void showDate(KalendarActivity activity, int year, int month, int day) {
		// Menu item 1 opens the date picker. The month is 0-based as in Calendar, so 7 January
		// 2027 is (2027, 0, 7).
		shadowOf(activity).clickMenuItem(1);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets any work that the OK button queued on the main looper finish before the
		// caller reads the page.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static Calendar daysFromNow(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	private void assertToday() {
		Calendar now = Calendar.getInstance();
		// The old-style date is 13 days behind. For example, on 10 January the big number reads 28
		// and subMonthText names December.
		Calendar julian = daysFromNow(-13);
		assertEquals(julian.get(Calendar.DAY_OF_MONTH) + "", text(ViewIds.dayNumberText));
		// monthText holds the civil date as the day, the first three letters of the month name and
		// a dot, such as "7 Янв." for 7 January.
		assertEquals(now.get(Calendar.DAY_OF_MONTH) + " " + KalService.monthNames[now.get(Calendar.MONTH)].substring(0, 3) + ".",
				text(ViewIds.monthText));
		assertEquals(KalService.monthNames[julian.get(Calendar.MONTH)], text(ViewIds.subMonthText));
		// For today's date the year line shows a word for today instead of a number.
		assertEquals("Сегодня", text(ViewIds.yearText));
	}

	@Test
	public void launchShowsTodayInOldStyle() {
		assertToday();
		Calendar julian = daysFromNow(-13);
		// getDayEntries takes a 0-based month and a 0-based day, hence the minus one. The last
		// element of the row holds the day's names separated by semicolons.
		Object[] row = activity.getDataSource().getDayEntries(julian.get(Calendar.MONTH), julian.get(Calendar.DAY_OF_MONTH) - 1);
		String names = (String) row[row.length - 1];
		// The day list has one child view per name.
		assertEquals(names.split(";").length, ((LinearLayout) activity.findViewById(ViewIds.dayList)).getChildCount());
		// The event line begins with the civil weekday name. DAY_OF_WEEK is 1 for Sunday, so
		// weekdayNames is indexed from Sunday.
		assertTrue(text(ViewIds.eventText).startsWith(KalService.weekdayNames[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]));
		assertNotNull(activity.getWindow().getDecorView().getBackground());
		// In the old style the sub-month line is shown and the picker icon is hidden; the
		// new-style test expects the reverse.
		assertEquals(View.VISIBLE, visibility(ViewIds.subMonthText));
		assertEquals(View.GONE, visibility(ViewIds.pickerIcon));
	}

	@Test
	public void greatFeastShowsItsNoteNamesAndColours() {
		// Civil 7 January 2027 is 25 December 2026 in the old style, so the year line reads 2026
		// while monthText keeps the civil date.
		showDate(activity, 2027, Calendar.JANUARY, 7);
		assertEquals("25", text(ViewIds.dayNumberText));
		assertEquals("7 Янв.", text(ViewIds.monthText));
		assertEquals("Декабрь", text(ViewIds.subMonthText));
		assertEquals("2026", text(ViewIds.yearText));
		assertEquals("Четверг. Поста нет.", text(ViewIds.eventText));
		assertEquals("Рождество Христово", text(ViewIds.noteText));
		TextView note = activity.findViewById(ViewIds.noteText);
		// 0xffffffff is opaque white as an ARGB int.
		assertEquals(0xffffffff, note.getCurrentTextColor());
		LinearLayout list = activity.findViewById(ViewIds.dayList);
		// Month 11, day index 24 is old-style 25 December. Each name is drawn after a space, a
		// bullet and another space.
		assertEquals(" \u2022 " + ((String) activity.getDataSource().getDayEntries(11, 24)[1]).split(";")[0],
				((TextView) list.getChildAt(0)).getText().toString());
		// On this feast the rank and theme icons are hidden, while an ordinary day shows the theme
		// icon.
		assertEquals(View.GONE, visibility(ViewIds.rankIcon));
		assertEquals(View.GONE, visibility(ViewIds.themeIcon));
	}

	@Test
	public void plainDayShowsEachNameWithItsMark() {
		// 8 July 2027 is 25 June in old style: a weekday of the Apostles' fast.
		showDate(activity, 2027, Calendar.JULY, 8);
		// Month 5, day index 24 is 25 June, the old-style date of civil 8 July 2027.
		Object[] row = activity.getDataSource().getDayEntries(5, 24);
		String[] names = ((String) row[row.length - 1]).split(";");
		LinearLayout list = activity.findViewById(ViewIds.dayList);
		assertEquals(names.length, list.getChildCount());
		// No note is shown on this day, unlike on the great feast.
		assertEquals(View.GONE, visibility(ViewIds.noteText));
		assertEquals(View.VISIBLE, visibility(ViewIds.themeIcon));
		assertTrue(text(ViewIds.eventText), text(ViewIds.eventText).startsWith("Четверг, Апостольский пост."));
	}

	@Test
	public void buttonsMoveOneDayAcrossTheYearEndAndBackToToday() {
		// Civil 13 January 2028 is 31 December 2027 in the old style, the last day of that year.
		// The next button must therefore roll the year line to 2028 and the sub-month to January.
		showDate(activity, 2028, Calendar.JANUARY, 13);
		assertEquals("31", text(ViewIds.dayNumberText));
		assertEquals("2027", text(ViewIds.yearText));
		activity.findViewById(ViewIds.nextButton).performClick();
		assertEquals("1", text(ViewIds.dayNumberText));
		assertEquals("2028", text(ViewIds.yearText));
		assertEquals("Январь", text(ViewIds.subMonthText));
		activity.findViewById(ViewIds.previousButton).performClick();
		// Two steps back from 1 January reach 30 December.
		activity.findViewById(ViewIds.previousButton).performClick();
		assertEquals("30", text(ViewIds.dayNumberText));
		// The today button goes back to today's old-style date, and the year line's word for today
		// returns with it.
		activity.findViewById(ViewIds.todayButton).performClick();
		assertToday();
	}

	private void fling(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up at a fixed y of 300 form a fling: 350 px in 20 ms, about 17500 px/s.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void flingLeftShowsNextDayAndRightThePrevious() {
		// Civil 10 March 2027 is 25 February in the old style. A fling to the left, from 400 to
		// 50, gives 26 with the incoming animation; two flings to the right give 24 with the
		// outgoing one.
		showDate(activity, 2027, Calendar.MARCH, 10);
		fling(400, 50);
		assertEquals("26", text(ViewIds.dayNumberText));
		// assertSame requires the activity to use the very animation objects that getAnimIn and
		// getAnimOut return, not equal copies.
		assertSame(AbstractKalActivity.getAnimIn(activity), activity.findViewById(ViewIds.dayContent).getAnimation());
		fling(50, 400);
		fling(50, 400);
		assertEquals("24", text(ViewIds.dayNumberText));
		assertSame(AbstractKalActivity.getAnimOut(activity), activity.findViewById(ViewIds.dayContent).getAnimation());
	}

	@Test
	public void linkShareAndMoreAppsMenusStartTheirIntents() {
		// Menu items 7, 9, 10 and 14 each start an activity. The first link carries the civil date
		// as yyyy-MM-dd; the second carries the old-style date as yyyyMMdd.
		showDate(activity, 2027, Calendar.JANUARY, 7);
		shadowOf(activity).clickMenuItem(7);
		assertEquals("http://www.patriarchia.ru/bu/2027-01-07/print.html", shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(9);
		Intent secondary = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, secondary.getAction());
		assertEquals("http://days.pravoslavie.ru/Days/20261225.htm", secondary.getDataString());
		shadowOf(activity).clickMenuItem(10);
		// Sharing wraps an ACTION_SEND intent in a chooser, and the inner intent sits in
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Православный календарь", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
		shadowOf(activity).clickMenuItem(14);
		assertEquals("market://search?q=pub:\"Eir3 Apps\"", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void newStyleIsStoredRedrawnBroadcastAndKept() {
		// Item 11 is not in the options menu, yet clickMenuItem passes the id straight to the
		// activity's selection handler, which opens the style dialog.
		assertNull(menu().findItem(11));
		shadowOf(activity).clickMenuItem(11);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView choices = dialog.getListView();
		// Choice 1 is the new style. It is stored as old_style false, broadcast as STYLE_CHANGED
		// for the widgets, and the page is redrawn at the civil date.
		choices.performItemClick(choices.getChildAt(1), 1, 1);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("old_style", true));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "eir.synaxarion.STYLE_CHANGED".equals(i.getAction())));
		// The second pass runs after the activity is destroyed and the model cleared, so the new
		// style must then come from the stored preference.
		for (int pass = 0; pass < 2; pass++) {
			// In the new style the day number and the full month name are the civil ones.
			assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "", text(ViewIds.dayNumberText));
			assertEquals(KalService.monthNames[Calendar.getInstance().get(Calendar.MONTH)], text(ViewIds.monthText));
			assertEquals(View.VISIBLE, visibility(ViewIds.pickerIcon));
			assertEquals(View.GONE, visibility(ViewIds.subMonthText));
			controller.pause().stop().destroy();
			AbstractKalActivity.clearModel();
			controller = launchFromManifest();
			activity = controller.get();
		}
	}

	@Test
	public void pauseAndRecreateReturnToToday() {
		showDate(activity, 2027, Calendar.JANUARY, 7);
		// Resuming after a pause brings the page back to today, not to the picked date.
		controller.pause().resume();
		assertToday();
		showDate(activity, 2027, Calendar.JANUARY, 7);
		// recreate goes through destroy and create, and the page again shows today rather than the
		// picked date.
		activity = controller.recreate().get();
		assertToday();
	}

	@Test
	public void selectDateDialogJumpsToTheFeastOfTheChosenYear() {
		// Item 5 opens the select-date dialog: a spinner with one entry per feast-table row,
		// starting on Pascha, and a YearPicker starting at the current year.
		shadowOf(activity).clickMenuItem(5);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Spinner feasts = dialog.findViewById(ViewIds.monthSpinner);
		assertEquals(activity.getFeastTable().length, feasts.getCount());
		assertEquals("Пасха. Воскресение Христово", feasts.getSelectedItem());
		YearPicker years = dialog.findViewById(ViewIds.yearPicker);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(year, years.getValue());
		View plus = years.findViewById(ViewIds.yearIncrementButton);
		View minus = years.findViewById(ViewIds.yearDecrementButton);
		// Two taps up and one tap down leave year + 1.
		plus.performClick();
		plus.performClick();
		minus.performClick();
		assertEquals(year + 1 + "", ((TextView) years.findViewById(ViewIds.yearValueText)).getText().toString());

		// A long press starts the repeating decrement. After 200 ms of looper time at least three
		// more steps must have run.
		minus.performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		int held = years.getValue();
		assertTrue(held + " after a hold", held <= year + 1 - 3);
		// Lifting the finger clears the repeat, so a further 200 ms leaves the value unchanged.
		minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(held, years.getValue());

		// Вознесение Господне in 2027: Julian Pascha 19 April + 39 days = 28 May, 10 June in the civil calendar.
		feasts.setSelection(31);
		// Setting the value directly, without the buttons, makes the chosen year exactly 2027.
		years.setValue(2027);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Вознесение Господне", text(ViewIds.noteText));
		assertEquals("28", text(ViewIds.dayNumberText));
		assertEquals("10 Июн.", text(ViewIds.monthText));
		// The rank icon must be the feast's own drawable, compared by the resource id it was
		// created from.
		assertEquals(R.drawable.voznesenie, shadowOf(((android.widget.ImageView) activity.findViewById(ViewIds.rankIcon)).getDrawable()).getCreatedFromResId());

		// Пятидесятница of next year, then of the current year, whose model must be rebuilt.
		for (int chosen : new int[] { year + 1, year }) {
			// Picking next year, then the current year again, checks that both choices reach
			// Pentecost and that the page ends on the current year's.
			shadowOf(activity).clickMenuItem(5);
			dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((Spinner) dialog.findViewById(ViewIds.monthSpinner)).setSelection(35);
			((YearPicker) dialog.findViewById(ViewIds.yearPicker)).setValue(chosen);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, visibility(ViewIds.noteText));
		// The note here spans two lines joined by a newline.
		assertEquals("Пятидесятница\nДень Святой Троицы", text(ViewIds.noteText));
	}

	@Test
	public void selectDateCancelKeepsTheShownDate() {
		showDate(activity, 2027, Calendar.JANUARY, 7);
		shadowOf(activity).clickMenuItem(5);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button closes the dialog without moving the page, so 25, the old-style day
		// of civil 7 January, is still shown.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("25", text(ViewIds.dayNumberText));
	}

	@Test
	public void aboutDialogLinksToTheSiteAndCloses() {
		// Unlike item 11, the about item is in the options menu.
		assertNotNull(menu().findItem(15));
		shadowOf(activity).clickMenuItem(15);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView about = dialog.findViewById(ViewIds.aboutText);
		assertTrue(about.getText().toString().contains("http://website.example"));
		// Tapping the about text opens its link; the close button then dismisses the dialog.
		about.performClick();
		assertEquals("http://website.example", shadowOf(activity).getNextStartedActivity().getDataString());
		dialog.findViewById(ViewIds.aboutCloseButton).performClick();
		assertFalse(dialog.isShowing());
	}
}
