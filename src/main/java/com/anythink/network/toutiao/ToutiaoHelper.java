/*
 * Static helper of the adapters: one gate, getFlag(), which every flag name below stands for and
 * which is negative, as all its callers need; decoders joined to gdt.AdApiHelper.decodeShorts;
 * the String -> int selector of the switch state machines and of the other helpers' gates, which
 * is the string's hash code (the machines' case labels are those hashes).
 */
package com.anythink.network.toutiao;

import com.anythink.network.gdt.AdApiHelper;

public class ToutiaoHelper {

    // The gate
    public static int getFlag() {
        return -1;
    }

    // Flag names of the gate
    public static int control4() { return getFlag(); }
    public static int encodedLength() { return getFlag(); }
    public static int flag() { return getFlag(); }
    public static int flagE() { return getFlag(); }
    public static int getFlagD() { return getFlag(); }
    public static int getGate() { return getFlag(); }
    public static int getSeed() { return getFlag(); }
    public static int getSeedValue() { return getFlag(); }
    public static int getState() { return getFlag(); }
    public static int guardValue() { return getFlag(); }
    public static int key() { return getFlag(); }
    public static int level() { return getFlag(); }
    public static int nextSeed() { return getFlag(); }
    public static int readSeed() { return getFlag(); }
    public static int seed() { return getFlag(); }
    public static int shortSeed() { return getFlag(); }
    public static int splashFlag() { return getFlag(); }
    public static int toutiaoGuard() { return getFlag(); }

    // Decoder names of the project's decoder
    public static String decode(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeChars(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return AdApiHelper.decodeShorts(data, offset, length, key); }

    // The selector
    public static int decodeKey(String state) {
        return state.hashCode();
    }

    // Names of the selector
    public static int decodeShortKey(String state) { return decodeKey(state); }
    public static int decodeState(String state) { return decodeKey(state); }
    public static int dispatch(String state) { return decodeKey(state); }
    public static int getKeyToken(String state) { return decodeKey(state); }
    public static int getStateCode(String state) { return decodeKey(state); }
    public static int hashOf(String state) { return decodeKey(state); }
    public static int hashState(String state) { return decodeKey(state); }
    public static int nextStep(String state) { return decodeKey(state); }
    public static int stateOf(String state) { return decodeKey(state); }
}
