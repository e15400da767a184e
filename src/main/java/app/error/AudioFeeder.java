/*
 * Interface with a status query, a reset, and a write of up to len bytes that returns an int.
 */
package app.error;

public interface AudioFeeder {
    int getStatus();
    void reset();
    int write(byte[] buffer, int len);

}
