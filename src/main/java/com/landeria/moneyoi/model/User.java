/*
 * Pairs a UserInfo with a nextLevelScore and four public long scores; the scores start at zero and
 * are read and written directly, without accessors.
 */
package com.landeria.moneyoi.model;

public class User {
    private UserInfo userInfo;
    private long nextLevelScore;

    public long experienceScore, inspringScoreStage, inspringScore, forFutureScore;

    public long getNextLevelScore() {
        return nextLevelScore;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setNextLevelScore(long nextLevelScore) {
        this.nextLevelScore = nextLevelScore;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
