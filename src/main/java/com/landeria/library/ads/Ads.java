/*
 * Holds one advertisement read from a JSON object and builds the tracking body sent when an ad is
 * shown or clicked. The constructor reads each key with the opt* getters, so a missing key gives a
 * default instead of an exception: an empty string for text, false for active, NaN for remindDay,
 * and 0 for width and height. The views divide width by height to get the aspect ratio, which is
 * why both are kept as floats. getAdsTrack pairs the ad's id with the action, the platform and the
 * network country code.
 */
package com.landeria.library.ads;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Ads {
    private String type;
    private String contentType;
    private String content;
    private String link;
    private String lang;
    private boolean active;
    private String image;
    private double remindDay;
    private float width, height;
    private String _id, image_vi, name;


    public Ads(JSONObject json){
        type = json.optString("type");
        contentType = json.optString("contentType");
        content = json.optString("content");
        link = json.optString("link");
        lang = json.optString("lang");
        active = json.optBoolean("active");
        image = json.optString("image");
        remindDay = json.optDouble("remindDay");
        // optInt truncates a fractional JSON number, so a width of 600.7 is stored as 600.0. A
        // height of 0 makes width / height infinite, and the views then compute a height of 0.
        width = json.optInt("width");
        height = json.optInt("height");
        _id = json.optString("_id");
        image_vi = json.optString("image_vi");
        name = json.optString("name");

    }

    /**
     * contentType values the views compare without regard to case: URL opens content as it is, and
     * FACEBOOK appends content to the facebook.com page address.
     */
    public final static String FACEBOOK = "FACEBOOK";
    public final static String URL = "URL";

    public static final String ADID = "adId";
    public static final String ACTION = "action";
    public static final String PLATFORM = "platform";
    public static final String COUNTRY = "country";
    public static final String ANDROID = "android";
    /**
     * The value sent as the action for an impression; CLICK is sent for a click.
     */
    public static final String view = "view";
    public static final String CLICK = "click";
    public static final String REF_CODE_ENTERED = "REF_CODE_ENTERED";

    public static int widthScreen = 0;

    /**
     * The country is fetched before any put. If that fails, for example because getSystemService
     * returns null, the exception is printed and an empty map is returned, never null. On success,
     * the map has four entries, such as adId, action "view", platform "android" and country "vn".
     */
    public static Map<String, Object> getAdsTrack(Context context, Ads ads, boolean bClick){
        Map<String, Object> body = new HashMap();
        try{
            String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            body.put(ADID, ads.get_id());
            body.put(ACTION, bClick?CLICK:view);
            body.put(PLATFORM, ANDROID);
            body.put(COUNTRY, country);
        }catch (Exception e){
            e.printStackTrace();
        }

        return body;
    }



    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public float getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getImage_vi() {
        return image_vi;
    }

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public double getRemindDay() {
        return remindDay;
    }

    public String get_id() {
        return _id;
    }

    public float getWidth() {
        return width;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The setters take an int, which is widened to the float fields, so whole-number sizes are the
     * only ones they can set.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_vi(String image_vi) {
        this.image_vi = image_vi;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemindDay(double remindDay) {
        this.remindDay = remindDay;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
