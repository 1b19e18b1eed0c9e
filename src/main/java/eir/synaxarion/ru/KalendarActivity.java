/*
 * Supplies the Russian-language data that a shared calendar activity needs: a table of movable
 * feasts placed by their day offset from Easter, a list of Sunday titles, two button labels, and
 * two web addresses built from a chosen date. Each override returns a fixed value. The fast
 * periods, food restrictions, weekday names and month names come from static arrays in KalService.
 * The date table is one FeastCalendar held in a static field, so every instance of the activity
 * uses the same object.
 */
package eir.synaxarion.ru;

import android.app.DatePickerDialog;
import android.net.Uri;

import eir.synaxarion.AbstractKalActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.FeastCalendar;
import unnamed.DateTableSource;

public class KalendarActivity extends AbstractKalActivity implements DatePickerDialog.OnDateSetListener {
	/**
	 * FSDF writes eight digits with no separators and is used only for the secondary address. LSDF
	 * writes year, month and day joined by dashes and is used only for the primary address. Both
	 * are static, so every instance shares the same two formatter objects.
	 */
	private static final SimpleDateFormat FSDF = new SimpleDateFormat("yyyyMMdd"), LSDF = new SimpleDateFormat(
			"yyyy-MM-dd");

	// Each entry: display text, day offset from Easter, icon drawable (0 for none), short title
	private static final Object[][] FEAST_TABLE = {
			{ "{Воскресенье. Неделя о мытаре и фарисее", -70, 0,
					"Неделя о мытаре и фарисее" },
			{ "{Воскресенье. Неделя о блудном сыне", -63, R.drawable.bludniot_sin,
					"Неделя о блудном сыне" },
			{ "{Вселенская родительская суббота", -57, 0,
					"Вселенская родительская суббота" },
			{ "{Воскресенье. Неделя мясопустная, о Страшнем суде", -56, 0,
					"Неделя мясопустная" },
			{ "{Прощеное воскресенье. Неделя сыропустная", -49, 0,
					"Неделя сыропустная" },
			{ "{Суббота. Вмч. Феодора Тирона", -43, 0,
					"Суббота Вмч. Феодора Тирона" },
			{ "{Воскресенье. Торжество Православия", -42, 0,
					"Торжество Православия" },
			{ "{Воскресенье. Неделя Свт. Григория Паламы", -35, R.drawable.palama,
					"Неделя Свт. Григория Паламы" },
			{ "{Воскресенье. Крестопоклонная неделя", -28, 0,
					"Крестопоклонная неделя" },
			{ "{Воскресенье. Неделя Прп. Иоанна Лествичника", -21, R.drawable.sv_jovan_lestvicnik,
					"Неделя Прп. Иоанна Лествичника" },
			{ "(Читается канон Андрея Критского)", -18, 0,
					"Kанон Андрея Критского" },
			{ "{Воскресенье. Неделя Прп. Марии Египетской", -14, R.drawable.sv_marija_egipetska,
					"Неделя Прп. Марии Египетской" },
			{ "{Лазарева Суббота", -8, R.drawable.lazar,
					"Лазарева Суббота" },
			{ "&Вход Господень\nв Иерусалим", -7, R.drawable.cvetnici,
					"Вход Господень в Иерусалим" },
			{ "Великий Понедельник\nБлаж. Иосифа\nпрекрасного", -6, 0,
					"Великий Понедельник" },
			{ "Великий Вторник\nДесяти девах", -5,R.drawable.desette_devojki,
					"Великий Вторник" },
			{ "Великая Среда\nMиропомазания Христа", -4, R.drawable.pomazuvanje_so_miro,
					"Великая Среда" },
			{ "Великий Четверг\nВоспоминание\nТайной Вечери", -3, R.drawable.mienjeto_noze,
					"Великий Четверг" },
			{ "Великая Пятница\nСпасительных Страстей Господа Иисуса Христа", -2,
					R.drawable.raspetie,
					"Великая Пятница" },
			{ "^Великая Суббота\nСошествие в ад\nГоспода Христа", -1,R.drawable.sleguvanje_vo_adot,
							"Великая Суббота" },
			{ "Пасха\nВоскресение\nХристово", 0, R.drawable.voskresenie,
					"Пасха. Воскресение Христово" },
			{ "/Светлый Понедельник", 1, R.drawable.voskresenie,
					"Светлый Понедельник" },
			{ "/Светлый Вторник", 2, R.drawable.voskresenie,
					"Светлый Вторник" },
			{ "/Живоносный Источник", 5, R.drawable.zivotopriemen_izvor,
					"Живоносный Источник" },
			{ "{Воскресенье. Неделя Aпостола Фомы", 7, R.drawable.toma,
					"Неделя Aпостола Фомы" },
			{ "{Воскресенье. Неделя свв. жен-мироносиц", 14, R.drawable.mironosici,
					"Неделя свв. жен-мироносиц" },
			{ "{Воскресенье. Неделя o расслабленом", 21, R.drawable.raslabeniot,
					"Неделя o расслабленом" },
			{ "{Среда. Преполовление Пятидесятницы", 24, 0,
					"Преполовление Пятидесятницы" },
			{ "{Воскресенье. Неделя o самаряныне", 28, R.drawable.samarjankata,
					"Неделя o самаряныне" },
			{ "{Воскресенье. Неделя o слепом", 35, R.drawable.slepiot,
					"Неделя o слепом" },
			{ "{Среда. Отдание Пасхи", 38, 0,
					"Отдание Пасхи" },
			{ "Вознесение Господне", 39, R.drawable.voznesenie,
					"Вознесение Господне" },
			{ "{Воскресенье. Неделя св. отцов I Вс. Собора", 42, 0,
					"Неделя св. отцов I Вс. Собора" },
			{ "{Пятница. Отдание Вознесения", 47, 0,
					"Отдание Вознесения" },
			{ "{Троицкая родительская суббота", 48, 0,
					"Троицкая родительская суббота" },
			{ "Пятидесятница\nДень Святой Троицы", 49, R.drawable.pedesetnica,
					"Пятидесятница" },
			{ "День Святого Духа", 50, 0,
					"День Святого Духа" },
			{ "{Суббота. Отдание Пятидесятницы", 55, 0,
					"Отдание Пятидесятницы" },
			{ "{Воскресенье. Неделя всех святых", 56, 0,
					"Неделя всех святых" },
			{ "/Всех святых в земле Российской просиявших", 63, 0,
					"Всех святых в земле Российской" } };

