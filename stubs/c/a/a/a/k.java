/* Stand-in for the in-app billing library: SkuDetailsParams under its ProGuard name (a = type, b = product ids). */
package c.a.a.a;

import java.util.List;

public class k {
    public String a;
    public List<String> b;
}
