/*
 * Stores parsed open and close events from a device, one LitePal row per event. Each row holds
 * four area flags and four marker columns. The markers record whether the event has already been
 * counted for the time, day, week and month checks. The count helpers report events in a half-open
 * seconds window [time, etime) with type 1 and open 1. Each count has a matching update that sets
 * its marker to 1 under the same conditions, so counting and then updating marks exactly the rows
 * that were counted. Other helpers save a batch, delete by uuid, list by device and fetch the
 * newest type 2 or 3 events.
 */
package com.dordeza.tuwa.function.devicehistory.model;

import android.content.ContentValues;

import base.app.core.business.account.UserStore;
import logging.AppLogger;
import base.app.core.utils.tools.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class STPencilcaseParseHistoryDBModel extends LitePalSupport {

    private String userId = UserStore.getInstance().getUserId();
    private String sn;
    @Column(unique = true)
    private String uuid = UUID.randomUUID().toString().replace("-", "");

    /**
     * The constructor leaves this at 0. The count and update helpers see a row only once type is 1
     * and open is 1.
     */
    private int type;
    // 筆盒内物品的状态，分别代表四个区域
    private List<Integer> info = new ArrayList<>();
    private int open = 0; // 0 关 1 开
    private long time; // 本次开关（感知事件）的时间——timestamp，单位秒
    /**
     * Creation time in seconds, taken when the object is built.
     */
    private long ctime = TimeUtils.currentTimestamp();

    private int timeChecked = 0; // 是否检测过时间卡点
    private int dayChecked = 0; // 是否检测过日卡点
    private int weekChecked = 0; // 是否检测过周卡点
    private int monthChecked = 0; // 是否检测过月卡点

    /**
     * Sets only the device and the event time. type, open and the four markers keep their default
     * of 0.
     */
    public STPencilcaseParseHistoryDBModel(String sn, long time) {
        this.sn = sn;
        this.time = time;
    }

    public static boolean deleteObject(String uuid) {
        LitePal.deleteAll(STPencilcaseParseHistoryDBModel.class, "uuid like ?", uuid);
        return true;
    }

    /**
     * Logs the whole batch, calling each element's toString, before saving. Returns true whatever
     * saveAll reports.
     */
    public static boolean insertOrReplaceObjects(List<STPencilcaseParseHistoryDBModel> vos) {
        AppLogger.info("解析后的数据，准备插入到数据库：" + vos.toString());
        LitePal.saveAll(vos);
        return true;
    }

    public static List<STPencilcaseParseHistoryDBModel> queryAllObjects() {
        return LitePal.findAll(STPencilcaseParseHistoryDBModel.class);
    }

    /**
     * Counts every type 1 opening in the window whatever the markers say, so the result does not
     * change after the update helpers run.
     */
    public static int queryCount(String sn, long time, long etime) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1",
                sn,
                time + "", etime + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    public static List<STPencilcaseParseHistoryDBModel> queryObjects(String sn) {
        return LitePal.where("sn like ?",
                sn).find(STPencilcaseParseHistoryDBModel.class, true);
    }

    // 最近的 type 为 2 或 3 的记录，按时间倒序
    public static List<STPencilcaseParseHistoryDBModel> queryRecentObjects(String sn, int limit) {
        // The type values are passed as strings for the placeholders. Sorting by time descending
        // and then limiting returns at most limit rows, newest event first.
        return LitePal.where("sn like ? and ( type = ? or type = ? )",
                sn,
                "2",
                "3")
                .order("time desc")
                .limit(limit)
                .find(STPencilcaseParseHistoryDBModel.class);
    }

    /**
     * Example: with three type 1 openings in the window and dayChecked at 0, this returns 3. After
     * updateDayChecked runs on the same window, it returns 0, while queryCount still returns 3.
     */
    public static int queryDayUnCheckedCount(String sn, long time, long etime) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and dayChecked = 0",
                sn,
                time + "", etime + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    public static int queryMonthUnCheckedCount(String sn, long time, long etime) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and monthChecked = 0",
                sn,
                time + "", etime + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    public static int queryTimeUnCheckedCount(String sn, long time, long etime) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and timeChecked = 0",
                sn,
                time + "", etime + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    public static int queryWeekUnCheckedCount(String sn, long time, long etime) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and weekChecked = 0",
                sn,
                time + "", etime + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    /**
     * Uses the same conditions as queryDayUnCheckedCount, so it marks the rows that count
     * reported, unless rows were added in between. Running it a second time changes nothing more.
     * Always returns true.
     */
    public static boolean updateDayChecked(String sn, long time, long etime) {
        ContentValues values = new ContentValues();
        values.put("dayChecked", 1);
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class,
                values,
                "sn like ? and time >= ? and time < ? and type = 1 and open = 1 and dayChecked = 0",
                sn,
                time + "", etime + "");
        return true;
    }

    /**
     * Same pattern as updateDayChecked, applied to the month marker.
     */
    public static boolean updateMonthChecked(String sn, long time, long etime) {
        ContentValues values = new ContentValues();
        values.put("monthChecked", 1);
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class,
                values,
                "sn like ? and time >= ? and time < ? and type = 1 and open = 1 and monthChecked = 0",
                sn,
                time + "", etime + "");
        return true;
    }

    /**
     * Same pattern as updateDayChecked, applied to the time marker.
     */
    public static boolean updateTimeChecked(String sn, long time, long etime) {
        ContentValues values = new ContentValues();
        values.put("timeChecked", 1);
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class,
                values,
                "sn like ? and time >= ? and time < ? and type = 1 and open = 1 and timeChecked = 0",
                sn,
                time + "", etime + "");
        return true;
    }

    /**
     * Same pattern as updateDayChecked, applied to the week marker.
     */
    public static boolean updateWeekChecked(String sn, long time, long etime) {
        ContentValues values = new ContentValues();
        values.put("weekChecked", 1);
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class,
                values,
                "sn like ? and time >= ? and time < ? and type = 1 and open = 1 and weekChecked = 0",
                sn,
                time + "", etime + "");
        return true;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDayChecked() {
        return dayChecked;
    }

    public List<Integer> getInfo() {
        return info;
    }

    public int getMonthChecked() {
        return monthChecked;
    }

    public int getOpen() {
        return open;
    }

    public String getSn() {
        return sn;
    }

    public long getTime() {
        return time;
    }

    public int getTimeChecked() {
        return timeChecked;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public int getWeekChecked() {
        return weekChecked;
    }

    /**
     * Takes an int, which Java widens to the long field.
     */
    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setDayChecked(int dayChecked) {
        this.dayChecked = dayChecked;
    }

    public void setInfo(List<Integer> info) {
        this.info = info;
    }

    public void setMonthChecked(int monthChecked) {
        this.monthChecked = monthChecked;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeChecked(int timeChecked) {
        this.timeChecked = timeChecked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWeekChecked(int weekChecked) {
        this.weekChecked = weekChecked;
    }

    /**
     * Used when insertOrReplaceObjects logs a batch.
     */
    @Override
    public String toString() {
        return "STPencilcaseParseHistoryDBModel{" +
                "uuid='" + uuid + '\'' +
                ", userId='" + userId + '\'' +
                ", sn='" + sn + '\'' +
                ", type=" + type +
                ", info=" + info +
                ", open=" + open +
                ", time=" + time +
                ", ctime=" + ctime +
                ", timeChecked=" + timeChecked +
                ", dayChecked=" + dayChecked +
                ", weekChecked=" + weekChecked +
                ", monthChecked=" + monthChecked +
                '}';
    }

}
