/*
 * Holds parsed device records, one per time point, and tracks whether each record has been counted
 * by four separate checks: time, day, week and month. Parsed lists are inserted in bulk. Each
 * check counts records in a [begin, end) range whose flag is still 0, then marks them with its
 * paired update method, which uses the same filter. Only records with type 1 and open 1 take part
 * in these counts, while types 2 and 3 are read newest first through queryRecentObjects.
 */
package com.dordeza.tuwa.data.db;

import android.content.ContentValues;

import com.dordeza.tuwa.basic.utils.STUserUtil;
import com.dordeza.tuwa.basic.utils.TimeUtil;
import com.dordeza.tuwa.basic.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 数据上报【解析完数据后】本地数据库模型
 *
 */
public class STPencilcaseParseHistoryDBModel extends LitePalSupport {

    @Column(unique = true)
    private String uuid;

    private String userId;

    private String sn;

    /**
     * The constructor leaves this at 0, so a new record is outside every counting query until its
     * type is set to 1.
     */
    private int type;

    private List<Integer> info;

    /**
     * Also starts at 0; the counting and update queries require open 1.
     */
    private int open;

    private long time;

    private long ctime;//格林尼治时间（秒）

    /**
     * These flags start at 0, and each is set to 1 only by its own update method. Marking a record
     * for the day leaves its week and month flags unchanged.
     */
    private int timeChecked;

    private int dayChecked;

    private int weekChecked;

    private int monthChecked;

    /**
     * time is the caller's timestamp, used by the range queries, while ctime is when this object
     * was built. info starts as an empty list.
     */
    public STPencilcaseParseHistoryDBModel(String sn, long time) {
        this.info=new ArrayList<Integer>();
        this.open = 0;
        this.timeChecked = 0;
        this.dayChecked = 0;
        this.weekChecked = 0;
        this.monthChecked = 0;
        this.userId = STUserUtil.INSTANCE.getUserId().toString();
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.ctime = TimeUtil.INSTANCE.getCurrentTimeSecond();
        this.sn = sn;
        this.time = time;

    }

    // 传递一个uuid，删除对应的对象
    public static boolean deleteObject(String uuid) {
        // The uuid is matched with LIKE; the method returns true even if no row matched.
        LitePal.deleteAll(STPencilcaseParseHistoryDBModel.class, "uuid like ?", uuid);
        return true;
    }

    // 本地数据库插入一堆数据
    public static boolean insertOrReplaceObjects(List<STPencilcaseParseHistoryDBModel> list) {
        // The log line calls toString on every element, so every field of every record is written.
        // A null list throws here before anything is saved. The method returns true whatever
        // saveAll does.
        LogUtil.i("解析后的数据，准备插入到数据库："+list.toString());
        LitePal.saveAll(list);
        return true;
    }

    public static List<STPencilcaseParseHistoryDBModel> queryAllObjects() {
        // Unlike queryObjects, this does not load associated models eagerly.
        return LitePal.findAll(STPencilcaseParseHistoryDBModel.class);
    }

    /**
     * The range is half open: with begin 100 and end 200, records at 100 and 150 count but one at
     * 200 does not. Unlike the unchecked counts, this ignores all check flags.
     */
    public static int queryCount(String sn, long begin, long end) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1", sn, begin + "", end + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    // sn、begin、end
    public static int queryDayUnCheckedCount(String sn, long begin, long end) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and dayChecked = 0", sn, begin + "", end + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    // sn、begin、end
    public static int queryMonthUnCheckedCount(String sn, long begin, long end) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and monthChecked = 0", sn, begin + "", end + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    // 查询单个sn的所有数据
    public static List<STPencilcaseParseHistoryDBModel> queryObjects(String sn) {
        return LitePal.where("sn like ?", sn).find(STPencilcaseParseHistoryDBModel.class, true);
    }

    // 按时间倒序获取最新的 n 条 type 为 2 或 3 的数据
    public static List<STPencilcaseParseHistoryDBModel> queryRecentObjects(String sn, int n) {
        // Both types are bound as strings, and at most n rows come back, newest time first. No
        // range, open or flag filter applies here.
        return LitePal.where("sn like ? and ( type = ? or type = ? )", sn, "2", "3").order("time desc").limit(n).find(STPencilcaseParseHistoryDBModel.class);
    }

