package com.example.DXSocketLib.utils;

/**
 * Package-private class with no members.
 */
class CacheStub {

}
