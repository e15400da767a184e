// Stand-in for the chart library's (obfuscated) view port handler passed to value formatters.
package b.a.a.a.g;

public class k {
}
