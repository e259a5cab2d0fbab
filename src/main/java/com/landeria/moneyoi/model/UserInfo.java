/*
 * Describes a user account (ids, name, email, account type, currency, avatar, counts, income, coin
 * and referral codes) plus a UserFlow and a Scores bundle, all read and written through accessors.
 * Gson maps it, as the SerializedName annotation shows. refFromCode holds another UserInfo, so the
 * type nests itself once for each referral level present in the data.
 */
package com.landeria.moneyoi.model;

import com.landeria.library.flow.UserFlow;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * id is an int and _id is a separate string; idV1 and v1SyncStatus are further string fields,
     * and none of them is checked here.
     */
    private int id;
    /**
     * expiredAt is a long, and this class applies no unit conversion to it.
     */
    private long expiredAt;
    private String _id;
    private String name;
    private String email;
    private String accountType;
    private String referralCode;
    private String currency;
    private String avatar;
    private int activeCount;
    private double income;
    private String idV1;
    private String v1SyncStatus;
    private int coin;

    /**
     * Gson fills this field from the JSON key "refUserInfo" instead of its own name, and it stays
     * null when that key is absent.
     */
    @SerializedName("refUserInfo")
    public UserInfo refFromCode;
    /**
     * myCode is public and also has a getter and setter, so it can be changed either way.
     */
    public String myCode;

    /**
     * userFlow and scores stay null until they are set or filled from the data.
     */
    private UserFlow userFlow;
    private Scores scores;

    public String getAccountType() {
        return accountType;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public int getId() {
        return id;
    }

    public String getIdV1() {
        return idV1;
    }

    public double getIncome() {
        return income;
    }

    public String getMyCode() {
        return myCode;
    }

    public String getName() {
        return name;
    }

    public UserInfo getRefFromCode() {
        return refFromCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Scores getScores() {
        return scores;
    }

    public UserFlow getUserFlow() {
        return userFlow;
    }

    public String getV1SyncStatus() {
        return v1SyncStatus;
    }

    public String get_id() {
        return _id;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdV1(String idV1) {
        this.idV1 = idV1;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefFromCode(UserInfo refFromCode) {
        this.refFromCode = refFromCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setScores(Scores scores) {
        this.scores = scores;
    }

    public void setUserFlow(UserFlow userFlow) {
        this.userFlow = userFlow;
    }

    public void setV1SyncStatus(String v1SyncStatus) {
        this.v1SyncStatus = v1SyncStatus;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
