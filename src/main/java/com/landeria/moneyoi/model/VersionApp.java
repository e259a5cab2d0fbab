/*
 * Holds app version settings: an update url, a version number, a VIP period string, a reminder day
 * count, and flags for export, ads, forced update, insight and rank. Gson maps it, as the
 * SerializedName annotation shows.
 */
package com.landeria.moneyoi.model;

import com.google.gson.annotations.SerializedName;

public class VersionApp {
    private String url;
    private String period_vip;
    private int remind_day, version;
    /**
     * These fields carry no annotation, so under Gson's default naming they bind to JSON keys
     * spelled exactly like them. Booleans whose keys are absent stay false.
     */
    private boolean enable_export_data, ads, is_forced_update, show_insight, show_rank;

    /**
     * The JSON key "new_export" lands in newExport, so renaming the field keeps the binding, while
     * changing the annotation value breaks it.
     */
    @SerializedName("new_export")
    private boolean newExport;

    public String getPeriod_vip() {
        return period_vip;
    }

    public int getRemind_day() {
        return remind_day;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public boolean isAds() {
        return ads;
    }

    public boolean isEnable_export_data() {
        return enable_export_data;
    }

    public boolean isIs_forced_update() {
        return is_forced_update;
    }

    public boolean isNewExport() {
        return newExport;
    }

    public boolean isShow_insight() {
        return show_insight;
    }

    public boolean isShow_rank() {
        return show_rank;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    public void setEnable_export_data(boolean enable_export_data) {
        this.enable_export_data = enable_export_data;
    }

    public void setIs_forced_update(boolean is_forced_update) {
        this.is_forced_update = is_forced_update;
    }

    public void setNewExport(boolean newExport) {
        this.newExport = newExport;
    }

    public void setPeriod_vip(String period_vip) {
        this.period_vip = period_vip;
    }

    public void setRemind_day(int remind_day) {
        this.remind_day = remind_day;
    }

    public void setShow_insight(boolean show_insight) {
        this.show_insight = show_insight;
    }

    public void setShow_rank(boolean show_rank) {
        this.show_rank = show_rank;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
