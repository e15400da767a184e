package com.socket.service;

/**
 * Creates the ConnectionManager when run. Until then, handlers must allow it to be null.
 */
class ServiceStarter implements Runnable {

    final XNService service;

    ServiceStarter(XNService service) {
        this.service = service;
    }

    public void run() {
        this.service.connectionManager = new ConnectionManager(this.service.handler, this.service);
    }
}
