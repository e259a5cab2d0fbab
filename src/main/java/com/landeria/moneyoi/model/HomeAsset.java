/*
 * Groups three lists of Asset, named assets, liabilities and dreams, with one list of Jar. Each
 * list is stored and returned as given with no copying, so callers share the same list objects. A
 * list never set stays null.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class HomeAsset {
    private List<Asset> assets;
    private List<Asset> liabilities;
    private List<Asset> dreams;
    private List<Jar> jars;

    public List<Asset> getAssets() {
        return assets;
    }

    public List<Asset> getDreams() {
        return dreams;
    }

    public List<Jar> getJars() {
        return jars;
    }

    public List<Asset> getLiabilities() {
        return liabilities;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setDreams(List<Asset> dreams) {
        this.dreams = dreams;
    }

    public void setJars(List<Jar> jars) {
        this.jars = jars;
    }

    public void setLiabilities(List<Asset> liabilities) {
        this.liabilities = liabilities;
    }
}
