package com.landeria.moneyoi.model.expert;

/**
 * One field of expertise of financier/fields: its id and its Vietnamese and English names.
 */
public class InfoField {
    private String id;
    private Locales locales;

    public String getId() {
        return id;
    }

    public Locales getLocales() {
        return locales;
    }

    public static class Locales {
        private String vi;
        private String en;

        public String getVi() {
            return vi;
        }

        public String getEn() {
            return en;
        }
    }
}
