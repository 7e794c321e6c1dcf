// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the initialisation status.
package b.b.b.a.a.u;

public class b_2 {
}
