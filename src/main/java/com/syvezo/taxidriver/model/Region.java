package com.syvezo.taxidriver.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 行政区域. 描述省市区等信息.
 */
@DatabaseTable
public class Region {
	
    /**
     * Column name used to query regions by province.
     */
    public static final String FIELD_PROVINCE = "province";

    /**
     * The area code is the primary key, so saving two regions with the same code keeps only one
     * row.
     */
    @DatabaseField(id = true)
    private Integer areaCode;

    @DatabaseField(canBeNull = false)
    private String province;

    @DatabaseField(canBeNull = false)
    private String city;

    @DatabaseField
    private String server;
    
    @DatabaseField
    private String functions;

    public Region() {
    }
    
    /**
     * Builds a region with no area code; since that is the id column, it needs a code before it
     * can be stored by id.
     */
    public Region(String city, String province) {
		super();
		this.city = city;
		this.province = province;
	}

	/**
	 * Argument order is city, then province, the reverse of the field order above.
	 */
	public Region(Integer areaCode, String city, String province) {
        super();
        this.areaCode = areaCode;
        this.city = city;
        this.province = province;
    }

    /**
     * @return the areaCode
     */
    public Integer getAreaCode() {
        return areaCode;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @return the functions
     */
    public String getFunctions() {
        return functions;
    }

    /**
     * @return the province
     */
    public String getProvince() {
        return province;
    }

    /**
     * @return the server
     */
    public String getServer() {
        return server;
    }

    /**
     * @param areaCode
     *            the areaCode to set
     */
    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * @param city
     *            the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param functions
     *            the functions to set
     */
    public void setFunctions(String functions) {
        this.functions = functions;
    }

    /**
     * @param province
     *            the province to set
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * @param server
     *            the server to set
     */
    public void setServer(String server) {
        this.server = server;
    }
}
