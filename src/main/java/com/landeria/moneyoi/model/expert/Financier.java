/*
 * Profile of one financier as a plain data holder. It combines identity fields (name, avatar,
 * country code, ids), rating and follower counts, timestamps, and nested lists of Experience,
 * Education, Cert and InfoField entries plus a UserInfo. Nothing is computed or checked here. Each
 * getter returns its field as stored, and each setter replaces it. The list setters keep the
 * caller's list reference, so later changes to that list show up in this object.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.UserInfo;

import java.util.List;

public class Financier {
    public String avatar;
    public String name;
    public String countryCode;
    public String slogan;
    /**
     * avgRating and totalRating are the only private fields, so outside code can reach them only
     * through their getter and setter; every other field can also be read or written directly.
     */
    private String avgRating;
    private String totalRating;
    public UserInfo userInfo;
    public String updatedAt;
    public String userId;
    public String createdAt;
    /**
     * Counts such as numFollowers and numRating are kept as strings, so callers must parse them
     * before doing any arithmetic or comparison.
     */
    public String numFollowers;
    public List<String> fields;
    public String about;
    public List<Experience> experiences;
    /**
     * _id and __v keep their underscored names, and their accessors get_id, get__v, set_id and
     * set__v follow those names unchanged.
     */
    public String _id;
    public List<Education> education;
    public List<Cert> certs;
    public String numRating;
    /**
     * Typed as List<Object>, so the entries carry no declared shape and callers must check each
     * element's type before casting it.
     */
    public List<Object> links;
    public List<InfoField> infoFields;
    public String __v;
    /**
     * Its getter is isFollowed() and its setter is setFollowed(boolean); the setter's parameter is
     * named followed but writes this isFollowed field.
     */
    public boolean isFollowed;
    /**
     * Both booleans default to false until a setter or direct assignment changes them.
     */
    public boolean active;

    public String getAbout() {
        return about;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public List<Cert> getCerts() {
        return certs;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Education> getEducation() {
        return education;
    }

    public List<Experience> getExperiences() {
        return experiences;
    }

    public List<String> getFields() {
        return fields;
    }

    public List<InfoField> getInfoFields() {
        return infoFields;
    }

    public List<Object> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public String getNumFollowers() {
        return numFollowers;
    }

    public String getNumRating() {
        return numRating;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public void setCerts(List<Cert> certs) {
        this.certs = certs;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEducation(List<Education> education) {
        this.education = education;
    }

    public void setExperiences(List<Experience> experiences) {
        this.experiences = experiences;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setInfoFields(List<InfoField> infoFields) {
        this.infoFields = infoFields;
    }

    public void setLinks(List<Object> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumFollowers(String numFollowers) {
        this.numFollowers = numFollowers;
    }

    public void setNumRating(String numRating) {
        this.numRating = numRating;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
