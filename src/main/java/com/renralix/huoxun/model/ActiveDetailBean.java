/*
 * Empty model class with no fields or methods.
 */
package com.renralix.huoxun.model;

public class ActiveDetailBean {
}
