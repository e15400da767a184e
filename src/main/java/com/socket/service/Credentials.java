package com.socket.service;

/**
 * Username and password carried by LoginMessage.
 */
public class Credentials {
    public String username;
    public String password;
}
