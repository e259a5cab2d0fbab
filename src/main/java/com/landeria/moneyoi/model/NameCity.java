package com.landeria.moneyoi.model;

/**
 * The localized names of a GeoName city. Nothing in the app reads them.
 */
public class NameCity {
}
