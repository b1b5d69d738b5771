/*
 * Pairs a label with a value and adds a type, a function code and a checked flag. The constructors
 * chain: the two-string one sets the pair, and each three-argument one adds either type or checked
 * on top.
 */
package com.cyderix.b2b.net.model;

/**
 * A label (name) with the code sent to the server (value), as used by every option list.
 */
public class KeyValueModel {
    private String name;
    private String value;
    private int type;
    private int function;
    private boolean checked;

    public KeyValueModel() {
    }

    public KeyValueModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public KeyValueModel(String name, String value, int type) {
        this(name, value);
        this.type = type;
    }

    public KeyValueModel(String name, String value, boolean checked) {
        this(name, value);
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The value as a number; 0 when it is empty or not a number.
     */
    public int getIntVal() {
        // Integer.parseInt accepts only an optional sign followed by digits. "12" gives 12 and
        // "-3" gives -3, while " 12", "1.5", "2147483648" and null each throw
        // NumberFormatException and give 0, so a returned 0 cannot be told apart from a real "0".
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // The label is the string form, so anything that prints the object shows the name; it
        // returns null when no name was set.
        return name;
    }
}
