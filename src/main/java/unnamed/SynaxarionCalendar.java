/*
 * Builds a calendar entry for a given day, relative to one year's Easter. The constructor fixes
 * that Easter and a table of 13 anchored Sundays from the given calendar's year and the julian
 * flag. getEntry first looks the day up among Easter-offset feast rows, otherwise builds the entry
 * from the date source. It then replaces or extends the entry's text when the day is a listed
 * Sunday, and finally sets a theme and a case number from a chain of date windows. In julian mode
 * each weekday test names the day after its other-mode counterpart.
 */
package unnamed;

import java.util.Calendar;

public final class SynaxarionCalendar {
  /**
   * Chooses the weekday sets in every weekday test, whether computeEaster adds 13 days, and
   * whether getEntry shifts a day by 13 before matching weekDates.
   */
  private boolean julian;

  /**
   * Consulted only when a day has no feast row, or when a feast entry still needs date data.
   */
  private DateTableSource dateSource;

  /**
   * foodRestrictions, weekdayNames and fastPeriods are passed unchanged to every CalendarEntry
   * built in getEntry.
   */
  private String[] foodRestrictions;

  private String[] weekdayNames;

  /**
   * Each row is read as [String name, Integer day offset, Integer passed to CalendarEntry]; rows
   * of other types fail the casts in getEntry.
   */
  private Object[][] feastTable;

  private String[] fastPeriods;

  /**
   * Indexed in parallel with weekDates, so it needs an entry for every index that can match. A
   * leading '!' marks a replacement name.
   */
  private String[] sundayNames;

  private char separator;

  /**
   * Handed to each entry; when false it also forces feast entries to load date-source data.
   */
  private boolean abbreviateDay;

  /**
   * Easter of the constructor's year. Every Easter-relative window in getEntry uses it, so days of
   * other years are judged against this Easter.
   */
  private Calendar easter;

  private Calendar previousEaster;

  private Calendar[] weekDates;

