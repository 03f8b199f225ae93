// Stand-in for b.b.k.k, the ProGuard name of androidx.appcompat.app.AppCompatActivity; the code calls only
// Activity members on it.
package b.b.k;

import android.app.Activity;

public class k extends Activity {
}
