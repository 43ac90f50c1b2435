/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): the common type of the extra
 * event listeners the host gives an ad (e.g. download events).
 */
package com.anythink.core.api;

public interface ATEventInterface {
}
