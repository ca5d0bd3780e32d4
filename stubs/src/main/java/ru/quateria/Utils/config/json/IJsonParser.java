// Replacement for the Quateria library's JSON parser contract: parse, then hand back the result.
package ru.quateria.Utils.config.json;

public interface IJsonParser<T> {
    void parse();

    T getResult();
}
