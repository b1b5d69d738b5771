/*
 * Formats and parses dates, times and durations, mostly through shared static SimpleDateFormat
 * instances that use the device's default time zone and locale. There are groups for current-time
 * strings, for conversion between epoch milliseconds (as a long or a decimal string) and patterned
 * text, for relative labels such as "刚刚" or "5分钟前", for range checks on yyyy-MM-dd strings, and
 * for splitting durations into day, hour, minute and second parts. Many helpers catch exceptions
 * and return 0, "" or false, while the generic pattern helpers pass ParseException on to the
 * caller.
 */
package com.cyderix.b2b.engine.util.city;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
	/**
	 * Two-digit-year pattern with seconds, used by parseSeconds, formatDateTime and
	 * getCurrentDateTime.
	 */
	private static final SimpleDateFormat SHORT_DATETIME_SECONDS = new SimpleDateFormat(
			"yy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat SHORT_DATETIME = new SimpleDateFormat(
			"yy-MM-dd HH:mm");
	private static final SimpleDateFormat SHORT_DATE = new SimpleDateFormat(
			"yy-MM-dd");
	private static final SimpleDateFormat YEAR = new SimpleDateFormat(
			"yyyy");
	private static final SimpleDateFormat MONTH_DAY = new SimpleDateFormat(
			"MM-dd");
	private static final SimpleDateFormat TIME_HOUR_MINUTE = new SimpleDateFormat(
			"HH:mm");
	private static final SimpleDateFormat COMPACT_TIMESTAMP = new SimpleDateFormat(
			"yyyyMMddHHmmss");
	private static final SimpleDateFormat YEAR_MONTH = new SimpleDateFormat(
			"yyyy-MM");
	private static final SimpleDateFormat DATE = new SimpleDateFormat(
			"yyyy-MM-dd");
	private static final SimpleDateFormat SLASH_MONTH_YEAR = new SimpleDateFormat(
			"MM/yyyy");
	private static final SimpleDateFormat DAY_OF_MONTH = new SimpleDateFormat(
			"dd");
	private static final SimpleDateFormat WEEKDAY = new SimpleDateFormat(
			"EEEE");
	private final static SimpleDateFormat DATETIME_SECONDS = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat DATETIME = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	private static final SimpleDateFormat DAY_CHINESE_TIME = new SimpleDateFormat("dd"+ "日 "+"HH:MM");
	private static final SimpleDateFormat TIME_CHINESE = new SimpleDateFormat("HH时MM分ss秒");
	private static final SimpleDateFormat MONTH_DAY_CHINESE = new SimpleDateFormat("MM月dd"+"天");
	private static final SimpleDateFormat YEAR_MONTH_ALT = new SimpleDateFormat(
	"yyyy-MM");
	private static final SimpleDateFormat SLASH_MONTH_DAY = new SimpleDateFormat(
			"MM/dd");
	private static final SimpleDateFormat MONTH_DAY_TIME = new SimpleDateFormat(
			"MM-dd HH:mm");
	private static final SimpleDateFormat YEAR_ONLY = new SimpleDateFormat(
	 "yyyy");
	private static final SimpleDateFormat HOUR = new SimpleDateFormat(
    		"HH");
	

	/**
	 * Builds a new formatter on each call, so any pattern can be used without touching the shared
	 * instances.
	 */
	public static String formatDate(Date date, String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}


	/**
	 * Result equals formatting timeMillis with the pattern directly. The intermediate Date carries
	 * only the fields the pattern holds.
	 */
	public static String normalizeTime(long timeMillis, String pattern)
			throws ParseException {
		Date date = normalizeDate(timeMillis, pattern);
		return formatDate(date, pattern);
	}


	public static Date parseDate(String date, String pattern)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.parse(date);
	}


	/**
	 * Truncates to the pattern's precision. Fields the pattern lacks fall back to the
	 * SimpleDateFormat defaults. For example, "HH" keeps only the hour on 1970-01-01 in the
	 * default zone.
	 */
	public static Date normalizeDate(long timeMillis, String pattern)
			throws ParseException {
		Date date = new Date(timeMillis);
		String hours = formatDate(date, pattern);
		return parseDate(hours, pattern);
	}

	/**
	 * Epoch milliseconds of the parsed text. Bad text throws ParseException instead of returning
	 * 0.
	 */
	public static long parseMillis(String date, String pattern)
			throws ParseException {
		Date time = parseDate(date, pattern);
		return time == null ? 0 : toMillis(time);
	}


	public static long toMillis(Date date) {
		return date.getTime();
	}

	public static String getCurrentDateTime(){
		Date date = new Date(System.currentTimeMillis());
		return SHORT_DATETIME_SECONDS.format(date);
	}

	public static String getCurrentDate(){
		Date date = new Date(System.currentTimeMillis());
		return DATE.format(date);
	}

	public static String getCurrentMonthYear(){
		Date date = new Date(System.currentTimeMillis());
		return SLASH_MONTH_YEAR.format(date);
	}

	public static String getCurrentDay(){
		Date date = new Date(System.currentTimeMillis());
		return DAY_OF_MONTH.format(date);
	}

	public static String getCurrentWeekday(){
		Date date = new Date(System.currentTimeMillis());
		return WEEKDAY.format(date);
	}


	/**
	 * Converts "yy-MM-dd HH:mm:ss" text to epoch seconds by keeping the first ten digits of the
	 * millisecond string. For a 13-digit value such as 1700000000123 this gives 1700000000, the
	 * same as dividing by 1000. Any failure returns 0.
	 */
	public static long parseSeconds(String str_time) {
		long l_times_in_millis = 0;
		try {
			Date d_parse = DateUtils.SHORT_DATETIME_SECONDS
					.parse(str_time);
			if (d_parse != null) {
				l_times_in_millis = Long.parseLong(String.valueOf(
						d_parse.getTime()).substring(0, 10)) ;
			}
		} catch (Exception e) {
		}
		return l_times_in_millis;
	}
	public static String formatDateTime(long milliseconds){
		Date date = new Date(milliseconds);
		return SHORT_DATETIME_SECONDS.format(date);
	}
	/**
	 * Same conversion for minute-precision text, but only ParseException is caught here.
	 */
	public static long parseMinutesToSeconds(String str_time) {
		long l_times_in_millis = 0;
		try {
			Date d_parse = SHORT_DATETIME.parse(str_time);
			if (d_parse != null) {
				l_times_in_millis = Long.parseLong(String.valueOf(
						d_parse.getTime()).substring(0, 10));
			}
		} catch (ParseException e) {
		}
		return l_times_in_millis;
	}

	/**
	 * Re-renders parseable text in canonical form; for example, "24-1-5 9:07" becomes "24-01-05
	 * 09:07". Unparseable text is returned unchanged.
	 */
	public static String normalizeMinute(String str_time){
		String  s_times_in_millis = str_time;
		try {
			Date d_parse = SHORT_DATETIME.parse(str_time);
			if (d_parse != null) {
				s_times_in_millis =SHORT_DATETIME.format(new Date(d_parse.getTime()));
			}
		} catch (Exception e) {
		}
		return s_times_in_millis;
	}

	/**
	 * A value of up to ten digits is treated as seconds, a longer one as milliseconds. Non-numeric
	 * input throws NumberFormatException. Output is yy-MM-dd when the calendar year differs, MM-dd
	 * when the day differs or 24 or more hours have passed, and HH:mm otherwise. For example,
	 * 23:00 yesterday viewed at 01:00 gives MM-dd.
	 */
	public static String formatRelativeDate(String timestamp) {
		long lstamp = 0;
		lstamp = Long.parseLong(timestamp);
		if (timestamp.length() <= 10) {
			lstamp *= 1000;
		}
		long hours = (long) Math.ceil((System.currentTimeMillis() - lstamp)
				/ 60 / 60 / 1000f);
		// Integer division happens before Math.ceil, so days and years are whole completed units.
		long days = (long) Math.ceil(hours / 24);
		long years = (long) Math.ceil(days / 365);
		Date date = new Date(lstamp);

		if (isDifferentYear(System.currentTimeMillis(), lstamp) || years >= 1) {
			return SHORT_DATE.format(date);
		} else if (isDifferentDay(System.currentTimeMillis(), lstamp)
				|| days >= 1 || hours >= 24) {
			return MONTH_DAY.format(date);
		} else {
			return TIME_HOUR_MINUTE.format(date);
		}
	}

	/**
	 * Formats both times as yyyy and parses them back, which gives 1 January of each year. Any two
	 * distinct years are at least 365 days apart, so this is true exactly when the calendar years
	 * differ. Errors return false.
	 */
	public static boolean isDifferentYear(long currentTime, long lastHistoryTime) {
		boolean flag = false;
		try {
			String dayLastHistoryTime = YEAR.format(new Date(lastHistoryTime));
			String dayCurrentTime = YEAR.format(new Date(currentTime));
			Date d1 = YEAR.parse(dayCurrentTime);
			Date d2 = YEAR.parse(dayLastHistoryTime);
			if ((long) Math
					.ceil((Math.abs(d1.getTime() - d2.getTime()) / (365L * 24
							* 60 * 60 * 1000))) >= 1) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * Truncates both times to local midnight via yy-MM-dd, so any change of calendar day counts
	 * even if only minutes apart. Errors return false.
	 */
	public static boolean isDifferentDay(long currentTime, long lastHistoryTime) {
		boolean flag = false;
		try {
			String dayLastHistoryTime = SHORT_DATE.format(new Date(
					lastHistoryTime));
			String dayCurrentTime = SHORT_DATE.format(new Date(currentTime));
			Date d1 = SHORT_DATE.parse(dayCurrentTime);
			Date d2 = SHORT_DATE.parse(dayLastHistoryTime);
			if ((long) Math.ceil((Math.abs(d1.getTime() - d2.getTime())
					/ (24 * 60 * 60 * 1000))) >= 1) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * Uses the same seconds/milliseconds rule as formatRelativeDate and reports only the largest
	 * whole unit. For example, 3725 seconds ago gives minutes 62 and hours 1, so the result is
	 * "1小时前". Zero or future times give "刚刚", with no "前" suffix.
	 */
	public static String formatTimeAgo(String timestamp) {
		StringBuffer ago = new StringBuffer();
		long ltimestamp = 0;
		ltimestamp = Long.parseLong(timestamp);
		if (timestamp.length() <= 10) {
            ltimestamp *= 1000;
		}
		long seconds = (long) Math.ceil((System.currentTimeMillis() - ltimestamp) / 1000f);
		long minutes = (long) Math.ceil(seconds / 60);
		long hours = (long) Math.ceil(minutes / 60);
		long days = (long) Math.ceil(hours / 24);
		if (days >= 1) {
			ago.append(days + "天");
		} else if (hours >= 1) {
			if(hours >= 24){
				ago.append("1" + "天");
			}else{
				ago.append(hours + "小时");
			}
		} else if (minutes >= 1) {
			if(minutes == 60) {
				ago.append("1" + "小时");
			}else {
				ago.append(minutes + "分钟");
			}
		} else if (seconds >= 1) {
			if(seconds == 60) {
				ago.append("1" + "分钟");
			}else {
				ago.append(seconds + "秒");
			}
		} else {
			ago.append("刚刚");
		}
		if(!ago.toString().equals("刚刚")){
			ago.append("前");
		}
		return ago.toString();
	}
	/**
	 * Same pattern as DATE; the range and day-count helpers below parse with this instance.
	 */
	private static final SimpleDateFormat ISO_DATE = new SimpleDateFormat(
	 "yyyy-MM-dd");
	public static String formatIsoDate(Date date) {
	    return ISO_DATE.format(date);
	}

	/**
	 * Epoch milliseconds at local midnight, or 0 on empty, null or bad input.
	 */
	public static long parseIsoDateMillis(String date) {
	    long time = 0;
	    try {
	        time = ISO_DATE.parse(date).getTime();
	    } catch (Exception e) {
	    }
	    return time;
	}
	 
	/**
	 * weekdays is indexed Monday=0 through Sunday=6, and a value of 1 marks a chosen day. Both
	 * ends of the range are included. For a Monday-to-Sunday range with weekdays {1,0,1,0,1,0,0}
	 * the result is 3. A start after the end gives 0, and any exception, such as a short array,
	 * also gives 0.
	 */
	public static int countSelectedWeekdays(String startDate, String endDate, int[] weekdays) {
	    int count = 0;
	    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
	        return count;
	    }
	    
	    boolean isWeekOrMore = isWeekOrMoreApart(startDate, endDate);
	    // 间距小于一周不用再选择星期几
	    boolean isEveryday = !isWeekOrMore;
	    try {
	        Calendar start = Calendar.getInstance(); 
	        Calendar end = Calendar.getInstance(); 
	        start.setTime(ISO_DATE.parse(startDate));
	        end.setTime(ISO_DATE.parse(endDate));

	        while (start.after(end) == false) { 
	        	// Calendar numbers Sunday as 1, so after subtracting 1 Sunday is moved to 7 and
	        	// Monday through Sunday become 1 through 7.
	        	int day = start.get(Calendar.DAY_OF_WEEK) - 1;
	            if (day == 0) {
	                day = 7;
	            }
	            // 不是每天，需要过滤星期几
	            boolean isSelectedDay = false;
	            if (isEveryday) {
	                isSelectedDay = true;
	            } else {
	                isSelectedDay =  (weekdays[day - 1] == 1);
	            }
	            if (isSelectedDay) {
	                count++;
	            }
	            start.add(Calendar.DATE,1);
	        }
	    } catch (Exception e) {
	        count = 0;
	    }
	    return count; 
	}
	 
	/**
	 * True when the end date is at least six days after the start, which is seven calendar days
	 * counting both ends; the 1st to the 7th qualifies.
	 */
	public static boolean isWeekOrMoreApart(String startDate, String endDate) {
		boolean isWeekOrMore = false;
	    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
	        return isWeekOrMore;
	    }
	    try {                  
	        long start = ISO_DATE.parse(startDate).getTime();
	        long end = ISO_DATE.parse(endDate).getTime();
	        if ((end - start) >= (6 * 24 * 60 * 60 * 1000)) {
	            isWeekOrMore = true;
	        }
	    } catch (Exception e) {
	    }
	    return isWeekOrMore;
	}

	/**
	 * Compares midnight timestamps. orEqual decides whether the same day counts. Empty or
	 * unparseable input gives false.
	 */
	public static boolean isDateAfter(String startDate, String endDate, boolean orEqual) {
		boolean check = false;
	    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
	        return check;
	    }
	    try {                  
	        long start = ISO_DATE.parse(startDate).getTime();
	        long end = ISO_DATE.parse(endDate).getTime();
	        if (orEqual) {
	            check = ((end - start) >= 0);
	        } else {
	            check = ((end - start) > 0);
	        }
	    } catch (Exception e) {
	    }
	    return check;
	}

	public static boolean isDateAfterOrSame(String startDate, String endDate) {
	    return isDateAfter(startDate, endDate, true);
	}
	 
	/**
	 * month is "yyyy-MM". A later year than the year argument passes. The same year passes only
	 * when its month is not before the current calendar month. Parse errors give false.
	 */
	public static boolean isMonthNotPast(int year, String month) {
	    boolean check = false;
	    if (TextUtils.isEmpty(month)) {
	        return check;
	    }
	    try {
	        int presentMonth = Calendar.getInstance().get(Calendar.MONTH);

	        Calendar date = Calendar.getInstance();
	        date.setTime(YEAR_MONTH.parse(month));
	        int inputMonth = date.get(Calendar.MONTH);
	        int inputYear = date.get(Calendar.YEAR);
	        if (inputYear > year) {
	            check = true;
	        } else if (inputYear == year) {
	            if (inputMonth >= presentMonth) {
	                check = true;
	            }
	        }
	    } catch (Exception e) {
	    }
	    return check;
	}

	/**
	 * Adds whole 86400-second days in epoch seconds, so negative days move backwards and month
	 * ends roll over. Empty or bad input gives "".
	 */
	public static String addDays(String startDate, int days) {
	    String destDate = "";
	    if (TextUtils.isEmpty(startDate)) {
	        return destDate;
	    }
	    try {
	        long start = ISO_DATE.parse(startDate).getTime() / 1000;
	        start += 24 * 60 * 60 * days;
	        destDate = ISO_DATE.format(new Date(start * 1000));
	    } catch (Exception e) {
	    }
	    return destDate;
	}
	 
	public static String getCurrentTimestamp() {
	    Date date = new Date(System.currentTimeMillis());
	    return COMPACT_TIMESTAMP.format(date);
	}

	/**
	 * 格式化Date为yyyy-MM-dd
	 */
	public static String formatYmd(Date date) {
		// These formatters return "" for null instead of throwing.
		return date != null ? DATE.format(date) : "";
	}

	/**
	 * 格式化Date为yyyy-MM
	 */
	public static String formatYearMonth(Date date) {
		return date != null ? YEAR_MONTH_ALT.format(date) : "";
	}

	/**
	 * 格式化Date为yyyy
	 */
	public static String formatYear(Date date) {
		return date != null ? YEAR_ONLY.format(date) : "";
	}

	public static String formatFullDateTime(Date date) {
		return date != null ? DATETIME_SECONDS.format(date) : "";
	}

	/**
	 * 格式化date为yyyy
	 * 
	 * @return yyyy
	 */
	public static String formatYearOnly(Date d) {
		return d != null ? YEAR_ONLY.format(d) : "";
	}

	/**
	 * 返回时间毫秒
	 */
	public static String toMillisString(Date date) {
		return String.valueOf(date.getTime());
	}

	/**
	 * str_time holds epoch milliseconds as decimal text. Non-numeric input prints a stack trace
	 * and returns "".
	 */
	public static String formatMillisDate(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = DATE.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Falls back to the current moment when the text is empty or unparseable.
	 */
	public static Date parseYmd(String strYmd){
		Date date = new Date();
		if (!TextUtils.isEmpty(strYmd)) {
			try {
				date = DATE.parse(strYmd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}
	public static String formatMillisMonthDayTime(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = MONTH_DAY_TIME.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatMillisYearMonth(String str_time){
		String result="";
		// "0" is treated as unset and returns "" instead of the epoch month.
		if(!TextUtils.isEmpty(str_time) && !"0".equals(str_time)){
			try {
				result = YEAR_MONTH_ALT.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatMillisMonthDay(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = SLASH_MONTH_DAY.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatMillisMinute(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = DATETIME.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatMinute(Date date ){
		return date != null? DATETIME.format(date):"";
	}

	public static String formatMillisYear(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = YEAR_ONLY.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String formatMillisHour(String str_time){
		String result="";
		if(!TextUtils.isEmpty(str_time)){
			try {
				result = HOUR.format(new Date(Long.parseLong(str_time)));
			} catch (Exception e) { 
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * With isSecond the input must stay below 2147484 seconds, about 24.8 days, so the millisecond
	 * product fits in an int. h comes from a remainder and is always under 24, so the branch
	 * depends on d alone. For example, 3725 seconds gives "01时02分05秒", while 90000 seconds gives
	 * "1天1时0分".
	 */
	public static String formatDuration(int duration, boolean isSecond){
		int d;
		int h;
		int m;
		int s;
		if (isSecond){
			duration = duration * 1000;
		}
		d = duration / (1000 * 60 * 60 * 24);
		h = (duration % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		m = (duration % (1000 * 60 * 60)) / (1000 * 60);
		s = (duration % (1000 * 60)) / 1000;
		if (d < 1 && h < 24){
			return String.format("%s时%s分%s秒", (h < 10 ? "0" + h : h), (m < 10 ? "0" + m : m), (s < 10 ? "0" + s : s));
		}
		return String.format("%s天%s时%s分", d, h, m);
	}

	public static String getCurrentTime() {
		Date date = new Date(System.currentTimeMillis());
		return TIME_HOUR_MINUTE.format(date);
	}

	/**
	 * Returns {seconds, minutes, hours, days}, each padded to at least two digits. For example,
	 * 90061000 ms gives {"01","01","01","01"}, and 100 or more days show three digits.
	 */
	public static String[] splitDuration(long timeInMillis) {
		String[] timeSpan = new String[4];

		long day = timeInMillis / (60 * 60 * 24 * 1000);
		long hour = (timeInMillis - day * (60 * 60 * 24 * 1000) ) / (3600 * 1000);
		long minute = (timeInMillis - day * (60 * 60 * 24 * 1000) - hour * (3600 * 1000))/(60 * 1000);
		long second = (timeInMillis - day * (60 * 60 * 24 * 1000) - hour * (3600 * 1000) - minute * (60 * 1000))/1000;
		long millis = timeInMillis - day * (60 * 60 * 24 * 1000) - hour * (3600 * 1000) - minute * (60 * 1000) - second * 1000;

		String hourS = "";
		String minuteS = "";
		String secondS = "";
		String millisS = "";
		String dayS = "";
		if (day < 10) {
			dayS = "0" + day;
		} else {
			dayS = "" + day;
		}
		if (hour < 10) {
			hourS = "0" + hour;
		} else {
			hourS = hour + "";
		}
		if (minute < 10) {
			minuteS = "0" + minute;
		} else {
			minuteS = minute + "";
		}
		if (second < 10) {
			secondS = "0" + second;
		} else {
			secondS = second + "";
		}
		if (millis < 10) {
			millisS = "0" + millis;
		} else {
			millisS = millis + "";
		}
		if (millis < 100) {
			millisS = "0" + millisS;
		} else {
			millisS = millis + "";
		}
		timeSpan[0] = secondS;
		timeSpan[1] = minuteS;
		timeSpan[2] = hourS;
		timeSpan[3] = dayS;
		return timeSpan;
	}

}
