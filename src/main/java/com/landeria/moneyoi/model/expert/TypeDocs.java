/*
 * Groups the string constants that name document kinds in a nested Type interface: course, video,
 * link and service.
 */
package com.landeria.moneyoi.model.expert;

public interface TypeDocs {
    interface Type {
        String COURSE = "course";
        String VIDEO = "video";
        String LINK = "link";
        String SERVICE = "service";
    }
}
