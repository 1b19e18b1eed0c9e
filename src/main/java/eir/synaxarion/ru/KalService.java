/*
 * Supplies Russian-language calendar text to the shared base service: month, weekday and
 * food-restriction names, movable feasts keyed by day offset from Pascha, fast-period names and
 * Sunday names. Each getter returns one of the static arrays directly, so every instance and
 * caller reads the same tables. For feasts, an offset of -7 falls one week before Pascha and -70
 * falls ten weeks before it. Several titles start with a marker character such as "{", "/", "&" or
 * "^", and some contain "\n" line breaks; both are kept as part of the string. The date data
 * itself comes from one FeastCalendar shared by all instances.
 */
package eir.synaxarion.ru;

import eir.synaxarion.AbstractKalService;

import unnamed.DateTableSource;
import unnamed.FeastCalendar;

public class KalService extends AbstractKalService {

	/**
	 * Indexed from 0 for January to 11 for December; getMonthName reads it directly, so a month
	 * outside 0..11 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] monthNames = {
		"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
		"Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
	};

	/**
	 * Index 0 is Sunday and index 6 is Saturday.
	 */
	public static final String[] weekdayNames = {
		"Воскресенье", "Понедельник", "Вторник", "Среда", "Четверг",
		"Пятница", "Суббота"
	}; 


	/**
	 * Six labels, ordered from the strict fast at index 0 to no fast at index 5.
	 */
	public static final String[] foodRestrictions = {
		"Строгий пост", "Масло", "Рыба", "Без мяса", "Пост", "Поста нет"
	}; 
	
	// Each entry: title, day offset from Pascha, drawable id (0 = none)
	public static final Object[][] feastTable = {
		{"{Воскресенье. Неделя о мытаре и фарисее", -70, 0},
		{"{Вос. Неделя о блудном сыне", -63, R.drawable.bludniot_sin},
		{"{Вселенская родительская суббота", -57, 0},
		{"{Вос. Нед. мясопустная, о Страшнем суде", -56, 0},
		{"{Прощеное воскресенье. Нед. сыропустная", -49, 0},
		{"{Суб. Вмч. Феодора Тирона", -43, 0},
		{"{Вос. Торжество Православия", -42, 0},
		{"{Вос. Нед. Свт. Григория Паламы", -35, R.drawable.palama},
		{"{Вос. Крестопоклонная нед", -28, 0},
		{"{Вос. Нед. Прп. Иоанна Лествичника", -21, R.drawable.sv_jovan_lestvicnik},
		{"(Читается канон Андрея Критского)", -18, 0},
		{"{Вос. Нед. Прп. Марии Египетской", -14, R.drawable.sv_marija_egipetska},
		{"{Лазарева Суббота", -8, R.drawable.lazar},
		{"&Вход Господень\nв Иерусалим", -7, R.drawable.cvetnici},
		{"Великий Понедельник\nБлаж. Иосифа\nпрекрасного", -6, 0},
		{"Великий Вторник\nДесяти девах", -5, R.drawable.desette_devojki},
		{"Великая Среда\nMиропомазания Христа", -4, R.drawable.pomazuvanje_so_miro},
		{"Великий Четверг\nВоспоминание\nТайной Вечери", -3, R.drawable.mienjeto_noze},
		{"Великая Пятница\nСпасительных Страстей Господа Иисуса Христа", -2, R.drawable.raspetie},
		{"^Великая Суббота\nСошествие в ад\nГоспода Христа", -1, R.drawable.sleguvanje_vo_adot},
		{"Пасха\nВоскресение\nХристово", 0, R.drawable.voskresenie},
		{"/Светлый Понедельник", 1, R.drawable.voskresenie},
		{"/Светлый Вторник", 2, R.drawable.voskresenie},
		{"/Живоносный Источник", 5, R.drawable.zivotopriemen_izvor},
		{"{Вос. Нед. Aпостола Фомы", 7, R.drawable.toma},
		{"{Вос. Нед. свв. жен-мироносиц", 14, R.drawable.mironosici},
		{"{Вос. Нед. o расслабленном", 21, R.drawable.raslabeniot},
		{"{Среда. Препол. Пятидесятницы", 24, 0},
		{"{Воскресенье. Нед. o самарянынe", 28, R.drawable.samarjankata},
		{"{Воскресенье. Нед. o слепом", 35, R.drawable.slepiot},
		{"{Среда. Отдание Пасхи", 38, 0},
		{"Вознесение Господне", 39, R.drawable.voznesenie},
		{"{Вос. Нед. св. отцов I Вс. Собора", 42, 0},
		{"{Пятница. Отдание Вознесения", 47, 0},
		{"{Троицкая родительская суббота", 48, 0},
		{"Пятидесятница\nДень Святой Троицы", 49, R.drawable.pedesetnica},
		{"День Святого Духа", 50, 0},
		{"{Суббота. Отдание Пятидесятницы", 55, 0},
		{"{Вос. Нед. всех святых", 56, 0},
		{"/Всех святых в земле Российской просиявших", 63, 0}
		};
	
	/**
	 * Index 0 is null, so that slot carries no name; the six named periods sit at indices 1 to 6.
	 */
	public static final String[] fastPeriods = {
		null, "Великий пост", "Страстная седмица", "Светлая седмица",
		"Успенский пост", "Апостольский пост", "Рождественский пост"
		};
		
	/**
	 * Thirteen entries, where indices 9 to 12 repeat the strings at indices 0 to 3; some entries
	 * start with "!", which is kept in the string.
	 */
	public static final String[] sundayNames = {
		"Неделя свв. праотец", "Неделя святых отец", "!Правв. Иосифа Обр., Давида царя и Иакова, брата Госп.", 
		"Неделя перед Богоявлением", "Неделя по Богоявлении", "Неделя перед Воздвижением", "Неделя по Воздвижении",
		"!Свв. отцев шести Всел. Соб.", "!Свв. отцев VII Вселен. собора", "Неделя свв. праотец", "Неделя святых отец", 
		"!Правв. Иосифа Обр., Давида царя и Иакова, брата Госп.", "Неделя перед Богоявлением" 
		};
	
	/**
	 * Created once when the class loads and shared by every instance; getDataSource hands out this
	 * same object.
	 */
	private static final DateTableSource calendar = new FeastCalendar();
		
	public KalService() {
		// Passes this service's widget and activity classes to the base class; Kal's constructor
		// passes KalService.class back, linking the two.
		super(Kal.class, KalendarActivity.class, true, 8);
	}
	
	@Override
	public final DateTableSource getDataSource() { return calendar; }
	
	@Override
	public final String getMonthName(int month) { return monthNames[month]; }
	
	@Override
	public final String[] getFoodRestrictions() { return foodRestrictions; }
	
	@Override
	public final String[] getWeekdayNames() { return weekdayNames; }
	
	/**
	 * Returns the array itself rather than a copy, so callers read the same rows of title, offset
	 * and drawable id.
	 */
	@Override
	public final Object[][] getFeastTable() { return feastTable; }
	
	@Override
	public final String[] getFastPeriods() { return fastPeriods; }
	
	@Override
	public final String[] getSundayNames() { return sundayNames; }
}
