/*
 * Groups three ScoreLevel values named inspring, forfuture and experience behind getters and
 * setters.
 */
package com.landeria.moneyoi.model;

public class Scores {

    /**
     * Each reference is null until set, so callers reading a level's fields need a null check
     * first.
     */
    private ScoreLevel inspring, forfuture, experience;

    public ScoreLevel getExperience() {
        return experience;
    }

    public ScoreLevel getForfuture() {
        return forfuture;
    }

    public ScoreLevel getInspring() {
        return inspring;
    }

    public void setExperience(ScoreLevel experience) {
        this.experience = experience;
    }

    public void setForfuture(ScoreLevel forfuture) {
        this.forfuture = forfuture;
    }

    public void setInspring(ScoreLevel inspring) {
        this.inspring = inspring;
    }
}
