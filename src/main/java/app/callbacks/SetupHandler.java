package app.callbacks;

import com.example.barun.babyappalinone.About;

import c.a.a.a.BillingClientStateListener;
import c.a.a.a.BillingResult;

public class SetupHandler implements BillingClientStateListener {

    public SetupHandler(About activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
    public final About activity;
}
