// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the initialisation listener.
package b.b.b.a.a.u;

public interface c {
    void a(b_2 result);
}
