/*
 * Converts between epoch seconds, Date values and formatted strings, and computes calendar
 * boundaries such as day, week and month starts. Most functions take timestamps in seconds,
 * multiply them by 1000 for Date, and return seconds by dividing timeInMillis by 1000, which drops
 * sub-second parts. Functions build a new Calendar or SimpleDateFormat per call in the default
 * time zone, so results follow device settings. shiftDate takes a DateUnit whose unit is a
 * Calendar field number, the SUB_ constants hold the same kind of number, and dayNames is indexed
 * by Calendar.DAY_OF_WEEK.
 */
package com.dordeza.tuwa.basic.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *
 * 类描述：时间工具类
 */
object TimeUtil {

    /**
     * 时间戳转换成日期字符串
     *
     * @param timeInterval 时间戳
     * @param dateFormat 日期格式
     * @return 转换日期字符串
     */
    fun timeIntervalToTimeStr(timeInterval: Long, dateFormat: String?): String {
        // Seconds become milliseconds for Date. For example, 90 becomes Date(90000), 90 seconds
        // after the epoch, rendered in the default time zone.
        return SimpleDateFormat(dateFormat)
            .format(Date(timeInterval * 1000L))
    }

    /**
     * 时间类转换成日期字符串
     *
     * @param date 时间类
     * @param dateFormat 日期格式
     * @return 转换日期字符串
     */
    fun dateToTimeStr(date: Date?, dateFormat: String?): String {
        val format: DateFormat = SimpleDateFormat(dateFormat)
        // Any formatting failure, including a null date, yields an empty string.
        return try {
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 日期格式化
     *
     * @param mDate 日期字符串(yyyy-MM-dd)
     * @return 年-月-日
     */
    fun formatDate(mDate: String?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date? = null
        try {
            // Parsing and re-formatting with the same pattern normalizes the text: a single-digit
            // month or day comes back zero-padded, and the lenient parser rolls an out-of-range
            // month or day forward. Text that cannot be parsed returns an empty string.
            date = sdf.parse(mDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return sdf.format(date)
    }

    /**
     * 获取当前时间戳<br></br>
     * 单位 秒
     *
     * @return 当前时间戳
     */
    fun getCurrentTimeSecond(): Long {
        // Integer division truncates, so 1999 ms counts as 1 second; the round trip through String
        // keeps the value.
        return (System.currentTimeMillis() / 1000).toString().toLong()
    }

    /**
     * 获取当前时间戳<br></br>
     * 单位 毫秒
     *
     * @return
     */
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * @return 当前日期时间
     */
    fun getCurrentDateAndTimeStr(): String {
        val fmt = SimpleDateFormat(FORMAT_ONE, Locale.getDefault())
        val curDate = Date(System.currentTimeMillis())//获取当前时间
        return fmt.format(curDate)
    }

    /**
     * @return 当前日期
     */
    fun getCurrentDateStr(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val curDate = Date()//获取当前时间
        return fmt.format(curDate)
    }

    /**
     * @return 当前时间
     */
    fun getCurrentTimeStr(): String {
        val fmt = SimpleDateFormat(LONG_TIME_FORMAT_SS, Locale.getDefault())
        val curDate = Date()//获取当前时间
        return fmt.format(curDate)
    }

    /**
     * 获取年份
     *
     * @return year
     */
    val currentYear: Int
        get() = Calendar.getInstance()[Calendar.YEAR]

    /**
     * 获取月份 从1开始
     *
     * @return month
     */
    val currentMonth: Int
        get() = Calendar.getInstance()[Calendar.MONTH] + 1

    /**
     * 获取当天的日期  number
     *
     * @return day
     */
    val currentDay: Int
        get() = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

    /**
     * 获取当天是一周中的第几天
     * 一周从周日开始时换算为周一为1、周日为7
     *
     * @return 星期几
     */
    val currentDayWeek: Int
        get() {
            val calendar = Calendar.getInstance()
            // When the locale's week starts on Sunday, Calendar's Sunday=1..Saturday=7 is shifted
            // so Monday is 1 and Sunday wraps from 0 to 7. Otherwise the raw Calendar value is
            // returned, where Sunday is still 1.
            val isFirstSunday = calendar.firstDayOfWeek == Calendar.SUNDAY
            var weekDay = calendar[Calendar.DAY_OF_WEEK]
            if (isFirstSunday) {
                weekDay -= 1
                if (weekDay == 0) {
                    weekDay = 7
                }
            }
            return weekDay
        }


    fun getYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.YEAR]
    }

    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.MONTH] + 1
    }

