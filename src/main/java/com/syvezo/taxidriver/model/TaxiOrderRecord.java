/*
 * ORMLite-mapped record of one taxi order: the ordering user, service type, taxi, call and
 * appointment times, pickup and drop-off places with coordinates, and state flags. The convenience
 * constructor converts Baidu map plan nodes into address text and decimal-degree coordinates. The
 * user is never set by that constructor, so setUser must run before the record is stored. Column
 * names are the lowercase Java field names, and the getters and setters use camel-case names.
 */
package com.syvezo.taxidriver.model;

import com.baidu.mapapi.search.MKPlanNode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户打车服务记录.
 *
 */
@DatabaseTable
public class TaxiOrderRecord {

    /*
     * 字段名称.
     */
    public static final String FIELD_APPTIME = "apptime";

    /**
     * These constants must match the Java field names, because ORMLite uses a field's name as its
     * column name when none is given. Renaming taxiId or apptime would silently break queries that
     * use them.
     */
    public static final String FIELD_TAXI = "taxiId";

    /**
     * The uuid column is the primary key; the constructor fills it from its first argument.
     */
    @DatabaseField(id = true)
    private String uuid;

    /**
     * Stored as a foreign key to a TaxiUserInfo row. foreignAutoRefresh makes ORMLite load the
     * whole user each time this record is read.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private TaxiUserInfo user;

    /**
     * Filled from the constructor's serviceType argument. It is a NOT NULL column, as are taxiId
     * and calltime.
     */
    @DatabaseField(canBeNull = false)
    private Integer type;

    @DatabaseField(canBeNull = false)
    private String taxiId;

    @DatabaseField(canBeNull = false)
    private Long calltime;

    /**
     * The appointment time is optional and may be null.
     */
    @DatabaseField
    private Long apptime;

    /**
     * The pickup columns are NOT NULL, but the constructor fills them only from a non-null onNode.
     */
    @DatabaseField(canBeNull = false)
    private String onaddr;

    @DatabaseField(canBeNull = false)
    private Double onlng;

    @DatabaseField(canBeNull = false)
    private Double onlat;

    /**
     * The drop-off columns are optional, so a record built with a null offNode stores nulls here.
     */
    @DatabaseField
    private String offaddr;

    @DatabaseField
    private Double offlng;

    @DatabaseField
    private Double offlat;

    @DatabaseField
    private Integer bonus;

    private Double distance;

    @DatabaseField
    private Integer state;

    /**
     * Primitive column, so an unset rating flag reads as false. getIsrate boxes it and so never
     * returns null, and setIsrate must not be given null because the value is unboxed into this
     * field.
     */
    @DatabaseField
    private boolean israte;

    /**
     * Boxed, unlike israte, so share can be null; callers must treat null apart from false.
     */
    @DatabaseField
    private Boolean share;

    public TaxiOrderRecord() {
    }

    public TaxiOrderRecord(String uuid, Integer serviceType, String taxiId,
                           Long callTime, Long apptime, MKPlanNode onNode,
                           MKPlanNode offNode) {
        super();
        this.uuid = uuid;
        this.type = serviceType;
        this.taxiId = taxiId;
        this.calltime = callTime;
        this.apptime = apptime;
        // A null onNode leaves onaddr, onlng and onlat null, and the NOT NULL columns reject that
        // on insert unless the setters fill them first.
        if (onNode != null) {
            this.onaddr = onNode.name;
            // The E6 getters return degrees times one million as integers, so dividing by 1E6
            // gives degrees; for example, 116397128 becomes 116.397128.
            this.onlng = onNode.pt.getLongitudeE6() / 1E6;
            this.onlat = onNode.pt.getLatitudeE6() / 1E6;
        }
        if (offNode != null) {
            this.offaddr = offNode.name;
            this.offlng = offNode.pt.getLongitudeE6() / 1E6;
            this.offlat = offNode.pt.getLatitudeE6() / 1E6;
        }
    }

    public Long getAppTime() {
        return apptime;
    }

    public Integer getBonus() {
        return bonus;
    }

    public Long getCallTime() {
        return calltime;
    }

    public Double getDistance() {
        return distance;
    }

    public Boolean getIsrate() {
        return israte;
    }

    public String getOffAddr() {
        return offaddr;
    }

    public Double getOffLat() {
        return offlat;
    }

    public Double getOffLng() {
        return offlng;
    }

    public String getOnAddr() {
        return onaddr;
    }

    public Double getOnLat() {
        return onlat;
    }

    public Double getOnLng() {
        return onlng;
    }

    public Boolean getShare() {
        return share;
    }

    public Integer getState() {
        return state;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public Integer getType() {
        return type;
    }

    public String getUUID() {
        return uuid;
    }

    public TaxiUserInfo getUser() {
        return user;
    }

    public void setAppTime(Long apptime) {
        this.apptime = apptime;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public void setCallTime(Long calltime) {
        this.calltime = calltime;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setIsrate(Boolean israte) {
        this.israte = israte;
    }

    public void setOffAddr(String offaddr) {
        this.offaddr = offaddr;
    }

    public void setOffLat(Double offlat) {
        this.offlat = offlat;
    }

    public void setOffLng(Double offlng) {
        this.offlng = offlng;
    }

    public void setOnAddr(String onaddr) {
        this.onaddr = onaddr;
    }

    public void setOnLat(Double onlat) {
        this.onlat = onlat;
    }

    public void setOnLng(Double onlng) {
        this.onlng = onlng;
    }

    public void setShare(Boolean share) {
        this.share = share;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTaxiId(String taxiId) {
        this.taxiId = taxiId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setUser(TaxiUserInfo user) {
        this.user = user;
    }

}
