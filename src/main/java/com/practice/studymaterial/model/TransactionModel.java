/*
 * Holds the reply fields under their JSON key names (_status, _message, is_expiry and _data) and
 * exposes them through getters alone. Nothing in this class sets them.
 */
package com.practice.studymaterial.model;

import java.io.Serializable;

/** Reply of POST transaction: the order that the purchase starts. */
public class TransactionModel implements Serializable {
    private boolean _status;
    private String _message;
    private boolean is_expiry;
    private TransactionData _data;

    public boolean get_status() {
        return _status;
    }

    public String get_message() {
        return _message;
    }

    public boolean is_expiry() {
        return is_expiry;
    }

    public TransactionData get_data() {
        return _data;
    }
}
