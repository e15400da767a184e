package app.telemetry.core;

/**
 * A wrapper class for read access to response objects.
 */
public final class ResponseWrapper {

    /**
     * The response is held by reference. Getters read its fields on each call, so later changes to
     * it show through. getPayload returns the same array, not a copy.
     */
    public ResponseWrapper(ResponseData response) {
        this.response = response;
    }

    /**
     * Get the response code
     * @return the code
     */
    public final int getCode() {
        return response.code;
    }

    /**
     * Look up a value by key
     * @param key the key
     * @return the value returned by the wrapped response
     */
    public final String lookup(String key) {
        return response.lookup(key);
    }

    /**
     * Get the name
     * @return the name as a string
     */
    public final String getName() {
        return response.name;
    }

    /**
     * Get the count
     * @return the number
     */
    public final int getCount() {
        return response.count;
    }

    /**
     * Get the response body
     * @return the bytes
     */
    public final byte[] getPayload() {
        return response.payload;
    }

    private ResponseData response;

}
