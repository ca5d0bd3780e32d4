// Replacement for the packet library's mark of a generated serializer, naming its packet class.
package hohserg.elegant.networking.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerMark {
    Class<?> packetClass();
}
