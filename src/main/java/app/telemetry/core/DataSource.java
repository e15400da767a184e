package app.telemetry.core;

/**
 * Where a FetchAndDeliverTask gets its response from.
 */
interface DataSource {
    /**
     * Each call yields one ResponseData holding code, name, count, body and headers.
     */
    ResponseData fetch();
}
