/*
 * Keeps one shared instance whose only state is the 12- or 24-hour clock, set by initDateUtil; the
 * static formatting methods read it through getInstance. Display times pick a pattern by how close
 * they are to now, and the filter helpers turn the current time, moved back or set to a period's
 * first day, into day-month-year text that getMilliSec parses back.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.zoho.searchsdk.config.DisplayTimeConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats result times for display and builds the dates of the date filters.
 */
public class DateUtils {

    private static final String FILTER_DATE_FORMAT = "dd-MM-yyyy";
    private static final String DATE_FORMAT = "MMM d";
    private static final String FULL_DATE_FORMAT = "MMM d, yyyy";

    private static DateUtils instance;

    /**
     * False until initDateUtil runs, so times show as "h:mm a" before then.
     */
    private boolean is24HourFormat;

    private DateUtils() {
    }

    public static synchronized DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * Takes the clock from the config, or from the device when the config leaves it unset.
     */
    public void initDateUtil(Context context, DisplayTimeConfig displayTimeConfig) {
        // A config value wins even when it is false; only a null value falls back to the device
        // setting.
        if (displayTimeConfig != null && displayTimeConfig.is24HourFormat() != null) {
            is24HourFormat = displayTimeConfig.is24HourFormat();
        } else {
            is24HourFormat = DateFormat.is24HourFormat(context);
        }
    }

    private static String getTimeFormat() {
        return getInstance().is24HourFormat ? "HH:mm" : "h:mm a";
    }

    /**
     * A new SimpleDateFormat on each call, since that class is not thread-safe; it takes the
     * default locale at call time, so month names follow it.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The time of day for today's times, the day and month for this year's, else the full date.
     */
    public static String getFormattedDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // The year is compared first, so the same day of the year in another year is not taken for
        // today.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(FULL_DATE_FORMAT, time);
        }
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return format(DATE_FORMAT, time);
        }
        // A later time on today's date also gets only the time of day.
        return format(getTimeFormat(), time);
    }

    public static String getFullDate(long time) {
        return format(FULL_DATE_FORMAT, time);
    }

    public static String getFullDateWithTimings(long time) {
        return format(FULL_DATE_FORMAT + " " + getTimeFormat(), time);
    }

    /**
     * @param month zero-based, as a date picker gives it
     */
    public static String getFilterFormatDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // Hour, minute and second stay those of now, which the pattern drops; the calendar is
        // lenient, so day 32 of month 0 rolls over to day 1 of month 1.
        calendar.set(year, month, day);
        return format(FILTER_DATE_FORMAT, calendar.getTimeInMillis());
    }

    private static String getFilterDate(Calendar calendar) {
        return format(FILTER_DATE_FORMAT, calendar.getTimeInMillis());
    }

    public static String getToday() {
        return getFilterDate(Calendar.getInstance());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // add rolls across the year, so on the first day of a year this gives the last day of the
        // one before.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return getFilterDate(calendar);
    }

    public static String getLastSeventhDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return getFilterDate(calendar);
    }

    public static String getThisMonthFromDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getFilterDate(calendar);
    }

    public static String getThisYearFromDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return getFilterDate(calendar);
    }

    /**
     * @return the time of a filter date, or 0 when it is unset or unparsable
     */
    public static long getMilliSec(String filterDate) {
        if (filterDate == null) {
            return 0;
        }
        try {
            // Parsed as midnight in the default time zone; the parser is lenient, so day 31 of
            // month 02 rolls into the next month instead of failing.
            Date date = new SimpleDateFormat(FILTER_DATE_FORMAT, Locale.getDefault()).parse(filterDate);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
