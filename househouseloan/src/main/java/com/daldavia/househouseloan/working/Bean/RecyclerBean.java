/*
 * Plain data holder for one list row: an image resource id, display text, a config number that
 * selects the click action, and a URL.
 */
package com.daldavia.househouseloan.working.Bean;

public class RecyclerBean {

    private int imageId;
    private String nameText;
    private int config;
    private String url;

    public int getImageId() {
        return imageId;
    }

    /**
     * Leaves config at 0 and url null, so such a row matches neither click branch in
     * ImageTextViewHolder.
     */
    public RecyclerBean(int imageId, String nameText) {
        this.imageId = imageId;
        this.nameText = nameText;
    }
    public RecyclerBean(int imageId, String nameText, int config, String url) {
        this.imageId = imageId;
        this.nameText = nameText;
        this.config = config;
        this.url = url;
    }

    /**
     * Leaves every field at its default: 0 for the ints and null for the strings.
     */
    public RecyclerBean() {
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getNameText() {
        return nameText;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
