/*
 * Header part of a UdpMessage. It holds the protocol version, the source id and source type, the
 * message type and id, an area code, packet sequence fields and an ack flag. The constructor fills
 * the core fields and copies the current TaxiOrderManager.serverAddress into ui, so each header
 * carries the address known when it was built. pid, pseq, pnum and si stay null until their
 * setters are called.
 */
package com.syvezo.taxidriver.net.udp.message;

import com.syvezo.taxidriver.utils.TaxiOrderManager;

public class UdpHead {

    private Integer ver; // 协议版本号

    private String src; // 源标识

    private Integer sty; // 源类型标识

    private Integer type; // 消息类型标识

    private Integer id; // 消息id

    private Integer area; // 地市编码

    private Integer pid;

    private Integer pseq; // 消息包序号

    private Integer pnum; // 消息包总数

    private Boolean ack;

    private Integer si;

    private String ui;

    /**
     * All arguments are stored as given, nulls included; no field is checked.
     */
    public UdpHead(Integer ver, String src, Integer sty, Integer type, Integer id, Integer area, Boolean ack) {
        super();
        this.ver = ver;
        this.src = src;
        this.sty = sty;
        this.type = type;
        this.id = id;
        this.area = area;
        this.ack = ack;
        // The address is read once here. A later change to serverAddress, such as the one
        // DriverLoginCallback makes when a login reply arrives, does not reach headers that
        // already exist unless setUi is called on them.
        ui = TaxiOrderManager.serverAddress;
    }

    public Boolean getAck() {
        return ack;
    }

    public Integer getArea() {
        return area;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getPnum() {
        return pnum;
    }

    public Integer getPseq() {
        return pseq;
    }

    public Integer getSi() {
        return si;
    }

    public String getSrc() {
        return src;
    }

    public Integer getSty() {
        return sty;
    }

    public Integer getType() {
        return type;
    }

    public String getUi() {
        return ui;
    }

    public Integer getVer() {
        return ver;
    }

    public void setAck(Boolean ack) {
        this.ack = ack;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPnum(Integer pnum) {
        this.pnum = pnum;
    }

    public void setPseq(Integer pseq) {
        this.pseq = pseq;
    }

    public void setSi(Integer si) {
        this.si = si;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSty(Integer sty) {
        this.sty = sty;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

}
