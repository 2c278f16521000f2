package com.applovin.impl.mediation.ads;

/** The program's string helper: the three parts joined in order. */
public final class e_2 {
    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
