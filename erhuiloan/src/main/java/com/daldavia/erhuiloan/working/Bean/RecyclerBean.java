/*
 * Holds one recycler item's image resource id and display text, plus an optional config number and
 * URL.
 */
package com.daldavia.erhuiloan.working.Bean;

/**
 * 将这个界面使用到的recycler的item中每张图片替换给一个bean,在bean里面设置它的图片id和显示文字
 */
public class RecyclerBean {

    private int imageId;
    private String nameText;
    /**
     * Stays 0, and url stays null, when the two-argument or empty constructor is used, until the
     * setters are called.
     */
    private int config;
    private String url;

    public int getImageId() {
        return imageId;
    }

    public RecyclerBean(int imageId, String nameText) {
        this.imageId = imageId;
        this.nameText = nameText;
    }

    /**
     * Work_One builds its items with this constructor, giving config 3 and a page URL to each.
     */
    public RecyclerBean(int imageId, String nameText, int config, String url) {
        this.imageId = imageId;
        this.nameText = nameText;
        this.config = config;
        this.url = url;
    }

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