	/**
	 * Thirteen entries, and the last four repeat the first four in the same order. Some entries
	 * start with a "!" marker, like the marker characters at the start of many feast table texts.
	 * That prefix is part of the string and is handled wherever these names are read.
	 */
	private static final String[] SUNDAY_NAMES = {
			"Неделя святых праотец", "Неделя святых отец",
			"!Правв. Иосифа Обручника, Давида царя и Иакова, брата Господня",
			"Неделя перед Богоявлением", "Неделя по Богоявлении",
			"Неделя перед Воздвижением", "Неделя по Воздвижении",
			"!Память святых отцев шести Вселенских Соборов",
			"!Память святых отцев VII Вселенского собора",
			"Неделя святых праотец", "Неделя святых отец",
			"!Правв. Иосифа Обручника, Давида царя и Иакова, брата Господня",
			"Неделя перед Богоявлением" };

	/**
	 * Static, so the FeastCalendar is built once when the class loads, not once per activity.
	 */
	private static final DateTableSource table = new FeastCalendar();

	public KalendarActivity() {
		// The two flags are passed to AbstractKalActivity unchanged, and their meaning is set
		// there.
		super(true, false);
	}

	@Override
	public final Uri getPrimaryUri(final Calendar date) {
		// Uses the selected date as it stands, with no shift, written in the dashed form.
		return Uri.parse("http://www.patriarchia.ru/bu/"
				+ LSDF.format(date.getTime()) + "/print.html");
	}

	@Override
	public final Uri getSecondaryUri(final Calendar date) {
		// Calendar.add changes the object it is called on. Working on a clone keeps the caller's
		// date unchanged, so it can still be used after the secondary address is built.
		final Calendar workCopy = (Calendar) date.clone();
		// the second site is addressed by the date shifted back 13 days
		workCopy.add(Calendar.DAY_OF_MONTH, -13);
		return Uri.parse("http://days.pravoslavie.ru/Days/"
				+ FSDF.format(workCopy.getTime()) + ".htm");
	}

	@Override
	public final String[] getFastPeriods() {
		// Returns the KalService array itself, so a caller that writes into it changes it for
		// everyone.
		return KalService.fastPeriods;
	}

	@Override
	public final String[] getSundayNames() {
		return SUNDAY_NAMES;
	}

	@Override
	public final Object[][] getFeastTable() {
		// Each row is an Object[] holding a String, two autoboxed Integers and a String, so
		// readers must cast each element. An icon value of 0 means the row has no picture.
		return FEAST_TABLE;
	}

	@Override
	public final String getPrimaryLabel() {
		return "Богослужебные указания";
	}

	@Override
	public final String getSecondaryLabel() {
		return "Календарь в интернете";
	}

	@Override
	public final String[] getFoodRestrictions() {
		return KalService.foodRestrictions;
	}

	@Override
	public final String[] getWeekdayNames() {
		return KalService.weekdayNames;
	}

	@Override
	public final String getMonthName(final int month) {
		// month is used directly as an array index with no bounds check. A value outside the
		// length of KalService.monthNames throws ArrayIndexOutOfBoundsException.
		return KalService.monthNames[month];
	}

	@Override
	public final DateTableSource getDataSource() {
		return table;
	}
}