    // 查询设备所有的未经检查的记录
    public static int queryTimeUnCheckedCount(String sn, long begin, long end) {
        // Uses the same filter as updateTimeChecked, so calling that method with the same
        // arguments brings this count to 0 for the rows present at that moment.
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and timeChecked = 0", sn, begin + "", end + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    // sn、begin、end
    public static int queryWeekUnCheckedCount(String sn, long begin, long end) {
        return LitePal.where("sn like ? and time >= ? and time < ? and type = 1 and open = 1 and weekChecked = 0", sn, begin + "", end + "").count(STPencilcaseParseHistoryDBModel.class);
    }

    // sn、begin、end
    public static boolean updateDayChecked(String sn, long begin, long end) {
        // Sets dayChecked to 1 only on rows in the range whose flag is still 0. It returns true no
        // matter how many rows changed.
        ContentValues values = new ContentValues();
        values.put("dayChecked", 1);
        // The first array entry is the where clause, and the remaining entries bind its three
        // placeholders in order.
        String[] array = new String[]{"sn like ? and time >= ? and time < ? and type = 1 and open = 1 and dayChecked = 0", sn, begin + "", end + ""};
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class, values, array);
        return true;
    }

    // sn、begin、end
    public static boolean updateMonthChecked(String sn, long begin, long end) {
        ContentValues values = new ContentValues();
        values.put("monthChecked", 1);
        String[] array = new String[]{"sn like ? and time >= ? and time < ? and type = 1 and open = 1 and monthChecked = 0", sn, begin + "", end + ""};
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class, values, array);
        return true;
    }

    // 批量修改
    public static boolean updateTimeChecked(String sn, long begin, long end) {
        // Same pattern as updateDayChecked, applied to the timeChecked flag.
        ContentValues values = new ContentValues();
        values.put("timeChecked", 1);
        String[] array = new String[]{"sn like ? and time >= ? and time < ? and type = 1 and open = 1 and timeChecked = 0", sn, begin + "", end + ""};
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class, values, array);
        return true;
    }

    // sn、begin、end
    public static boolean updateWeekChecked(String sn, long begin, long end) {
        ContentValues values = new ContentValues();
        values.put("weekChecked", 1);
        String[] array = new String[]{"sn like ? and time >= ? and time < ? and type = 1 and open = 1 and weekChecked = 0", sn, begin + "", end + ""};
        LitePal.updateAll(STPencilcaseParseHistoryDBModel.class, values, array);
        return true;
    }

    // 删除所有
    public static int deleteAllModels() {
        return LitePal.deleteAll(STPencilcaseParseHistoryDBModel.class);
    }

    @Override
    public String toString() {
        // Used by the bulk insert log, so every field appears there.
        return "STPencilcaseParseHistoryDBModel{uuid='" + this.uuid + "', userId='" + this.userId + "', sn='" + this.sn + "', type=" + this.type + ", info=" + this.info + ", open=" + this.open + ", time=" + this.time + ", ctime=" + this.ctime + ", timeChecked=" + this.timeChecked + ", dayChecked=" + this.dayChecked + ", weekChecked=" + this.weekChecked + ", monthChecked=" + this.monthChecked + '}';
    }

    public long getCtime() {
        return this.ctime;
    }

    public int getDayChecked() {
        return this.dayChecked;
    }

    public List<Integer> getInfo() {
        return this.info;
    }

    public int getMonthChecked() {
        return this.monthChecked;
    }

    public int getOpen() {
        return this.open;
    }

    public String getSn() {
        return this.sn;
    }

    public long getTime() {
        return this.time;
    }

    public int getTimeChecked() {
        return this.timeChecked;
    }

    public int getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getWeekChecked() {
        return this.weekChecked;
    }

    /**
     * Takes an int that is widened to long, while getCtime returns the full long.
     */
    public void setCtime(int ctime) {
        this.ctime = (long) ctime;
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
}
