/*
 * Holds a category's id, name and image as strings; no code here sets them, so each stays null
 * until filled from outside.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_categoty;

/** One category row. */
public class SkyBlueListDetail {
    private String catId;
    private String name;
    private String image;

    public String getCatId() {
        return catId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
