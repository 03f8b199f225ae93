// Stand-in for the Mobile Ads SDK's remote MobileAds setting manager (IMobileAdsSettingManager), the type of
// zu.c_4; the code never names this type, so its name here is made up. Nothing is remote here: the calls
// do nothing.
package c.c.b.a.h.a;

import c.c.b.a.f.b_2;

public class ct {

    public void I2(yu initListener) {
    }

    public void j3(h70 adapterCreator) {
    }

    public void i() {
    }

    public void z1(String appId, b_2<?> context) {
    }

    public void H0(nv requestConfiguration) {
    }
}
