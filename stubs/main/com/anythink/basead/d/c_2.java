/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): a banner
 * request, built with c_2.a: a number (c) and an offer string (b).
 */
package com.anythink.basead.d;

public class c_2 {

    public final int number;
    public final String offer;

    c_2(int number, String offer) {
        this.number = number;
        this.offer = offer;
    }

    public static class a {

        private int number;
        private String offer;

        public a() {
        }

        public a c(int number) {
            this.number = number;
            return this;
        }

        public a b(String offer) {
            this.offer = offer;
            return this;
        }

        public c_2 a() {
            return new c_2(number, offer);
        }
    }
}
