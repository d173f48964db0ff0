/*
 * Stores daily, weekly or monthly check results for one device serial number as LitePal rows; all
 * times are Unix seconds. One constructor records a missed check. The other works out a normal or
 * abnormal state from the four area flags. Static helpers save rows, find a row by exact check
 * time or by any time within the current day, and count a device's rows.
 */
package com.dordeza.tuwa.function.devicehistory.model;

import base.app.core.business.account.UserStore;
import base.app.core.utils.tools.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class STDayCheckDBModel extends LitePalSupport {

    /**
     * uuid : xxxxxxx
     * createTime : 1231313 创建时间，单位s
     * sn : xxxxxxxxxxxx
     * checkTime : 1231313 所检测日期的零点时间，单位s
     * info : [1,0,1,1] //当天的检测信息，按区域依次为 表面，钢尺，词汇1，词汇2
     * state : 1,2,3 //1 正常，2异常，3漏检测
     * type : 1 1 日检测，2 周检测，3 月检测
     * userId : xxxxxxxx
     */

    private String sn;
    @Column(unique = true)
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private long createTime = 0;
    private long checkTime = 0; // 时间，秒
    private List<Integer> info = new ArrayList<>(); // 筆盒内物品的状态：[0/1, 0/1, 0/1, 0/1]
    private int state = 1; // 1 正常，2 异常，3 漏检测
    private int type = 1; // 1日检测 2周检测 3月检测
    /**
     * Taken from UserStore when the object is built, not when it is saved.
     */
    private String userId = UserStore.getInstance().getUserId();

    /**
     * Builds a missed-check record. checkTime is set to the creation instant, not to a day start.
     * So queryObject(sn, checkTime) with a midnight value will not find it, but queryObject(sn,
     * type) will, because that method searches the whole current day.
     */
    public STDayCheckDBModel(String sn, int type) {
        this.sn = sn;
        createTime = TimeUtils.currentTimestamp();
        checkTime = createTime;
        this.state = 3; // 漏检测
        this.type = type;
    }

    /**
     * State becomes 2 as soon as any area is 0; otherwise it is 1. For example, [1,0,1,1] gives 2,
     * [1,1,1,1] gives 1, and an empty list gives 1. The list is stored as passed, not copied, and
     * a null list throws when the loop iterates it.
     */
    public STDayCheckDBModel(String sn, long checkTime, List<Integer> info) {
        this.sn = sn;
        this.createTime = TimeUtils.currentTimestamp();
        this.checkTime = checkTime;
        this.info = info;
        state = 1; // 正常
        type = 1; // 1日检测 2周检测 3月检测
        for (int i : info) {
            if (i == 0) {
                state = 2; // 异常
                break;
            }
        }
    }

    public static boolean insertOrReplaceObject(STDayCheckDBModel vo) {
        return vo.save();
    }

    /**
     * Returns true whatever saveAll reports.
     */
    public static boolean insertOrReplaceObjects(List<STDayCheckDBModel> vos) {
        LitePal.saveAll(vos);
        return true;
    }

    /**
     * Matches only type 1 rows whose checkTime equals the given seconds value exactly. When sn has
     * no wildcard, SQLite LIKE works as an equality test that ignores ASCII case.
     */
    public static STDayCheckDBModel queryObject(String sn, long checkTime) {
        return LitePal.where("sn like ? and checkTime = ? and type = 1",
                sn,
                checkTime + "").findFirst(STDayCheckDBModel.class);
    }

    /**
     * Searches the half-open range [start of today, start of tomorrow) in seconds. The upper bound
     * comes from Calendar in the default time zone. Milliseconds are not cleared, but the division
     * by 1000 drops them: 14:30:05.250 today gives tomorrow at 00:00:00.
     */
    public static STDayCheckDBModel queryObject(String sn, int type) {
        long curTimestamp = TimeUtils.currentTimestamp();
        long dayStartTimestamp = TimeUtils.dayStartTimestamp(curTimestamp);
        Date now = new Date(curTimestamp * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeStamp = Long.parseLong(String.valueOf(calendar.getTimeInMillis() / 1000));
        return LitePal.where(
                "sn like ? and checkTime  >= ? and checkTime < ? and type = ?",
                sn,
                dayStartTimestamp + "",
                timeStamp + "",
                type + "").findFirst(STDayCheckDBModel.class);
    }

    /**
     * Counts rows of every type for the device.
     */
    public static int queryCount(String sn) {
        return LitePal.where("sn like ?",
                sn).count(STDayCheckDBModel.class);
    }

    public long getCheckTime() {
        return checkTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<Integer> getInfo() {
        return info;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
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

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInfo(List<Integer> info) {
        this.info = info;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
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
}
