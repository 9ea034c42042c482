// Stand-in for DataFixerUpper
package com.mojang.serialization;

/**
 * A data format. Codecs work on a plain Java tree (Map&lt;String, Object&gt; in key order,
 * List&lt;Object&gt;, String, Number, Boolean); a format converts its values to and from that tree.
 */
public interface DynamicOps<T> {
    Object toJava(T value);

    T fromJava(Object tree);
}
