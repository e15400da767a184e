// Stand-in for the chart library's (obfuscated) line data set interface.
package b.a.a.a.e.b;

public interface f {
}
