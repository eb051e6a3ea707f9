/*
 * Declares one id, _all, equal to zero, and no other constants.
 */
package com.app.gydo;

public class BR {
    public static final int _all = 0;
}
