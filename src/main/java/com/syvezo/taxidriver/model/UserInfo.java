/*
 * ORMLite-mapped user profile keyed by a string id. It holds credentials, contact details, gender,
 * numeric region codes, login type, timestamps and state. The three-argument constructor fills
 * only the user name, password and user type, and the user name and type are both NOT NULL
 * columns. Everything else is plain get and set with no checks; the only exception is isMale(),
 * which turns the nullable stored flag into a definite answer.
 */
package com.syvezo.taxidriver.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class UserInfo {
    /**
     * Primary key. Neither constructor sets it, so it comes from setId or from a row read back
     * from the database.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String nickname;

    /**
     * userName and userType are NOT NULL columns; the three-argument constructor fills both, and
     * the empty constructor leaves them to ORMLite or to the setters.
     */
    @DatabaseField(canBeNull = false)
    private String userName;

    @DatabaseField
    private String userPwd;

    @DatabaseField
    private String portrait;

    /**
     * Null until set, so an update leaves the gender out; a profile with no gender reads as male.
     */
    @DatabaseField
    private Boolean isMale;

    @DatabaseField
    private String email;

    @DatabaseField
    private String cellphone;

    @DatabaseField(canBeNull = false)
    private String userType;

    /**
     * area, city, country and province are integer codes, not names, and each may be null.
     */
    @DatabaseField
    private Integer area;

    @DatabaseField
    private Integer city;

    @DatabaseField
    private Integer country;

    @DatabaseField
    private Integer province;

    @DatabaseField
    private String loginType;

    /**
     * Both timestamps are nullable and are never filled by this class itself.
     */
    @DatabaseField
    private Date createTime;

    @DatabaseField
    private Date updateTime;

    @DatabaseField
    private String state;

    public UserInfo() {
    }

    /**
     * The order is user name, password, type. All three are Strings, so swapping two arguments
     * still compiles.
     */
    public UserInfo(String username, String password, String userType) {
        this.userName = username;
        this.userPwd = password;
        this.userType = userType;
    }

    public Integer getArea() {
        return area;
    }

    public String getCellphone() {
        return cellphone;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getCountry() {
        return country;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the loginType
     */
    public String getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public Integer getProvince() {
        return province;
    }

    public String getState() {
        return state;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns true when unset, so this is never null.
     */
    public Boolean isMale() {
        // For example, null gives true, true gives true and false gives false. Reading this and
        // passing it to setIsMale therefore turns an unset gender into an explicit true.
        return isMale == null || isMale;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null leaves the gender unset.
     */
    public void setIsMale(Boolean isMale) {
        this.isMale = isMale;
    }

    /**
     * @param loginType the loginType to set
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
