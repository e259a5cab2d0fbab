/*
 * Holds a score, the score needed for the next level, and the level itself, each a long set
 * through accessors.
 */
package com.landeria.moneyoi.model;

public class Score {
    /**
     * All three start at zero, so an unset value reads as 0 rather than failing.
     */
    private long score = 0;
    private long nextLevelScore = 0;
    private long level = 0;

    public long getLevel() {
        return level;
    }

    public long getNextLevelScore() {
        return nextLevelScore;
    }

    public long getScore() {
        return score;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setNextLevelScore(long nextLevelScore) {
        this.nextLevelScore = nextLevelScore;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