  public SynaxarionCalendar(Calendar calendar, boolean julian, DateTableSource dateSource, String[] foodRestrictions, String[] weekdayNames, Object[][] feastTable, String[] fastPeriods, String[] sundayNames, boolean abbreviateDay) {
    this.julian = julian;
    this.dateSource = dateSource;
    this.foodRestrictions = foodRestrictions;
    this.weekdayNames = weekdayNames;
    this.feastTable = feastTable;
    this.fastPeriods = fastPeriods;
    this.sundayNames = sundayNames;
    this.separator = ';';
    this.abbreviateDay = abbreviateDay;
    // Only the year of calendar drives the anchors below. Its clones also carry its time fields
    // into weekDates, which is harmless because isSameDay compares date fields only.
    easter = computeEaster(calendar.get(Calendar.YEAR), julian);
    previousEaster = computeEaster(calendar.get(Calendar.YEAR) - 1, julian);
    // Holds 13 Sundays, one per entry of sundayNames; getEntry indexes sundayNames by the position
    // of a match here.
    weekDates = new Calendar[13];
    Calendar calendar2 = (Calendar) calendar.clone();
    // First anchor: January 7 of the year in julian mode, otherwise December 25 of the year
    // before.
    if (this.julian) {
      calendar2.set(Calendar.MONTH, Calendar.JANUARY);
      calendar2.set(Calendar.DATE, 7);
    } else {
      calendar2.add(Calendar.YEAR, -1);
      calendar2.set(Calendar.MONTH, Calendar.DECEMBER);
      calendar2.set(Calendar.DATE, 25);
    }
    Calendar calendar3;
    // When the date is itself a Sunday it becomes the Sunday after, and
    // the Sunday before is taken one week earlier.
    if (calendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      calendar3 = (Calendar) calendar2.clone();
      calendar2.add(Calendar.DATE, -7);
    } else {
      // 1 - DAY_OF_WEEK steps back to the Sunday on or before the date; for example, a Wednesday
      // (4) moves back 3 days.
      calendar2.add(Calendar.DATE, 1 - calendar2.get(Calendar.DAY_OF_WEEK));
      calendar3 = (Calendar) calendar2.clone();
    }
    // Here calendar2 is the Sunday strictly before the anchor, and calendar3 becomes the Sunday
    // strictly after it.
    calendar3.add(Calendar.DATE, 7);
    Calendar calendar1 = (Calendar) calendar2.clone();
    calendar1.add(Calendar.DATE, -7);
    // Index 0 is two Sundays before the anchor, 1 the Sunday before it, and 2 the Sunday after it.
    weekDates[0] = calendar1;
    calendar2 = (Calendar) calendar1.clone();
    calendar2.add(Calendar.DATE, 7);
    weekDates[1] = calendar2;
    weekDates[2] = calendar3;
    Calendar calendar5 = (Calendar) calendar2.clone();
    Calendar calendar4;
    // Second anchor, with Sundays before and after it at indices 3 and 4. In julian mode the year
    // is set explicitly, because the Sunday before January 7 can fall on December 31 of the prior
    // year. Otherwise one year is added to the prior-year December date, which lands in the
    // calendar's own year.
    if (this.julian) {
      calendar5.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
      calendar5.set(Calendar.MONTH, Calendar.JANUARY);
      calendar5.set(Calendar.DATE, 19);
    } else {
      calendar5.add(Calendar.YEAR, 1);
      calendar5.set(Calendar.MONTH, Calendar.JANUARY);
      calendar5.set(Calendar.DATE, 6);
    }
    if (calendar5.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      calendar4 = (Calendar) calendar5.clone();
      calendar5.add(Calendar.DATE, -7);
    } else {
      calendar5.add(Calendar.DATE, 1 - calendar5.get(Calendar.DAY_OF_WEEK));
      calendar4 = (Calendar) calendar5.clone();
    }
    calendar4.add(Calendar.DATE, 7);
    weekDates[3] = calendar5;
    weekDates[4] = calendar4;
    Calendar calendar6 = (Calendar) calendar5.clone();
    // Third anchor, in September of the calendar's year; the Sundays strictly before and after it
    // go to indices 5 and 6.
    calendar6.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
    calendar6.set(Calendar.MONTH, Calendar.SEPTEMBER);
    if (julian) {
    	calendar6.set(Calendar.DATE, 27);
    } else {
    	calendar6.set(Calendar.DATE, 14);
    }
    if (calendar6.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      calendar3 = (Calendar) calendar6.clone();
      calendar6.add(Calendar.DATE, -7);
    } else {
      calendar6.add(Calendar.DATE, 1 - calendar6.get(Calendar.DAY_OF_WEEK));
      calendar3 = (Calendar) calendar6.clone();
    }
    calendar3.add(Calendar.DATE, 7);
    weekDates[5] = calendar6;
    weekDates[6] = calendar3;
    calendar1 = (Calendar) calendar6.clone();
    calendar1.set(Calendar.MONTH, Calendar.JULY);
    if (julian) {
    	calendar1.set(Calendar.DATE, 29);
    } else {
    	calendar1.set(Calendar.DATE, 16);
    }
    // Unlike the strict pairs above, this picks the nearest Sunday. Sunday through Wednesday step
    // back, and a Sunday stays put; Thursday through Saturday step forward. For example, a
    // Thursday (5) goes back 4 and then ahead 7, ending 3 days later.
    if (calendar1.get(Calendar.DAY_OF_WEEK) <= Calendar.WEDNESDAY) {
      calendar1.add(Calendar.DATE, 1 - calendar1.get(Calendar.DAY_OF_WEEK));
    } else {
      calendar1.add(Calendar.DATE, 1 - calendar1.get(Calendar.DAY_OF_WEEK));
      calendar1.add(Calendar.DATE, 7);
    }
    weekDates[7] = calendar1;
    // Same nearest-Sunday rule for an October date of the same year, stored at index 8.
    calendar1 = (Calendar) calendar1.clone();
    calendar1.set(Calendar.MONTH, Calendar.OCTOBER);
    if (julian) {
    	calendar1.set(Calendar.DATE, 24);
    } else {
    	calendar1.set(Calendar.DATE, 11);
    }
    if (calendar1.get(Calendar.DAY_OF_WEEK) <= Calendar.WEDNESDAY) {
      calendar1.add(Calendar.DATE, 1 - calendar1.get(Calendar.DAY_OF_WEEK));
    } else {
      calendar1.add(Calendar.DATE, 1 - calendar1.get(Calendar.DAY_OF_WEEK));
      calendar1.add(Calendar.DATE, 7);
    }
    weekDates[8] = calendar1;
    // First anchor repeated for the end of the year (next January 7 in julian mode, else this
    // December 25), filling indices 9 to 11 the same way as 0 to 2.
    calendar2 = (Calendar) calendar.clone();
    if (julian) {
    	calendar2.set(Calendar.MONTH, Calendar.JANUARY);
    	calendar2.set(Calendar.DATE, 7);
    	calendar2.add(Calendar.YEAR, 1);
    } else {
      calendar2.set(Calendar.MONTH, Calendar.DECEMBER);
      calendar2.set(Calendar.DATE, 25);
    }
    if (calendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      calendar3 = (Calendar) calendar2.clone();
      calendar2.add(Calendar.DATE, -7);
    } else {
      calendar2.add(Calendar.DATE, 1 - calendar2.get(Calendar.DAY_OF_WEEK));
      calendar3 = (Calendar) calendar2.clone();
    }
    calendar3.add(Calendar.DATE, 7);
    calendar1 = (Calendar) calendar2.clone();
    calendar1.add(Calendar.DATE, -7);
    weekDates[9] = calendar1;
    calendar2 = (Calendar) calendar1.clone();
    calendar2.add(Calendar.DATE, 7);
    weekDates[10] = calendar2;
    weekDates[11] = calendar3;
    // Second anchor for the following year; only the Sunday before it is kept, at index 12.
    calendar6 = (Calendar) calendar2.clone();
    if (julian) {
    	calendar6.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
    	calendar6.set(Calendar.MONTH, Calendar.JANUARY);
    	calendar6.set(Calendar.DATE, 19);
    } else {
    	calendar6.add(Calendar.YEAR, 1);
    	calendar6.set(Calendar.MONTH, Calendar.JANUARY);
    	calendar6.set(Calendar.DATE, 6);
    }
    if (calendar6.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
      calendar4 = (Calendar) calendar6.clone();
      calendar6.add(Calendar.DATE, -7);
    } else {
      calendar6.add(Calendar.DATE, 1 - calendar6.get(Calendar.DAY_OF_WEEK));
      calendar4 = (Calendar) calendar6.clone();
    }
    calendar4.add(Calendar.DATE, 7);
    weekDates[12] = calendar6;
  }

