/*
 * Checks the ad ids that AdCode hands this app: the app, splash and switch codes are fixed
 * strings, while all three activity ids come back empty.
 */
package com.fensazo.takingphotos.adset;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdCodeTest {

    @Test
    public void thisAppGetsItsOwnAdIds() {
        assertEquals("AD_APP_ID_PZSWZ", AdCode.getAdAppId());
        assertEquals("SPLASH_AD_ID_PZSWZ", AdCode.getSplashId());
        assertEquals("AD_SWITCH_CODE_PZSWZ", AdCode.getAdSwtCode());
        assertEquals("", AdCode.getDiscernResultActivityId());
        assertEquals("", AdCode.getTranslationActivityId());
        assertEquals("", AdCode.getCropImageActivityId());
    }
}
