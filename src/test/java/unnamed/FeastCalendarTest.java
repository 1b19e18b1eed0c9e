package unnamed;

import static org.junit.Assert.*;

import eir.synaxarion.ru.KalService;
import eir.synaxarion.ru.KalendarActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeastCalendarTest {
	/** Every day of a leap year, 29 February too, as the widget's and the screen's models ask. */
	@Test
	public void everyDayOfALeapYearHasItsCommemorations() {
		KalendarActivity screen = new KalendarActivity();
		for (boolean widget : new boolean[] { true, false }) {
			Calendar day = Calendar.getInstance();
			day.set(2028, Calendar.JANUARY, 1);
			SynaxarionCalendar model = new SynaxarionCalendar(day, true, new FeastCalendar(), KalService.foodRestrictions,
					KalService.weekdayNames, widget ? KalService.feastTable : screen.getFeastTable(), KalService.fastPeriods,
					widget ? KalService.sundayNames : screen.getSundayNames(), widget);
			int days = 0;
			for (; day.get(Calendar.YEAR) == 2028; day.add(Calendar.DAY_OF_MONTH, 1), days++) {
				CalendarEntry entry = model.getEntry(day);
				// The widget's model may leave the list out (a movable feast shows its name instead).
				if (!widget)
					assertFalse(day.getTime() + "", entry.secondaryName.isEmpty());
				assertTrue(entry.format(day).endsWith("."));
			}
			assertEquals(366, days);
		}
	}

	/** 2029 begins on a Monday: 6 January is a Saturday, so the Sunday before it lies in December. */
	@Test
	public void sundayMarkersFallInTheModelsOwnYear() {
		Calendar day = Calendar.getInstance();
		day.set(2029, Calendar.JANUARY, 1);
		SynaxarionCalendar newStyle = new SynaxarionCalendar(day, false, new FeastCalendar(), KalService.foodRestrictions,
				KalService.weekdayNames, KalService.feastTable, KalService.fastPeriods, KalService.sundayNames, true);
		SynaxarionCalendar oldStyle = new SynaxarionCalendar(day, true, new FeastCalendar(), KalService.foodRestrictions,
				KalService.weekdayNames, KalService.feastTable, KalService.fastPeriods, KalService.sundayNames, true);
		day.set(2029, Calendar.SEPTEMBER, 9);
		assertEquals("Неделя перед Воздвижением", newStyle.getEntry(day).extraText);
		// 8 January old style is Sunday 21 January, the Sunday after Theophany.
		day.set(2029, Calendar.JANUARY, 8);
		assertEquals("Неделя по Богоявлении", oldStyle.getEntry(day).extraText);
	}
}
