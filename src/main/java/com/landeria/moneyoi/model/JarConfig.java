/*
 * Empty class with no fields or methods.
 */
package com.landeria.moneyoi.model;

public class JarConfig {
}
