package io.buildrelease.offlinefeature.data;

/**
 * Named by AdminLocal's @TypeConverters. Every column of the four entities is an int or a String
 * (Outstanding is stored in the amount and remark columns), so no conversion is needed.
 */
public class Converters {
}
