/*
 * The app's privacy answers for the ad network's SDK, handed to KSATInitManager.setCustomController
 * before the first load; the SDK is configured with them at init. An app overrides what it wants to
 * refuse; by default everything is allowed and no controller of the SDK's own is given.
 */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public class KSATCustomController {

    public boolean getCanReadICCID() {
        return true;
    }

    public boolean getCanReadMacAddress() {
        return true;
    }

    public boolean getCanReadNearbyWifiList() {
        return true;
    }

    public KsCustomController getKsCustomeController() {
        return null;
    }
}
