/*
 * Raw-typed BaseTwoModel subclass, so getData() returns Object.
 */
package com.solnenia.base.datasource.remote.model;

public class RSATempModel extends BaseTwoModel {
}