  // Computes the Easter date of the given year; shifted by 13 days when not julian.
  static Calendar computeEaster(int year, boolean julian) {
    // i, j and k are the year modulo 19, 4 and 7. The date lands m + n days after March 22.
    int i = year % 19;
    int j = year % 4;
    int k = year % 7;
    int m = (i * 19 + 15) % 30;
    int n = (j * 2 + k * 4 + m * 6 + 6) % 7;
    int day;
    int month;
    // Worked example for 2024: i=10, j=0, k=1, m=25, n=6. So m+n=31, giving April 22, and the
    // non-julian shift below makes it May 5.
    if (m + n < 10) {
    	day = m + n + 22;
    	month = Calendar.MARCH;
    } else {
    	day = m + n - 9;
    	if (day == 26) {
    		day = 19;
    	} else if (day == 25 && m == 28 && n == 6 && i > 10) {
    		day = 18;
    	}
    	month = Calendar.APRIL;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DATE, day);
    calendar.set(Calendar.HOUR, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    if (!julian) {
    	calendar.add(Calendar.DATE, 13);
    }
    return calendar;
  }

  /**
   * Month uses Calendar's zero-based constants such as Calendar.MARCH; the year is ignored.
   */
  public static boolean isDate(Calendar calendar, int date, int month) {
    return (calendar.get(Calendar.DATE) == date && calendar.get(Calendar.MONTH) == month);
  }

  /**
   * Compares date, month and year only, so calendars with different time fields still match.
   */
  public static boolean isSameDay(Calendar calendar, Calendar calendar2) {
    return (calendar.get(Calendar.DATE) == calendar2.get(Calendar.DATE) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR));
  }

