package com.solnenia.framework.mvp;

/**
 * Namespace for the MVP contracts.
 */
public interface Contract {

    /**
     * Marker interface that views implement.
     */
    public interface View2 {

    }

}
