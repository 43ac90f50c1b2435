/*
 * Stand-in for the mediation SDK's own ad engine (an ad service, not rebuilt here): an engine
 * error, a code (a) and a message (b).
 */
package com.anythink.basead.c;

public class e {

    private final String code;
    private final String msg;

    public e(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String a() {
        return code;
    }

    public String b() {
        return msg;
    }
}