    fun getDay(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * 通过日期方式获取传入日期上一天或者下一天
     *
     * @param base       当前日期
     * @param forward    true 为下一天  false 为上一天
     * @param unit       要偏移的时期单位
     * @param differ     要偏移量数值
     * @return 返回偏移后的日期 失败返回null
     */
    fun shiftDate(base: Date?, forward: Boolean, unit: DateUnit, differ: Int): Date? {
        if (base == null) {
            return null
        }
        // A differ of zero or less returns the same base object unchanged; only forward chooses
        // the direction.
        if (differ <= 0) {
            return base
        }
        // Sets the field to its value plus or minus differ and relies on lenient Calendar
        // normalization to carry over. With MONTH, December (11) plus 2 gives 13, which resolves
        // to February of the next year.
        val calendar = Calendar.getInstance()
        calendar.time = base
        calendar[unit.unit] =
            calendar[unit.unit] + if (forward) differ else -differ
        return calendar.time
    }

    /**
     * 获得周数
     *
     * @param timeInterval
     * @return
     */
    fun weekNumInMonth(timeInterval: Long): Int {
        val c = Calendar.getInstance()
        //修改每周的开始日期
        c.firstDayOfWeek = Calendar.MONDAY
        c.time = Date(timeInterval * 1000)
        val day = c[Calendar.DAY_OF_MONTH]
        // Buckets by day of month only: 1-7 gives 1, 8-14 gives 2, 15-21 gives 3, and 22 onward,
        // including 29-31, gives 4. The firstDayOfWeek setting does not affect the result.
        return if (day < 8) {
            1
        } else if (day < 15) {
            2
        } else if (day < 22) {
            3
        } else 4
    }

    /**
     * 获得周数
     *
     * @param timeInterval
     * @return
     */
    fun weekNumInYear(timeInterval: Long): Int {
        val calendar = Calendar.getInstance()
        //修改每周的开始日期
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = Date(timeInterval * 1000)
        // Counts Monday-start weeks, but the minimal days in the first week still come from the
        // default locale. So the first days of a year can count as week 52 or 53, and the last
        // days as week 1.
        return calendar[Calendar.WEEK_OF_YEAR]
    }

    /**
     * 获得周开始时间
     *
     * @param timeInterval
     * @return
     */
    fun weekBeginTime(timeInterval: Long): Long {
        // Setting DAY_OF_WEEK to MONDAY moves within the Monday-to-Sunday week that holds the
        // date, so a Sunday maps back six days. The result is that Monday at 00:00:00, in seconds.
        val calendar = Calendar.getInstance(Locale.CHINA)
        //修改每周的开始日期
        calendar.firstDayOfWeek = Calendar.MONDAY
        //设置当前时间
        calendar.time = Date(timeInterval * 1000)
        //修改为本周开始日期，如果不设置，默认是当前日期
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        //时间设置为当天0时
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return (calendar.timeInMillis / 1000).toString().toLong()
    }

    /**
     * 获得当月
     *
     * @param timeInterval
     * @return
     */
    fun monthCurrent(timeInterval: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeInterval * 1000)
        return calendar[Calendar.MONTH] + 1
    }

    /**
     * 获得当月开始时间
     *
     * @param timeInterval
     * @return
     */
    fun monthBeginTime(timeInterval: Long): Long {
        // MILLISECOND is not reset, but the final division by 1000 drops it. The result is the
        // first day of the month at 00:00:00, in seconds.
        val pre = Calendar.getInstance()
        pre.time = Date(timeInterval * 1000)
        pre.add(Calendar.YEAR, 0)
        pre.add(Calendar.MONTH, 0)
        pre.set(Calendar.DATE, 1) //设置为该月第一天
        pre[Calendar.HOUR_OF_DAY] = 0
        pre[Calendar.MINUTE] = 0
        pre[Calendar.SECOND] = 0
        return (pre.timeInMillis / 1000).toString().toLong()
    }

    /**
     * 获得指定时间偏移距离的初始时间
     *
     * @param timeInterval
     * @param diff 偏移的月数
     * @return
     */
    fun monthBeginTime(timeInterval: Long, diff: Int): Long {
        if (diff == 0) {
            return monthBeginTime(timeInterval)
        }
        val pre = Calendar.getInstance()
        pre.time = Date(timeInterval * 1000)
        pre.add(Calendar.YEAR, 0)
        // add carries across years: from a December timestamp, diff 1 lands in January of the next
        // year and diff -12 in December of the year before. Setting DATE to 1 afterwards makes any
        // day-of-month clamping by add irrelevant.
        pre.add(Calendar.MONTH, diff)
        pre.set(Calendar.DATE, 1) //设置为该月第一天
        pre[Calendar.HOUR_OF_DAY] = 0
        pre[Calendar.MINUTE] = 0
        pre[Calendar.SECOND] = 0
        return (pre.timeInMillis / 1000).toString().toLong()
    }

