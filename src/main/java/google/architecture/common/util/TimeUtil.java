/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and splits second
 * counts into hour, minute and second parts for display. Most formatting helpers funnel into
 * getTime(long, SimpleDateFormat), which wraps the millis in a new Date and formats it with one of
 * the static patterns below; the current-time helpers feed System.currentTimeMillis() into that
 * same path. The static formatters and the static date are shared by every caller, and getTime2
 * changes that date before each use. Parsing helpers go from string to millis and react
 * differently to a parse failure: null, the current time, an exception, or false.
 */
package google.architecture.common.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Each pattern is built with the one-argument constructor, so it uses the default locale and
     * time zone.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat POINT_DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat NOMOEL_DATE_FORMAT_DATE = new SimpleDateFormat("yyyyMM");
    public static final SimpleDateFormat NOMOEL_DATE_FORMAT_DATES = new SimpleDateFormat("yyyy.MM");
    public static final SimpleDateFormat DATE_FORMAT_DATE_NOYEAR = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE_NOYEAR_CHINA = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE_TIME_CHINA = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE_CHINA = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat DATE_MONTH = new SimpleDateFormat("MM.dd");
    public static final SimpleDateFormat HOUER = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat MONTH = new SimpleDateFormat("yyyy/MM");
    public static final SimpleDateFormat DAY = new SimpleDateFormat("dd");
    public static final SimpleDateFormat MONTHS = new SimpleDateFormat("MM");
    public static final SimpleDateFormat YEAR = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat HOUERANDMINUTE = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_MONTH_DAY_CHINA = new SimpleDateFormat("MM月dd");
    public static final SimpleDateFormat DATE_HOUER_SECOND_MINUTE_CHINA = new SimpleDateFormat("HH时mm分ss秒");
    public static final SimpleDateFormat DATE_SXX = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

    public static final SimpleDateFormat DATE_AMORPM = new SimpleDateFormat("hh:mm aaa");
    /**
     * Reused by getTime2 instead of allocating a Date per call; it holds whatever millis the last
     * getTime2 call set.
     */
    private static Date date = new Date();

    /**
     * Returns {hours, minutes, seconds}; e.g. 3725 gives mod 125, hour 1, then min 2 and mod 5, so
     * {1, 2, 5}, and 125 takes the else branch to give {0, 2, 5}. At 3600 or more with mod under
     * 60, min stays 0 and mod is already the seconds.
     */
    public static int[] change(int second) {
        int mod = second % 3600;
        int hour = 0;
        int min = 0;
        if (second >= 3600) {
            hour = second / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    min = mod / 60;
                    mod = mod % 60;
                }
            }
        } else {
            min = second / 60;
            mod = second % 60;
        }
        return new int[]{hour, min, mod};
    }

    /**
     * The long is cast to int before splitting, as in change. Above 24 hours the result is days
     * plus zero-padded hours, dropping minutes and seconds: 90000 gives hour 25 and so "1天01小时".
     * Exactly 86400 is not over 24 and gives "24:00:00", with the hour never padded.
     */
    public static String changeDay(long seconds) {
        String string = null;
        int second = (int) seconds;
        int mod = second % 3600;
        int hour = 0;
        int min = 0;
        if (second >= 3600) {
            hour = second / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    min = mod / 60;
                    mod = mod % 60;
                }
            }
        } else {
            min = second / 60;
            mod = second % 60;
        }
        if (hour > 24) {
            // 天数
            int days = hour / 24;
            // 剩余小时
            int restHours = hour % 24;
            if (restHours < 10) {
                string = days + "天" + "0" + restHours + "小时";
            } else {
                string = days + "天" + restHours + "小时";
            }
        } else {
            // The four branches pad minutes and seconds to two digits separately; for non-negative
            // input one of them always matches.
            if (min < 10 && mod > 9) { // 设置分钟两位数
                string = hour + ":0" + min + ":" + mod;
            } else if (min < 10 && mod < 10) { // 设置分钟和秒钟两位数
                string = hour + ":0" + min + ":0" + mod;
            } else if (min > 9 && mod > 9) {
                string = hour + ":" + min + ":" + mod;
            } else if (min > 9 && mod < 10) {
                string = hour + ":" + min + ":0" + mod;
            }
        }
        return string;
    }

    public static String getNowTime() {
        return getTime(getCurrentTimeInLong(), DATE_FORMAT_DATE);
    }

    /**
     * Both Date helpers build a fresh formatter per call rather than using the shared constants.
     */
    public static String getFullTime(Date dass) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        return simpleDate.format(dass);
    }

    public static String getTime(Date dass) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        return simpleDate.format(dass);
    }

    /**
     * Returns the parsed instant as a decimal millis string, or null if sdf cannot parse time.
     */
    public static String dataOne(String time, SimpleDateFormat sdf) {
        String res = null;
        try {
            Date date = sdf.parse(time);
            long ts = date.getTime();

            res = ts + "";


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }

    public static String getMonth(long millis) {
        return getTime(millis, MONTHS);
    }
    
    /**
     * A new Date is made each call, so the shared date field is left untouched.
     */
    public static String getTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
    
    public static String getTime2(long millis, SimpleDateFormat format) {
    	date.setTime(millis);
        return format.format(date);
    }
    
    /**
     *
     * @param millis
     * @return MM-dd HH:mm
     */
    public static String getTime(long millis) {
        return getTime(millis, DATE_FORMAT_DATE_NOYEAR);
    }
    public static String getTimes(long millis) {
        return getTime(millis, DEFAULT_DATE_FORMAT);
    }
	public static String getTime_china(long millis) {
        return getTime(millis, DATE_FORMAT_DATE_NOYEAR_CHINA);
    }
	public static String getTime_year_month_data(long millis) {
        return getTime(millis,DATE_FORMAT_DATE_CHINA);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat sdf) {
        return getTime(getCurrentTimeInLong(), sdf);
    }

    
    /**
     * time must be epoch millis in decimal; null yields the literal "0", not a formatted date, and
     * non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public static String getTimeToString(String time, SimpleDateFormat sdf) {
        if (time == null) {
            return "0";
        } else {
            return getTime(Long.parseLong(time), sdf);
        }

    }

    /**
     * A string that does not parse returns the current time, so the caller cannot tell a failure
     * from "now".
     */
    public static long getStringToDate(String dateString,
                                       SimpleDateFormat dateFormat) {
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            return getCurrentTimeInLong();

        }
        return date.getTime();
    }

    /** 
     * 时间一减　求出相差多少天 
     */  
    public static long dateDiff(String cd1,String cd2, String format2) {  
    	// Returns cd2 minus cd1 in whole days, truncated toward zero by integer division; two
    	// times 36 hours apart give 1, and cd2 earlier gives a negative count.
    	long day=0;  
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format2);  
        try {  
            //创建了时间对象  
            Date startDate =simpleDateFormat.parse(cd2);  
            Date endDate =simpleDateFormat.parse(cd1);  
            //时间相减，得到两个时间间隔的毫秒值  
            long l = startDate.getTime() - endDate.getTime();  
            day =l/(24*60*60*1000);//一天的毫秒数  
            long hour =l%(24*60*60*1000)/(60*60*1000);//一小时的毫秒数  
            long minute =l%(24*60*60*1000)%(60*60*1000)/(60*1000);//一分钟的毫秒数  
            long second = l%(24*60*60*1000)%(60*60*1000)%(60*1000)/1000;//一秒钟的毫秒数  
            // The hour, minute and second breakdown only goes to standard output; just the day
            // count is returned.
            System.out.println("时间相差："+day+"天"+hour+"小时"+minute+"分钟"+second+"秒。");  
        } catch (ParseException e) {  
            // A date that does not match the pattern reaches the caller too, rather than 0 days.
            throw new IllegalArgumentException(e);
        }  
        return day;
    } 
    
    /**
     * True when date2 is more than five whole minutes after date1. Formatting and reparsing with
     * the seconds pattern drops the milliseconds first, and the day, hour and minute parts
     * recombine into total minutes truncated toward zero: 5 min 59 s gives 5 and false, 6 min
     * gives true. A date2 earlier than date1 gives a negative total and false.
     */
    public static boolean TimeCompare(long date1,long date2){
		
	
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		boolean b = false;
		try {
			long day=0;  
			//创建了时间对象  
			Date startDate =simpleDateFormat.parse(getTime(date1, DEFAULT_DATE_FORMAT));
			Date endDate =simpleDateFormat.parse(getTime(date2, DEFAULT_DATE_FORMAT));
			//时间相减，得到两个时间间隔的毫秒值  
			long l = endDate.getTime()-startDate.getTime();
			day =l/(24*60*60*1000);//一天的毫秒数  
			long hour =(l-day*24*60*60*1000)/(60*60*1000);//一小时的毫秒数  
			long minute =(l-day*24*60*60*1000-hour*60*60*1000)/(60*1000); 
			Log.e("AAASSS",day+"天"+hour+"小时"+minute+"分");
			if(day*24*60+hour*60+minute>5){
				b =  true;
			}else{
				b = false;
			}
		} catch (Exception e) {
			// Any exception leaves b false, so a failure reads as "not more than five minutes
			// later".
			e.printStackTrace();
		}
		return b;  

	}
    
    /**
	 * 把毫秒转换成小时
	 */
	public static long  millisToHours(long time){
        // Integer division truncates; 5,399,999 ms is just under 1.5 hours and gives 1.
        return( time / 1000 / 60) / 60;
	}
	
    
    public static String getYear(long millis) {
        return getTime(millis, YEAR);
    }

    /**
     * Gives "mm:ss" below an hour and "hh:mm:ss" from an hour on; e.g. 59 gives "00:59" and 3725
     * gives "01:02:05". Hours are padded to at least two digits but not capped, so 360000 gives
     * "100:00:00".
     */
    public static String formatSeconds(int time) {
        int second = time;
        // 获取秒数
        int minute = 0;
        // 从秒数获取分钟数
        int hour = 0;
        // 从分钟数获取小时数

        if (second >= 60) {
            minute = second / 60;
            second %= 60;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }
        String formatted = "";    // 新建一个新的变量以设定格式
        if (hour > 0) {
            // 设置小时两位数
            if (hour > 9) {
                formatted = formatted + hour + ":";
            } else {
                formatted = formatted + "0" + hour + ":";
            }
        }
        formatted = formatted + (minute > 9 ? minute : ("0" + minute)) + ":";
        formatted = formatted + (second > 9 ? second : ("0" + second));
        return formatted;
    }

}
