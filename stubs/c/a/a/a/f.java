/* Stand-in for the in-app billing library: ConsumeParams under its ProGuard name (a = purchase token). */
package c.a.a.a;

public class f {
    public String a;
}
