/*
 * Serializable holder pairing a name with a float value; both fields are public and mutable.
 */
package com.raldezo.qyxpblocks.modular.program;

import java.io.Serializable;

public class DataVariableModel implements Serializable {
    public String name;
    public float value;

    public DataVariableModel(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
