/*
 * Drives a single-screen calendar viewer. It holds a shared selected date (today) and a shared
 * SynaxarionCalendar model, moves the date through buttons, flings, menus and dialogs, and
 * repaints every view from the CalendarEntry the model returns for that date. Subclasses supply
 * the data tables, month names, labels and link URIs through the abstract getters, which are read
 * whenever the model is rebuilt. Every date change goes through setDate, shiftDays or
 * refreshToday; each decides whether the model must be rebuilt and then calls refreshView. Because
 * today and model are static, they outlive a single activity instance and are shared by every
 * subclass in the process.
 */
package eir.synaxarion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.CalendarEntry;
import unnamed.DateChoiceListener;
import unnamed.DateTableSource;
import unnamed.DecrementClickListener;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogListener;
import unnamed.DrawableIds;
import unnamed.FlingListener;
import unnamed.IncrementClickListener;
import unnamed.LayoutIds;
import unnamed.RefreshClickListener;
import unnamed.StringIds;
import unnamed.StyleChoiceListener;
import unnamed.StyleIds;
import unnamed.SynaxarionCalendar;
import unnamed.ViewIds;
import unnamed.WebsiteClickListener;

public abstract class AbstractKalActivity extends Activity implements OnDateSetListener {
	/**
	 * Returns the animation loaded in onCreate; both accessors return null before onCreate has
	 * run.
	 */
	public static Animation getAnimIn(AbstractKalActivity context) {
		return context.animIn;
	}

	public static Animation getAnimOut(AbstractKalActivity context) {
		return context.animOut;
	}

	/**
	 * Drops the shared model, so the next setDate, refreshToday or onResume builds a fresh one
	 * from the subclass getters.
	 */
	public static void clearModel() {
		model = null;
	}

	/**
	 * Selected date, shared by all instances and kept at midnight; refreshView looks entries up on
	 * a copy that is 13 days earlier when oldStyle is set.
	 */
	private static Calendar today;
	/**
	 * Entry source for the year of today; being static it survives activity recreation, and it is
	 * rebuilt only under the conditions checked in setDate, shiftDays and refreshToday.
	 */
	private static SynaxarionCalendar model;

	/**
	 * Sets today to the current date at midnight; clearing HOUR together with AM_PM is what gives
	 * 00:00 rather than 12:00, so 15:42 becomes 00:00 of the same day.
	 */
	private static void resetToday() {
		today = Calendar.getInstance();
		today.set(Calendar.MILLISECOND, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.HOUR, 0);
		today.set(Calendar.AM_PM, Calendar.AM);
	}

	private LinearLayout dayList;
	private ScrollView scrollView;

	private TextView dayNumberView;

	private TextView eventTextView;

	private Animation animIn;
	private Animation animOut;
	private int layoutId = LayoutIds.mainLayoutId;
	private TextView monthView;
	private TextView subMonthView;
	private TextView weekdayView;
	private TextView noteView;
	private TextView yearLabelView;
	private ImageView iconView;
	private ImageView secondaryIconView;
	private ImageView pickerIconView;
	/**
	 * True when today equals the real current day, so refreshView prints the today label instead
	 * of a year number.
	 */
	private boolean showToday = true;
	/**
	 * True when today lies in a different year than the real current year; refreshToday uses it to
	 * rebuild the model when returning to today.
	 */
	private boolean yearChanged = false;
	/**
	 * Selects the 13-day shifted lookup and the two-line month header; the constructor value is
	 * only a default that the old_style preference replaces in onCreate.
	 */
	public boolean oldStyle = true;
	/**
	 * Adds the calendar style entry to the options menu when true.
	 */
	private boolean hasExtraOptions = false;