    /**
     * 获得指定月份天数
     *
     * @return
     */
    fun dayCountInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // month is 1-based and is converted to Calendar's 0-based month. Setting day 1 keeps a
        // current day such as 31 from rolling into the following month, and a leap-year February
        // then gives 29.
        calendar[year, month - 1] = 1 //把日期设置为当月第一天
        return calendar.getActualMaximum(Calendar.DATE)
    }

    /**
     * 获得当前时间段的初始时间
     *
     * @param timeInterval
     * @return
     */
    fun dayBeginTime(timeInterval: Long): Long {
        // Milliseconds stay set but are dropped by the division, giving that day's 00:00:00 in
        // seconds.
        val pre = Calendar.getInstance()
        pre.time = Date(timeInterval * 1000)
        //时间设置为当天0时
        pre[Calendar.HOUR_OF_DAY] = 0
        pre[Calendar.MINUTE] = 0
        pre[Calendar.SECOND] = 0
        return (pre.timeInMillis / 1000).toString().toLong()
    }

    /**
     * 获得当前时间段的结束时间
     *
     * @param timeInterval
     * @return
     */
    fun dayEndTime(timeInterval: Long): Long {
        val pre = Calendar.getInstance()
        pre.time = Date(timeInterval * 1000)
        // Returns the next day's 00:00:00 as an exclusive end. On a day without a daylight-saving
        // change it equals dayBeginTime plus 86400.
        pre.add(Calendar.DATE, 1)
        //时间设置为次日0时
        pre[Calendar.HOUR_OF_DAY] = 0
        pre[Calendar.MINUTE] = 0
        pre[Calendar.SECOND] = 0
        return (pre.timeInMillis / 1000).toString().toLong()
    }

    /**
     * 返回时长文字（小时、分钟或秒）
     * @param second
     * @return
     */

    fun studyLength(second: Long) :String{
        // The thresholds are strict: 3601 gives 1.00小时, 3600 gives 60.00分钟, 90 gives 1.50分钟 and 60
        // gives 60秒. String.format uses the default locale, so the decimal separator can differ.
        if (second>3600) {
            val long2double = second / 3600.0
            return String.format("%.2f", long2double) + "小时"
        }else if(second>60){
            val long2double = second / 60.0
            return String.format("%.2f", long2double) + "分钟"
        }else{
            return second.toString() + "秒"
        }
    }


    /**
     * Index 0 is empty so that Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) index the
     * names directly.
     */
    private val dayNames = arrayOf(
        "",
        "星期日",
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六"
    )

    /**
     * The SUB_ values are the Calendar field numbers of YEAR, MONTH, DATE, HOUR, MINUTE and
     * SECOND.
     */
    const val SUB_YEAR = 1

    const val SUB_MONTH = 2

    const val SUB_DAY = 5

    const val SUB_HOUR = 10

    const val SUB_MINUTE = 12

    const val SUB_SECOND = 13

    const val LONG_DATE_FORMAT = "yyyy-MM-dd"

    const val SHORT_DATE_FORMAT = "MM-dd"

    const val LONG_TIME_FORMAT_SS = "HH:mm:ss"

    const val LONG_TIME_FORMAT = "HH:mm"

    const val MONTG_DATE_FORMAT = "yyyy-MM"

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    const val FORMAT_ONE = "yyyy-MM-dd HH:mm:ss"

    /**
     * yyyy-MM-dd HH:mm
     */
    const val FORMAT_TWO = "yyyy-MM-dd HH:mm"

    /**
     * yyyyMMdd-HHmmss
     */
    const val FORMAT_THREE = "yyyyMMdd-HHmmss"

    /**
     * Each constant carries the Calendar field number that shiftDate adjusts. DAY uses 6,
     * DAY_OF_YEAR, so day shifts roll across year ends, and HOUR uses 11, HOUR_OF_DAY.
     */
    enum class DateUnit(unit: Int) {
        YEAR(1), MONTH(2), WEEK(Calendar.WEEK_OF_YEAR), DAY(6), HOUR(11), MINUE(12), SECOND(13);

        var unit: Int

        init {
            this.unit = unit
        }
    }

    /**
     * Returns the array itself, not a copy, so a caller that writes into it changes the names for
     * every other caller.
     */
    fun getDayNames(): Array<String> {
        return dayNames
    }
}
