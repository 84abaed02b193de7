package com.orange.cygnus.webzine;

/**
 * The entry indices are not alphabetical. value_capacity_count is 0x0001 but theme is 0x0002, so
 * the numbers cannot be derived from name order.
 */
public final class R$array {
    /**
     * A display list and its value list are separate arrays. Code reading both must assume
     * position i in one matches position i in the other.
     */
    public static final int capacity_count=0x7f0e0000;
    public static final int theme=0x7f0e0002;
    public static final int value_capacity_count=0x7f0e0001;
    public static final int value_theme=0x7f0e0003;
}
