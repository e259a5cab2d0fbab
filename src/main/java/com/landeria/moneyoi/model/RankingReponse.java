package com.landeria.moneyoi.model;

import java.util.List;

/**
 * Answer of stats/score-rankings: the ranked users of one track and period.
 */
public class RankingReponse extends CommonReponse {
    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
