/*
 * Holds only a nested class of seven int constants with consecutive values; nothing here reads
 * them.
 */
package com.google.android.gms.ads.d;

public final class a
{
    public static final class a_2
    {
        public static final int s1 = 2131755072;
        public static final int s2 = 2131755073;
        public static final int s3 = 2131755074;
        public static final int s4 = 2131755075;
        public static final int s5 = 2131755076;
        public static final int s6 = 2131755077;
        public static final int s7 = 2131755078;
    }
}
