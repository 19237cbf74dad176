package com.syvezo.taxidriver.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A passenger as the server sends it (and the driver's own counts); history orders refer to it by
 * id.
 */
@DatabaseTable
public class TaxiUserInfo {

    /**
     * The server's id is the primary key, so two passengers with the same id share one row.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String name;

    /**
     * An empty ed means the portrait is kept on the local server rather than the central one.
     */
    @DatabaseField
    private String ed;

    @DatabaseField
    private String portrait;

    /**
     * Praise, negative and breach counts; primitives, so a missing count reads as 0.
     */
    @DatabaseField
    private int prate;

    @DatabaseField
    private int nrate;

    @DatabaseField
    private int erate;

    @DatabaseField
    private String phone;

    /**
     * Not annotated: the passenger's last position is only kept while the order is shown.
     */
    private Double lat;

    private Double lng;

    /**
     * ORMLite needs this no-argument constructor to build the objects it reads.
     */
    public TaxiUserInfo() {
    }

    public String getEd() {
        return ed;
    }

    public int getErate() {
        return erate;
    }

    /**
     * Boxed, unlike the counts, so null means no position is known.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public int getNrate() {
        return nrate;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getPrate() {
        return prate;
    }
}
