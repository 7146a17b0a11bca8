package com.raldeto.Cricket13.skyblue_model;

/** One intro page: the banner image resource it shows. */
public class SkyBluePager {
    private Integer res;

    public SkyBluePager(Integer res) {
        this.res = res;
    }

    /**
     * Unboxes res, so a null resource throws NullPointerException here.
     */
    public int getRes() {
        return res;
    }
}