	/**
	 * Fling gestures are recognised from every touch that dispatchTouchEvent forwards to the
	 * detector.
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new FlingListener(this);

	private GestureDetector gestureDetector = new GestureDetector(
			gestureListener);

	public AbstractKalActivity(boolean oldStyle, boolean hasExtraOptions) {
		this.oldStyle = oldStyle;
		this.hasExtraOptions = hasExtraOptions;
	}

	public abstract Uri getPrimaryUri(Calendar c);

	public abstract DateTableSource getDataSource();

	public abstract String getMonthName(int month);

	/**
	 * Jumps to the given date; month is zero-based as in Calendar, so setDate(0, 7, 2020) selects
	 * 7 January 2020. The model is rebuilt whenever the year differs from the real current year,
	 * the last date change left a different year or no model exists, so dates within the current
	 * year reuse the cached one only while it belongs to the current year.
	 */
	public final void setDate(int month, int day, int year) {
		// Lazily creates the shared date when no earlier call has.
		if (today == null) {
			resetToday();
		}
		today.set(Calendar.MONTH, month);
		today.set(Calendar.DAY_OF_MONTH, day);
		today.set(Calendar.YEAR, year);
		if (Calendar.getInstance().get(Calendar.YEAR) != year || model == null || yearChanged)
			model = new SynaxarionCalendar(today, oldStyle, getDataSource(),
					getFoodRestrictions(), getWeekdayNames(), getFeastTable(),
					getFastPeriods(), getSundayNames(), false);
		// Records whether the chosen year differs from the real one, so refreshToday knows the
		// cached model must be replaced.
		yearChanged = Calendar.getInstance().get(Calendar.YEAR) != year;
		showToday = SynaxarionCalendar.isSameDay(today, Calendar.getInstance());
		refreshView();
	}

	public abstract Uri getSecondaryUri(Calendar c);

	/**
	 * Moves today by offset days (negative goes back) and needs today to be set already. The model
	 * is rebuilt only when the move crosses a year boundary, e.g. 31 December plus 1 lands in
	 * January of the next year and triggers a rebuild.
	 */
	public final void shiftDays(int offset) {
		int previousYear = today.get(Calendar.YEAR);
		today.add(Calendar.DAY_OF_MONTH, offset);
		if (previousYear != today.get(Calendar.YEAR))
			model = new SynaxarionCalendar(today, oldStyle, getDataSource(),
					getFoodRestrictions(), getWeekdayNames(), getFeastTable(),
					getFastPeriods(), getSundayNames(), false);
		// Compared with the real current year, not with the year before the move.
		yearChanged = Calendar.getInstance().get(Calendar.YEAR) != today
				.get(Calendar.YEAR);
		showToday = SynaxarionCalendar.isSameDay(today, Calendar.getInstance());
		refreshView();
	}

	public abstract String[] getFoodRestrictions();

	public abstract String[] getWeekdayNames();

	public abstract Object[][] getFeastTable();

	/**
	 * Lets the view hierarchy handle the event first, so buttons and scrolling still work, then
	 * returns the gesture detector's result in place of the hierarchy's.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);

		return gestureDetector.onTouchEvent(ev);
	}

	public abstract String[] getFastPeriods();

	public abstract String[] getSundayNames();

	public abstract String getPrimaryLabel();

	public abstract String getSecondaryLabel();

	/**
	 * Returns to the real current day. The model is rebuilt only if none exists or the last date
	 * change left a different year, after which yearChanged is cleared.
	 */
	public final void refreshToday() {
		resetToday();
		if (model == null || yearChanged) {
			model = new SynaxarionCalendar(today, oldStyle, getDataSource(),
					getFoodRestrictions(), getWeekdayNames(), getFeastTable(),
					getFastPeriods(), getSundayNames(), false);
			yearChanged = false;
		}
		showToday = true;
		refreshView();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		// The stored preference overrides the style passed to the constructor; with no stored
		// value the constructor value stays.
		this.oldStyle = preferences.getBoolean("old_style", oldStyle);

		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		animIn = AnimationUtils.loadAnimation(this, StyleIds.animInId);
		animOut = AnimationUtils.loadAnimation(this, StyleIds.animOutId);

		this.setContentView(layoutId);
		// The previous, next and today buttons get listeners holding this activity; the views
		// found below are cached once here and read by every refreshView.
		this.findViewById(ViewIds.previousButton)
				.setOnClickListener(new DecrementClickListener(this));
		this.findViewById(ViewIds.nextButton)
				.setOnClickListener(new IncrementClickListener(this));
		this.findViewById(ViewIds.todayButton)
				.setOnClickListener(new RefreshClickListener(this));

		dayList = (LinearLayout) this.findViewById(ViewIds.dayList);
		scrollView = (ScrollView) this.findViewById(ViewIds.scrollView);

		noteView = (TextView) this.findViewById(ViewIds.noteText);

		dayNumberView = (TextView) this.findViewById(ViewIds.dayNumberText);
		monthView = (TextView) this.findViewById(ViewIds.monthText);
		subMonthView = (TextView) this.findViewById(ViewIds.subMonthText);
		weekdayView = (TextView) this.findViewById(ViewIds.weekdayText);
		yearLabelView = (TextView) this.findViewById(ViewIds.yearLabelText);
		eventTextView = (TextView) this.findViewById(ViewIds.eventText);
		pickerIconView = (ImageView) this.findViewById(ViewIds.pickerIcon);

		iconView = (ImageView) this.findViewById(ViewIds.rankIcon);
		secondaryIconView = (ImageView) this.findViewById(ViewIds.themeIcon);
	}

