/*
 * Holds one education entry: the field of study, the school's name and image, and a time array,
 * each in a public field with accessors.
 */
package com.landeria.moneyoi.model.expert;

public class Education {
    public String specialized;
    public String schoolImage;
    public String  schoolName;
    public String[] time;


    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSpecialized() {
        return specialized;
    }

    public void setSpecialized(String specialized) {
        this.specialized = specialized;
    }


    /**
     * These accessors are named times while the field is time, so code that reads the field
     * directly and code that uses these methods see different names for the same value.
     */
    public String[] getTimes() {
        return time;
    }

    public void setTimes(String[] time) {
        this.time = time;
    }
}
