/*
 * Declares a public class with no fields or methods.
 */
package com.velrozo.ui.liveOrder.Utils;

public class OrderGoodsBenUtils {
}