	/**
	 * The item ids are what onOptionsItemSelected switches on: 1 date picker, 5 month and year
	 * dialog, 7 and 9 the subclass links, 10 share, 11 style choice, 14 store search, 15 about.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem menuItem;
		menuItem = menu.add(0, 1, 0, StringIds.goToDate);
		menuItem.setIcon(DrawableIds.menuCalendar);
		menuItem = menu.add(0, 5, 0, StringIds.selectDate);
		menuItem.setIcon(DrawableIds.menuSelectDate);
		menuItem = menu.add(0, 7, 0, getPrimaryLabel());
		menuItem.setIcon(DrawableIds.menuPrimary);
		// The secondary link is offered only when the subclass returns a label for it.
		if (getSecondaryLabel() != null) {
			menuItem = menu.add(0, 9, 0, getSecondaryLabel());
			menuItem.setIcon(DrawableIds.menuSecondary);
		}
		if (this.hasExtraOptions) {
			menuItem = menu.add(0, 11, 0, StringIds.calendarStyle);
			menuItem.setIcon(DrawableIds.menuStyle);
		}
		menuItem = menu.add(0, 10, 0, StringIds.share);
		menuItem.setIcon(DrawableIds.menuShare);
		menuItem = menu.add(0, 14, 0, StringIds.moreApps);
		menuItem.setIcon(DrawableIds.menuMoreApps);
		menu.add(0, 15, 0, StringIds.about);

		return true;
	}

	/**
	 * Date picker callback; the picker reports a zero-based month, which is the form setDate
	 * expects.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		setDate(monthOfYear, dayOfMonth, year);
		this.refreshView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Opens the platform date picker on the selected date with this activity as listener,
			// so the choice comes back through onDateSet.
			new DatePickerDialog(this, this, today.get(Calendar.YEAR),
					today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
					.show();
			break;
		case 5:
			showYearPicker();
			break;
		// Both link entries hand the selected date to the subclass, which builds the URI that
		// ACTION_VIEW opens in a new task.
		case 7:
			Intent syn = new Intent(Intent.ACTION_VIEW,
					this.getPrimaryUri(today));
			syn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(syn);
			break;
		case 9:
			Intent wiki = new Intent(Intent.ACTION_VIEW,
					this.getSecondaryUri(today));
			wiki.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(wiki);
			break;
		// Shares fixed subject and text strings through the system chooser; the selected date is
		// not included.
		case 10:
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					getString(StringIds.shareSubject));
			emailIntent.putExtra(Intent.EXTRA_TEXT,
					getString(StringIds.shareText));
			this.startActivity(Intent.createChooser(emailIntent, null));
			break;
		case 11:
			final CharSequence[] positiveItems = { getString(StringIds.styleOld),
					getString(StringIds.styleNew) };
			// Preselects the current style, index 0 for old and 1 for new, matching the order of
			// the item list; StyleChoiceListener receives the pick.
			final int selected = this.oldStyle ? 0 : 1;
			final StyleChoiceListener listener = new StyleChoiceListener(this);
			AlertDialog positiveAlert = new AlertDialog.Builder(this)
					.setTitle(StringIds.calendarStyle)
					.setSingleChoiceItems(positiveItems, selected, listener)
					.create();
			positiveAlert.show();
			break;
		// Opens a store search with a fixed query string.
		case 14:
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:\"Eir3 Apps\""));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		// Builds a dialog whose text has its web addresses made clickable, a tap listener on that
		// text and a close button that dismisses it.
		case 15:
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(LayoutIds.aboutLayoutId);
			dialog.setTitle(StringIds.about);
			dialog.setCancelable(true);
			TextView text = (TextView) dialog.findViewById(ViewIds.aboutText);
			Linkify.addLinks(text, Linkify.WEB_URLS);
			text.setTextSize(16);

			text.setOnClickListener(new WebsiteClickListener(this));

			((Button) dialog.findViewById(ViewIds.aboutCloseButton))
					.setOnClickListener(new DismissDialogListener(this, dialog));
			dialog.show();
			break;
		default:
			break;
		}
		// The superclass result is returned for every item, handled or not.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing resets the screen to the real current day, so a browsed date is not kept on
		// return.
		this.refreshToday();
	}

	/**
	 * Restores the date saved under the d, m and y keys; this runs after onCreate, so the views
	 * that setDate repaints already exist.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInState) {
		super.onRestoreInstanceState(savedInState);
		int d = savedInState.getInt("d");
		int m = savedInState.getInt("m");
		int y = savedInState.getInt("y");
		this.setDate(m, d, y);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repaints the shared state if a date and model already exist; otherwise starts on the
		// real current day.
		if (today != null && model != null) {
			this.refreshView();
		} else {
			this.refreshToday();
		}
	}

	/**
	 * Saves the selected date as day, zero-based month and year ints, read back by
	 * onRestoreInstanceState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("d", today.get(Calendar.DAY_OF_MONTH));
		outState.putInt("m", today.get(Calendar.MONTH));
		outState.putInt("y", today.get(Calendar.YEAR));
	}

	/**
	 * Repaints every view from the entry the model returns for the selected date; it reads the
	 * shared today and model and relies on the views cached in onCreate.
	 */
	private void refreshView() {
		// Works on a copy so the 13-day shift never moves the shared date; with oldStyle a today
		// of 14 January gives a current of 1 January, which then drives the day number, the year
		// and the model lookup.
		final Calendar current = (Calendar) today.clone();
		if (this.oldStyle)
			current.add(Calendar.DAY_OF_MONTH, -13);
		final CalendarEntry saint = model.getEntry(current);

		TextView year = ((TextView) this.findViewById(ViewIds.yearText));
		year.setTextColor(saint.theme.yearColor);
		// The year shown comes from the shifted date, so in old style 5 January 2021 displays
		// 2020.
		if (showToday) {
			year.setText(StringIds.today);
		} else {
			year.setText(current.get(Calendar.YEAR) + "");
		}

		dayNumberView.setText(current.get(Calendar.DAY_OF_MONTH) + "");
		// Old style shows today's day and month name in monthView and the shifted month in
		// subMonthView; names longer than three letters are cut, so September becomes Sep. while
		// May stays as it is.
		if (this.oldStyle) {
			String month = this.getMonthName(today.get(Calendar.MONTH));
			if (month.length() > 3)
				month = month.substring(0, 3) + ".";
			monthView.setText(today.get(Calendar.DAY_OF_MONTH) + " " + month);
			monthView.setTextSize(22);
			subMonthView.setText(getMonthName(current.get(Calendar.MONTH)));
		} else {
			monthView.setText(getMonthName(current.get(Calendar.MONTH)));
			monthView.setTextSize(30);
		}

		// Right padding of 90 is applied under the same condition that shows the rank icon further
		// down.
		if (saint.rank != 0) {
			eventTextView.setPadding(0, 0, 90, 0);
		} else {
			eventTextView.setPadding(0, 0, 0, 0);
		}
		// The entry formats its text from the unshifted date.
		eventTextView.setText(saint.format(today));

		// Set when there is no note but there is a rank icon, so the first list row takes the
		// right padding instead.
		boolean offsetSecondary = false;
		if (saint.name != null) {
			// On 30 June the note gets no right padding.
			if (SynaxarionCalendar.isDate(current, 30, Calendar.JUNE)) {
				noteView.setPadding(0, 0, 0, 0);
			} else {
				noteView.setPadding(0, 0, 90, 0);
			}
			noteView.setVisibility(View.VISIBLE);
			noteView.setText(saint.name);
		} else {
			noteView.setVisibility(View.GONE);
			if (saint.rank != 0) {
				offsetSecondary = true;
			}
		}

		// Entries are separated by semicolons; an empty secondaryName still yields one empty
		// element, so a single bullet with no text is shown.
		String[] secondaryNames = saint.secondaryName.split("[;]");

		// Old rows are removed first so that repeated refreshes do not stack lists.
		dayList.removeAllViews();
		for (int i = 0; i < secondaryNames.length; i++) {
			int tColor;
			Typeface tFace;
			TextView txView = new TextView(this);
			txView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
			tFace = txView.getTypeface();
			// Default row colour is accent when the entry hasName, else plain text; a marker then
			// overrides it, and only one marker applies. Example: "rFoo;_Bar" gives a row Foo in
			// feastColor and a row Bar in bold italic with the default colour.
			tColor = (saint.hasName ? saint.theme.accentColor : saint.theme.textColor);
			String name = secondaryNames[i];
			// A leading marker selects the colour or style of the entry
			if (secondaryNames[i].startsWith("-")) {
				tColor = saint.theme.accentColor;
				name = secondaryNames[i].substring(1);
			} else if (secondaryNames[i].startsWith("r")) {
				tColor = saint.theme.feastColor;
				name = secondaryNames[i].substring(1);
			} else if (secondaryNames[i].startsWith("_")) {
				tFace = Typeface.create(tFace, Typeface.BOLD_ITALIC);
				name = secondaryNames[i].substring(1);
			}

			txView.setText(" \u2022 " + name);
			txView.setTextColor(tColor);
			txView.setTypeface(tFace);
			// Only the first row gets the padding, matching offsetSecondary.
			if (i == 0 && offsetSecondary) {
				txView.setPadding(0, 0, 90, 0);
			}
			dayList.addView(txView);
		}

		// Scrolls back to the top so that a new date never opens partway down the list.
		scrollView.pageScroll(View.FOCUS_UP);
		scrollView.fullScroll(View.FOCUS_UP);

		getWindow().setBackgroundDrawable(saint.theme.background);

		// The rank icon wins over the theme icon; when both ids are 0, both views are hidden.
		if (saint.rank != 0) {
			iconView.setVisibility(View.VISIBLE);
			secondaryIconView.setVisibility(View.GONE);
			iconView.setImageResource(saint.rank);
		} else if (saint.theme.iconId != 0) {
			iconView.setVisibility(View.GONE);
			secondaryIconView.setVisibility(View.VISIBLE);
			secondaryIconView.setImageResource(saint.theme.iconId);
		} else {
			iconView.setVisibility(View.GONE);
			secondaryIconView.setVisibility(View.GONE);
		}

		int mainColor;
		// On Sundays the feast colour replaces the normal colours, including the event text.
		if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			mainColor = saint.theme.feastColor;
			dayNumberView.setTextColor(mainColor);
			subMonthView.setTextColor(mainColor);
			weekdayView.setTextColor(mainColor);
			eventTextView.setTextColor(mainColor);
		} else {
			mainColor = saint.theme.textColor;
			dayNumberView.setTextColor(saint.theme.textColor);
			subMonthView.setTextColor(saint.theme.textColor);
			weekdayView.setTextColor(saint.theme.textColor);
			eventTextView.setTextColor(saint.theme.eventColor);
		}

