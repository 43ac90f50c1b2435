/*
 * Stand-in for the mediation SDK (an ad service, not rebuilt here): what the host tells a native
 * ad when it binds it to a view: which views take clicks, and the view that closes the ad.
 */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {

    private List<View> clickViewList = new ArrayList<>();
    private View closeView;

    public List<View> getClickViewList() {
        return clickViewList;
    }

    /** Host entry. */
    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public View getCloseView() {
        return closeView;
    }

    /** Host entry. */
    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }
}
