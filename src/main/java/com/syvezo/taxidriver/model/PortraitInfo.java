package com.syvezo.taxidriver.model;

/**
 * The server's answer to a portrait upload: the id of the stored portrait.
 */
public class PortraitInfo {

    /**
     * No setter or constructor sets it, so it stays null unless filled by reflection.
     */
    private String id;

    public String getId() {
        return id;
    }
}
