/*
 * Integer constants that give two layouts names, so callers need not repeat raw numbers.
 */
package com.torvizo.sdk;

public final class LayoutIds {

    public static final int activity_install = 2130903065;

    public static final int wk_toast = 2130903085;

}
