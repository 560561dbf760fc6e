/*
 * Integer constants that give two views names, so callers need not repeat raw numbers.
 */
package com.torvizo.sdk;

public final class ViewIds {

    public static final int icon = 2131230765;

    public static final int text = 2131230867;

}
