/*
 * Holds one rating left on a user. It records the text, the rate value, ids for both users
 * involved, the rater's UserInfo, timestamps and a record id. Each field is public and also has a
 * getter and setter that read or write it as is.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.UserInfo;

public class RatingItem {
    public String content;

    public String createdAt;
    /**
     * The rate is kept as a string, so callers must parse it before averaging or comparing
     * ratings.
     */
    public String rate;
    /**
     * ratedByUserId and ratedByUserInfo describe the author of the rating, while userId identifies
     * the user being rated; nothing here checks that the two ids differ or that the UserInfo
     * matches its id.
     */
    public String  ratedByUserId;
    public UserInfo ratedByUserInfo;

    public String updatedAt;
    public String   userId;
    /**
     * _id identifies this rating record; its accessors keep the underscore in get_id and set_id.
     */
    public String _id;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRate() {
        return rate;
    }

    public String getRatedByUserId() {
        return ratedByUserId;
    }

    public UserInfo getRatedByUserInfo() {
        return ratedByUserInfo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRatedByUserId(String ratedByUserId) {
        this.ratedByUserId = ratedByUserId;
    }

    public void setRatedByUserInfo(UserInfo ratedByUserInfo) {
        this.ratedByUserInfo = ratedByUserInfo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
