/*
 * Holds a taxi authorization record as plain mutable fields with getters and setters and no other
 * logic. Unlike the other model classes here, it has no ORMLite annotations. Boxed fields may be
 * null when unset, while the primitive fields fall back to 0 or false.
 */
package com.syvezo.taxidriver.model;

/**
 * 打车授权信息.
 *
 */
public class TaxiAuthInfo {

    private String id;

    private String cellphone;

    private String name;

    /**
     * Primitive, so a record in which this is never set reads as 0 rather than null.
     */
    private int auth;

    /**
     * Boxed, so a missing time stays null; unboxing it into a long would throw
     * NullPointerException.
     */
    private Long time;

    private String userName;

    private String userPwd;

    /**
     * frozen and black are primitives and default to false when never set.
     */
    private boolean frozen;

    private boolean black;

    /**
     * area and type are boxed and may be null, unlike auth.
     */
    private Integer area;

    private Integer type;

    public Integer getArea() {
        return area;
    }

    public int getAuth() {
        return auth;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getTime() {
        return time;
    }

    /**
     * @return the type
     */
    public Integer getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

}
