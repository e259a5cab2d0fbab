/*
 * Holds score, nextLevelScore and level as public longs with no accessors.
 */
package com.landeria.moneyoi.model;

public class ScoreLevel {
    public long score,nextLevelScore, level;
}