  /**
   * Julian mode tests Thursday and Saturday, a day after Wednesday and Friday. This matches
   * getEntry's 13-day shift, which moves a weekday back by one (13 = 2×7 − 1).
   */
  private boolean isFastDay(Calendar calendar) {
    boolean fastDay = false;
    if (julian) {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) 
    		fastDay = true;
    } else {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) 
    		fastDay = true;
    }
    return fastDay;
  }

  /**
   * Strictly before the given day and month: the day itself yields false. Year is ignored.
   */
  private static boolean isBeforeDate(Calendar calendar, int date, int month) {
    boolean bool = true;
    if (calendar.get(Calendar.MONTH) >= month) {
    	if (calendar.get(Calendar.MONTH) > month) {
    		bool = false;
    	} else if (calendar.get(Calendar.DATE) >= date) {
    		bool = false;
    	}
    }
    return bool;
  }

  /**
   * Strict comparison by YEAR, then DAY_OF_YEAR. The same day gives false, and any day in an
   * earlier year counts as before.
   */
  private static boolean isBeforeDay(Calendar calendar, Calendar calendar2) {
    boolean bool = true;
    if (calendar.get(Calendar.YEAR) >= calendar2.get(Calendar.YEAR)) {
    	if (calendar.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
    		bool = false;
    	} else if (calendar.get(Calendar.DAY_OF_YEAR) >= calendar2.get(Calendar.DAY_OF_YEAR)) {
    		bool = false;
    	}
    }
    return bool;
  }

  /**
   * Adds Tuesday (julian) or Monday to the isFastDay days, giving three fast weekdays per week.
   */
  private boolean isFastWeekday(Calendar calendar) {
    boolean fastWeekday = false;
    if (julian) {
    	if (isFastDay(calendar) || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
    		fastWeekday = true;
    	}
    } else {
    	if (isFastDay(calendar) || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
    		fastWeekday = true;
    	}
    }
    return fastWeekday;
  }

  /**
   * Strictly after, by month and then day, with the year ignored; for example, (25, DECEMBER) is
   * true only for December 26 to 31.
   */
  private static boolean isAfterDate(Calendar calendar, int date, int month) {
    boolean bool = true;
    if (calendar.get(Calendar.MONTH) <= month) {
    	if (calendar.get(Calendar.MONTH) < month) {
    		bool = false;
    	} else if (calendar.get(Calendar.DATE) <= date) {
    		bool = false;
    	}
    }
    return bool;
  }

  /**
   * Strict mirror of isBeforeDay: year first, then DAY_OF_YEAR.
   */
  private static boolean isAfterDay(Calendar calendar, Calendar calendar2) {
    boolean bool = true;
    if (calendar.get(Calendar.YEAR) <= calendar2.get(Calendar.YEAR)) {
    	if (calendar.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR)) {
    		bool = false;
    	} else if (calendar.get(Calendar.DAY_OF_YEAR) <= calendar2.get(Calendar.DAY_OF_YEAR)) {
    		bool = false;
    	}
    }
    return bool;
  }

  /**
   * Sunday and Monday in julian mode, Saturday and Sunday otherwise, keeping the same one-day
   * offset as isFastDay.
   */
  private boolean isWeekendDay(Calendar calendar) {
    boolean weekendDay = false;
    if (julian) {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ||  calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
    		weekendDay = true;
    	}
    } else {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
    		weekendDay = true;
    	}
    }
    return weekendDay;
  }

  public final CalendarEntry getEntry(Calendar calendar) {
    CalendarEntry calendarEntry = null;
    Calendar feastDay = (Calendar) easter.clone();
    int i = 0;
    int j = 0;
    // Feast table day offsets are counted from Easter
    for (i = 0; i < this.feastTable.length; i++) {
      // Adds only the change from the previous row's offset, so feastDay equals Easter plus this
      // row's offset; for example, offsets -7, 0, 39 add -7, +7, +39. Rows need not be sorted.
      feastDay.add(Calendar.DATE, ((Integer) feastTable[i][1]).intValue() - j);
      j = ((Integer) feastTable[i][1]).intValue();
      // The first matching row wins; a later row with the same offset is never reached.
      if (isSameDay(calendar, feastDay)) {
    	  break;
      }
    }
    // With no match, i equals the table length; setting -1 skips building a feast entry.
    if (i >= this.feastTable.length) {
    	i = -1;
    }
    if (i >= 0) {
      calendarEntry = new CalendarEntry((String) this.feastTable[i][0], ((Integer) this.feastTable[i][2]).intValue(), this.foodRestrictions, this.weekdayNames, this.fastPeriods, this.separator, this.abbreviateDay);
    }
    // A feast entry still loads date-source data when it has no name, uses the alternate layout,
    // or abbreviation is off. With abbreviation on, only a feast falling on March 25 loads it too.
    if (calendarEntry == null) {
    	calendarEntry = new CalendarEntry(calendar, this.dateSource, this.foodRestrictions, this.weekdayNames, this.fastPeriods, this.separator, this.abbreviateDay);
    } else if ((calendarEntry.name == null) || calendarEntry.alternateLayout || !abbreviateDay) {
    	calendarEntry.load(calendar, this.dateSource);
    } else if (calendarEntry.isFeast && isDate(calendar, 25, Calendar.MARCH)) {
    	calendarEntry.load(calendar, this.dateSource);
    }
    boolean bool = false;
    // A julian Monday plus 13 days is a Sunday, the weekday that every weekDates entry falls on.
    if (julian) {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
    		bool = true;
    	}
    } else {
    	if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
    		bool = true;
    	}
    }
    if (bool) {
      String str = null;
      if (weekDates != null) {
        Calendar calendar1 = (Calendar) calendar.clone();
        if (julian) {
        	// In julian mode the day is shifted 13 days later before comparing against weekDates.
        	calendar1.add(Calendar.DATE, 13);
        }
        for (i = 0; i < weekDates.length; i++) {
          if (isSameDay(calendar1, weekDates[i])) {
            str = sundayNames[i];
            break;
          }
        }
      }
      if (str != null) {
        // The '!' is stripped and the rest becomes the normalized name; without it the text goes
        // to extraText and the name is kept.
        if (str.startsWith("!")) {
          calendarEntry.name = str.substring(1);
          calendarEntry.normalizeName();
        } else {
        	calendarEntry.extraText = str;
        }
      }
    }
    // The first matching window sets the theme and case. Fixed-date windows ignore the year, while
    // Easter windows compare against the constructor's Easter.
    if (isBeforeDate(calendar, 5, Calendar.JANUARY) || isAfterDate(calendar, 25, Calendar.DECEMBER)) {
    	calendarEntry.setCase(5);
    } else if (isDate(calendar, 5, Calendar.JANUARY)) {
      calendarEntry.theme = Theme.GOLD_THEME;
      if (isWeekendDay(calendar)) {
    	  calendarEntry.setCase(1);
      } else {
    	  calendarEntry.setCase(0);
      }
    } else if (isDate(calendar, 6, Calendar.JANUARY)) {
      calendarEntry.theme = Theme.BLUE_PLAIN_THEME;
      calendarEntry.setCase(5);
    } else {
      // Strictly after Easter minus 70 and before Easter minus 63, that is, days 69 to 64 before
      // Easter: case 5, with the theme left as it is.
      Calendar calendar1 = (Calendar) easter.clone();
      calendar1.add(Calendar.DATE, -70);
      Calendar calendar2 = (Calendar) calendar1.clone();
      calendar2.add(Calendar.DATE, 7);
      if (isAfterDay(calendar, calendar1) && isBeforeDay(calendar, calendar2)) {
    	  calendarEntry.setCase(5);
      } else {
        // Both bounds move 14 days later: after Easter minus 56 and not after Easter minus 49, so
        // days 55 to 49 before Easter inclusive get case 3.
        calendar1.add(Calendar.DATE, 14);
        calendar2.add(Calendar.DATE, 14);
        if (isAfterDay(calendar, calendar1) && !isAfterDay(calendar, calendar2)) {
        	calendarEntry.setCase(3);
        } else {
          // Days 48 to 7 before Easter.
          calendar1 = (Calendar) easter.clone();
          calendar1.add(Calendar.DATE, -6);
          if (isAfterDay(calendar, calendar2) && isBeforeDay(calendar, calendar1)) {
        	  calendarEntry.theme = Theme.PURPLE_THEME;
        	  if (isWeekendDay(calendar)) {
        		  calendarEntry.setCase(1);
        	  } else {
        		  calendarEntry.setCase(0);
        	  }
          } else {
            // Bound moved to Easter minus 7: days 6 to 1 before Easter.
            calendar1.add(Calendar.DATE, -1);
            if (isAfterDay(calendar, calendar1) && isBeforeDay(calendar, easter)) {
              calendarEntry.theme = Theme.PURPLE_PLAIN_THEME;
              if (isWeekendDay(calendar)) {
            	  calendarEntry.setCase(1);
              } else {
            	  calendarEntry.setCase(0);
              }
            } else if (isSameDay(calendar, easter)) {
              calendarEntry.theme = Theme.RED_THEME;
              calendarEntry.setCase(5);
            } else {
              // Days 1 to 6 after Easter.
              calendar1 = (Calendar) easter.clone();
              calendar1.add(Calendar.DATE, 7);
              if (isAfterDay(calendar, easter) && isBeforeDay(calendar, calendar1)) {
                calendarEntry.theme = Theme.RED_SPECIAL_THEME;
                calendarEntry.setCase(5);
              } else {
                // Days 7 to 56 after Easter take the green theme. No case is set here, so the
                // tests below still run for them.
                Calendar calendar3 = (Calendar) easter.clone();
                calendar3.add(Calendar.DATE, 6);
                Calendar calendar4 = (Calendar) calendar3.clone();
                calendar4.add(Calendar.DATE, 51);
                if (isAfterDay(calendar, calendar3) && isBeforeDay(calendar, calendar4)) {
                	calendarEntry.theme = Theme.GREEN_THEME;
                }
                // Easter plus 49: days 50 to 56 after Easter get case 5, while green days 7 to 49
                // fall through to the later tests.
                calendar3.add(Calendar.DATE, 43);
                if (isAfterDay(calendar, calendar3) && isBeforeDay(calendar, calendar4)) {
                	calendarEntry.setCase(5);
                } else {
                  // Easter plus 56: from the next day up to June 28 (year ignored), fast weekdays
                  // get case 0, weekend days 2, and other days 1.
                  calendar4.add(Calendar.DATE, -1);
                  if (isAfterDay(calendar, calendar4) && isBeforeDate(calendar, 29, Calendar.JUNE)) {
                    calendarEntry.theme = Theme.BLUE_THEME;
                    if (isFastWeekday(calendar)) {
                    	calendarEntry.setCase(0);
                    } else if (isWeekendDay(calendar)) {
                    	calendarEntry.setCase(2);
                    } else {
                    	calendarEntry.setCase(1);
                    }
                  } else if (isAfterDate(calendar, 31, Calendar.JULY) && isBeforeDate(calendar, 15, Calendar.AUGUST)) {
                    calendarEntry.theme = Theme.MAROON_THEME;
                    if (isWeekendDay(calendar)) {
                    	calendarEntry.setCase(1);
                    } else {
                    	calendarEntry.setCase(0);
                    }
                  } else if (isDate(calendar, 15, Calendar.AUGUST)) {
                    calendarEntry.theme = Theme.MAROON_PLAIN_THEME;
                    calendarEntry.setCase(5);
                  } else if (isDate(calendar, 29, Calendar.AUGUST)) {
                    calendarEntry.theme = Theme.GOLD_THEME;
                    if (isWeekendDay(calendar)) {
                    	calendarEntry.setCase(1);
                    } else {
                    	calendarEntry.setCase(0);
                    }
                  } else if (isDate(calendar, 14, Calendar.SEPTEMBER)) {
                    calendarEntry.theme = Theme.GOLD_THEME;
                    calendarEntry.setCase(1);
                  } else if (isAfterDate(calendar, 14, Calendar.NOVEMBER) && isBeforeDate(calendar, 25, Calendar.DECEMBER)) {
                    calendarEntry.theme = Theme.BLUE_SPECIAL_THEME;
                    if (isFastWeekday(calendar)) {
                    	calendarEntry.setCase(0);
                    } else if (isWeekendDay(calendar)) {
                    	calendarEntry.setCase(2);
                    } else {
                    	calendarEntry.setCase(1);
                    }
                  } else if (isDate(calendar, 25, Calendar.DECEMBER)) {
                    calendarEntry.theme = Theme.BLUE_PLAIN_THEME;
                    calendarEntry.setCase(5);
                  } else if (isFastDay(calendar)) {
                	  calendarEntry.setCase(4);
                  } else {
                	  calendarEntry.setCase(5);
                  }
                }
              }
            }
          }
        }
      }
    }
    return calendarEntry;
  }
}
