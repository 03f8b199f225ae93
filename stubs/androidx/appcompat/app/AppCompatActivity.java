// Stand-in for androidx.appcompat.app.AppCompatActivity; the code calls only Activity members on it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
