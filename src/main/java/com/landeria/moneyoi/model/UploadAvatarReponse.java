/*
 * Holds an upload result as public fields: an AvatarData payload and a success flag.
 */
package com.landeria.moneyoi.model;

public class UploadAvatarReponse {

    public AvatarData data;

    public boolean success;
}
