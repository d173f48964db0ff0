/*
 * Stores daily check records for a device in a LitePal table, each keyed by a random uuid and
 * tagged with the current user id. One constructor builds a result from a list of item values and
 * derives its state from them. The other builds a record of a given type, stamped with the current
 * time and state 3. Static helpers save, count and delete records, and look them up by sn, either
 * at an exact checkTime or within the current day.
 */
package com.dordeza.tuwa.data.db;

import com.dordeza.tuwa.basic.utils.STUserUtil;
import com.dordeza.tuwa.basic.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 日检状态本地数据库模型
 */
public class STPencilcaseDayCheckDBModel extends LitePalSupport {

    /**
     * Unique column; both constructors fill it with a random UUID stripped of its dashes, which
     * leaves 32 hex characters.
     */
    @Column(unique = true)
    private String uuid;

    private String userId;

    private String sn;

    private int state;

    private int type;

    private long createTime;

    private long checkTime;

    private List<Integer> info;

    /**
     * The record ends with state 1 and type 1 unless some item in info is 0. For example, info [1,
     * 0, 1] gives state 2, and an empty list keeps state 1. A null list throws
     * NullPointerException in the loop. createTime is the current time in seconds from TimeUtil,
     * while checkTime is stored as given.
     */
    public STPencilcaseDayCheckDBModel(String sn, long checkTime, List<Integer> info) {
        this.createTime = 0;
        this.info = new ArrayList<>();
        this.state = 1;
        this.type = 1;
        this.userId = STUserUtil.INSTANCE.getUserId().toString();
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.sn = sn;
        this.createTime = TimeUtil.INSTANCE.getCurrentTimeSecond();
        this.checkTime = checkTime;
        this.info = info;
        this.state = 1;
        this.type = 1;
        // 任一项为 0 时状态记为 2
        for (int value : info) {
            if (value == 0) {
                this.state = 2;
                break;
            }
        }
    }

    public static int deleteAllModels() {
        return LitePal.deleteAll(STPencilcaseDayCheckDBModel.class);
    }

    public static boolean insertOrReplaceObject(STPencilcaseDayCheckDBModel stPencilcaseDayCheckDBModel) {
        return stPencilcaseDayCheckDBModel.save();
    }

    /**
     * Returns true whatever saveAll does, so callers cannot learn of a failed save from this
     * result.
     */
    public static boolean insertOrReplaceObjects(List<STPencilcaseDayCheckDBModel> modelList) {
        LitePal.saveAll(modelList);
        return true;
    }


    /**
     * The sn is matched with SQL LIKE, so a % or _ in it acts as a wildcard and can match other
     * serials.
     */
    public static int queryCount(String sn) {
        return LitePal.where("sn like ?", sn).count(STPencilcaseDayCheckDBModel.class);
    }

    /**
     * The first argument is matched against sn, and the second, bound as a string, against
     * checkTime exactly. Only type 1 records are considered, and the first match is returned.
     */
    public static STPencilcaseDayCheckDBModel queryObject(String checkTime, long now) {
        return LitePal.where("sn like ? and checkTime = ? and type = 1", checkTime, "" + now).findFirst(STPencilcaseDayCheckDBModel.class);
    }

    /**
     * One clock read feeds both checkTime and createTime, so the two are equal. State is always 3,
     * and type comes from the caller.
     */
    public STPencilcaseDayCheckDBModel(String sn, int type) {
        this.createTime = 0;
        this.info = new ArrayList<>();
        this.state = 1;
        this.type = 1;
        this.userId = STUserUtil.INSTANCE.getUserId().toString();
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.sn = sn;
        long currentTimeSecond = TimeUtil.INSTANCE.getCurrentTimeSecond();
        this.checkTime = currentTimeSecond;
        this.createTime = currentTimeSecond;
        this.state = 3;
        this.type = type;
    }


    /**
     * The int second argument is matched against type, not against a time. The window is
     * [dayBeginTime, dayEndTime) of the current second. Passing an int selects this overload,
     * while a long selects the exact-checkTime lookup above.
     */
    public static STPencilcaseDayCheckDBModel queryObject(String sn, int now)
    {
        long currentTimeSecond = TimeUtil.INSTANCE.getCurrentTimeSecond();
        return LitePal.where("sn like ? and checkTime  >= ? and checkTime < ? and type = ?", sn, "" + TimeUtil.INSTANCE.dayBeginTime(currentTimeSecond), "" + TimeUtil.INSTANCE.dayEndTime(currentTimeSecond)
        , "" + now).findFirst(STPencilcaseDayCheckDBModel.class);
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