		// Old style shows the year label, sub-month and weekday and hides the picker icon; new
		// style does the reverse, keeping the weekday INVISIBLE so it still takes up space.
		if (this.oldStyle) {
			pickerIconView.setVisibility(View.GONE);
			yearLabelView.setVisibility(View.VISIBLE);
			subMonthView.setVisibility(View.VISIBLE);
			weekdayView.setVisibility(View.VISIBLE);

			monthView.setTextColor(saint.theme.accentColor);
			yearLabelView.setTextColor(saint.theme.accentColor);
		} else {
			pickerIconView.setVisibility(View.VISIBLE);
			weekdayView.setVisibility(View.INVISIBLE);
			yearLabelView.setVisibility(View.GONE);
			subMonthView.setVisibility(View.GONE);

			monthView.setTextColor(mainColor);
		}
		noteView.setTextColor(saint.theme.feastColor);

		((Button) this.findViewById(ViewIds.previousButton))
				.setTextColor(saint.theme.textColor);
		((Button) this.findViewById(ViewIds.todayButton))
				.setTextColor(saint.theme.textColor);
		((Button) this.findViewById(ViewIds.nextButton))
				.setTextColor(saint.theme.textColor);
	}

	/**
	 * Builds the feast and year dialog. The spinner lists element 3 of every feast table row cast to
	 * String, the YearPicker starts on the selected year, and DateChoiceListener gets both widgets
	 * and the entries to apply the choice.
	 */
	private void showYearPicker() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View months = inflater.inflate(LayoutIds.selectDateLayoutId, null);
		Spinner monthPicker = (Spinner) months.findViewById(ViewIds.monthSpinner);
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Object[][] feastTable = this.getFeastTable();
		for (int i = 0; i < feastTable.length; i++) {
			spinnerArrayAdapter.add((String) feastTable[i][3]);
		}
		monthPicker.setAdapter(spinnerArrayAdapter);
		// Position 20 is preselected whatever the current date.
		monthPicker.setSelection(20);
		YearPicker yearPicker = (YearPicker) months
				.findViewById(ViewIds.yearPicker);
		yearPicker.setValue(today.get(Calendar.YEAR));
		new AlertDialog.Builder(this)
				.setTitle(StringIds.selectDate)
				.setView(months)
				.setPositiveButton(android.R.string.ok,
						new DateChoiceListener(this, monthPicker, yearPicker,
								feastTable))
				.setNegativeButton(android.R.string.cancel,
						new DialogDismissListener(this)).show();
	}
}
