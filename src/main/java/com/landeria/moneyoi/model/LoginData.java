/*
 * Login payload holding the token, profile fields, currency, coin count, vip flag, referral codes,
 * three score values each paired with a ScoreLevel, an expiry and a sync status. Each method is a
 * getter or setter with no checks or copying. Several fields are public and also have accessors,
 * so code can read or change the same value either way.
 */
package com.landeria.moneyoi.model;

import com.google.gson.annotations.SerializedName;

public class LoginData{
    private String accountType;
    private String token;
    private String email;
    private String avatar;
    private String name;
    public String currency;
    /**
     * id is an int, while _id and idV1 are Strings. The three are separate fields, and nothing
     * here keeps them consistent.
     */
    private int id;
    public String myCode;
    private double income;
    private int coin;
    private boolean vip;
    private String referralCode;
    private int activeCount;

    /**
     * With Gson, the JSON key refUserInfo fills refFromCode, and the other fields take their JSON
     * keys from their own names.
     */
    @SerializedName("refUserInfo")
    public UserInfo refFromCode;

    private String _id;
    private String idV1;
    private Scores scores;
    /**
     * Each score is a long paired with a ScoreLevel field of its own. Numbers and levels are set
     * separately, and nothing here derives one from the other.
     */
    public long experienceScore;
    public ScoreLevel experienceScoreLevel;
    public long forFutureScore;
    public ScoreLevel forFutureScoreLevel;
    /**
     * The inspring fields are spelled this way, so under Gson's default naming the JSON keys must
     * use the same spelling.
     */
    public long inspringScore;
    public ScoreLevel inspringScoreLevel;
    private long expiredAt;
    private String v1SyncStatus;

    /**
     * userInfo and refFromCode share the UserInfo type but are distinct fields filled from
     * different keys.
     */
    private UserInfo userInfo;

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

    public long getExperienceScore() {
        return experienceScore;
    }

    public ScoreLevel getExperienceScoreLevel() {
        return experienceScoreLevel;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public long getForFutureScore() {
        return forFutureScore;
    }

    public ScoreLevel getForFutureScoreLevel() {
        return forFutureScoreLevel;
    }

    /**
     * Returns the int id, not the string _id, which has its own get_id accessor.
     */
    public int getId() {
        return id;
    }

    public String getIdV1() {
        return idV1;
    }

    public double getIncome() {
        return income;
    }

    public long getInspringScore() {
        return inspringScore;
    }

    public ScoreLevel getInspringScoreLevel() {
        return inspringScoreLevel;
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

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getV1SyncStatus() {
        return v1SyncStatus;
    }

    /**
     * Returns the string _id, separate from the int returned by getId and the idV1 string.
     */
    public String get_id() {
        return _id;
    }

    public boolean isVip() {
        return vip;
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

    public void setExperienceScore(long experienceScore) {
        this.experienceScore = experienceScore;
    }

    public void setExperienceScoreLevel(ScoreLevel experienceScoreLevel) {
        this.experienceScoreLevel = experienceScoreLevel;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setForFutureScore(long forFutureScore) {
        this.forFutureScore = forFutureScore;
    }

    public void setForFutureScoreLevel(ScoreLevel forFutureScoreLevel) {
        this.forFutureScoreLevel = forFutureScoreLevel;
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

    public void setInspringScore(long inspringScore) {
        this.inspringScore = inspringScore;
    }

    public void setInspringScoreLevel(ScoreLevel inspringScoreLevel) {
        this.inspringScoreLevel = inspringScoreLevel;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setV1SyncStatus(String v1SyncStatus) {
        this.v1SyncStatus = v1SyncStatus;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
