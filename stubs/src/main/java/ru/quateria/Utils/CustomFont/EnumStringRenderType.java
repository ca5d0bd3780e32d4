// Replacement for the Quateria library's text alignment.
package ru.quateria.Utils.CustomFont;

public enum EnumStringRenderType {
    DEFAULT, CENTERED
}
