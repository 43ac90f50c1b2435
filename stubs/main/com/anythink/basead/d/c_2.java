/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a banner
 * request, built with c_2.a: a number (c), which the banner ad (a_2) takes as its placeholder's
 * height in pixels when it is above 0, and an offer string (b), which this stand-in does not keep.
 */
package com.anythink.basead.d;

public class c_2 {

    public final int number;

    c_2(int number) {
        this.number = number;
    }

    public static class a {

        private int number;

        public a() {
        }

        public a c(int number) {
            this.number = number;
            return this;
        }

        public a b(String offer) {
            return this;
        }

        public c_2 a() {
            return new c_2(number);
        }
    }
}
