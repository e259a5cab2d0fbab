package com.landeria.moneyoi.model;

/**
 * One platform's backup file entry of BackupFileData. Nothing in the app reads it.
 */
public class BackupFile {
}
