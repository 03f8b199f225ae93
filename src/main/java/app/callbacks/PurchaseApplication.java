/*
 * An Application subclass with a static initialize method whose body is empty.
 */
package app.callbacks;

import android.app.Application;

public class PurchaseApplication extends Application {

    public static void initialize() {
    }
}
