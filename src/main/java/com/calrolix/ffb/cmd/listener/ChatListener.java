/*
 * Empty generic interface the presenters implement so they can register themselves through
 * setListener.
 */
package com.calrolix.ffb.cmd.listener;

public interface ChatListener<T> {
}
