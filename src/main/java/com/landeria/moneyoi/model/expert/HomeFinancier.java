/*
 * Groups financiers into three lists: followed, top and other, each with a plain getter and
 * setter.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

/**
 * It extends CommonReponse, and HomeFinancierReponse also carries it in its data field, so an
 * instance inherits the base members at both levels.
 */
public class HomeFinancier extends CommonReponse {
    /**
     * The three lists are independent; nothing here keeps one financier from appearing in more
     * than one list.
     */
    public List<Financier> followedFinanciers;
    public List<Financier> topFinanciers;
    public List<Financier> otherFinanciers;

    public List<Financier> getFollowedFinanciers() {
        return followedFinanciers;
    }

    public void setFollowedFinanciers(List<Financier> followedFinanciers) {
        this.followedFinanciers = followedFinanciers;
    }

    public List<Financier> getTopFinanciers() {
        return topFinanciers;
    }

    public void setTopFinanciers(List<Financier> topFinanciers) {
        this.topFinanciers = topFinanciers;
    }

    public List<Financier> getOtherFinanciers() {
        return otherFinanciers;
    }

    public void setOtherFinanciers(List<Financier> otherFinanciers) {
        this.otherFinanciers = otherFinanciers;
    }
}
