package eir.synaxarion.ru;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

/**
 * Starts the app in Robolectric through the manifest's launcher intent and prints the day page:
 * mvn -q test -Dtest=Launch [-Ddate=YYYY-MM-DD], the date picked from the menu as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		KalendarActivity activity = KalendarActivityTest.launchFromManifest().get();
		String date = System.getProperty("date", "");
		if (!date.isEmpty()) {
			String[] ymd = date.split("-");
			KalendarActivityTest.showDate(activity, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
		}
		StringBuilder page = new StringBuilder("\n");
		int[] lines = { ViewIds.dayNumberText, ViewIds.subMonthText, ViewIds.monthText, ViewIds.yearText, ViewIds.eventText,
				ViewIds.noteText };
		for (int id : lines) {
			TextView line = activity.findViewById(id);
			if (line.getVisibility() == View.VISIBLE)
				page.append(line.getText()).append('\n');
		}
		LinearLayout names = activity.findViewById(ViewIds.dayList);
		for (int i = 0; i < names.getChildCount(); i++)
			page.append(((TextView) names.getChildAt(i)).getText()).append('\n');
		System.out.println(page);
	}
}
