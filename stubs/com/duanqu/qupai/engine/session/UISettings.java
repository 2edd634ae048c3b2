// Stand-in for the Qupai SDK recorder UI settings: which optional screens the recorder offers.
package com.duanqu.qupai.engine.session;

public class UISettings {

    public boolean hasEditor() {
        return false;
    }

    public boolean hasGuide() {
        return false;
    }

    public boolean hasImporter() {
        return false;
    }
}
