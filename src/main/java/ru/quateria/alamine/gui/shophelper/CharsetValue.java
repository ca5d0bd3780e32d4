/*
 * Two input kinds a text box can be set to; price and amount boxes use INT.
 */
package ru.quateria.alamine.gui.shophelper;

public enum CharsetValue {
    INT,STRING;
}
