/*
 * Keeps the raw history behind the pencil-case usage counts. Each of the four lists, for hours,
 * days, weeks and months, holds time ranges given as from and to in UTC seconds, with a use count
 * for each range. The constructor stamps the creation time and starts every list empty. Lists can
 * then be grown in place through the getters or replaced whole through the setters. The nested
 * STUsedCountTmpTimeModel is the entry type for all four lists.
 */
package com.dordeza.tuwa.data.bean;

import com.dordeza.tuwa.basic.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 笔袋使用频率临时Json模型
 *
 */
public class STPencilcaseUsedCountTmpModel {

    /**
     * json的格式版本
     */
    private int version = 1;

    /**
     * 该类创建时间，本质上是UTC时间的秒计数
     */
    private long createTime;

    /**
     * 构成小时数据的历史数据
     */
    private List<STUsedCountTmpTimeModel> hours;

    /**
     * 构成日数据的历史数据
     */
    private List<STUsedCountTmpTimeModel> days;

    /**
     * 构成周数据的历史数据
     */
    private List<STUsedCountTmpTimeModel> weeks;

    /**
     * 构成月数据的历史数据
     */
    private List<STUsedCountTmpTimeModel> months;

    /**
     * Lists start empty rather than null, so callers can add to them straight away.
     */
    public STPencilcaseUsedCountTmpModel() {
        this.createTime = TimeUtil.INSTANCE.getCurrentTimeSecond();
        hours = new ArrayList<>();
        days = new ArrayList<>();
        weeks = new ArrayList<>();
        months = new ArrayList<>();
    }

    /**
     * Labels itself STUsedCountTmpModel. weeks goes through toArray and Arrays.toString, which
     * prints the same bracketed form as the other lists. A null weeks list, however, throws
     * NullPointerException here, while a null hours, days or months list prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("STUsedCountTmpModel{");
        sb.append("version=").append(version);
        sb.append(", createTime=").append(createTime);
        sb.append(", hours=").append(hours);
        sb.append(", days=").append(days);
        sb.append(", weeks=").append(Arrays.toString(weeks.toArray()));
        sb.append(", months=").append(months);
        sb.append('}');
        return sb.toString();
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, so adding entries through it updates this model.
     */
    public List<STUsedCountTmpTimeModel> getDays() {
        return days;
    }

    public List<STUsedCountTmpTimeModel> getHours() {
        return hours;
    }

    public List<STUsedCountTmpTimeModel> getMonths() {
        return months;
    }

    public int getVersion() {
        return version;
    }

    public List<STUsedCountTmpTimeModel> getWeeks() {
        return weeks;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDays(List<STUsedCountTmpTimeModel> days) {
        this.days = days;
    }

    public void setHours(List<STUsedCountTmpTimeModel> hours) {
        this.hours = hours;
    }

    public void setMonths(List<STUsedCountTmpTimeModel> months) {
        this.months = months;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeeks(List<STUsedCountTmpTimeModel> weeks) {
        this.weeks = weeks;
    }

    /**
     * One time range and its use count; the constructor stores from, to and count as given,
     * without checking their order.
     */
    public static class STUsedCountTmpTimeModel {
        /**
         * 时间区间的起点，本质上是UTC时间的秒计数
         */
        private long from;

        /**
         * 时间区间的终点，本质上是UTC时间的秒计数
         */
        private long to;

        /**
         * 该时间区间内的笔袋使用次数
         */
        private int count;

        public STUsedCountTmpTimeModel(long from, long to, int count) {

            this.from = from;
            this.to = to;
            this.count = count;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("STUsedCountTmpTimeModel{");
            sb.append("from=").append(from);
            sb.append(", to=").append(to);
            sb.append(", count=").append(count);
            sb.append('}');
            return sb.toString();
        }

        public int getCount() {
            return count;
        }

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFrom(long from) {
            this.from = from;
        }

        public void setTo(long to) {
            this.to = to;
        }
    }
}
