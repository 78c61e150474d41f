/*
 * Serializable response holder with a status code, a string data field and a message.
 */
package com.renralix.huoxun.model;

import java.io.Serializable;

public class SimpleDataResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String data;
    public String message;
}
