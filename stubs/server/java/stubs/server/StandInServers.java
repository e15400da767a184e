// Stand-in for the maker's server, used for tests and tries. Not the real backend.
package stubs.server;

/** Runs a Backend until killed. Usage: StandInServers [port], default 8089. */
public class StandInServers {

    public static void main(String[] a) throws InterruptedException {
        Backend backend = new Backend(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        backend.start();
        System.out.println("backend " + backend.url());
        Thread.currentThread().join();
    }
}
