/*
 * Marker interface the remote data beans implement so they are Serializable.
 */
package com.solnenia.base.datasource.remote.bean;

import java.io.Serializable;

public interface BaseBean extends Serializable {
}
