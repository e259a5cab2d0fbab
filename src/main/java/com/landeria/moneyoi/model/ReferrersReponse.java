package com.landeria.moneyoi.model;

import java.util.List;

/**
 * One page of user/referrers: the users who entered this user's referral code.
 */
public class ReferrersReponse {
    private List<UserInfo> items;

    public List<UserInfo> getItems() {
        return items;
    }
}
